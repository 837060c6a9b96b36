/*
 * Shows a World Cup ranking screen with two tabs: group standings in an expandable list and top
 * scorers in a flat list. onCreate reads the league id, builds the views and season choices, then
 * requests standings, and each tab click clears the container and requests that tab's table. Both
 * requests share one handler, and the typeFlag set by the request method decides how handleBean
 * casts and draws the returned bean, so the flag must match the last request sent. A successful
 * response replaces the vectors the adapters read, inflates a fresh container and puts it into
 * linearParent. Both URL builders read the season from Config.seasonInfo, which the season picker
 * rewrites.
 */
package com.alrevik.k3xiaomi.ui.gamedb.worldcup;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseNetHandler;
import com.velteren.http.NetHttpParam;
import com.alrevik.k3xiaomi.data.db.CupGroupScoreBean;
import com.alrevik.k3xiaomi.data.db.LeagueShooterBean;
import com.alrevik.k3xiaomi.tools.Config;
import com.alrevik.k3xiaomi.tools.InterfaceUtil;
import com.alrevik.k3xiaomi.tools.Tool;
import com.alrevik.k3xiaomi.ui.BaseUI;
import com.alrevik.k3xiaomi.ui.adapter.TabBtnControlAdapter;
import com.alrevik.k3xiaomi.ui.control.CustomProgress;
import com.alrevik.k3xiaomi.ui.control.PopControl;
import com.alrevik.k3xiaomi.ui.control.TabBtnControl;
import com.alrevik.k3xiaomi.ui.control.TitleControl;
import com.alrevik.k3xiaomi.xmlparsar.db.CupGroupScoreParser;
import com.alrevik.k3xiaomi.xmlparsar.db.LeagueShooterParser;
import com.msftiygiy.utfu.R;

import java.util.Vector;

/**
 * 世界杯排行榜共有积分榜和射手榜， 积分榜使用可伸缩列表实现，射手榜使用列表实现
 */
