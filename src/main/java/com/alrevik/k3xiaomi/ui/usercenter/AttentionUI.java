/*
 * Shows the signed-in user's followed matches in a paged pull-to-refresh list, with a tab bar that
 * switches between football (bollType 0) and basketball (bollType 1). A tab click, refresh or
 * load-more sets dialogFlag, isPull and PN, and then getData queues a request for page PN of PS
 * rows on netHttpClient. The reply arrives in matchListParserHandler or jsonParserHandler, which
 * hide the spinner and call bindResult or bindBKResult. Those methods clear or extend matchlist or
 * bkMatchlist, take TP and PN from the server, and set the list footer. A not-logged-in reply
 * opens LoginUI, and onActivityResult then either reloads or closes the page.
 */
package com.alrevik.k3xiaomi.ui.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseNetHandler;
import com.velteren.http.NetHttpParam;
import com.alrevik.k3xiaomi.data.score.BKMatchListBean;
import com.alrevik.k3xiaomi.data.score.MatchListBean;
import com.alrevik.k3xiaomi.tools.ActManage;
import com.alrevik.k3xiaomi.tools.Config;
import com.alrevik.k3xiaomi.tools.InterfaceUtil;
import com.alrevik.k3xiaomi.tools.Tool;
import com.alrevik.k3xiaomi.ui.BaseUI;
import com.alrevik.k3xiaomi.ui.adapter.BKScoreListAdapter;
import com.alrevik.k3xiaomi.ui.adapter.ScoreListAdapter;
import com.alrevik.k3xiaomi.ui.adapter.TabBtnControlAdapter;
import com.alrevik.k3xiaomi.ui.control.CustomProgress;
import com.alrevik.k3xiaomi.ui.control.TabBtnControl;
import com.alrevik.k3xiaomi.ui.control.TitleControl;
import com.alrevik.k3xiaomi.ui.control.nlistview.XListView;
import com.alrevik.k3xiaomi.ui.login.LoginUI;
import com.alrevik.k3xiaomi.ui.score.BKMatchDetailUI;
import com.alrevik.k3xiaomi.ui.score.MatchDetailUI;
import com.alrevik.k3xiaomi.xmlparsar.score.BKMatchListParser;
import com.alrevik.k3xiaomi.xmlparsar.score.MatchListParser;
import com.msftiygiy.utfu.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

/**
 * 我的关注页
 */
public class AttentionUI extends BaseUI implements XListView.IXListViewListener, AdapterView.OnItemClickListener {
	private TitleControl title;						//标题控件
	private XListView listView;
	private Handler mHandler;

	private static String TITLESTRING = "我的关注";
	private CustomProgress netDialog;				//载入动画的控件
	private TabBtnControl tabBtn;					//类型选择栏
	private String[] tabBtStrings = new String[]{"足球比赛","篮球比赛"};		//类型选择按钮
	private TabBtnControlAdapter.TabClickable tabClick ;	//类型按钮监听

	private ScoreListAdapter scoreAdapter;			//列表数据源
	private MatchListBean matchListBean;
	private BKMatchListBean bKMatchListBean;

	/**
	 * Mirrors Config.bollType: initView reads it from there, and each tab click writes it back, so
	 * the chosen type is shared through Config.
	 */
	private int bollType=0;							//比赛类型（足球／篮球）
	private boolean dialogFlag = true;				//获取数据时是否出现载入动画标记
	/**
	 * Page number sent to the server. Refresh and tab switch reset it to 1, load-more raises it,
	 * and a successful bind replaces it with the page the server reports.
	 */
	private int PN= 1;									//当前页码
	private int PS=8;									//每页的记录数
	/**
	 * Total row count from the last successful reply. While it is still 0, load-more tests 0 > 8,
	 * which fails, so it only hides the footer.
	 */
	private int TP=0;									//有数据的总条数
	/**
	 * Used only inside onLoadMore, as the rows covered through page PN; for example PN 2 times PS
	 * 8 gives 16.
	 */
	private int PNMax=0;								//已加载的最大记录数
	private Vector<MatchListBean.MatchScoreBean> matchlist;		//存放足球赛事的集合
	private Vector<BKMatchListBean.BKMatchScoreBean> bkMatchlist;//存放篮球赛事的集合
	private BKScoreListAdapter bkScoreAdapter;		//列表数据源

