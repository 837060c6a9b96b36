/*
 * Shows a cup competition's schedule, top-scorer list and group standings on one screen, putting a
 * single freshly inflated container into linearParent for each successful response. onCreate reads
 * the league id and name from the intent, builds the adapters and views, then requests the
 * schedule. Tab clicks, season picks and round picks each call clearData and then issue a new
 * request through netHttpClient. Each of the three BaseNetHandler instances hides the progress
 * view, replaces the shared Vector fields and attaches its adapter. flagFirst and flagSeasonChange
 * tell the schedule handler whether to take season and round from the response.
 */
package com.alrevik.k3xiaomi.ui.gamedb;

import android.os.Bundle;
import android.os.Handler;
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
import com.alrevik.k3xiaomi.data.db.CupCourseBean;
import com.alrevik.k3xiaomi.data.db.CupGroupScoreBean;
import com.alrevik.k3xiaomi.data.db.LeagueShooterBean;
import com.alrevik.k3xiaomi.tools.InterfaceUtil;
import com.alrevik.k3xiaomi.tools.Tool;
import com.alrevik.k3xiaomi.ui.BaseUI;
import com.alrevik.k3xiaomi.ui.adapter.TabBtnControlAdapter;
import com.alrevik.k3xiaomi.ui.control.CustomProgress;
import com.alrevik.k3xiaomi.ui.control.PopControl;
import com.alrevik.k3xiaomi.ui.control.TabBtnControl;
import com.alrevik.k3xiaomi.ui.control.TitleControl;
import com.alrevik.k3xiaomi.xmlparsar.db.CupCourseParser;
import com.alrevik.k3xiaomi.xmlparsar.db.CupGroupScoreParser;
import com.alrevik.k3xiaomi.xmlparsar.db.LeagueShooterParser;
import com.msftiygiy.utfu.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * 杯赛详情页
 */
public class CupDetailUI extends BaseUI {

	private LinearLayout linearParent; // 装载模块的容器
	private LayoutInflater inflater; // 构建布局
	private TabBtnControl tabBtn; // 底部按钮
	/**
	 * The order matters: index 0, 1 and 2 here are the selIndex values that tabClick switches on,
	 * so reordering changes which request each tab sends.
	 */
	private String[] tabBtStrings = { "赛程", "射手榜", "积分"}; // 底部标签
	/**
	 * Used when the round is not the group stage; with only two tabs, selIndex 2 and the score
	 * request cannot be reached.
	 */
	private String[] tabBtStrings2 = { "赛程", "射手榜"}; // 不含积分的底部标签

	private String leagueId; // 联赛Id
	private String leagueName; // 杯赛名
	/**
	 * Stays empty until the first successful schedule response, so the first getCourseData call
	 * sends an empty season and round to InterfaceUtil.
	 */
	private String seasonInfo = "";
	private String roundInfo = ""; // 轮次
	/**
	 * Holds the first season of the first successful schedule response; SeasonClickLis compares a
	 * picked season against it to choose between first-load and season-change handling.
	 */
	private String thisSeason = "";
	/**
	 * While true, the next successful schedule response overwrites season and round with the
	 * values it returns and then sets this back to false.
	 */
	private boolean flagFirst = true; // 是否是初次加载
	/**
	 * Set when a season other than thisSeason is picked; the next schedule response then takes the
	 * first round alias as the round. Every response outcome, including a null bean, resets it.
	 */
	private boolean flagSeasonChange = false; // 是否是由赛季切换引起的重新加载

	/**
	 * groupCourse.get(i) labels childCourse.get(i); both are replaced together by
	 * handlerCupCourse, so their sizes match.
	 */
	private Vector<String> groupCourse = new Vector<String>(); // 赛程组名集合
	private Vector<Vector<CupCourseBean.CourseItemBean>> childCourse = new Vector<Vector<CupCourseBean.CourseItemBean>>(); // 赛程条目集合的集合
	private Vector<CupCourseBean.CourseItemBean> childUngroup = new Vector<CupCourseBean.CourseItemBean>(); // 赛程条目集合(无分组)

