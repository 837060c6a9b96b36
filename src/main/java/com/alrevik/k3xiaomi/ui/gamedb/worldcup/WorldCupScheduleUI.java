/*
 * Shows a cup's match schedule and results for the league id passed in the intent, one season and
 * one round at a time. onCreate reads the id and builds the title and round tabs. It then calls
 * getCourseData, which queues a network request whose reply reaches handlerCupCourse only if it is
 * still the latest request. That handler fills the shared vectors and adds either an expandable
 * per-group list or a flat list to linearParent. A tab tap or a season pick calls clearData and
 * then getCourseData again, so the page holds one list for the current season and round.
 */
package com.alrevik.k3xiaomi.ui.gamedb.worldcup;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.alrevik.k3xiaomi.data.db.CupCourseBean;
import com.alrevik.k3xiaomi.data.db.CupCourseBean.CourseItemBean;
import com.alrevik.k3xiaomi.tools.Config;
import com.alrevik.k3xiaomi.tools.InterfaceUtil;
import com.alrevik.k3xiaomi.tools.Tool;
import com.alrevik.k3xiaomi.ui.BaseUI;
import com.alrevik.k3xiaomi.ui.control.CustomProgress;
import com.alrevik.k3xiaomi.ui.control.HorizontalScrollTabBtnControl;
import com.alrevik.k3xiaomi.ui.control.PopControl;
import com.alrevik.k3xiaomi.ui.control.TitleControl;
import com.alrevik.k3xiaomi.xmlparsar.db.CupCourseParser;
import com.msftiygiy.utfu.R;

import java.util.HashMap;
import java.util.Vector;

/**
 * 世界杯赛程赛果
 */
public class WorldCupScheduleUI extends BaseUI {
	private LayoutInflater inflater;
	private CustomProgress netDialog;
	// 标题栏控件
	private TitleControl title;
	private HorizontalScrollTabBtnControl tabBtn;
	private LinearLayout linearParent;// 用于装动态创建的赛程赛果列表
	private MatchExpandAdapter matchExpandAdapter;// 界面赛程赛果列表适配器
	private CupScoreAdapter cupScoreAdapter;
	/**
	 * Read from the intent extra "leagueId" and sent with every course request; it is null when
	 * the extra is absent.
	 */
	private String leagueId;
	