	/**
	 * Request type passed to both URL builders in getData.
	 */
	private static final int MATCH_FOCUS=8;   //我的关注
	/**
	 * When true, the next successful bind clears the list before adding rows (refresh and tab
	 * switch); when false, it appends rows (load-more).
	 */
	private boolean isPull=false; //是否清空列表后重新载入数据

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters here: initView binds the views and bollType that later steps use,
		// initTabBtn highlights that type, and initListView triggers the first getData.
		super.onCreate(savedInstanceState);
		initView();
		isFocus();
		initBase();
		initTabBtn();
		initListView();
	}

	/** 绑定控件 */
	private void initView() {
		setContentView(R.layout.aicaibf_score_ui);
		bollType = Config.bollType;
		mHandler = new Handler();
		title = (TitleControl) findViewById(R.id.title_score);// 标题
		listView = (XListView) findViewById(R.id.list_score);// 滚动加载
		tabBtn = (TabBtnControl) findViewById(R.id.tab_score);//标签
		netDialog = (CustomProgress) this.findViewById(R.id.aicaibf_progress);//等待数据

	}

	/** 绑定标题控件 */
	private void isFocus() {
		title.bindView(TITLESTRING, this,true,false);
		Config.isFlush = true;
	}

	/**  标签监听，并初始化	 */
	private void initTabBtn() {
		// A tab click reloads from page 1 with the spinner shown and the old rows cleared;
		// sameClick ignores a click on the tab already selected.
		tabClick = new TabBtnControlAdapter.TabClickable(){
			@Override
			public void tabClick(int preIndex, int selIndex) {
				dialogFlag = true;
				isPull=true;
				PN=1;
				switch(selIndex){
					case 0:	Config.bollType = 0;	bollType = 0; initZQ();break;
					case 1:	Config.bollType = 1;	bollType = 1; initLQ();break;
				}

			}

			@Override
			public void sameClick(int index) {

			}

		};
		tabBtn.initView(tabBtStrings.length, tabBtStrings, tabClick);
		// Highlights the tab that matches the type restored from Config.bollType.
		tabBtn.adapter.setPos(bollType);
	}

	/** 初始化足球列表 */
	private void initZQ(){
		// A new adapter is built on every switch, but matchlist is created only once, so its rows
		// survive tab switches until isPull clears it in bindResult.
		scoreAdapter = new ScoreListAdapter(this,true,true);
		if (matchlist == null) {
			matchlist = new Vector<MatchListBean.MatchScoreBean>();
			scoreAdapter.addList(matchlist);
		}
		listView.setAdapter(scoreAdapter);
		getData();
	}

	/** 初始化篮球列表*/
	private void initLQ(){
		bkScoreAdapter = new BKScoreListAdapter(this,true);
		if(bkMatchlist==null){
			bkMatchlist = new Vector<BKMatchListBean.BKMatchScoreBean>();
			bkScoreAdapter .addList(bkMatchlist);
		}
		listView.setAdapter(bkScoreAdapter);
		getData();
	}

	/** 获取我关注的数据*/
	private void getData(){
		// With dialogFlag true, the spinner shows and the visible list empties at once; pull
		// gestures keep the old rows until the reply is bound. Both branches send request code 7,
		// which matchListParserHandler checks.
		NetHttpParam netParam = null;
		String urlString = "";
		if(bollType==0){
			if(dialogFlag){
				netDialog.setVisibility(View.VISIBLE);
				scoreAdapter.getList().clear();
				scoreAdapter.notifyDataSetChanged();
			}
			urlString = InterfaceUtil.getMatchURL(MATCH_FOCUS, "",PN,PS);
			MatchListParser  matchListParser = new MatchListParser();
			netParam = new NetHttpParam(AttentionUI.this,urlString, matchListParser, matchListParserHandler, 7);
		}else{
			if(dialogFlag){
				netDialog.setVisibility(View.VISIBLE);
				bkScoreAdapter.getList().clear();
				bkScoreAdapter.notifyDataSetChanged();
			}
			urlString =  InterfaceUtil.getBKMatchURL(MATCH_FOCUS,PN,PS);
			// No parser is passed for basketball; jsonParserHandler instead parses the reply's
			// message text with BKMatchListParser.getBean.
			netParam = new NetHttpParam(AttentionUI.this, urlString, null, jsonParserHandler, 7);
		}
		netHttpClient.addNet(netParam);
	}

	/** 足球列表中数据显示 */
	private void bindResult() {
		// With no bean, shows the network-error toast and passes 0 to ActManage.sendAttention, the
		// same call that otherwise carries the follow count.
		if (matchListBean == null) {
			Tool.toastCustom(context,context.getString(R.string.aicaibf_NET_ERROR));
			ActManage.sendAttention(this, 0);
			return;
		}
		String respCode = matchListBean.getRespCode();
		String respMSG=matchListBean.getRespMesg();
		if(respMSG.equals("用户未登录")){
			Tool.toastCustom(context,"请重新登录!");
			Intent intent=new Intent(context, LoginUI.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// Uses request code 0; onActivityResult handles the return from login.
			startActivityForResult(intent, 0);
		}else if (respCode.equalsIgnoreCase(Config.respCode_ok)) {
			// The list is cleared before the empty check, so a refresh that returns no rows leaves
			// the list empty.
			if (isPull) {
				matchlist.clear();
			}
			try {
				// On an empty list, get(0) throws ArrayIndexOutOfBoundsException, which lands in
				// the catch below: a no-data toast, a hidden footer and a count of 0.
				if (matchListBean.getMatchScoreList().get(0) != null) {
					Vector<MatchListBean.MatchScoreBean> vector = matchListBean.getMatchScoreList();
					TP = matchListBean.getTp();
					PN = matchListBean.getPn();
					// The footer hides once the loaded pages cover the total. For example, with TP
					// 20, PN 2 and PS 8, 20 > 16, so "查看更多" stays; at PN 3, 20 <= 24, so it hides.
					if (TP <= (PN * PS)) {
						listView.setFootGone();
					} else {
						listView.setFootNomal("查看更多");
					}
					matchlist.addAll(vector);
					scoreAdapter.addList(matchlist);
					//显示我关注的图片
					if (Tool.isLogin()) {
						// A count that fails to parse is dropped silently, and nothing new is
						// sent.
						try {
							String tp = matchListBean.getFocusCountString();
							int focus = Integer.parseInt(tp);
							ActManage.sendAttention(this, focus);
						} catch (Exception e) {}
					}

				}
			} catch (Exception e) {
				Tool.toastCustom(context,context.getString(R.string.aicaibf_search_nodate));
				listView.setFootGone();
				ActManage.sendAttention(this, 0);
			}
			scoreAdapter.notifyDataSetChanged();
		}else if (respCode.equalsIgnoreCase(Config.respCode_fail)){
			ActManage.sendAttention(this, 0);
			Tool.toastCustom(context,respMSG);}
	}

	/** 上下拉控件初始化 */
	private void initListView() {
		switch(bollType){
			case 0:		initZQ();		break;
			case 1:		initLQ();	break;
		}
		listView.setPullLoadEnable(true);			// true 可以上拉加载更多
		listView.setXListViewListener(this);		//上下拉监听事件
		listView.setOnItemClickListener(this);		//列表单击监听事件
	}

	public void finish() {
		// Pairs with the initBase call in onCreate, releasing before the activity finishes.
		releaseBase();
		super.finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is consumed here, and the activity is closed through ActManage instead of by
			// the default handling.
			ActManage.getAppManager().finishActivity(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onRefresh() {// 下拉刷新
		// Both pull gestures run their work through mHandler, created on the main thread in
		// initView, so the state changes and getData happen there.
		mHandler.post(new Runnable() {
			public void run() {
				dialogFlag = false;
				isPull=true;
				PN=1;
				getData();
			}
		});
	}

	@Override
	public void onLoadMore() {// 上拉载入更多
		mHandler.post(new Runnable() {
			public void run() {
				dialogFlag = false;
				// For example, with TP 20 and PN 2, PNMax is 16 < 20, so PN becomes 3 and page 3
				// is appended. With TP 16, the animations stop and the footer hides without a
				// request.
				PNMax=PN*PS;
				if(TP>PNMax){
					PN+=1;
					isPull=false;
					getData();
				}else{
					onLoad();
					listView.setFootGone();
				}
			}
		});
	}

	/** 设置列表头显示的时间*/
	private void onLoad() {
		// Ends both pull animations and stamps the header with the current time in the pattern
		// below.
		listView.stopRefresh();
		listView.stopLoadMore();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日  HH:mm");
		String date = formatter.format(new Date());
		listView.setRefreshTime(date);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		try{
			// 列表第一行为下拉头，数据下标需减一
			int index=0;
			// A position of 0 (the header) maps to row 0 as well, and position 3 opens row 2. Any
			// exception, such as an index past the list, is swallowed, so the click does nothing.
			if(position<=0){
				index=0;
			}else{
				index=position-1;
			}
			Bundle bundle = new Bundle();
			switch(bollType){
				case 0:	gotoMatchDetailUI(bundle,index);	break;	//足球比赛
				case 1:	gotoBKMatchDetailUI(bundle,index);break; //篮球比赛
			}
		}catch(Exception e){}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// LoginUI is the only activity started for a result here. A result code of 0 requests the
		// current page again; any other result closes this page.
		if(resultCode==0){
			getData();
		}else{
			this.finish();
		}
	}



	/** 跳转到篮球比赛详细界面 */
	private void gotoBKMatchDetailUI(Bundle bundle, int position) {
		// Copies the row into the bundle and opens the detail screen through Tool.gotoAct under
		// "bundleKey". The guest keys take the away-team values, so both detail screens get the
		// same key names.
		BKMatchListBean.BKMatchScoreBean bean = bkMatchlist.get(position);
		bundle.putString("matchBetId", bean.getMatchBetId());//赛事标识
		bundle.putString("leagueName", bean.getLeagueName());//联赛名称
		bundle.putString("matchTime", bean.getMatchTime());//比赛时间
		bundle.putString("onTime", bean.getOnTime());//开赛时间
		bundle.putString("quarters", bean.getQuarters());//赛节描述
		bundle.putString("hostTeamName", bean.getHostTeamName());//主队名称
		bundle.putString("hostRank", bean.getHostRank());//主队排名
		bundle.putString("guestTeamName", bean.getAwayTeamName());//客队名称
		bundle.putString("guestRank", bean.getAwayRank());//客队排名
		bundle.putString("hostScore", bean.getHostScore());//主队总得分
		bundle.putString("guestScore", bean.getAwayScore());//客队总得分
		bundle.putString("minOdd", bean.getMinOdd());//最低赔率
		bundle.putString("hostQScore", bean.getHostQScore());//主队当前赛节得分
		bundle.putString("awayQScore", bean.getAwayQScore());//客队当前赛节得分
		bundle.putInt("matchStatus", bean.getMatchStatus());//比赛状态
		bundle.putString("leagueType", bean.getLeagueType());//联赛标识
		bundle.putString("awayTeamId", bean.getAwayTeamId());//客队标识
		bundle.putString("hostTeamId", bean.getHostTeamId());//主队标识
		bundle.putInt("isFoucs", bean.getFocusState());
		Tool.gotoAct(context, BKMatchDetailUI.class, "bundleKey", bundle);
	}

	/** 跳转到足球比赛详细界面 */
	private void gotoMatchDetailUI(Bundle bundle, int position) {
		// Same handoff as basketball, with football-specific score and state fields; leagueType is
		// turned into a string before it is stored.
		bundle.putString("matchBetId", matchlist.get(position).getMatchBetId());// 赛事标识（标识具体的某场赛事）
		bundle.putString("leagueName", matchlist.get(position).getLeagueName());// 联赛名称
		bundle.putString("matchTime", matchlist.get(position).getMatchTime());// 比赛时间
		bundle.putString("onTime", matchlist.get(position).getOnTime());// 开赛时间
		bundle.putString("hostRank", matchlist.get(position).getHostRank());// 主队排名
		bundle.putString("hostTeamName", matchlist.get(position).getHostTeamName());// 主队名称
		bundle.putString("hostHalfScore", matchlist.get(position).getHostHalfScore());// 主队半场进球数
		bundle.putString("guestHalfScore", matchlist.get(position).getGuestHalfScore());// 客队半场进球数
		bundle.putString("hostScore", matchlist.get(position).getHostScore());// 主队总进球数
		bundle.putString("guestScore", matchlist.get(position).getGuestScore());// 客队总进球数
		bundle.putString("guestTeamName", matchlist.get(position).getGuestTeamName());// 客队名称
		bundle.putString("guestRank", matchlist.get(position).getGuestRank());// 客队排名
		bundle.putString("letPoint", matchlist.get(position).getLetPoint());// 主队让球
		bundle.putString("leagueType", matchlist.get(position).getLeagueType() + "");// 联赛标识
		bundle.putInt("matchStateIndex", matchlist.get(position).getMatchStateIndex());// 比赛状态
		bundle.putString("matchStateDesc", matchlist.get(position).getMatchStateDesc());// 比赛状态描述
		bundle.putInt("isFoucs", matchlist.get(position).getFocusState());
		Tool.gotoAct(context, MatchDetailUI.class, "bundleKey", bundle);

	}

	/** 篮球列表中网络请求处理类 */
	private Handler jsonParserHandler = new BaseNetHandler(AttentionUI.this){
		// Runs onLoad to end the pull animations and hides the spinner.
		public void handleFirst() {
			onLoad();
			if(netDialog != null)
				netDialog.setVisibility(View.GONE);
		};
		public void handleBean(int returnCode,BaseBean baseBean) {
			// The basketball payload is parsed from the response message string, because getData
			// passed no parser.
			bKMatchListBean = BKMatchListParser.getBean(baseBean.getRespMesg());
			bindBKResult();				//数据绑定， 显示
		};
		public void handleBeanNull(){
			super.handleBeanNull();
			// Only load-more raised PN before sending, so only load-more undoes it; a refresh had
			// already restarted at page 1.
			if (!isPull) {
				PN-=1;
			}
			Tool.toastCustom(context, context.getString(R.string.aicaibf_search_nodate));
		}
	};

	/** 足球列表中网络请求处理类 */
	private Handler matchListParserHandler = new BaseNetHandler(AttentionUI.this){
		public void handleBeanNull(){
			super.handleBeanNull();
			// Steps PN back after a failed load-more so the next load-more asks for the same page
			// again.
			if (!isPull) {
				PN-=1;
			}
			Tool.toastCustom(context, context.getString(R.string.aicaibf_search_nodate));
		};

		public void handleBean(int returnCode, BaseBean baseBean) {
			// 7 is the request code set in getData; any other code shows a data error and steps PN
			// back.
			if (returnCode == 7) {
				matchListBean = (MatchListBean) baseBean;
				bindResult();	//数据绑定， 显示
			} else {
				Tool.toastCustom(AttentionUI.this,context.getResources().getString(R.string.aicaibf_getDataError));
				PN-=1;
			}
		}
		public void handleFirst() {
			onLoad();
			if(netDialog != null){
				netDialog.setVisibility(View.GONE);
			}
		};
	};

	/** 篮球数据显示 */
	private void bindBKResult(){
		if (bKMatchListBean == null) {
			Tool.toastCustom(context,context.getString(R.string.aicaibf_NET_ERROR));
			ActManage.sendAttention(this, 0);
			return;
		}
		String respCode = bKMatchListBean.getRespCode();
		String respMSG=bKMatchListBean.getRespMesg();
		if(respMSG.equals("用户未登录")){
			Tool.toastCustom(context,"请重新登录!");
			Intent intent=new Intent(context, LoginUI.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(intent, 0);
		}else if (respCode.equalsIgnoreCase(Config.respCode_ok)) {
			if (isPull) {
				bkMatchlist.clear();
			}
			try {
				// Same as football: an empty list falls into the catch, which hides the footer and
				// sends 0, but shows no toast.
				if (bKMatchListBean.getMatchScoreList().get(0) != null) {
					Vector<BKMatchListBean.BKMatchScoreBean> vector = bKMatchListBean.getMatchScoreList();
					TP = bKMatchListBean.getTp();
					PN = bKMatchListBean.getPn();
					if (TP <= (PN * PS)) {
						listView.setFootGone();
					} else {
						listView.setFootNomal("查看更多");
					}
					bkMatchlist.addAll(vector);
					bkScoreAdapter.addList(bkMatchlist);
					if(Tool.isLogin()){
						try {
							String tp = bKMatchListBean.getFocusCountString();
							int focus = Integer.parseInt(tp);
							ActManage.sendAttention(this, focus);
						} catch (Exception e) { }
					}
				}
			} catch (Exception e) {
				listView.setFootGone();
				ActManage.sendAttention(this, 0);
			}
			bkScoreAdapter.notifyDataSetChanged();
		}else if (respCode.equalsIgnoreCase(Config.respCode_fail)){
			Tool.toastCustom(context, respMSG);
			ActManage.sendAttention(this, 0);
		}
	}

}