	/**
	 * Parallel to childScore: groupScore.get(i) is the label of the rows in childScore.get(i).
	 */
	private Vector<String> groupScore = new Vector<String>(); // 积分组名集合
	private Vector<LeagueShooterBean.ShooterItemBean> dataShooter = new Vector<LeagueShooterBean.ShooterItemBean>(); // 射手榜数据
	private Vector<Vector<CupGroupScoreBean.GroupItemBean>> childScore = new Vector<Vector<CupGroupScoreBean.GroupItemBean>>(); // 积分数据集合的集合

	/**
	 * Taken from each schedule response; true shows the expandable grouped list, false shows the
	 * flat childUngroup list.
	 */
	private boolean flagGroup = true; // 判断积分赛程是否是分组情况

	private MatchExpandAdapter courseExpandAdapter; // 赛程分组适配器
	private ScoreExpandAdapter scoreExpandAdapter; // 积分分组适配器
	private CupScoreAdapter cupScoreAdapter; // 杯赛非分组条目适配器
	private ShooterAdapter shooterAdapter; // 射手榜适配器

	/**
	 * Written by tabClick and reset to 0 by getDataByChange, together with the tab adapter's own
	 * position.
	 */
	private int curIndex = 0; // 标记在底部按钮处于哪个条目

	private TextView tvSeason; // 赛季
	private TextView tvRound; // 轮次
	private LinearLayout linearSeason;
	private LinearLayout linearRound;
	/**
	 * Filled from the season list of each schedule response and shown by SeasonClickLis in a
	 * popup.
	 */
	private Vector<String> listSeason = new Vector<String>(); // 赛季集合
	/**
	 * Rebuilt from the roundAlias values of each schedule response and shown by RoundClickLis.
	 */
	private Vector<String> listRound = new Vector<String>(); // 轮次集合

