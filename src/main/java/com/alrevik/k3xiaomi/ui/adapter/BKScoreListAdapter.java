/*
 * Binds a list of match score beans to inflated list rows. getView builds an AdapterHolder once
 * per new row and stores it as the row's tag. On every bind it then rewrites the collection icon,
 * date, weekday and time, a status-dependent score block, team ranks, league name and team names.
 * The match status code picks one of four display layouts. The isFocus flag passed to the
 * constructor decides whether rows with status -50 keep a usable collection button. Callers swap
 * in or empty the backing list through addList and clearList.
 */
package com.alrevik.k3xiaomi.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrevik.k3xiaomi.data.score.BKMatchListBean.BKMatchScoreBean;
import com.alrevik.k3xiaomi.tools.Tool;
import com.alrevik.k3xiaomi.ui.BaseUI;
import com.alrevik.k3xiaomi.ui.control.FocusUtil;
import com.msftiygiy.utfu.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BKScoreListAdapter extends BaseAdapter {
	private BaseUI context;
	private List<BKMatchScoreBean> list;
	/**
	 * When false, rows whose status is -50 get the disabled collection icon and a button frame
	 * that no longer takes clicks; when true, those rows keep the normal icon and listener.
	 */
	private boolean isFocus;
	/**
	 * Overwritten with the newest holder each time a row is inflated; binding itself uses the
	 * holder read back from the row's tag, which shadows this field inside getView.
	 */
	public AdapterHolder adapterHolder;
	Animation hideAnimation;

	public BKScoreListAdapter(BaseUI context, boolean isFocus) {
		this.context = context;
		this.isFocus = isFocus;
		// Starts empty, so getCount returns 0 until addList supplies data.
		list = new ArrayList<BKMatchScoreBean>();
		Tool.initNBATeamLog(context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so ids shift whenever the list is replaced or
		// reordered.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Inflation and the findViewById lookups happen only for new rows. Recycled rows reuse the
		// holder kept in their tag, so every state the bind depends on must be set again below.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.aicaibf_score_listitem_bk, null);
			adapterHolder = new AdapterHolder();
			adapterHolder.score_collection_btn = (ImageView) convertView.findViewById(R.id.score_collection_btn);
			adapterHolder.score_collection_bg = (ImageView) convertView.findViewById(R.id.score_collection_bg);
			adapterHolder.score_team_tv1 = (TextView) convertView.findViewById(R.id.score_team_tv1);
			adapterHolder.score_time_tv1 = (TextView) convertView.findViewById(R.id.score_time_tv1);
			adapterHolder.score_team_date_tv = (TextView) convertView.findViewById(R.id.score_team_date_tv);
			adapterHolder.score_team_xq_tv = (TextView) convertView.findViewById(R.id.score_team_xq_tv);
			adapterHolder.score_tz_tv = (TextView) convertView.findViewById(R.id.score_tz_tv);
			adapterHolder.score_time_tv2 = (TextView) convertView.findViewById(R.id.score_time_tv2);
			adapterHolder.score_time_tv3 = (TextView) convertView.findViewById(R.id.score_time_tv3);

			adapterHolder.score_state_tv = (TextView) convertView.findViewById(R.id.score_state_tv);
			adapterHolder.score_state_bifen_tv = (TextView) convertView.findViewById(R.id.score_state_bifen_tv);

			adapterHolder.score_team_name_peilv_away = (TextView) convertView
					.findViewById(R.id.score_team_name_peilv_away);
			adapterHolder.score_team_name_away = (TextView) convertView.findViewById(R.id.score_team_name_away);

			adapterHolder.score_team_name_host = (TextView) convertView.findViewById(R.id.score_team_name_host);
			adapterHolder.score_team_name_peilv_host = (TextView) convertView
					.findViewById(R.id.score_team_name_peilv_host);

			adapterHolder.score_state_qiuban_tv = (TextView) convertView.findViewById(R.id.score_state_qiuban_tv);
			adapterHolder.score_state_half_tv = (TextView) convertView.findViewById(R.id.score_state_half_tv);
			adapterHolder.ivGuestTeam = (ImageView) convertView.findViewById(R.id.ivGuestTeam);
			adapterHolder.ivHostTeam = (ImageView) convertView.findViewById(R.id.ivHostTeam);

			// These two time labels are hidden once, when the row is created, and binding never
			// changes them afterwards.
			adapterHolder.score_time_tv2.setVisibility(View.GONE);
			adapterHolder.score_time_tv3.setVisibility(View.GONE);
			convertView.setTag(adapterHolder);
		}
		final int pos = position;
		AdapterHolder adapterHolder = (AdapterHolder) convertView.getTag();
		try {
			// A focus state of 1 selects the pressed collection icon and any other value the
			// normal one; if reading the bean throws, the icon keeps whatever the recycled row
			// last showed.
			boolean flag = (list.get(position).getFocusState() == 1 ? true : false);
			adapterHolder.score_collection_btn.setImageResource(flag ? R.drawable.aicaibf_collection_down
					: R.drawable.aicaibf_collection_up);
		} catch (Exception e) {
		}
		// Reset on every bind because the -50 case below swaps in a different background, which a
		// recycled row would otherwise keep.
		adapterHolder.score_collection_bg.setImageResource(R.drawable.aicaibf_collection_normalbg);
		((FrameLayout) adapterHolder.score_collection_btn.getParent())
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Captures the position and holder of this bind; the listener is replaced
						// each time, so a click on a recycled row builds a FocusUtil for its
						// current bean and collection button and starts it.
						FocusUtil focusUtil = new FocusUtil(list.get(pos), 2, adapterHolder.score_collection_btn,
								context, null);
						focusUtil.startFouce();
					}
				});
		// For a match time shaped like "yyyy-MM-dd HH:mm", split index 0 is the date part, and
		// substring(5) drops the year and its dash, leaving "MM-dd" for the date label. Any
		// exception ends this block early and leaves the remaining labels unchanged.
		try {
			String dateString = list.get(position).getMatchTime().split(" ")[0];
			adapterHolder.score_team_date_tv.setText(list.get(position).getMatchTime().split(" ")[0].substring(5));
			String pattern = "yyyy-MM-dd";
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
			// The date part is parsed with the same yyyy-MM-dd pattern only to derive the weekday
			// text through Tool.getweek.
			Date date = simpleDateFormat.parse(dateString);
			Calendar c = Calendar.getInstance();
			c.setTime(date);
			String weekString = Tool.getweek(c);
			adapterHolder.score_team_xq_tv.setText(weekString);

			// Index 1 is the text after the first space, shown as the time.
			adapterHolder.score_time_tv1.setText(list.get(position).getMatchTime().split(" ")[1]);
		} catch (Exception e) {
		}
		int stateIndex = list.get(position).getMatchStatus();

		String hostQScore = list.get(position).getHostQScore();
		String awatQScore = list.get(position).getAwayQScore();

		// Quarter scores arrive as text, and the literal "null", in any letter case, is displayed
		// as "-". With away "null" and host "25", the half label reads "(-:25)".
		String gHostQScore = hostQScore;
		String gAwatQScore = awatQScore;

		if (hostQScore.equalsIgnoreCase("null")) {
			gHostQScore = "-";
		}

		if (awatQScore.equalsIgnoreCase("null")) {
			gAwatQScore = "-";
		}
		// Status 50 shows the on-time text and a green "VS". -50 shows the final score in black
		// with a fixed label. The listed live codes show the score and the bracketed quarter score
		// in red. Any other code shows "VS" in black.
		switch (stateIndex) {
		case 50:// 未开始
			adapterHolder.score_state_half_tv.setVisibility(View.GONE);
			adapterHolder.score_state_tv.setVisibility(View.VISIBLE);
			adapterHolder.score_state_tv.setText(list.get(position).getOnTime());
			adapterHolder.score_state_bifen_tv.setText("VS");
			adapterHolder.score_state_bifen_tv.setTextColor(context.getResources().getColor(
					R.color.aicaibf_tab_match_text_team_green));
			adapterHolder.score_tz_tv.setVisibility(View.VISIBLE);
			adapterHolder.score_state_tv.setBackgroundColor(context.getResources().getColor(
					R.color.aicaibf_tab_match_text_team_green));
			break;
		// The score is written away first, so away 98 and host 102 gives "98:102"; the half label
		// stays visible but is emptied.
		case -50:
			adapterHolder.score_state_tv.setVisibility(View.VISIBLE);
			adapterHolder.score_state_half_tv.setVisibility(View.VISIBLE);
			adapterHolder.score_state_bifen_tv.setText(list.get(position).getAwayScore() + ":"
					+ list.get(position).getHostScore());
			adapterHolder.score_state_bifen_tv.setTextColor(context.getResources().getColor(
					R.color.aicaibf_tab_match_date_black));
			adapterHolder.score_state_half_tv.setText("");
			adapterHolder.score_state_tv.setText("已完场");
			adapterHolder.score_tz_tv.setVisibility(View.GONE);
			if (!isFocus) {
				adapterHolder.score_collection_btn.setImageResource(R.drawable.aicaibf_collection_unable);
				adapterHolder.score_collection_bg.setImageResource(R.drawable.aicaibf_collection_bg);
				((FrameLayout) adapterHolder.score_collection_btn.getParent()).setClickable(false);
			}
			adapterHolder.score_state_tv.setBackgroundColor(context.getResources().getColor(
					R.color.aicaibf_tab_match_date_black));
			break;
		// Every code from here to 70 shares the red layout, including the quarter-score text
		// prepared above.
		case 51:
		case 52:
		case 53:
		case 54:
		case 55:
		case 60:
		case 61:
		case 62:
		case 63:
		case 64:
		case 65:
		case 66:
		case 67:
		case 68:
		case 69:
		case 70:
			adapterHolder.score_state_bifen_tv.setText(list.get(position).getAwayScore() + ":"
					+ list.get(position).getHostScore());
			adapterHolder.score_state_bifen_tv.setTextColor(context.getResources().getColor(
					R.color.aicaibf_tab_match_text_team_red));
			adapterHolder.score_state_tv.setText(list.get(position).getOnTime());
			adapterHolder.score_state_half_tv.setText("(" + gAwatQScore + ":" + gHostQScore + ")");
			adapterHolder.score_state_tv.setVisibility(View.VISIBLE);
			adapterHolder.score_state_half_tv.setVisibility(View.VISIBLE);
			adapterHolder.score_tz_tv.setVisibility(View.GONE);
			adapterHolder.score_state_tv.setBackgroundColor(context.getResources().getColor(
					R.color.aicaibf_tab_match_text_team_red));
			break;
		// Covers every status not listed, hiding the half label and the score_tz_tv view.
		default:
			adapterHolder.score_state_tv.setVisibility(View.VISIBLE);
			adapterHolder.score_state_tv.setText(list.get(position).getOnTime());
			adapterHolder.score_state_bifen_tv.setText("VS");
			adapterHolder.score_state_bifen_tv.setTextColor(context.getResources().getColor(
					R.color.aicaibf_tab_match_date_black));
			adapterHolder.score_tz_tv.setVisibility(View.GONE);
			adapterHolder.score_state_tv.setBackgroundColor(context.getResources().getColor(
					R.color.aicaibf_tab_match_date_black));
			adapterHolder.score_state_half_tv.setVisibility(View.GONE);
			break;
		}

		String rankStringHost = list.get(position).getHostRank();
		String rankStringAway = list.get(position).getAwayRank();
		// A rank label is shown only when Tool.isNotNull accepts the rank text; otherwise it is
		// hidden, so a recycled row does not keep an old rank.
		if (!Tool.isNotNull(rankStringHost)) {
			adapterHolder.score_team_name_peilv_host.setVisibility(View.GONE);
		} else {
			adapterHolder.score_team_name_peilv_host.setVisibility(View.VISIBLE);
			adapterHolder.score_team_name_peilv_host.setText(rankStringHost);
		}
		if (!Tool.isNotNull(rankStringAway)) {
			adapterHolder.score_team_name_peilv_away.setVisibility(View.GONE);
		} else {
			adapterHolder.score_team_name_peilv_away.setVisibility(View.VISIBLE);
			adapterHolder.score_team_name_peilv_away.setText(rankStringAway);
		}
		String leagueNameString = list.get(position).getLeagueName();
		adapterHolder.score_team_tv1.setText(leagueNameString);
		String hostTeamNameString = list.get(position).getHostTeamName();
		String guestTeamNameString = list.get(position).getAwayTeamName();
		// The league name is compared with "NBA" ignoring case; both branches leave the team icons
		// hidden, and only the non-NBA branch also assigns the guest and home images.
		if (leagueNameString.equalsIgnoreCase("NBA")) {
			adapterHolder.ivGuestTeam.setVisibility(View.GONE);
			adapterHolder.ivHostTeam.setVisibility(View.GONE);
		} else {
			adapterHolder.ivGuestTeam.setVisibility(View.GONE);
			adapterHolder.ivHostTeam.setVisibility(View.GONE);
			adapterHolder.ivGuestTeam.setImageResource(R.drawable.aicaibf_lc_item_guest);
			adapterHolder.ivHostTeam.setImageResource(R.drawable.aicaibf_lc_item_home);
		}
		adapterHolder.score_team_name_away.setText(guestTeamNameString);
		adapterHolder.score_team_name_host.setText(hostTeamNameString);
		adapterHolder.score_state_qiuban_tv.setText(list.get(position).getMinOdd());
		return convertView;
	}

	public void changeColor() {
	}

	public List<BKMatchScoreBean> getList() {
		return list;
	}

	/**
	 * Stores the caller's list object itself rather than a copy, so later changes by the caller,
	 * or clearList, act on that same list.
	 */
	public void addList(List<BKMatchScoreBean> list) {
		this.list = list;
	}

	public void clearList() {
		// Empties the current backing list in place, which is the caller's list if addList
		// supplied one.
		list.clear();
	}

	/**
	 * Holds the child views of one inflated row; each new row gets its own instance, kept as the
	 * row's tag.
	 */
	public static class AdapterHolder {
		ImageView score_collection_btn;
		ImageView score_collection_bg;

		TextView score_team_tv1;
		TextView score_time_tv1;
		TextView score_time_tv2;
		TextView score_time_tv3;

		TextView score_team_date_tv;
		TextView score_team_xq_tv;
		TextView score_tz_tv;

		TextView score_state_tv;
		TextView score_state_bifen_tv;

		TextView score_team_name_peilv_away;
		TextView score_team_name_away;

		TextView score_team_name_host;
		TextView score_team_name_peilv_host;
		TextView score_state_qiuban_tv;

		TextView score_state_half_tv;

		ImageView ivGuestTeam;
		ImageView ivHostTeam;
	}

}