	/**
	 * Tab labels in tab order. curIndex indexes this array, and the chosen label becomes
	 * roundInfo, the round sent with the request.
	 */
	private String[] tabBtStrings = new String[] { "分组赛","16强", "半准决赛", "准决赛",
			"季军赛", "决赛" };
	// 赛程所需的父item数据源
	private String seasonInfo = "2018";// 用于存放联赛届数,默认是2018
	/**
	 * Starts equal to tabBtStrings[0], so tapping the first tab before any other sends no second
	 * request.
	 */
	private String roundInfo = "分组赛";// 用于存放当前赛程的轮次
	private Vector<String> listRound = new Vector<String>();// 轮次的数据源
	private Vector<String> listSeason=new Vector<String>();//用来接收世界杯的季节
	/**
	 * Group labels for the grouped list. groupCourse.get(i) titles childCourse.get(i), so both
	 * must keep the same size and order.
	 */
	private Vector<String> groupCourse = new Vector<String>();// 父类的String集合数据
	// 赛程赛果所需的子item数据源
	private Vector<Vector<CourseItemBean>> childCourse = new Vector<Vector<CourseItemBean>>();// 子类的赛程数据
	/**
	 * Matches shown by CupScoreAdapter when the response says the round is not grouped.
	 */
	private Vector<CourseItemBean> childUngroup=new Vector<CourseItemBean>();
	/**
	 * Taken from each successful response. True selects the expandable per-group list and false
	 * the flat list.
	 */
	private boolean flagGroup=true;
	// 当前选中的tab，内容跟tab相匹配
	 private int curIndex=0;
	// Handler of the latest course request; responses of earlier requests are dropped.
	private Handler courseRequestHandler;
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除标题栏
		setContentView(R.layout.aicaibf_worldcup_schedule);
		// The order matters: getCourseData needs leagueId from getExtraData, and the progress view
		// and adapters from initViews.
		initBase();
		getExtraData();
		initViews();
		getCourseData();
	}

	//接收前一个Ui传递过来的信息
	public void getExtraData(){
		leagueId  = getIntent().getStringExtra("leagueId");
		Log.e("test", "哈哈哈=="+leagueId);
	}
	public void initViews() {
		title = (TitleControl) findViewById(R.id.title_setting);
		String titleStr = getResources().getString(R.string.aicaibf_worldcup);
		String[] seasons=new String[listSeason.size()];
		String[] s=listSeason.toArray(seasons);
		title.bindView(titleStr, this, true,false);
		// The title shows the current season followed by the cup name; the season popup rewrites
		// it the same way.
		title.txtTitle.setText(seasonInfo+"世界杯");

		matchExpandAdapter = new MatchExpandAdapter();
		cupScoreAdapter=new CupScoreAdapter();
		linearParent = (LinearLayout) findViewById(R.id.linearParent);
		netDialog = (CustomProgress) findViewById(R.id.aicaibf_progress);
		inflater = LayoutInflater.from(WorldCupScheduleUI.this);

		tabBtn=(HorizontalScrollTabBtnControl)findViewById(R.id.tabWorldcCupDetail);
		// The display width in pixels is passed to the tab control, which lays out the six tabs.
		int width=getWindowManager().getDefaultDisplay().getWidth();
		tabBtn.initView(tabBtStrings.length, tabBtStrings, tabClick,width);
	}

	/**
	 * Opens a drop-down under the title listing the seasons from the last successful response.
	 * Picking a different season clears the page and reloads it for that season and the current
	 * round; picking the current season only closes the popup.
	 */
	class SeasonClickLis implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			final PopControl control = new PopControl(WorldCupScheduleUI.this);
			control.bindLayout2(listSeason);
			control.showAsDropDown(title.txtTitle);// 指定显示的参照view
			control.setOnItemClickLis(new PopControl.OnItemClickLis() {
				@Override
				public void onItemClick(String season) {
					control.dismiss();
					title.txtTitle.setText(season+"世界杯");
					if (!seasonInfo.equals(season)) {
						seasonInfo = season;
						clearData();
						getCourseData();
					}
				}
			});
		}
	}

	// 轮次TAB切换按钮事件监听
	HorizontalScrollTabBtnControl.HorizontalScrollTabClickable tabClick=new HorizontalScrollTabBtnControl.HorizontalScrollTabClickable() {
		@Override
		// 不同tab给不同的请求参数，轮次切换时重新请求数据
		public void tabClick(int index) {
			// Indices 0 to 5 map one-to-one to curIndex; any other index leaves curIndex
			// unchanged.
			switch(index){
			    case 0:{
			    	curIndex=0;
			    }break;
				case 1:{
					curIndex=1;
				}break;
				case 2:{
					curIndex=2;
				}break;
				case 3:{
					curIndex=3;
				}break;
                case 4:{
                	curIndex=4;
                }break;
                case 5:{
                	curIndex=5;
                }break;
			}
			// Reloads only when the round changes. Example: roundInfo is "分组赛" and tab 1 is
			// tapped; "16强" differs, so the data is cleared and fetched again. Tapping tab 0 while
			// on "分组赛" matches, so nothing is requested.
			if(!roundInfo.equals(tabBtStrings[curIndex])&&(curIndex!=0||!roundInfo.equals(""))){
				clearData();
				roundInfo=tabBtStrings[curIndex];
				getCourseData();
			}
			else {
				roundInfo=tabBtStrings[curIndex];
			}
		}
	};
	/**
	 * Empties all three match vectors, refreshes both adapters and removes the current list view,
	 * so the page stays blank until the next response adds a new container.
	 */
	public void clearData(){
		groupCourse.clear();
		childCourse.clear();
		childUngroup.clear();
		matchExpandAdapter.notifyDataSetChanged();
		cupScoreAdapter.notifyDataSetChanged();
		linearParent.removeAllViews();
	}
	// 获取杯赛联赛的节点信息
	public void getCourseData() {
		// Made visible here and hidden again by handleFirst of handlerCupCourse.
		netDialog.setVisibility(View.VISIBLE);
		String url = InterfaceUtil.getCupCourseURL(leagueId,seasonInfo,roundInfo);
		CupCourseParser parser = new CupCourseParser(roundInfo);
		Log.i("tt", url);
		// Forwards the reply to handlerCupCourse, which does all the drawing. The comparison runs
		// when the reply is delivered, against the field that is set just below.
		Handler requestHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (this == courseRequestHandler) {
					handlerCupCourse.dispatchMessage(msg);
				}
			}
		};
		courseRequestHandler = requestHandler;
		NetHttpParam param = new NetHttpParam(this, url, parser,
				requestHandler, 600);
		netHttpClient.addNet(param);
	}



	// 获取赛程的Handler
	private Handler handlerCupCourse = new BaseNetHandler(this) {
		@Override
		public void handleFirst() {
			// Hides the progress view that getCourseData made visible.
			netDialog.setVisibility(View.GONE);
		}

		@Override
		public void handleBeanNull() {
			Tool.toastCustom(WorldCupScheduleUI.this,
					getString(R.string.aicaibf_search_nodate));
		}

		@Override
		public void handleBean(int arg0, BaseBean arg1) {
			// A null bean and an ok bean with no matches both end in the same no-data toast.
			CupCourseBean bean = (CupCourseBean) arg1;
			if (bean != null) {
				if (bean.getRespCode().equals(Config.respCode_ok)) {
					// Rebuilds the round list from the "roundAlias" value of each round entry in
					// the response.
					listRound.clear();
					Vector<HashMap<String, String>> roundsInfos=bean.getRoundsInfo();
					for (HashMap<String,String> h:roundsInfos){
						listRound.add(h.get("roundAlias"));
					}
					listSeason.clear();
					// The season popup reads this field, so it lists the seasons of the latest
					// successful response.
					listSeason=bean.getSeasons();
					flagGroup=bean.isFlagGroup();
					if(flagGroup){
						// The fields now refer to the bean's vectors, and the adapters read the
						// fields, so the next clearData empties these vectors.
						groupCourse = bean.getGroupLabel();
						childCourse = bean.getGroupedData();
						if(childCourse.size()>0){
							View matchContainer = inflater.inflate(
									R.layout.aicaibf_cup_match_container, null);
							ExpandableListView expandList_cup = (ExpandableListView) matchContainer
									.findViewById(R.id.expandList_cup);
							expandList_cup.setAdapter(matchExpandAdapter);
							// Every group is expanded once after binding, so all matches are
							// visible without tapping.
							for (int i = 0; i < matchExpandAdapter.getGroupCount(); i++) {
								expandList_cup.expandGroup(i);
							}
							linearParent.addView(matchContainer, new ViewGroup.LayoutParams(
									ViewGroup.LayoutParams.FILL_PARENT,
									ViewGroup.LayoutParams.FILL_PARENT));

						}else{
							Tool.toastCustom(WorldCupScheduleUI.this,
									getString(R.string.aicaibf_search_nodate));
						}
					}else{
						childUngroup=bean.getUnGroupedData();
						if(childUngroup.size()>0){
							View unGroupContainer = inflater.inflate(
									R.layout.aicaibf_cup_ungroup_container, null);
							ListView list_cup=(ListView)unGroupContainer.findViewById(R.id.list_cup);
							list_cup.setAdapter(cupScoreAdapter);
							linearParent.addView(unGroupContainer, new ViewGroup.LayoutParams(
									ViewGroup.LayoutParams.FILL_PARENT,
									ViewGroup.LayoutParams.FILL_PARENT));
						}else{
							Tool.toastCustom(WorldCupScheduleUI.this,
									getString(R.string.aicaibf_search_nodate));
						}
					}
				} else if (bean.getRespCode().equals(Config.respCode_fail)) {
					Tool.toastCustom(WorldCupScheduleUI.this,
							getString(R.string.aicaibf_getDataError));
				} else if (bean.getRespCode().equals(Config.respCode_logout)) {
					Tool.toastCustom(WorldCupScheduleUI.this,
							getString(R.string.aicaibf_getUserError));
				}
			} else {
				Tool.toastCustom(WorldCupScheduleUI.this,
						getString(R.string.aicaibf_search_nodate));
			}
		}
	};

	// 自定义Adapter用于展示赛程赛果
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
			// Example: a group of 4 matches reports 5 children, and children 1 to 4 show matches 0
			// to 3.
			return childCourse.get(groupPosition).size()+1;
		}
		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
				View convertView, ViewGroup parent) {
			View place=null;
			if(childPosition==0){
				place=inflater.inflate(R.layout.aicaibf_cup_group_title,null);
			}else{
				place=inflater.inflate(R.layout.aicaibf_cup_group_item,null);
				String matchTime= childCourse.get(groupPosition).get(childPosition-1).getMatchTime();
				// Drops the last nine characters of the time string, so a 19-character value keeps
				// its first 10. A string shorter than nine characters throws
				// StringIndexOutOfBoundsException.
				matchTime=matchTime.substring(0, matchTime.length()-9);
				((TextView) place.findViewById(R.id.tvMatchTime)).setText(matchTime);
				((TextView) place.findViewById(R.id.tvHostTeamName)).setText(childCourse.get(groupPosition).get(childPosition-1).getHostTeamName());
				((TextView) place.findViewById(R.id.tvAwayTeamName)).setText(childCourse.get(groupPosition).get(childPosition-1).getAwayTeamName());
				// Status -1 and 1 to 4 show the score and the half score in brackets. Status 101
				// shows the text "NULL", and any other status shows "VS" with an empty half-score
				// field.
				switch(childCourse.get(groupPosition).get(childPosition-1).getStatus()){
				case -1:
				case 1:
				case 2:
				case 3:
				case 4:
					String scoreString = childCourse.get(groupPosition).get(childPosition-1).getHostScore() + ":"
							+ childCourse.get(groupPosition).get(childPosition-1).getAwayScore();
					((TextView) place.findViewById(R.id.tvHostScore)).setText(scoreString);
					String halfScore = "(" + childCourse.get(groupPosition).get(childPosition-1).getHostHalfScore() + ":"
							+ childCourse.get(groupPosition).get(childPosition-1).getAwayHalfScore() + ")";
					((TextView) place.findViewById(R.id.tvHostHalfScore)).setText(halfScore);
					break;
				case 101:
					((TextView) place.findViewById(R.id.tvHostScore)).setText("NULL");
					((TextView) place.findViewById(R.id.tvHostHalfScore)).setText("");
					break;
				default:
					((TextView) place.findViewById(R.id.tvHostScore)).setText("VS");
					((TextView) place.findViewById(R.id.tvHostHalfScore)).setText("");
					break;
				}
			}
			return place;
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
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.aicaibf_cup_group_label,
						null);
			}
			((TextView) convertView.findViewById(R.id.tvGroupLabel)).setText(groupCourse.get(groupPosition)+"组");
			TextView mgroupimage = (TextView) convertView.findViewById(R.id.tvUnfoldGroup);
			// The arrow background follows whether the group is expanded.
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
	 * Holds the five text views of one match row, so CupScoreAdapter can skip findViewById on
	 * recycled rows.
	 */
	class ViewHolderChild{
		private TextView tvMatchTime;
		private TextView tvHostTeamName;
		private TextView tvHostScore;
		private TextView tvAwayTeamName;
		private TextView tvHostHalfScore;
	}
	/**
	 * Flat list over childUngroup, used when the response marks the round as ungrouped; it uses
	 * the same row layout as the grouped children.
	 */
	class CupScoreAdapter extends BaseAdapter{
		@Override
		public int getCount() {
			return childUngroup.size();
		}
		@Override
		public Object getItem(int position) {
			// Returns the position, not the match bean.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolderChild holder=null;
			// A recycled row already carries its holder in its tag, which was set when the row was
			// first inflated.
			if(convertView==null){
				holder=new ViewHolderChild();
				convertView=inflater.inflate(R.layout.aicaibf_cup_group_item,null);
				holder.tvMatchTime=(TextView)convertView.findViewById(R.id.tvMatchTime);
				holder.tvHostTeamName=(TextView)convertView.findViewById(R.id.tvHostTeamName);
				holder.tvHostScore=(TextView)convertView.findViewById(R.id.tvHostScore);
				holder.tvAwayTeamName=(TextView)convertView.findViewById(R.id.tvAwayTeamName);
				holder.tvHostHalfScore=(TextView)convertView.findViewById(R.id.tvHostHalfScore);
				convertView.setTag(holder);
			}else{
				holder=(ViewHolderChild)convertView.getTag();
			}
			String matchTime=childUngroup.get(position).getMatchTime();
			// Same trimming as the grouped list: the last nine characters are dropped, and a value
			// shorter than nine characters throws.
			matchTime=matchTime.substring(0, matchTime.length()-9);
			holder.tvMatchTime.setText(matchTime);
			holder.tvHostTeamName.setText(childUngroup.get(position).getHostTeamName());
			holder.tvAwayTeamName.setText(childUngroup.get(position).getAwayTeamName());
			// Same status rules as MatchExpandAdapter.getChildView.
			switch(childUngroup.get(position).getStatus()){
				case -1:
				case 1:
				case 2:
				case 3:
				case 4:
					String scoreString = childUngroup.get(position).getHostScore() + ":"
							+ childUngroup.get(position).getAwayScore();
					((TextView) convertView.findViewById(R.id.tvHostScore)).setText(scoreString);
					String halfScore = "(" + childUngroup.get(position).getHostHalfScore() + ":"
							+ childUngroup.get(position).getAwayHalfScore() + ")";
					((TextView) convertView.findViewById(R.id.tvHostHalfScore)).setText(halfScore);
					break;
				case 101:
					((TextView) convertView.findViewById(R.id.tvHostScore)).setText("NULL");
					((TextView) convertView.findViewById(R.id.tvHostHalfScore)).setText("");
					break;
				default:
					((TextView) convertView.findViewById(R.id.tvHostScore)).setText("VS");
					((TextView) convertView.findViewById(R.id.tvHostHalfScore)).setText("");
					break;
			}
			return convertView;
		}
	}
}
