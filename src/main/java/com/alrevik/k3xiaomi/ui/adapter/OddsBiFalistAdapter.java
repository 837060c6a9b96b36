/*
 * Binds a Vector of odds beans to list rows showing league, match time, both team names, a
 * status-dependent score and three odds values. getView inflates the row and caches its views in a
 * Holder tag only for new rows, then rewrites every bound view from the bean at that position. The
 * status code chooses between a score with an optional half score, the fixed text "NULL", or "VS".
 * The odds table gives way to a no-data label when all three odds are empty.
 */
package com.alrevik.k3xiaomi.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TableLayout;
import android.widget.TextView;

import com.alrevik.k3xiaomi.data.odds.BFOddsListBean.BFOddsBean;
import com.msftiygiy.utfu.R;

import java.util.Vector;

public class OddsBiFalistAdapter extends BaseAdapter {

	private Context context;
	private Vector<BFOddsBean> list;
	private boolean flag = true;
	/**
	 * Assigned whenever a row is inflated; binding reads the holder back from the row tag instead.
	 */
	private Holder holder;
	/**
	 * Only stored and returned through its getter and setter; getView does not read it.
	 */
	private int oddsTag;

	public OddsBiFalistAdapter(Context context) {
		this.context = context;
		this.list = new Vector<BFOddsBean>();
	}

	public Vector<BFOddsBean> getList() {
		return list;
	}

	/**
	 * Keeps the caller's Vector itself, so later changes to it appear on the next getView.
	 */
	public void setList(Vector<BFOddsBean> list) {
		this.list = list;
	}

	public int getOddsTag() {
		return oddsTag;
	}

	public void setOddsTag(int oddsTag) {
		this.oddsTag = oddsTag;
	}

	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.aicaibf_odds_bifa_listitem, null);
			holder = new Holder();
			holder.odds_bifa_match = (TextView) convertView.findViewById(R.id.odds_bifa_match);
			holder.odds_bifa_match_time = (TextView) convertView.findViewById(R.id.odds_bifa_match_time);
			holder.odds_bifa_team1 = (TextView) convertView.findViewById(R.id.odds_bifa_team1);
			holder.odds_bifa_bifen = (TextView) convertView.findViewById(R.id.odds_bifa_bifen);
			holder.odds_bifa_team2 = (TextView) convertView.findViewById(R.id.odds_bifa_team2);
			holder.odds_bifa_halfscore = (TextView) convertView.findViewById(R.id.odds_bifa_halfscore);
			holder.odds_bifa_sheng = (TextView) convertView.findViewById(R.id.odds_bifa_sheng);
			holder.odds_bifa_ping = (TextView) convertView.findViewById(R.id.odds_bifa_ping);
			holder.odds_bifa_fu = (TextView) convertView.findViewById(R.id.odds_bifa_fu);
			holder.bifa_listitem_nodate = (TextView) convertView.findViewById(R.id.bifa_listitem_nodate);
			holder.bifa_listitem_getdate = (TableLayout) convertView.findViewById(R.id.bifa_listitem_getdate);
			convertView.setTag(holder);
		}
		Holder holder = (Holder) convertView.getTag();
		holder.odds_bifa_match.setText(list.get(position).getLeagueName());
		try {
			// Only the part after the first space of the match time is shown. A value without a
			// space throws and the label is cleared.
			holder.odds_bifa_match_time.setText(list.get(position).getMatchTime().split(" ")[1]);
		} catch (Exception e) {
			holder.odds_bifa_match_time.setText("");
		}

		holder.odds_bifa_team1.setText(list.get(position).getHostTeamName());
		holder.odds_bifa_team2.setText(list.get(position).getGuestTeamName());
		// Codes -1 and 1 to 4 show the score; 101 shows the literal text "NULL"; every other code
		// shows "VS". Only the score cases can make the half score visible.
		switch (list.get(position).getStatus()) {
		case -1:
		case 1:
		case 2:
		case 3:
		case 4:
			String hostScoreString = list.get(position).getHostScore();
			String guestScoreString = list.get(position).getGuestScore();
			String hostHalfScoreString = list.get(position).getHostHalfScore();
			String guestHalfScoreString = list.get(position).getGuestHalfScore();

			// The host score is written first, so host 2 and guest 1 gives "2:1".
			holder.odds_bifa_bifen.setText(hostScoreString + ":" + guestScoreString);

			// The half score shows only when both halves are non-null and non-empty; host "1" with
			// guest "" hides it.
			if (hostHalfScoreString == null || hostHalfScoreString.equals("") || guestHalfScoreString == null
					|| guestHalfScoreString.equals("")) {
				holder.odds_bifa_halfscore.setVisibility(View.GONE);
			} else {
				holder.odds_bifa_halfscore.setVisibility(View.VISIBLE);
				holder.odds_bifa_halfscore.setText("(" + hostHalfScoreString + ":" + guestHalfScoreString + ")");
			}
			break;
		case 101:
			holder.odds_bifa_bifen.setText("NULL");
			holder.odds_bifa_halfscore.setVisibility(View.GONE);
			break;
		default:
			holder.odds_bifa_bifen.setText("VS");
			holder.odds_bifa_halfscore.setVisibility(View.GONE);
			break;
		}

		String bifa_sheng = list.get(position).getHomeIndex();
		String bifa_ping = list.get(position).getDrawIndex();
		String bifa_fu = list.get(position).getAwayIndex();

		// The odds table shows if at least one of the three values is non-empty. With only a draw
		// value, it appears with two blank cells; with none, the no-data label takes its place.
		if ((bifa_sheng != null && !bifa_sheng.equals("")) || (bifa_ping != null && !bifa_ping.equals(""))
				|| (bifa_fu != null && !bifa_fu.equals(""))) {
			holder.bifa_listitem_getdate.setVisibility(View.VISIBLE);
			holder.bifa_listitem_nodate.setVisibility(View.GONE);
			holder.odds_bifa_sheng.setText(bifa_sheng);
			holder.odds_bifa_ping.setText(bifa_ping);
			holder.odds_bifa_fu.setText(bifa_fu);
		} else {
			holder.bifa_listitem_getdate.setVisibility(View.GONE);
			holder.bifa_listitem_nodate.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	/**
	 * Cached child views of one row, stored as that row's tag.
	 */
	private static class Holder {
		TextView odds_bifa_match;
		TextView odds_bifa_match_time;
		TextView odds_bifa_team1;
		TextView odds_bifa_bifen;
		TextView odds_bifa_team2;
		TextView odds_bifa_halfscore;
		TextView odds_bifa_sheng;
		TextView odds_bifa_ping;
		TextView odds_bifa_fu;

		TextView bifa_listitem_nodate;
		TableLayout bifa_listitem_getdate;
	}

}