	// 加载框
	private CustomProgress netDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.aicaibf_cup_detail_center);

		initBase();

		// Must run before initViews, whose title uses leagueName, and before getCourseData, whose
		// URL uses leagueId.
		getExtraData();

		initViews();

		// 首次进入加载赛程
		getCourseData();
	}

	/**
	 * 获取传入的联赛数据
	 */
	public void getExtraData() {

		// getStringExtra returns null when the extra is absent, and that null is passed on to the
		// URL builders.
		leagueId = getIntent().getStringExtra("leagueId");
		leagueName = getIntent().getStringExtra("leagueName");
	}

	/**
	 * 为各视窗赋值
	 */
	public void initViews() {

		// The adapters are created once and reused; the handlers swap the Vector fields they read
		// and attach them to newly inflated lists.
		courseExpandAdapter = new MatchExpandAdapter();
		cupScoreAdapter = new CupScoreAdapter();
		scoreExpandAdapter = new ScoreExpandAdapter();
		shooterAdapter = new ShooterAdapter();

		tvSeason = (TextView) findViewById(R.id.tvSeason);
		tvRound = (TextView) findViewById(R.id.tvRound);
		linearSeason = (LinearLayout) findViewById(R.id.linearSeason);
		linearRound = (LinearLayout) findViewById(R.id.linearRound);
		linearSeason.setOnClickListener(new SeasonClickLis());
		linearRound.setOnClickListener(new RoundClickLis());

		linearParent = (LinearLayout) findViewById(R.id.linearParent);
		netDialog = (CustomProgress) findViewById(R.id.aicaibf_progress);

		inflater = LayoutInflater.from(CupDetailUI.this);

		TitleControl title = (TitleControl) findViewById(R.id.title_cupDetail);
		title.bindView(leagueName, this, true, false);

		tabBtn = (TabBtnControl) findViewById(R.id.tab_cupDetail);
		// The three-tab set is shown first; isShowTbn later narrows it to two when the round is
		// not the group stage.
		tabBtn.initView(3, tabBtStrings, tabClick);
	}

	/**
	 * 按轮次设置底部按钮，需要时重新加载数据
	 */
	public void isShowTbn(boolean isChange){
		// Exact string comparison, so any other round value, including the empty string set on a
		// season change, gets the two-tab set.
		if(roundInfo.equals("分组赛")){
			tabBtn.setVisibility(View.VISIBLE);
			tabBtn.initView(3, tabBtStrings, tabClick);
		}else{
			tabBtn.initView(2, tabBtStrings2, tabClick);
			tabBtn.setVisibility(View.VISIBLE);
		}

		// The response handlers pass false so that rebuilding the tabs does not send another
		// schedule request from inside a schedule response.
		if(isChange){
			getDataByChange();
		}
	}


	// 切换后重新初始化相关数据并加载赛程
	public void getDataByChange() {
		// Clears the data, moves the tab highlight back to the first entry and reloads the
		// schedule, so tab state and shown data stay in step.
		clearData();
		curIndex = 0;
		tabBtn.adapter.setPos(0);
		getCourseData();
	}

	/**
	 * 清空数据
	 */
	public void clearData() {
		// The Vectors are cleared and the adapters notified before the container is removed, so a
		// still-attached list is not left reading stale rows.
		groupCourse.clear();
		childCourse.clear();
		childUngroup.clear();
		groupScore.clear();
		childScore.clear();
		courseExpandAdapter.notifyDataSetChanged();
		cupScoreAdapter.notifyDataSetChanged();
		scoreExpandAdapter.notifyDataSetChanged();
		linearParent.removeAllViews();
	}

	
	/**
	 * 获取赛程数据
	 */
	public void getCourseData() {
		// Shows the progress view; handlerCupCourse.handleFirst hides it again.
		netDialog.setVisibility(View.VISIBLE);
		String url = InterfaceUtil.getCupCourseURL(leagueId, seasonInfo, roundInfo);
		// The parser receives the current roundInfo along with the URL built from league, season
		// and round.
		CupCourseParser parser = new CupCourseParser(roundInfo);
		NetHttpParam param = new NetHttpParam(CupDetailUI.this, url, parser, handlerCupCourse, 600);
		netHttpClient.addNet(param);
	}

	/**
	 * 轮次选择点击监听
	 */
	class RoundClickLis implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// A new popup is built on each click from the current listRound, so it shows the
			// rounds of the last schedule response.
			final PopControl control = new PopControl(CupDetailUI.this);
			control.bindLayout2(listRound);
			control.setLayout2Label("轮次选择");

			control.showAsDropDown(linearRound);

			control.setOnItemClickLis(new PopControl.OnItemClickLis() {

				@Override
				public void onItemClick(String season) {
					// Picking a round clears the screen, stores the round, then isShowTbn(true)
					// resets the tabs to that round's set and reloads the schedule for it.
					clearData();
					control.dismiss();
					tvRound.setText(season);
					roundInfo = season;
					isShowTbn(true);
				}
			});
		}

	}



	/**
	 * 赛季选择点击监听
	 */
	class SeasonClickLis implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Built on each click from listSeason as the last schedule response left it.
			final PopControl control = new PopControl(CupDetailUI.this);
			control.bindLayout2(listSeason);

			control.showAsDropDown(linearSeason);

			control.setOnItemClickLis(new PopControl.OnItemClickLis() {

				@Override
				public void onItemClick(String season) {
					clearData();
					control.dismiss();
					tvSeason.setText(season);
					seasonInfo = season;
					// Once the tabs are shown, the round is reset to empty and a flag chosen:
					// re-picking thisSeason makes the response restore the returned current round,
					// any other season makes it use the first round alias. Otherwise only the
					// schedule is requested with the new season and the old round.
					if(tabBtn.getVisibility() == View.VISIBLE){ // 底部按钮显示的情况
						if(thisSeason.equals(seasonInfo)){
							flagFirst = true;
						}else{
							flagSeasonChange = true;
						}
						tvRound.setText("");
						roundInfo = "";
						listRound.clear();
						isShowTbn(true);
					}else{
						getCourseData();
					}
				}
			});
		}

	}

	/**
	 * 底部按钮设置以及监听
	 */
	TabBtnControlAdapter.TabClickable tabClick = new TabBtnControlAdapter.TabClickable() {

		@Override
		public void tabClick(int preIndex, int selIndex) {

			// 清空加载好的数据
			clearData();

			// selIndex follows the order of the tab label arrays: 0 schedule, 1 top scorers, 2
			// standings.
			switch (selIndex) {
			case 0: // 赛程
				curIndex = 0;
				getCourseData();
				break;
			case 1: // 射手榜
				curIndex = 1;
				getShooterData();
				break;
			case 2: // 积分
				curIndex = 2;
				getScoreData();
				break;
			}
		}

		// Re-tapping the selected tab does nothing, so the current data is not reloaded.
		@Override
		public void sameClick(int selIndex) {
		}
	};

	

	/**
	 * 获取射手榜数据
	 */
	public void getShooterData() {
		netDialog.setVisibility(View.VISIBLE);
		// The top-scorer request is built from league and season only; the round does not affect
		// it.
		String url = InterfaceUtil.getLeagueShooterURL(leagueId, seasonInfo);
		LeagueShooterParser parser = new LeagueShooterParser();
		NetHttpParam param = new NetHttpParam(CupDetailUI.this, url, parser, handlerShooter, 502);
		netHttpClient.addNet(param);
	}

	/**
	 * 获取积分数据
	 */
	public void getScoreData() {
		netDialog.setVisibility(View.VISIBLE);
		// The standings request includes roundInfo, unlike the top-scorer request.
		String url = InterfaceUtil.getLeagueScoreURL(leagueId, seasonInfo, roundInfo);
		CupGroupScoreParser parser = new CupGroupScoreParser();
		NetHttpParam param = new NetHttpParam(CupDetailUI.this, url, parser, handlerScore, 601);
		netHttpClient.addNet(param);
	}

	/**
	 * 射手榜适配器
	 */
	class ShooterAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return dataShooter.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself rather than the row bean.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolderShooter holder;

			// Views are recycled through the tag holder, so findViewById runs only when a row view
			// is first inflated.
			if (convertView == null) {
				holder = new ViewHolderShooter();
				convertView = inflater.inflate(R.layout.aicaibf_worldcup_shooter_item, null);
				holder.tvSort = (TextView) convertView.findViewById(R.id.tvSort);
				holder.tvShooter = (TextView) convertView.findViewById(R.id.tvShooter);
				holder.tvTeamName = (TextView) convertView.findViewById(R.id.tvTeamName);
				holder.tvScore = (TextView) convertView.findViewById(R.id.tvScore);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolderShooter) convertView.getTag();
			}

			// 设置数据
			holder.tvSort.setText((position + 1) + "");
			holder.tvShooter.setText(dataShooter.get(position).getPlayerName());
			holder.tvTeamName.setText(dataShooter.get(position).getTeamName());
			// The goals column shows getSpotGoals; the rank column above it is position + 1, so
			// row 0 shows 1.
			holder.tvScore.setText(dataShooter.get(position).getSpotGoals());

			return convertView;
		}
	}

	/**
	 * 射手榜适配器容器内容
	 */
	class ViewHolderShooter {
		TextView tvSort;
		TextView tvShooter;
		TextView tvTeamName;
		TextView tvScore;
	}

	/**
	 * 杯赛积分分组适配器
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

		@Override
		public int getChildrenCount(int groupPosition) {
			// One extra child is reported for the header row. Example: a group of 4 teams reports
			// 5 children; child 0 is the header and children 1 to 4 read data indexes 0 to 3.
			return childScore.get(groupPosition).size() + 1; // 上面加一行标题
		}

		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,ViewGroup parent) {
			View view = null;
			// convertView is ignored and every call inflates a new view, because the header and
			// data rows use different layouts.
			if (childPosition == 0) { // 标题
				view = inflater.inflate(R.layout.aicaibf_cup_score_title, null); 
			} else {
				// The rank column shows childPosition itself, which is the 1-based rank because of
				// the header offset.
				view = inflater.inflate(R.layout.aicaibf_cup_score_item, null); //内容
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
		public View getGroupView(int groupPosition, boolean isExpanded,View convertView, ViewGroup parent) {

			// 组名布局
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.aicaibf_cup_group_label, null);
			}
			// The group view is recycled through convertView; only the label text and the arrow
			// background change per group.
			TextView tvGroupLabel = (TextView) convertView.findViewById(R.id.tvGroupLabel);
			tvGroupLabel.setText(groupScore.get(groupPosition));

			TextView mgroupimage = (TextView) convertView.findViewById(R.id.tvUnfoldGroup);

			// 设置组内图标
			if (!isExpanded) {
				// The arrow background follows isExpanded, so it changes whenever the list expands
				// or collapses the group.
				mgroupimage.setBackgroundResource(R.drawable.aicaibf_unfold1);

			} else {
				mgroupimage.setBackgroundResource(R.drawable.aicaibf_unfold2);

			}

			return convertView;

		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			// Rows cannot be selected; the lists only display data.
			return false;
		}

	}

	/**
	 * 杯赛赛程适配器
	 */
	class MatchExpandAdapter extends BaseExpandableListAdapter {

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return childCourse.get(groupPosition).get(childPosition);
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			// Same header offset as the standings adapter: n matches produce n + 1 children.
			return childCourse.get(groupPosition).size() + 1; // 上面加一行标题
		}

		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,ViewGroup parent) {

			View view = null;
			if (childPosition == 0) { // 标题
				view = inflater.inflate(R.layout.aicaibf_cup_group_title, null);
			} else {
				view = inflater.inflate(R.layout.aicaibf_cup_group_item, null);
				String matchTime = childCourse.get(groupPosition).get(childPosition - 1).getMatchTime(); 
				// Drops the last 9 characters. Example: a 19-character time keeps its first 10. A
				// string shorter than 9 characters makes substring throw
				// StringIndexOutOfBoundsException, and a null time throws NullPointerException.
				matchTime = matchTime.substring(0, matchTime.length() - 9);
				((TextView) view.findViewById(R.id.tvMatchTime)).setText(matchTime);
				((TextView) view.findViewById(R.id.tvHostTeamName)).setText(childCourse.get(groupPosition).get(childPosition - 1).getHostTeamName());
				((TextView) view.findViewById(R.id.tvAwayTeamName)).setText(childCourse.get(groupPosition).get(childPosition - 1).getAwayTeamName());
				// Statuses -1 and 1 to 4 show the full score and the half-time score, 101 shows
				// the literal text NULL, and any other status shows VS with the half-time score
				// left empty.
				switch (childCourse.get(groupPosition).get(childPosition - 1).getStatus()) {
				case -1:
				case 1:
				case 2:
				case 3:
				case 4:
					// Example: host 2, away 1 gives "2:1", and half-time host 1, away 0 gives
					// "(1:0)".
					String scoreString = childCourse.get(groupPosition).get(childPosition - 1).getHostScore()
							+ ":"
							+ childCourse.get(groupPosition).get(childPosition- 1).getAwayScore();
					((TextView) view.findViewById(R.id.tvHostScore)).setText(scoreString);
					String halfScore = "("
							+ childCourse.get(groupPosition).get(childPosition- 1).getHostHalfScore()
							+ ":"
							+ childCourse.get(groupPosition).get(childPosition- 1).getAwayHalfScore() + ")";
					((TextView) view.findViewById(R.id.tvHostHalfScore)).setText(halfScore);
					break;
				case 101:
					((TextView) view.findViewById(R.id.tvHostScore)).setText("NULL");
					((TextView) view.findViewById(R.id.tvHostHalfScore)).setText("");
					break;
				default: // 其余的均显示VS隐藏半场比分
					((TextView) view.findViewById(R.id.tvHostScore)).setText("VS");
					((TextView) view.findViewById(R.id.tvHostHalfScore)).setText("");
					break;
				}
			}
			return view;
		}

		@Override
		public Object getGroup(int groupPosition) {
			return groupCourse.get(groupPosition);
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public int getGroupCount() {
			return groupCourse.size();
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,View convertView, ViewGroup parent) {

			// 组名布局
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.aicaibf_cup_group_label, null);
			}
			TextView tvGroupLabel = (TextView) convertView.findViewById(R.id.tvGroupLabel);
			tvGroupLabel.setText(groupCourse.get(groupPosition));

			TextView mgroupimage = (TextView) convertView.findViewById(R.id.tvUnfoldGroup);

			// 设置组内图标
			if (!isExpanded) {
				mgroupimage.setBackgroundResource(R.drawable.aicaibf_unfold1);

			} else {
				mgroupimage.setBackgroundResource(R.drawable.aicaibf_unfold2);

			}

			return convertView;

		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return false;
		}

	}

	/**
	 * 杯赛赛程适配器子布局各组件容器
	 */
	class ViewHolderChild {

		/**
		 * Holds the views of one flat schedule row; CupScoreAdapter keeps it in the row's tag.
		 */
		TextView tvMatchTime;
		TextView tvHostTeamName;
		TextView tvHostScore;
		TextView tvAwayTeamName;
		TextView tvHostHalfScore;

	}

	/**
	 * 杯赛赛程适配器非分组条目
	 */
	class CupScoreAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return childUngroup.size();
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
			ViewHolderChild holder = null;
			if (convertView == null) {
				holder = new ViewHolderChild();
				// 获取子视图
				convertView = inflater.inflate(R.layout.aicaibf_cup_group_item, null);
				// 赛程时间
				holder.tvMatchTime = (TextView) convertView.findViewById(R.id.tvMatchTime);
				// 主队名称
				holder.tvHostTeamName = (TextView) convertView.findViewById(R.id.tvHostTeamName);
				// 比分
				holder.tvHostScore = (TextView) convertView.findViewById(R.id.tvHostScore);
				// 客队名称
				holder.tvAwayTeamName = (TextView) convertView.findViewById(R.id.tvAwayTeamName);
				holder.tvHostHalfScore = (TextView) convertView.findViewById(R.id.tvHostHalfScore);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolderChild) convertView.getTag();
			}

			// 设置子视图数据
			String matchTime = childUngroup.get(position).getMatchTime();
			// Same trim as the grouped schedule: the last 9 characters are dropped, so a time
			// needs at least 9 characters.
			matchTime = matchTime.substring(0, matchTime.length() - 9);
			holder.tvMatchTime.setText(matchTime);
			holder.tvMatchTime.setText(matchTime);
			holder.tvHostTeamName.setText(childUngroup.get(position)
					.getHostTeamName());
			holder.tvAwayTeamName.setText(childUngroup.get(position)
					.getAwayTeamName());
			// The status mapping matches MatchExpandAdapter: -1 and 1 to 4 show scores, 101 shows
			// NULL, and anything else shows VS.
			switch (childUngroup.get(position).getStatus()) {
			case -1:
			case 1:
			case 2:
			case 3:
			case 4:
				String scoreString = childUngroup.get(position)
						.getHostScore()
						+ ":"
						+ childUngroup.get(position)
								.getAwayScore();
				((TextView) convertView.findViewById(R.id.tvHostScore))
						.setText(scoreString);
				String halfScore = "("
						+ childUngroup.get(position)
								.getHostHalfScore()
						+ ":"
						+ childUngroup.get(position)
								.getAwayHalfScore() + ")";
				((TextView) convertView.findViewById(R.id.tvHostHalfScore))
						.setText(halfScore);
				break;
			case 101:
				((TextView) convertView.findViewById(R.id.tvHostScore))
						.setText("NULL");
				((TextView) convertView.findViewById(R.id.tvHostHalfScore))
						.setText("");
				break;
			default: // 其余的均显示VS隐藏半场比分
				((TextView) convertView.findViewById(R.id.tvHostScore))
						.setText("VS");
				((TextView) convertView.findViewById(R.id.tvHostHalfScore))
						.setText("");
				break;
			}
			return convertView;
		}

	}

	/*************************************
	 * 网络处理
	 ************************************/
	/****************** 射手榜 ********************/
	private Handler handlerShooter = new BaseNetHandler(CupDetailUI.this) {

		@Override
		public void handleFirst() {
			// Hides the progress view that getShooterData showed.
			netDialog.setVisibility(View.GONE);
		}

		@Override
		public void handleBean(int type, BaseBean bean) {
			LeagueShooterBean data = (LeagueShooterBean) bean;
			if (data != null) {
				if (data.getRespCode().equals(
						com.alrevik.k3xiaomi.tools.Config.respCode_ok)) {
					// The field is replaced by the bean's Vector; ShooterAdapter reads the field
					// on each call, so the new list is what it shows.
					dataShooter = data.getVectorLeagueShooter();
					// 有数据时展示列表
					if (dataShooter.size() > 0) {
						View scoreContainer = inflater.inflate(R.layout.aicaibf_cup_score_shooter, null);
						ListView listView = (ListView) scoreContainer.findViewById(R.id.listView);
						listView.setAdapter(shooterAdapter);
						// Any earlier container is removed before the new one is added, so only
						// one list fills linearParent.
						linearParent.removeAllViews();
						linearParent.addView(scoreContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
					} else {
						Tool.toastCustom(CupDetailUI.this, getString(R.string.aicaibf_search_nodate));
					}
				} else if (data.getRespCode().equals(com.alrevik.k3xiaomi.tools.Config.respCode_fail)) {
					// Response codes other than ok, fail and logout, and a null bean, show nothing
					// and leave the screen as clearData left it.
					Tool.toastCustom(CupDetailUI.this,getString(R.string.aicaibf_getDataError));
				} else if (data.getRespCode().equals(com.alrevik.k3xiaomi.tools.Config.respCode_logout)) {
					Tool.toastCustom(CupDetailUI.this,getString(R.string.aicaibf_getUserError));
				}
			}
		}
	};

	/************* 杯赛赛程 ********************/
	private Handler handlerCupCourse = new BaseNetHandler(CupDetailUI.this) {

		@Override
		public void handleFirst() {
			netDialog.setVisibility(View.GONE);
		}

		@Override
		public void handleBean(int type, BaseBean bean) {
			CupCourseBean data = (CupCourseBean) bean;
			if (data != null) {
				if (data.getRespCode().equals(
						com.alrevik.k3xiaomi.tools.Config.respCode_ok)) {
					// Only on first load, or after re-picking thisSeason, are season and round
					// taken from the response. Example: seasons [S1, S0] with current round R set
					// seasonInfo and thisSeason to S1 and roundInfo to R.
					if(flagFirst){
						tvSeason.setText(data.getSeasons().get(0));
						seasonInfo = data.getSeasons().get(0);
						thisSeason = data.getSeasons().get(0);
						tvRound.setText(data.getCurRound());
						roundInfo = data.getCurRound();
						// false rebuilds the tabs without a new request, because this response
						// already holds the schedule.
						isShowTbn(false);
						flagFirst = false;
					}
					
					// The round list is rebuilt from each response; a map without a roundAlias key
					// adds a null entry.
					listRound.clear();
					Vector<HashMap<String, String>> v = data.getRoundsInfo();
					Iterator<HashMap<String, String>> it = v.iterator();
					while(it.hasNext()){
						HashMap<String, String> map = (HashMap<String, String>) it.next();
						listRound.add(map.get("roundAlias"));
					}
					
					listSeason.clear();
					// listSeason now refers to the bean's own Vector, not a copy.
					listSeason = data.getSeasons();
					if(flagSeasonChange){
						// On a season change the first round alias becomes the round; an empty
						// round list makes get(0) throw ArrayIndexOutOfBoundsException.
						roundInfo = listRound.get(0);
						isShowTbn(false);
						tvRound.setText(roundInfo);
						flagSeasonChange = false;
					}
					
					// The response decides the layout, so the same league can switch between
					// grouped and flat lists from one request to the next.
					flagGroup = data.isFlagGroup();
					if(flagGroup){
						groupCourse = data.getGroupLabel();
						childCourse = data.getGroupedData();
	
						// 有数据时展示列表
						if (childCourse.size() > 0) {
							View matchContainer = inflater.inflate(R.layout.aicaibf_cup_match_container, null);
							ExpandableListView expandList_cup = (ExpandableListView) matchContainer.findViewById(R.id.expandList_cup);
							expandList_cup.setAdapter(courseExpandAdapter);
							// Every group starts expanded, so all matches are visible without
							// tapping.
							for (int i = 0; i < courseExpandAdapter.getGroupCount(); i++){
								expandList_cup.expandGroup(i);
							}
							
							linearParent.removeAllViews();
							linearParent.addView(matchContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
						} else {
							Tool.toastCustom(CupDetailUI.this, getString(R.string.aicaibf_search_nodate));
						}
					}else{
						// Only the flat list is replaced in this branch; groupCourse and
						// childCourse keep whatever clearData left in them.
						childUngroup = data.getUnGroupedData();
						// 有数据时展示列表
						if (childUngroup.size() > 0) {
							View unGroupContainer = inflater.inflate(R.layout.aicaibf_cup_ungroup_container, null);
							ListView list_cup = (ListView) unGroupContainer.findViewById(R.id.list_cup);
							list_cup.setAdapter(cupScoreAdapter);
							linearParent.removeAllViews();
							linearParent.addView(unGroupContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
						} else {
							Tool.toastCustom(CupDetailUI.this, getString(R.string.aicaibf_search_nodate));
						}
					}
				} else if (data.getRespCode().equals(com.alrevik.k3xiaomi.tools.Config.respCode_fail)) {
					Tool.toastCustom(CupDetailUI.this,getString(R.string.aicaibf_getDataError));
					// Clearing the flag on failure keeps a later, unrelated schedule response from
					// applying the season-change round reset.
					flagSeasonChange = false;
				} else if (data.getRespCode().equals(com.alrevik.k3xiaomi.tools.Config.respCode_logout)) {
					Tool.toastCustom(CupDetailUI.this,getString(R.string.aicaibf_getUserError));
					flagSeasonChange = false;
				}
			}else{
				// A null bean also ends the pending season change.
				flagSeasonChange = false;
			}
		}
	};


	/************** 积分 ********************/
	private Handler handlerScore = new BaseNetHandler(CupDetailUI.this) {

		@Override
		public void handleFirst() {
			netDialog.setVisibility(View.GONE);
		}

		@Override
		public void handleBean(int type, BaseBean bean) {
			CupGroupScoreBean data = (CupGroupScoreBean) bean;
			if (data != null) {
				if (data.getRespCode().equals(com.alrevik.k3xiaomi.tools.Config.respCode_ok)) {
					groupScore = data.getVectorGroupLabel();
					// groupScore and childScore are replaced together so that ScoreExpandAdapter's
					// group and child indexes stay parallel.
					childScore = data.getVectorData();
					// With no standings rows nothing is added and no toast is shown, so the area
					// stays as empty as clearData left it.
					if (childScore.size() > 0) {
						View scoreContainer = inflater.inflate(R.layout.aicaibf_cup_match_container, null);
						ExpandableListView expandList_cup = (ExpandableListView) scoreContainer.findViewById(R.id.expandList_cup);
						expandList_cup.setAdapter(scoreExpandAdapter);

						// 分组展开
						for (int i = 0; i < scoreExpandAdapter.getGroupCount(); i++){
							// Every standings group starts expanded.
							expandList_cup.expandGroup(i);
						}

						// Any container added by an earlier response is removed first, as in the
						// other handlers.
						linearParent.removeAllViews();
						linearParent.addView(scoreContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
					}
				} else if (data.getRespCode().equals(com.alrevik.k3xiaomi.tools.Config.respCode_fail)) {
					// Failure and logout both show a toast; the area stays empty because clearData
					// ran before the request.
					Tool.toastCustom(CupDetailUI.this,getString(R.string.aicaibf_getDataError));
				} else if (data.getRespCode().equals(com.alrevik.k3xiaomi.tools.Config.respCode_logout)) {
					Tool.toastCustom(CupDetailUI.this,getString(R.string.aicaibf_getUserError));
				}
			}
		}
	};

}