public class WorldCupRankUI extends BaseUI {
	/**
	 * Tab labels; index 0 leads to getScoreData and index 1 to getShooterData in tabClick.
	 */
	private String[] tabBtStrings = { "积分榜", "射手榜" };
	private LinearLayout linearParent;
	private TabBtnControl tabBtn;
	TitleControl title;
	private CustomProgress netDialog;
	private ShooterAdapter shooterAdapter;
	private ScoreExpandAdapter scoreExpandAdapter;
	/**
	 * Group labels, where groupScore.get(i) names the group whose team rows are childScore.get(i);
	 * both references are swapped for the parser's vectors on a good response.
	 */
	private Vector<String> groupScore = new Vector<String>();
	private Vector<Vector<CupGroupScoreBean.GroupItemBean>> childScore = new Vector<Vector<CupGroupScoreBean.GroupItemBean>>();
	/**
	 * Scorer rows read by ShooterAdapter; replaced with the parser's vector on a good response.
	 */
	private Vector<LeagueShooterBean.ShooterItemBean> dataShooter = new Vector<LeagueShooterBean.ShooterItemBean>();
	private LayoutInflater inflater;
	private String leagueId;
	private Vector<String> listSeason = new Vector<String>();
	private String seasonInfo = Config.seasonInfo;
	private int curIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.aicaibf_worldcup_rank);

		// getExtraData must run before getScoreData because the URL uses leagueId, and initViews
		// must run first because getScoreData shows netDialog.
		initBase();
		getExtraData();
		initViews();
		initData();
		// Tab 0 (积分榜) is the one highlighted at start, so its standings load first.
		getScoreData();
	}

	/**
	 * Season choices handed to PopControl, newest first; cleared first so repeated calls keep
	 * three entries.
	 */
	private void initData() {
		listSeason.clear();
		listSeason.add("2014");
		listSeason.add("2010");
		listSeason.add("2006");
	}

	/**
	 * 获取数据
	 */
	public void getExtraData() {
		// getStringExtra gives null when the extra is absent, and that value goes straight into
		// both request URLs.
		leagueId = getIntent().getStringExtra("leagueId");
	}

	/**
	 * 初始化界面
	 */
	public void initViews() {

		title = (TitleControl) findViewById(R.id.title_setting);
		String titleName = getResources().getString(R.string.aicaibf_worldcup);
		String[] seasons = new String[listSeason.size()];
		String[] ss = listSeason.toArray(seasons);
		title.bindView("排行榜", this, true, false);
		scoreExpandAdapter = new ScoreExpandAdapter();
		shooterAdapter = new ShooterAdapter();
		linearParent = (LinearLayout) findViewById(R.id.linearParent);
		netDialog = (CustomProgress) findViewById(R.id.aicaibf_progress);
		inflater = LayoutInflater.from(this);

		tabBtn = (TabBtnControl) findViewById(R.id.tabWorldcCupDetail);

		TabBtnControlAdapter.TabClickable tabClick = new TabBtnControlAdapter.TabClickable() {

			@Override
			public void tabClick(int preIndex, int selIndex) {
				// Every tab switch empties the standings and removes the shown table before the
				// new request goes out.
				clearData();
				switch (selIndex) {
				case 0:
					curIndex = 0;
					getScoreData();
					break;
				case 1:
					curIndex = 1;
					getShooterData();
					break;
				default:
					break;
				}
			}

			@Override
			public void sameClick(int selIndex) {

			}

		};
		tabBtn.initView(2, tabBtStrings, tabClick);
	}

	public void clearData() {
		groupScore.clear();
		childScore.clear();
		// Notifying after clearing keeps the expandable list from reading groups that no longer
		// exist.
		scoreExpandAdapter.notifyDataSetChanged();
		linearParent.removeAllViews();
	}

	/**
	 * 获取积分榜数据
	 */
	public void getScoreData() {
		// The spinner stays visible until the handler's handleFirst hides it.
		netDialog.setVisibility(View.VISIBLE);
		// Must be set before the request, since the response is handled later and this flag alone
		// picks the standings branch.
		typeFlag = false;
		// The season comes from Config.seasonInfo, not the seasonInfo field, and the third
		// argument asks for the group stage.
		String url = InterfaceUtil.getLeagueScoreURL(leagueId, Config.seasonInfo, "分组赛");
		CupGroupScoreParser parser = new CupGroupScoreParser();
		NetHttpParam param = new NetHttpParam(this, url, parser,
				handlerCupScore, 601);
		netHttpClient.addNet(param);
	}

	/**
	 * 获取射手榜数据
	 */
	public void getShooterData() {
		netDialog.setVisibility(View.VISIBLE);
		// true routes the shared handler's response to the LeagueShooterBean branch.
		typeFlag = true;
		String url = InterfaceUtil.getLeagueShooterURL(leagueId,
				Config.seasonInfo);
		Log.i("tt", "url=" + url);
		LeagueShooterParser parser = new LeagueShooterParser();
		NetHttpParam param = new NetHttpParam(this, url, parser,
				handlerCupScore, 502);
		netHttpClient.addNet(param);
	}

	private boolean typeFlag = false;

	/**
	 * One handler serves both tables; it hides the spinner, toasts when no bean arrives, and
	 * otherwise renders by typeFlag.
	 */
	private Handler handlerCupScore = new BaseNetHandler(this) {

		@Override
		public void handleFirst() {
			netDialog.setVisibility(View.GONE);
		}

		@Override
		public void handleBeanNull() {
			Tool.toastCustom(WorldCupRankUI.this,
					getString(R.string.aicaibf_search_nodate));
		}

		@Override
		public void handleBean(int what, BaseBean bean) {
			if (!typeFlag) {
				CupGroupScoreBean item = (CupGroupScoreBean) bean;
				if (item != null) {
					if (item.getRespCode().equals(Config.respCode_ok)) {
						// Both vectors are replaced together so group count and child lists stay
						// aligned by index.
						groupScore = item.getVectorGroupLabel();
						childScore = item.getVectorData();
						if (childScore.size() > 0) {
							View scoreContainer = inflater.inflate(
									R.layout.aicaibf_cup_match_container, null);
							ExpandableListView expandList_cup = (ExpandableListView) scoreContainer
									.findViewById(R.id.expandList_cup);
							expandList_cup.setAdapter(scoreExpandAdapter);
							// Every group is expanded so all standings show at once; getGroupCount
							// reads the groupScore just assigned.
							for (int i = 0; i < scoreExpandAdapter
									.getGroupCount(); i++) {
								expandList_cup.expandGroup(i);
							}

							// Clearing before adding keeps only one table in the container.
							linearParent.removeAllViews();
							linearParent.addView(scoreContainer,
									new ViewGroup.LayoutParams(
											ViewGroup.LayoutParams.FILL_PARENT,
											ViewGroup.LayoutParams.FILL_PARENT));
						} else {
							Tool.toastCustom(WorldCupRankUI.this,
									getString(R.string.aicaibf_search_nodate));
						}
					} else if (item.getRespCode().equals(Config.respCode_fail)) {
						Tool.toastCustom(WorldCupRankUI.this,
								getString(R.string.aicaibf_getDataError));
					} else if (item.getRespCode()
							.equals(Config.respCode_logout)) {
						Tool.toastCustom(WorldCupRankUI.this,
								getString(R.string.aicaibf_getUserError));
					}
				} else {
					Tool.toastCustom(WorldCupRankUI.this,
							getString(R.string.aicaibf_search_nodate));
				}

			} else {
				LeagueShooterBean item = (LeagueShooterBean) bean;
				if (item != null) {
					if (item.getRespCode().equals(Config.respCode_ok)) {
						// Only a non-empty list builds the scorer view; an empty one ends in the
						// no-data toast.
						dataShooter = item.getVectorLeagueShooter();
						if (dataShooter.size() > 0) {
							View scoreContainer = inflater.inflate(
									R.layout.aicaibf_cup_score_shooter, null);
							ListView listView = (ListView) scoreContainer
									.findViewById(R.id.listView);
							listView.setAdapter(shooterAdapter);

							linearParent.removeAllViews();
							linearParent.addView(scoreContainer,
									new ViewGroup.LayoutParams(
											ViewGroup.LayoutParams.FILL_PARENT,
											ViewGroup.LayoutParams.FILL_PARENT));
						} else {
							Tool.toastCustom(WorldCupRankUI.this,
									getString(R.string.aicaibf_search_nodate));
						}
					} else if (item.getRespCode().equals(Config.respCode_fail)) {
						Tool.toastCustom(WorldCupRankUI.this,
								getString(R.string.aicaibf_getDataError));
					} else if (item.getRespCode()
							.equals(Config.respCode_logout)) {
						Tool.toastCustom(WorldCupRankUI.this,
								getString(R.string.aicaibf_getUserError));
					}
				} else {
					Tool.toastCustom(WorldCupRankUI.this,
							getString(R.string.aicaibf_search_nodate));
				}
			}
		}
	};

	/**
	 * Flat scorer list; getItem and getItemId both return the position, not the bean.
	 */
	class ShooterAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return dataShooter.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolderShooter holder;
			// Row views are recycled through the holder stored as the tag, so findViewById runs
			// once per inflated row.
			if (convertView == null) {
				holder = new ViewHolderShooter();
				convertView = inflater.inflate(
						R.layout.aicaibf_worldcup_shooter_item, null);
				holder.tvSort = (TextView) convertView.findViewById(R.id.tvSort);
				holder.tvShooter = (TextView) convertView
						.findViewById(R.id.tvShooter);
				holder.tvTeamName = (TextView) convertView
						.findViewById(R.id.tvTeamName);
				holder.tvScore = (TextView) convertView
						.findViewById(R.id.tvScore);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolderShooter) convertView.getTag();
			}
			// Rank is the position plus one, so position 0 shows "1"; it is not read from the
			// data.
			holder.tvSort.setText((position + 1) + "");
			holder.tvShooter.setText(dataShooter.get(position).getPlayerName());
			holder.tvTeamName.setText(dataShooter.get(position).getTeamName());
			// The score column shows getSpotGoals for the scorer.
			holder.tvScore.setText(dataShooter.get(position).getSpotGoals());
			return convertView;
		}
	}

	class ViewHolderShooter {
		TextView tvSort;
		TextView tvShooter;
		TextView tvTeamName;
		TextView tvScore;
	}

	class ViewHolderChild {
		TextView tvHostTeamName;
		TextView tvAwayTeamName;
		TextView tvHostScore;
		TextView tvHostHalfScore;
		TextView tvMatchTime;
	}

	/**
	 * 积分榜适配器
	 */
	class ScoreExpandAdapter extends BaseExpandableListAdapter {

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return childScore.get(groupPosition).get(childPosition);
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		/** 第一行为表头，其余为各队数据 */
		@Override
		public int getChildrenCount(int groupPosition) {
			// One extra child for the header row; a group of 4 teams yields 5 children.
			return childScore.get(groupPosition).size() + 1;
		}

		/**
		 * Child 0 is the header layout; child n shows team n-1 with rank n, so child 1 shows the
		 * team at index 0 ranked "1". convertView is ignored and a new view is inflated every
		 * call, so header and row layouts never get mixed.
		 */
		public View getChildView(int groupPosition, int childPosition, boolean lastChild, View convertView, ViewGroup parent) {
			View view = null;
			if (childPosition == 0) {
				view = inflater.inflate(R.layout.aicaibf_cup_score_title, null);
			} else {
				view = inflater.inflate(R.layout.aicaibf_cup_score_item, null);
				((TextView) view.findViewById(R.id.tvScoreSort)).setText(childPosition + "");
				((TextView) view.findViewById(R.id.tvTeamName)).setText(childScore.get(groupPosition).get(childPosition - 1).getTeamName());
				((TextView) view.findViewById(R.id.tvTotal)).setText(childScore.get(groupPosition).get(childPosition - 1).getScore());
				((TextView) view.findViewById(R.id.tvGame)).setText(childScore.get(groupPosition).get(childPosition - 1).getGame());
				((TextView) view.findViewById(R.id.tvGoal)).setText(childScore.get(groupPosition).get(childPosition - 1).getGoal());
				((TextView) view.findViewById(R.id.tvLoseGoal)).setText(childScore.get(groupPosition).get(childPosition - 1).getLosegoal());
				((TextView) view.findViewById(R.id.tvWinGame)).setText(childScore.get(groupPosition).get(childPosition - 1).getWinGame());
				((TextView) view.findViewById(R.id.tvDrawGame)).setText(childScore.get(groupPosition).get(childPosition - 1).getDrawGame());
				((TextView) view.findViewById(R.id.tvLoseGame)).setText(childScore.get(groupPosition).get(childPosition - 1).getLoseGame());
			}
			return view;
		}

		@Override
		public Object getGroup(int groupPosition) {
			return groupScore.get(groupPosition);
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public int getGroupCount() {
			return groupScore.size();
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// Group views are reused; the label gets "组" appended, so "A" shows as "A组".
				convertView = inflater.inflate(R.layout.aicaibf_cup_group_label, null);
			}
			((TextView) convertView.findViewById(R.id.tvGroupLabel)).setText(groupScore.get(groupPosition) + "组");

				// The arrow drawable follows the expanded state: unfold1 when collapsed, unfold2
				// when open.
				TextView mgroupimage = (TextView) convertView.findViewById(R.id.tvUnfoldGroup);
				if (!isExpanded) {
					mgroupimage.setBackgroundResource(R.drawable.aicaibf_unfold1);
				} else {
					mgroupimage.setBackgroundResource(R.drawable.aicaibf_unfold2);
				}
			return convertView;
		}

		@Override
		public boolean hasStableIds() {
			// Ids are positions, which change when the vectors are replaced.
			return false;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			// Standings rows are display only and do not take clicks.
			return false;
		}

	}


	/**
	 * 点击更换赛季时触发
	 */
	class SeasonClickLis implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// A new popup is built on each click, filled with listSeason and anchored under the
			// title text.
			final PopControl control = new PopControl(WorldCupRankUI.this);
			control.bindLayout2(listSeason);
			control.showAsDropDown(title.txtTitle);
			control.setOnItemClickLis(new PopControl.OnItemClickLis() {

				@Override
				public void onItemClick(String season) {
					control.dismiss();

					// The title shows the picked season even when it equals the current one.
					title.txtTitle.setText(season + "世界杯");
					// Reload only when the season changes; both the field and Config.seasonInfo
					// are updated because the URL builders read Config.
					if (!seasonInfo.equals(season)) {
						seasonInfo = season;
						Config.seasonInfo = season;
						clearData();
						// After a season change the container is cleared and scorer data is
						// requested.
						getShooterData();
					}
				}
			});
		}

	}
}
