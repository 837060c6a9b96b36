/*
 * Shows the detail screen for one football match: a header built from the launching Intent's
 * bundle, plus four tabs (live events, lineups, analysis with standings, and odds). onCreate runs
 * initBase, then initViews, which builds the tab bar, its click callback and the event list, then
 * getExtraData, which fills the header and calls setMainScore; that method picks the starting tab
 * from the match state and starts the first requests. Each getXxxData method shows the progress
 * view and queues a request on netHttpClient with a parser and one of the Handler fields. The
 * handler hides the progress view, checks the response code and usually the currently selected
 * tab, then copies the parsed data into the shared Vector fields and inflates rows into
 * linearParent or scoreContainer. A tab switch first calls clearData, which empties linearParent,
 * so only one tab's content is shown at a time.
 */
package com.alrevik.k3xiaomi.ui.score;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseNetHandler;
import com.velteren.http.NetHttpParam;
import com.alrevik.k3xiaomi.data.odds.MatchOddsInfoBean;
import com.alrevik.k3xiaomi.data.score.MatchAnalysisBean;
import com.alrevik.k3xiaomi.data.score.MatchEventBean;
import com.alrevik.k3xiaomi.data.score.MatchPlayerBean;
import com.alrevik.k3xiaomi.data.score.MatchScoreBean;
import com.alrevik.k3xiaomi.tools.ActManage;
import com.alrevik.k3xiaomi.tools.Config;
import com.alrevik.k3xiaomi.tools.InterfaceUtil;
import com.alrevik.k3xiaomi.tools.Tool;
import com.alrevik.k3xiaomi.ui.BaseUI;
import com.alrevik.k3xiaomi.ui.adapter.TabBtnControlAdapter;
import com.alrevik.k3xiaomi.ui.control.CustomProgress;
import com.alrevik.k3xiaomi.ui.control.MatchDetailDescLinear;
import com.alrevik.k3xiaomi.ui.control.PullToRefreshListView;
import com.alrevik.k3xiaomi.ui.control.TabBtnControl;
import com.alrevik.k3xiaomi.ui.control.TitleControl;
import com.alrevik.k3xiaomi.ui.odds.OddsMoreUI;
import com.alrevik.k3xiaomi.xmlparsar.odds.OddsInfoParser;
import com.alrevik.k3xiaomi.xmlparsar.score.MatchAnalysisParser;
import com.alrevik.k3xiaomi.xmlparsar.score.MatchEventParser;
import com.alrevik.k3xiaomi.xmlparsar.score.MatchPlayerParser;
import com.alrevik.k3xiaomi.xmlparsar.score.MatchScoreParser;
import com.msftiygiy.utfu.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

/**
 * Screen for a single match; relies on the inherited context, netHttpClient, initBase and
 * releaseBase as well as the Activity lifecycle.
 */
public class MatchDetailUI extends BaseUI{
	/**
	 * Content area below the tabs. Every tab's container is added here, and clearData removes all
	 * of them on each tab switch.
	 */
	private LinearLayout linearParent;
	/**
	 * Inflated once in initViews and reused on every load. getBFData attaches it, and handlerBF
	 * and handlerAnalysis both write rows into its child layouts.
	 */
	private LinearLayout scoreContainer;//分析页的容器view
	/**
	 * Kept from getExtraData because setMainScore and gotoOddsMore read the score and time fields
	 * from it later, so getExtraData must run before either.
	 */
	private Bundle bundle;
	/**
	 * Defaults to 6 when the bundle has no "pageId"; its only use is as an argument to
	 * Tool.gotoSDK from the odds tab's button.
	 */
	private int pageId;//页面标识
	
	//标题tab
	private TabBtnControl tabBtn;
	//这个tabBtn标题显示那几个
	private String[] tabBtStrings = { "实况", "阵容", "分析", "赔率"};
	
	/**
	 * Progress view that every fetch makes visible and every handler's handleFirst hides again.
	 */
	private CustomProgress netDialog;
	/**
	 * Built in initViews; every row, title and container in this class is inflated through it with
	 * a null parent, and the caller supplies LayoutParams when adding.
	 */
	private LayoutInflater inflater;
	
	//赛事
	private View eventContainer;
	/**
	 * Pull-to-refresh list inside eventContainer; a pull calls getEventData again, and
	 * handlerEvent ends the refresh animation.
	 */
	private PullToRefreshListView list_event;
	
	/**
	 * Replaced as a whole by handlerEvent on each successful load. EventAdapter reads this field
	 * at draw time, not a copy.
	 */
	private Vector<MatchEventBean.MEventBean> dataEvent = new Vector<MatchEventBean.MEventBean>();
	
	//阵容
	private Vector<HashMap<String, String>> dataPlayer = new Vector<HashMap<String,String>>();
	
	//分析   历史交战
	public String matchBetId = "";
	/**
	 * Team names from the bundle. They label the score and analysis sections, decide which side of
	 * a row is coloured red, and are passed to OddsMoreUI and Tool.gotoSDK.
	 */
	public String hostTeamName = "";
	public String guestTeamName = "";
	/**
	 * Only used to build the analysis request URL.
	 */
	private String leagueType;
	
	/**
	 * Head-to-head rows filled by handlerAnalysis and drawn by setHistoryValues.
	 */
	private Vector<HashMap<String, String>> dataHistory = new Vector<HashMap<String,String>>();
	private Vector<HashMap<String, String>> dataHostTen = new Vector<HashMap<String,String>>();//ten:近十场
	private Vector<HashMap<String, String>> dataGuestTen = new Vector<HashMap<String,String>>();
	//历史交战的 一行战绩展开与收缩
	private LinearLayout linearHistory_Expand,linearCurContainer;
	
	//比分
	//含主客是共用这两个根布局linear
	private LinearLayout linearHostScore,linearGuestScore;
	/**
	 * Holds one team's recent matches at a time: handlerBF stores the host list, draws it, and
	 * then overwrites it with the guest list.
	 */
	private Vector<HashMap<String, String>> dataScore = new Vector<HashMap<String,String>>();
	/**
	 * Standings rows built by FormatData. Like dataScore, it is reassigned per team just before
	 * each draw.
	 */
	private Vector<HashMap<String, String>> dataTotal = new Vector<HashMap<String,String>>();
	
	//赔率
	private Vector<HashMap<String, String>> asiaOddsList = new Vector<HashMap<String,String>>();
	/**
	 * The three odds lists are replaced together by handlerOdds before the three sections are
	 * drawn.
	 */
	private Vector<HashMap<String, String>> europOddsList = new Vector<HashMap<String,String>>();
	private Vector<HashMap<String, String>> daxiaoOddsList = new Vector<HashMap<String,String>>();
	/**
	 * The section layouts and toggle labels are set only after odds have loaded; the three *_click
	 * methods toggle them.
	 */
	private LinearLayout linearAsiaOdds;
	private TextView tvUnfoldAsiaOdds;
	private LinearLayout linearEuropeOdds;
	private TextView tvUnfoldEuropeOdds;
	private LinearLayout linearDaXiaoOdds;
	private TextView tvUnfoldDaXiaoOdds;
	
	/**
	 * The layout must be set before initBase and initViews look up views in it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A window feature has to be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.aicaibf_match_detail);
		
		initBase();
		// initViews must run before getExtraData, because setMainScore uses tabBtn, netDialog and
		// scoreContainer, which initViews creates.
		initViews();
		getExtraData();
	}

	
	/**
	 * Fills the header from the Intent. It needs a Bundle under "bundleKey" with a "matchTime"
	 * string of the form "date time"; otherwise the reads below throw.
	 */
	public void getExtraData(){
		bundle = this.getIntent().getBundleExtra("bundleKey");
		pageId = bundle.getInt("pageId", 6);
		matchBetId = bundle.getString("matchBetId");
		
		hostTeamName = bundle.getString("hostTeamName");
		guestTeamName = bundle.getString("guestTeamName");
		leagueType = bundle.getString("leagueType");
		
		//比分的头
		String matchTime = bundle.getString("matchTime");
		// Splits date from time, e.g. "yyyy-MM-dd HH:mm" gives ["yyyy-MM-dd", "HH:mm"]. Element 1
		// is shown later, so a time part is required.
		String[] dateTimeArr = matchTime.split(" ");
		
		String onTime = "";
		// The "onTime" string must not be null here; an empty value stays empty, and any other
		// value is copied as is.
		if(bundle.getString("onTime").equals("")){
			onTime = "";
		}else{
			onTime = bundle.getString("onTime");
		}
		int matchStateIndex = bundle.getInt("matchStateIndex");
		
		String  matchStateDesc = bundle.getString("matchStateDesc");
		
		// 1 means the match is followed and shows the pressed collection icon. For a finished
		// match (state -1), setMainScore then replaces it with the disabled icon.
		boolean isFoucs = bundle.getInt("isFoucs")==1?true:false;
		if(isFoucs){
			((ImageView) findViewById(R.id.score_collection_btn)).setImageResource(R.drawable.aicaibf_collection_down);
		}else{
			((ImageView) findViewById(R.id.score_collection_btn)).setImageResource(R.drawable.aicaibf_collection_up);
		}
		
		
		// Passing isShow true also selects the starting tab and starts its requests. The bundle
		// must already be stored, since setMainScore reads the score fields from it directly.
		setMainScore(matchStateIndex, bundle.getString("awayQScore"), bundle.getString("hostQScore"), bundle.getString("guestScore"), bundle.getString("hostScore"), onTime,true);
		
		((TextView)findViewById(R.id.score_state_tv)).setText(matchStateDesc);
		((TextView)findViewById(R.id.score_team_tv1)).setText(bundle.getString("leagueName"));
	
		((TextView)findViewById(R.id.score_team_date_tv)).setText(dateTimeArr[0].substring(5));
		
		// The header shows the date without its year (substring(5) of "yyyy-MM-dd" leaves
		// "MM-dd"); it is also parsed here only to work out the weekday.
		String dateString = dateTimeArr[0];
		String pattern = "yyyy-MM-dd";
    	SimpleDateFormat sdf = new SimpleDateFormat(pattern);
    	Date date;
		try {
			// If parsing fails, the current date is used, so the weekday label then shows today's
			// weekday.
			date = sdf.parse(dateString);
		} catch (ParseException e) {
			date = new Date();
		}
    	Calendar c   =   Calendar.getInstance();   
    	c.setTime(date);
		// Weekday text for the parsed date, derived from the Calendar.
		String weekString = Tool.getweek(c);
		
		
		((TextView)findViewById(R.id.score_team_xq_tv)).setText(weekString);
		
		((TextView)findViewById(R.id.score_time_tv1)).setText(dateTimeArr[1]);
		((TextView)findViewById(R.id.score_time_tv2)).setText(onTime);
		
		// Rank labels are shown only when the bundle has a rank. INVISIBLE, rather than GONE,
		// keeps the header layout's spacing.
		if(Tool.isNotNull(bundle.getString("hostRank"))){
			findViewById(R.id.score_team_name_peilv_away).setVisibility(View.VISIBLE);
			((TextView)findViewById(R.id.score_team_name_peilv_away)).setText(bundle.getString("hostRank"));
		}else{
			findViewById(R.id.score_team_name_peilv_away).setVisibility(View.INVISIBLE);
		}
		
		((TextView)findViewById(R.id.score_team_name_away)).setText(hostTeamName);
		((TextView)findViewById(R.id.score_team_name_host)).setText(guestTeamName);
		
		if(Tool.isNotNull(bundle.getString("guestRank"))){
			findViewById(R.id.score_team_name_peilv_host).setVisibility(View.VISIBLE);
			((TextView)findViewById(R.id.score_team_name_peilv_host)).setText(bundle.getString("guestRank"));
		}else{
			findViewById(R.id.score_team_name_peilv_host).setVisibility(View.INVISIBLE);
		}
		
		
		((TextView)findViewById(R.id.score_state_qiuban_tv)).setText(bundle.getString("letPoint"));
	
	}

	/**
	 * Sets the centre of the header by match state: -1 shows the final score in black with the
	 * half-time score, 0 shows a green "VS", 1 to 4 show the live score in red with the time
	 * views, and 5 to 8 and any other value show a black "VS". With isShow true, in-play states
	 * open the events tab (0) and all other states open the analysis tab (2), which loads
	 * standings and history together.
	 */
	private void setMainScore(int matchStateIndex, String awayQScore, String hostQScore,
			String awayScore, String hostScore,String onTime,boolean isShow) {
		switch (matchStateIndex) {
		case -1://已结束
		    ((TextView)findViewById(R.id.score_time_tv2)).setVisibility(View.GONE);
			((TextView)findViewById(R.id.score_time_tv3)).setVisibility(View.GONE);
			
			((TextView)findViewById(R.id.score_tz_tv)).setVisibility(View.GONE);
			
			((TextView)findViewById(R.id.score_state_tv)).setVisibility(View.VISIBLE);
			((TextView)findViewById(R.id.score_state_half_tv)).setVisibility(View.VISIBLE);
			((TextView)findViewById(R.id.score_state_bifen_tv)).setText(bundle.getString("hostScore")+":"+bundle.getString("guestScore"));
			((TextView)findViewById(R.id.score_state_half_tv)).setText("("+bundle.getString("hostHalfScore")+":"+bundle.getString("guestHalfScore")+")");			
			((ImageView)findViewById(R.id.score_collection_btn)).setImageResource(R.drawable.aicaibf_collection_unable);
			((ImageView)findViewById(R.id.score_collection_bg)).setImageResource(R.drawable.aicaibf_collection_bg);
				
			
			((TextView)findViewById(R.id.score_state_tv)).setBackgroundColor(context.getResources().getColor(R.color.aicaibf_tab_match_date_black));
			((TextView)findViewById(R.id.score_state_bifen_tv)).setTextColor(context.getResources().getColor(R.color.aicaibf_tab_match_date_black));
			
			// Selects the analysis tab before loading. getBFData attaches scoreContainer straight
			// away, and the two handlers fill it as each response arrives.
			if(isShow){
				tabBtn.adapter.setPos(2);
				getBFData(); //获取比分
				getAnalysisData();//获取分析的历史交战数据
			}
			
			break;
		case 0://未开
			((TextView)findViewById(R.id.score_time_tv2)).setVisibility(View.GONE);
			((TextView)findViewById(R.id.score_time_tv3)).setVisibility(View.GONE);
			((TextView)findViewById(R.id.score_state_tv)).setVisibility(View.VISIBLE);
			((TextView)findViewById(R.id.score_tz_tv)).setVisibility(View.VISIBLE);
			((TextView)findViewById(R.id.score_state_bifen_tv)).setText("VS");
			
			((TextView)findViewById(R.id.score_state_bifen_tv)).setTextColor(context.getResources().getColor(R.color.aicaibf_tab_match_text_team_green));
			((TextView)findViewById(R.id.score_state_tv)).setBackgroundColor(context.getResources().getColor(R.color.aicaibf_tab_match_text_team_green));
			
			
			if(isShow){
				tabBtn.adapter.setPos(2);
				getBFData();//获取比分
				getAnalysisData();//获取分析的历史交战数据
			}
			break;
		// Cases 1 to 4 are all treated as in play: the live score and time views are shown, and
		// the events tab is opened.
		case 1://赛中
		case 2:
		case 3:
		case 4:
			((TextView)findViewById(R.id.score_time_tv2)).setVisibility(View.VISIBLE);
			((TextView)findViewById(R.id.score_time_tv3)).setVisibility(View.VISIBLE);
			((TextView)findViewById(R.id.score_state_tv)).setVisibility(View.GONE);
			
			
			((TextView)findViewById(R.id.score_tz_tv)).setVisibility(View.GONE);
			((TextView)findViewById(R.id.score_state_bifen_tv)).setText(bundle.getString("hostScore")+":"+bundle.getString("guestScore"));
			((TextView)findViewById(R.id.score_state_bifen_tv)).setTextColor(context.getResources().getColor(R.color.aicaibf_tab_match_text_team_red));
			((TextView)findViewById(R.id.score_state_half_tv)).setText("("+bundle.getString("hostHalfScore")+":"+bundle.getString("guestHalfScore")+")");
			
			// The events tab is selected before the request, because handlerEvent draws only while
			// tab 0 is the selected one.
			if(isShow){
				tabBtn.adapter.setPos(0);
				getEventData();//赛事所有的数据
			}
			
			break;
		// States 5 to 8 render exactly like the default branch.
		case 5:
		case 6:
		case 7:
		case 8:
			((TextView)findViewById(R.id.score_state_tv)).setVisibility(View.VISIBLE);
			((TextView)findViewById(R.id.score_state_half_tv)).setVisibility(View.GONE);
			((TextView)findViewById(R.id.score_time_tv2)).setVisibility(View.GONE);
			((TextView)findViewById(R.id.score_time_tv3)).setVisibility(View.GONE);
			
			((TextView)findViewById(R.id.score_tz_tv)).setVisibility(View.GONE);
			((TextView)findViewById(R.id.score_state_bifen_tv)).setText("VS");
			
			((TextView)findViewById(R.id.score_state_bifen_tv)).setTextColor(context.getResources().getColor(R.color.aicaibf_tab_match_date_black));
			((TextView)findViewById(R.id.score_state_tv)).setBackgroundColor(context.getResources().getColor(R.color.aicaibf_tab_match_date_black));
			
			
			if(isShow){
				tabBtn.adapter.setPos(2);
				getBFData();//获取比分
				getAnalysisData();//获取分析的历史交战数据
			}
			
			break;
		default:
			((TextView)findViewById(R.id.score_state_tv)).setVisibility(View.VISIBLE);
			((TextView)findViewById(R.id.score_state_half_tv)).setVisibility(View.GONE);
			((TextView)findViewById(R.id.score_time_tv2)).setVisibility(View.GONE);
			((TextView)findViewById(R.id.score_time_tv3)).setVisibility(View.GONE);
			
			((TextView)findViewById(R.id.score_tz_tv)).setVisibility(View.GONE);
			((TextView)findViewById(R.id.score_state_bifen_tv)).setText("VS");
			
			((TextView)findViewById(R.id.score_state_bifen_tv)).setTextColor(context.getResources().getColor(R.color.aicaibf_tab_match_date_black));
			((TextView)findViewById(R.id.score_state_tv)).setBackgroundColor(context.getResources().getColor(R.color.aicaibf_tab_match_date_black));
			
			if(isShow){
				tabBtn.adapter.setPos(2);
				getBFData();//获取比分
				getAnalysisData();//获取分析的历史交战数据
			}
			
			break;
		}
	}

	/**
	 * Creates the views that outlive tab switches: the progress view, the shared scoreContainer,
	 * the tab bar with its callback, and the event list container.
	 */
	public void initViews(){
		inflater = LayoutInflater.from(this);
		netDialog = (CustomProgress) findViewById(R.id.aicaibf_progress);
		
		linearParent = (LinearLayout) findViewById(R.id.linearParent);
		// Inflated with a null parent, so the root's XML layout params are ignored; getBFData
		// supplies MATCH_PARENT by WRAP_CONTENT when attaching it.
		scoreContainer = (LinearLayout) inflater.inflate(R.layout.aicaibf_score_container, null);
		
		TitleControl title_event = (TitleControl) findViewById(R.id.title_match_detail);
		title_event.bindView("赛事资料", this, true, false);
		
		tabBtn = (TabBtnControl) findViewById(R.id.tab_match_detail);
		// Tab callback: empties the content area for the tab being left, then starts the requests
		// for the tab chosen. Tab 2 issues two requests that both write into scoreContainer.
		TabBtnControlAdapter.TabClickable tabClick = new TabBtnControlAdapter.TabClickable() {
			
			@Override
			public void tabClick(int preIndex, int selIndex) {
				// Must come first: getBFData adds scoreContainer to linearParent, and adding a
				// view that still has a parent makes Android throw.
				clearData(preIndex);
				switch (selIndex) {
				case 0:
					getEventData();//赛事所有的数据
					break;
				case 1:
					getPlayerData();
					break;
				case 2:
					getBFData();//获取比分
					getAnalysisData();//获取分析的历史交战数据
					break;
				case 3://赔率
					getOddsData();
					break;

				default:
					break;
				}
			}
			
			// Tapping the tab that is already selected does nothing, so it does not reload.
			@Override
			public void sameClick(int selIndex) {
			}
		};
		
		// Four tabs, labelled in order: events, lineup, analysis, odds; their positions 0 to 3
		// match the switch above.
		tabBtn.initView(tabBtStrings.length, tabBtStrings, tabClick);
		
		//赛事
		eventContainer = inflater.inflate(R.layout.aicaibf_event_container, null);
		list_event = (PullToRefreshListView) eventContainer.findViewById(R.id.list_event);
		// A pull reuses the same request as selecting the tab; handlerEvent detaches and re-adds
		// the container, so it never appears twice.
		list_event.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            public void onRefresh() {
            	getEventData();//赛事所有的数据
            }
		});
		
	}
	
	/**
	 * 清除数据
	 */
	private void clearData(int preIndex){
		// Always detaches every tab container, whatever preIndex is, so the next tab starts from
		// an empty area.
		linearParent.removeAllViews();
	    // Also empties the Vector fields tied to preIndex; the handlers replace those vectors as a
	    // whole on the next successful load anyway.
	    switch (preIndex) {
			case 0:
				dataEvent.clear();
				break;
			case 1:
				dataPlayer.clear();
				break;
			case 2:
				dataHistory.clear();
				dataHostTen.clear();
				dataGuestTen.clear();
				break;
			case 3:
				dataScore.clear();
				dataTotal.clear();
				break;
			case 4:
				asiaOddsList.clear();
				europOddsList.clear();
				daxiaoOddsList.clear();
				
			default:
				break;
			}	
	}
	
	
	/**
	 * 获得所有赛事数据
	 */
	public void getEventData(){
		// Every fetch follows the same pattern: show the progress view, build the URL and parser,
		// and queue a NetHttpParam whose response goes to the matching handler.
		netDialog.setVisibility(View.VISIBLE);
		
		String url = InterfaceUtil.getMatchEventURL(matchBetId);
		MatchEventParser parser = new MatchEventParser();
		// Request id 234 is distinct from the other fetches (235 to 238); the handlers here do not
		// branch on it.
		NetHttpParam netParam = new NetHttpParam(this, url, parser, handlerEvent, 234);
		netHttpClient.addNet(netParam);
	}
	
	/**
	 * 获得阵容信息
	 */
	public void getPlayerData(){
		// Loads the lineup; handlerPlayer draws it only while tab 1 is selected.
		netDialog.setVisibility(View.VISIBLE);
		
		String url = InterfaceUtil.getMatchPlayerURL(matchBetId);
		MatchPlayerParser parser = new MatchPlayerParser();
		NetHttpParam netParam = new NetHttpParam(this, url, parser, handlerPlayer, 235);
		netHttpClient.addNet(netParam);
	}
	
	/**
	 * 获得分析信息
	 */
	public void getAnalysisData(){
		// Loads head-to-head and the last-ten lists. Its parser is the only one here built with
		// the Activity.
		netDialog.setVisibility(View.VISIBLE);
		
		String url = InterfaceUtil.getMatchAnalysisURL(matchBetId,leagueType);
		// Unlike the other parsers, this one receives the Activity.
		MatchAnalysisParser parser = new MatchAnalysisParser(this);
		NetHttpParam netParam = new NetHttpParam(this, url, parser, handlerAnalysis, 236);
		netHttpClient.addNet(netParam);
	}
	
	/**
	 * 获得比分
	 */
	public void getBFData(){
		// Attaches the shared container before any data arrives. It must not already be in
		// linearParent, which holds on first load from setMainScore and after clearData on a tab
		// switch.
		linearParent.addView(scoreContainer,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
		
		// The team names are set on every call, so the headers are right even before the responses
		// arrive.
		TextView tvHostTeamName = (TextView) scoreContainer.findViewById(R.id.tvHostTeam);
		TextView tvGuestTeamName = (TextView) scoreContainer.findViewById(R.id.tvGuestTeam);
		tvHostTeamName.setText(hostTeamName);
		tvGuestTeamName.setText(guestTeamName);	
		
		netDialog.setVisibility(View.VISIBLE);
		
		String url = InterfaceUtil.getMatchScoreURL(matchBetId);
		MatchScoreParser parser = new MatchScoreParser();
		NetHttpParam netParam = new NetHttpParam(this, url, parser, handlerBF, 237);
		netHttpClient.addNet(netParam);
	}
	
	/**
	 * 获得赔率信息
	 */
	public void getOddsData(){
		// Loads the three odds tables plus bet proportions; handlerOdds draws them only while tab
		// 3 is selected.
		netDialog.setVisibility(View.VISIBLE);
		
		// The 1 passed here comes before the match id in the odds URL.
		String url = InterfaceUtil.getMatchOddsInfoURL(1,matchBetId);
		OddsInfoParser parser = new OddsInfoParser();
		NetHttpParam netParam = new NetHttpParam(this, url, parser, handlerOdds, 238);
		netHttpClient.addNet(netParam);
	}
	
	/**
	 * Builds the whole odds tab in a freshly inflated container on every successful response.
	 */
	private Handler handlerOdds = new BaseNetHandler(this){
		@Override
		public void handleFirst() {
			// Hides the progress view on the response path, whichever way the response turns out.
			netDialog.setVisibility(View.GONE);
		}
		
		@Override
		public void handleBean(int requestId, final BaseBean baseBean) {
			MatchOddsInfoBean bean = (MatchOddsInfoBean) baseBean;
			// Dropped unless the odds tab is still selected, so a slow reply cannot draw over
			// another tab.
			if(bean!=null && tabBtn.adapter.xzIndex == 3){
				if(bean.getRespCode().equals(Config.respCode_ok)){
					// The lists must be in place before the three set*OddsValues calls below,
					// which read these fields rather than taking parameters.
					asiaOddsList = bean.getAsiaOddsList();
					europOddsList = bean.getEuropOddsList();
					daxiaoOddsList = bean.getDaxiaoOddsList();
					
					// A new container each time, so the section and label fields below always
					// point at the views currently shown.
					final View oddsContainer = inflater.inflate(R.layout.aicaibf_odds_container, null);
					
					tvUnfoldAsiaOdds = (TextView) oddsContainer.findViewById(R.id.tvUnfoldAsiaOdds);
					linearAsiaOdds = (LinearLayout) oddsContainer.findViewById(R.id.linearAsiaOdds);
					
					tvUnfoldEuropeOdds = (TextView) oddsContainer.findViewById(R.id.tvUnfoldEuropeOdds);
					linearEuropeOdds = (LinearLayout) oddsContainer.findViewById(R.id.linearEuropeOdds);
					
					tvUnfoldDaXiaoOdds = (TextView) oddsContainer.findViewById(R.id.tvUnfoldDaXiaoOdds);
					linearDaXiaoOdds = (LinearLayout) oddsContainer.findViewById(R.id.linearDaXiaoOdds);
					
					// Each section gets a title row and one row per company, or a no-data view
					// when its list is empty.
					setAsiaOddsValues(linearAsiaOdds);
					setEuropeOddsValues(linearEuropeOdds);
					setDaXiaoOddsValues(linearDaXiaoOdds);
					
					//投注数据，三个，逗号拼接
					String betProportion = bean.getBetProportion();
					// An empty value hides both bet views; otherwise, for example, "45,30,25"
					// splits into three parts for addProgress.
					if(!Tool.isNotNull(betProportion)){
						oddsContainer.findViewById(R.id.relativeTZSJ).setVisibility(View.GONE);
						oddsContainer.findViewById(R.id.linearTZSJ).setVisibility(View.GONE);
					}else{
						String[] betProportions = betProportion.split(",");
						addProgress(oddsContainer,betProportions);
					}
					

					Button btnLottery =(Button)oddsContainer.findViewById(R.id.btnLottery);
					// The button passes the team names and pageId to Tool.gotoSDK.
					btnLottery.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							Tool.gotoSDK(MatchDetailUI.this, hostTeamName, guestTeamName, pageId);
						}
					});
					
					
					
					// Fills the whole content area, unlike the WRAP_CONTENT tab containers.
					linearParent.addView(oddsContainer,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
				}
				else if(bean.getRespCode().equals(Config.respCode_fail)){
					Tool.toastCustom(MatchDetailUI.this,getString(R.string.aicaibf_getDataError));
				}
				else if(bean.getRespCode().equals(Config.respCode_logout)){
					Tool.toastCustom(MatchDetailUI.this,getString(R.string.aicaibf_getUserError));
				}
			}
		}
	};
	
	/**
	 * Needs at least three parts: index 0 goes to the host bar, 1 to the draw bar and 2 to the
	 * away bar, and each is shown as text too. For example, "45,30" has two parts, so the whole
	 * bet section is hidden; parts past the third are ignored.
	 */
	protected void addProgress(View oddsContainer,String[] betProportions) {
		if(betProportions!=null&&betProportions.length>=3){
			((ProgressBar)oddsContainer.findViewById(R.id.progressBarRed)).setProgress(Tool.getStringToInt(betProportions[0]));
			((ProgressBar)oddsContainer.findViewById(R.id.progressBarGreen)).setProgress(Tool.getStringToInt(betProportions[1]));
			((ProgressBar)oddsContainer.findViewById(R.id.progressBarBlue)).setProgress(Tool.getStringToInt(betProportions[2]));
		
			((TextView)oddsContainer.findViewById(R.id.tvHostProgress)).setText(betProportions[0]);
			((TextView)oddsContainer.findViewById(R.id.tvPingProgress)).setText(betProportions[1]);
			((TextView)oddsContainer.findViewById(R.id.tvAwayProgress)).setText(betProportions[2]);
			
		}else{
			oddsContainer.findViewById(R.id.relativeTZSJ).setVisibility(View.GONE);
			oddsContainer.findViewById(R.id.linearTZSJ).setVisibility(View.GONE);
		}
	}


	/**
	 * 亚盘数据展示
	 */
	private void setAsiaOddsValues(LinearLayout parent) {
		// An empty list shows only the no-data view, and no title row.
		if(asiaOddsList.size()<=0){
			setNoDateLinear(parent);
		}else{
			// Reuses one title layout for all three sections and only relabels columns 3 to 5.
			View titleAsia= inflater.inflate(R.layout.aicaibf_odds_title, null);
			((TextView)titleAsia.findViewById(R.id.tvLabel3)).setText("上盘");
			((TextView)titleAsia.findViewById(R.id.tvLabel4)).setText("盘口");
			((TextView)titleAsia.findViewById(R.id.tvLabel5)).setText("下盘");
			parent.addView(titleAsia,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
			// Each row shows a company's opening odds (FIRST* keys) in the first set of columns
			// and the current odds in the "2" columns; every key must be present because each
			// value is trimmed.
			for (int i = 0; i < asiaOddsList.size(); i++) {
				View view = inflater.inflate(R.layout.aicaibf_odds_asia_item, null);
				((TextView)view.findViewById(R.id.tvAsiaCompany)).setText(asiaOddsList.get(i).get(MatchOddsInfoBean.COMPANYNAME).trim());
				((TextView)view.findViewById(R.id.tvShangPan)).setText(asiaOddsList.get(i).get(MatchOddsInfoBean.FIRSTHOSTODDS).trim());
				((TextView)view.findViewById(R.id.tvPanKou)).setText(asiaOddsList.get(i).get(MatchOddsInfoBean.FIRSTTAPESTR).trim());
				((TextView)view.findViewById(R.id.tvXiaPan)).setText(asiaOddsList.get(i).get(MatchOddsInfoBean.FIRSTAWAYODDS).trim());
				((TextView)view.findViewById(R.id.tvShangPan2)).setText(asiaOddsList.get(i).get(MatchOddsInfoBean.HOSTODDS).trim());
				((TextView)view.findViewById(R.id.tvPanKou2)).setText(asiaOddsList.get(i).get(MatchOddsInfoBean.TAPESTR).trim());
				((TextView)view.findViewById(R.id.tvXiaPan2)).setText(asiaOddsList.get(i).get(MatchOddsInfoBean.AWAYODDS).trim());
			
				// The state strings must be integers. For the current odds, 0 colours the text
				// black, 1 red, and any other value blue; the same rule colours the other two
				// sections.
				int winflag = Integer.parseInt(asiaOddsList.get(i).get(MatchOddsInfoBean.HOSTODDSSTATE));
				int loseState = Integer.parseInt(asiaOddsList.get(i).get(MatchOddsInfoBean.AWAYODDSSTATE));
				int blueID = getResources().getColor(R.color.aicaibf_table_blue);
				int redID = getResources().getColor(R.color.aicaibf_table_red);
				int blackID = getResources().getColor(R.color.aicaibf_tab_match_text_team_black);
				try {
					if(winflag==0){
						((TextView)view.findViewById(R.id.tvShangPan2)).setTextColor(blackID);
					}else if(winflag==1){
						((TextView)view.findViewById(R.id.tvShangPan2)).setTextColor(redID);
					}else{
						((TextView)view.findViewById(R.id.tvShangPan2)).setTextColor(blueID);
					}
					
					if(loseState==0){
						((TextView)view.findViewById(R.id.tvXiaPan2)).setTextColor(blackID);
					}else if(loseState==1){
						((TextView)view.findViewById(R.id.tvXiaPan2)).setTextColor(redID);
					}else{
						((TextView)view.findViewById(R.id.tvXiaPan2)).setTextColor(blueID);
					}
				} catch (Exception e) {
				}
			
			
				view.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Rows pass the odds type to gotoOddsMore: 3 from this section, 2 from the
						// Europe section and 4 from the big/small section.
						gotoOddsMore(3);
					}
				});
				parent.addView(view,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
			}	
		}
		
	}

	/**
	 * Same row layout as the Asian section, but with the win/draw/win keys and a third state
	 * (DROWSTATE) that colours the middle current-odds column.
	 */
	private void setEuropeOddsValues(LinearLayout parent) {
		if(europOddsList.size()<=0){
			setNoDateLinear(parent);
		}else{
			View titleEurope= inflater.inflate(R.layout.aicaibf_odds_title, null);
			((TextView)titleEurope.findViewById(R.id.tvLabel3)).setText("主胜");
			((TextView)titleEurope.findViewById(R.id.tvLabel4)).setText("平");
			((TextView)titleEurope.findViewById(R.id.tvLabel5)).setText("客胜");
			parent.addView(titleEurope,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
			
			for (int i = 0; i < europOddsList.size(); i++) {
				// The Asian row layout is reused, so the win, draw and loss values land in the
				// shangpan, pankou and xiapan views.
				View view = inflater.inflate(R.layout.aicaibf_odds_asia_item, null);
				((TextView)view.findViewById(R.id.tvAsiaCompany)).setText(europOddsList.get(i).get(MatchOddsInfoBean.COMPANYNAME).trim());
				((TextView)view.findViewById(R.id.tvShangPan)).setText(europOddsList.get(i).get(MatchOddsInfoBean.FIRSTWINODDS).trim());
				((TextView)view.findViewById(R.id.tvPanKou)).setText(europOddsList.get(i).get(MatchOddsInfoBean.FIRSTDROWODDS).trim());
				((TextView)view.findViewById(R.id.tvXiaPan)).setText(europOddsList.get(i).get(MatchOddsInfoBean.FIRSTLOSEODDS).trim());
				((TextView)view.findViewById(R.id.tvShangPan2)).setText(europOddsList.get(i).get(MatchOddsInfoBean.WINODDS).trim());
				((TextView)view.findViewById(R.id.tvPanKou2)).setText(europOddsList.get(i).get(MatchOddsInfoBean.DROWODDS).trim());
				((TextView)view.findViewById(R.id.tvXiaPan2)).setText(europOddsList.get(i).get(MatchOddsInfoBean.LOSEODDS).trim());
			
				// All three state strings must parse as integers; they use the same black/red/blue
				// rule as the Asian section.
				int winflag = Integer.parseInt(europOddsList.get(i).get(MatchOddsInfoBean.WINSTATE));
				int drowflag = Integer.parseInt(europOddsList.get(i).get(MatchOddsInfoBean.DROWSTATE));
				int loseState = Integer.parseInt(europOddsList.get(i).get(MatchOddsInfoBean.LOSESTATE));
				
				int blueID = getResources().getColor(R.color.aicaibf_table_blue);
				int redID = getResources().getColor(R.color.aicaibf_table_red);
				int blackID = getResources().getColor(R.color.aicaibf_tab_match_text_team_black);
				if(winflag==0){
					((TextView)view.findViewById(R.id.tvShangPan2)).setTextColor(blackID);
				}else if(winflag==1){
					((TextView)view.findViewById(R.id.tvShangPan2)).setTextColor(redID);
				}else{
					((TextView)view.findViewById(R.id.tvShangPan2)).setTextColor(blueID);
				}
				
				if(loseState==0){
					((TextView)view.findViewById(R.id.tvXiaPan2)).setTextColor(blackID);
				}else if(loseState==1){
					((TextView)view.findViewById(R.id.tvXiaPan2)).setTextColor(redID);
				}else{
					((TextView)view.findViewById(R.id.tvXiaPan2)).setTextColor(blueID);
				}
				
				if(drowflag==0){
					((TextView)view.findViewById(R.id.tvPanKou2)).setTextColor(blackID);
				}else if(drowflag==1){
					((TextView)view.findViewById(R.id.tvPanKou2)).setTextColor(redID);
				}else{
					((TextView)view.findViewById(R.id.tvPanKou2)).setTextColor(blueID);
				}
			
			
				// Any row here opens OddsMoreUI with type 2.
				view.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						gotoOddsMore(2);
					}
				});
				parent.addView(view,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
			}				
		}
		
	}

	/**
	 * Same keys and colouring as the Asian section (host and away odds with a line), with the
	 * columns relabelled for over/under.
	 */
	private void setDaXiaoOddsValues(LinearLayout parent) {
		if(daxiaoOddsList.size()<=0){
			setNoDateLinear(parent);
		}else{
			View titleDaXiao= inflater.inflate(R.layout.aicaibf_odds_title, null);
			((TextView)titleDaXiao.findViewById(R.id.tvLabel3)).setText("大球");
			((TextView)titleDaXiao.findViewById(R.id.tvLabel4)).setText("盘口");
			((TextView)titleDaXiao.findViewById(R.id.tvLabel5)).setText("小球");
			parent.addView(titleDaXiao,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
			
			// One row per company, each with opening and current values, exactly as in the Asian
			// section.
			for (int i = 0; i < daxiaoOddsList.size(); i++) {
				
				View view = inflater.inflate(R.layout.aicaibf_odds_asia_item, null);
				((TextView)view.findViewById(R.id.tvAsiaCompany)).setText(daxiaoOddsList.get(i).get(MatchOddsInfoBean.COMPANYNAME).trim());
				((TextView)view.findViewById(R.id.tvShangPan)).setText(daxiaoOddsList.get(i).get(MatchOddsInfoBean.FIRSTHOSTODDS).trim());
				((TextView)view.findViewById(R.id.tvPanKou)).setText(daxiaoOddsList.get(i).get(MatchOddsInfoBean.FIRSTTAPESTR).trim());
				((TextView)view.findViewById(R.id.tvXiaPan)).setText(daxiaoOddsList.get(i).get(MatchOddsInfoBean.FIRSTAWAYODDS).trim());
				((TextView)view.findViewById(R.id.tvShangPan2)).setText(daxiaoOddsList.get(i).get(MatchOddsInfoBean.HOSTODDS).trim());
				((TextView)view.findViewById(R.id.tvPanKou2)).setText(daxiaoOddsList.get(i).get(MatchOddsInfoBean.TAPESTR).trim());
				((TextView)view.findViewById(R.id.tvXiaPan2)).setText(daxiaoOddsList.get(i).get(MatchOddsInfoBean.AWAYODDS).trim());
			
				int winflag = Integer.parseInt(daxiaoOddsList.get(i).get(MatchOddsInfoBean.HOSTODDSSTATE));
				int loseState = Integer.parseInt(daxiaoOddsList.get(i).get(MatchOddsInfoBean.AWAYODDSSTATE));
				int blueID = getResources().getColor(R.color.aicaibf_table_blue);
				int redID = getResources().getColor(R.color.aicaibf_table_red);
				int blackID = getResources().getColor(R.color.aicaibf_tab_match_text_team_black);
				try {
					if(winflag==0){
						((TextView)view.findViewById(R.id.tvShangPan2)).setTextColor(blackID);
					}else if(winflag==1){
						((TextView)view.findViewById(R.id.tvShangPan2)).setTextColor(redID);
					}else{
						((TextView)view.findViewById(R.id.tvShangPan2)).setTextColor(blueID);
					}
					
					if(loseState==0){
						((TextView)view.findViewById(R.id.tvXiaPan2)).setTextColor(blackID);
					}else if(loseState==1){
						((TextView)view.findViewById(R.id.tvXiaPan2)).setTextColor(redID);
					}else{
						((TextView)view.findViewById(R.id.tvXiaPan2)).setTextColor(blueID);
					}
				} catch (Exception e) {
				}
			
			
				// Any row here opens OddsMoreUI with type 4.
				view.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						gotoOddsMore(4);
					}
				});
				parent.addView(view,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
			}			
		}
		
	}

	
	
	/**
	 * 阵容的Adapter
	 */
	private class TeamPlayerAdapter extends BaseAdapter{
		
		/**
		 * Reads dataPlayer at draw time, so a later reassignment by handlerPlayer is picked up by
		 * this adapter.
		 */
		public int getCount() {
			return dataPlayer.size();
		}

		/**
		 * Returns the position rather than the row map; the list here never reads items back.
		 */
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Uses the standard holder pattern: the three TextViews are looked up once per inflated
		 * row and cached in its tag, then reused when the row is recycled.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolderPlayer holder;
			if (convertView == null) {
				holder = new ViewHolderPlayer();
				
				convertView = inflater.inflate(R.layout.aicaibf_player_listitem, null);
				holder.tvHostPlayer = (TextView) convertView.findViewById(R.id.tvHostPlayer);
				holder.tvGuestPlayer = (TextView) convertView.findViewById(R.id.tvGuestPlayer);
				holder.tvLocation = (TextView) convertView.findViewById(R.id.tvLocation);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolderPlayer) convertView.getTag();
			}
			
			// Each map needs "host", "guest" and "location" keys, since trim is called before
			// Tool.getNotNullStr gets the value and its fallback text.
			holder.tvHostPlayer.setText(Tool.getNotNullStr(dataPlayer.get(position).get("host").trim(), "暂无数据"));
			holder.tvGuestPlayer.setText(Tool.getNotNullStr(dataPlayer.get(position).get("guest").trim(), "暂无数据"));
			holder.tvLocation.setText(Tool.getNotNullStr(dataPlayer.get(position).get("location").trim(), "暂无数据"));
						
			return convertView;
		}
	}
	
	/**
	 * Holder stored in each lineup row's tag, so recycled rows skip findViewById.
	 */
	class ViewHolderPlayer {
		TextView tvHostPlayer;
		TextView tvGuestPlayer;
		TextView tvLocation;
	}
	
	
	/**
	 * 赛事数据拉取
	 */
	private Handler handlerEvent = new BaseNetHandler(this) {
		// Also ends the pull-to-refresh animation, so a pull that returns no data does not leave
		// the list spinning.
		@Override
		public void handleFirst() {
			netDialog.setVisibility(View.GONE);
			list_event.onRefreshComplete();
		}

		@Override
		public void handleBean(int requestId, final BaseBean baseBean) {
			MatchEventBean bean = (MatchEventBean) baseBean;
			// Ignored unless the events tab is still selected.
			if(bean!=null && tabBtn.adapter.xzIndex == 0){
				if(bean.getRespCode().equals(Config.respCode_ok)){
					// Reassigned before the adapter is built; EventAdapter reads this field.
					dataEvent = bean.getVectorEvent();
					// An empty event list shows a toast and adds no container, so the content area
					// stays blank. A pull-to-refresh finds the container already shown.
					if(dataEvent.size() > 0){
						list_event.setAdapter(new EventAdapter());
						// Detaching first avoids adding a view that already has a parent, which
						// Android rejects, when a refresh finds the container shown.
						linearParent.removeView(eventContainer);
						linearParent.addView(eventContainer, new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
					}else{
						Tool.toastCustom(MatchDetailUI.this,getString(R.string.aicaibf_search_nodate));
					}
				}
				else if(bean.getRespCode().equals(Config.respCode_fail)){
					Tool.toastCustom(MatchDetailUI.this,getString(R.string.aicaibf_getDataError));
				}
				else if(bean.getRespCode().equals(Config.respCode_logout)){
					Tool.toastCustom(MatchDetailUI.this,getString(R.string.aicaibf_getUserError));
				}
			}
		}
	};
	
	
	/**
	 * Builds the lineup tab from a fresh container each time data arrives.
	 */
	private Handler handlerPlayer = new BaseNetHandler(this) {
		@Override
		public void handleFirst() {
			netDialog.setVisibility(View.GONE);
		}

		@Override
		public void handleBean(int requestId, final BaseBean baseBean) {
			MatchPlayerBean bean = (MatchPlayerBean) baseBean;
			// Ignored unless the lineup tab is still selected.
			if(bean!=null && tabBtn.adapter.xzIndex == 1){
				if(bean.getRespCode().equals(Config.respCode_ok)){
					dataPlayer = bean.getVectorPlayer();
					if(dataPlayer.size() > 0){
						
						// Inflated anew and added with WRAP_CONTENT; a later load adds another
						// container only after clearData has emptied the area.
						View playerContainer = inflater.inflate(R.layout.aicaibf_player_container, null);
						ListView list_player = (ListView) playerContainer.findViewById(R.id.list_player);
						list_player.setAdapter(new TeamPlayerAdapter());
												
						linearParent.addView(playerContainer, new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
					}else{
						Tool.toastCustom(MatchDetailUI.this,getString(R.string.aicaibf_search_nodate));
					}
				}
				else if(bean.getRespCode().equals(Config.respCode_fail)){
					Tool.toastCustom(MatchDetailUI.this,getString(R.string.aicaibf_getDataError));
				}
				else if(bean.getRespCode().equals(Config.respCode_logout)){
					Tool.toastCustom(MatchDetailUI.this,getString(R.string.aicaibf_getUserError));
				}
			}
		}
	};
	
	
	/**
	 * Fills the head-to-head and last-ten sections of scoreContainer. Unlike the event, lineup and
	 * odds handlers it does not check the selected tab; scoreContainer is attached to linearParent
	 * only while the analysis tab is showing.
	 */
	private Handler handlerAnalysis = new BaseNetHandler(this) {
		@Override
		public void handleFirst() {
			netDialog.setVisibility(View.GONE);
		}

		@Override
		public void handleBean(int requestId, final BaseBean baseBean) {
			MatchAnalysisBean bean = (MatchAnalysisBean) baseBean;
			if(bean!=null){
				if(bean.getRespCode().equals(Config.respCode_ok)){
					// The three vectors are replaced before the set* calls below, which read
					// dataHistory directly.
					dataHistory = bean.getVectorHistory();
					dataHostTen = bean.getVectorHosten();
					dataGuestTen = bean.getVectorGuesten();
					
					LinearLayout tvRecord = (LinearLayout) scoreContainer.findViewById(R.id.tvRecord);
					LinearLayout tvHostRecord = (LinearLayout) scoreContainer.findViewById(R.id.tvHostRecord);
					LinearLayout tvGuestRecord = (LinearLayout) scoreContainer.findViewById(R.id.tvGuestRecord);
					
					TextView tenHostTeamName = (TextView) scoreContainer.findViewById(R.id.tvHostTeamNameHis);
					TextView tenGuesTeamName = (TextView) scoreContainer.findViewById(R.id.tvGuesTeamName);
					
					// Each summary string is split on commas into a MatchDetailDescLinear. If any
					// step throws, the remaining summaries are skipped and the tables below are
					// still drawn.
					try {
						// Clearing first keeps a reload from stacking a second summary.
						tvRecord.removeAllViews();
						tvRecord.addView(new MatchDetailDescLinear(context,bean.getNewAgainstRecordDesc().split(","),true,true,true));
						tvHostRecord.removeAllViews();
						tvHostRecord.addView(new MatchDetailDescLinear(context, bean.getNewHostLeagueResultDesc().split(","),false,true,true));
						tvGuestRecord.removeAllViews();
						tvGuestRecord.addView(new MatchDetailDescLinear(context, bean.getNewQwarLeagueResultDesc().split(","),false,true,true));
					} catch (Exception e) {
					
					}
					
					tenHostTeamName.setText(hostTeamName);
					tenGuesTeamName.setText(guestTeamName);
					
					LinearLayout linearHistory = (LinearLayout) scoreContainer.findViewById(R.id.linearHistory);
					// Stored in fields when analysis loads; nothing else in this class changes
					// them.
					linearHistory_Expand = (LinearLayout) scoreContainer.findViewById(R.id.linearHistory_Expand);
					linearCurContainer = (LinearLayout) scoreContainer.findViewById(R.id.linearCurContainer);
					
					LinearLayout linearHostTen = (LinearLayout) scoreContainer.findViewById(R.id.linearHostTen);
					LinearLayout linearGuestTen = (LinearLayout) scoreContainer.findViewById(R.id.linearGuestTen);
					
					// History first, then the host and guest last-ten lists through the same
					// method, each with its team name for highlighting.
					setHistoryValues(linearHistory);
					setHostTenValues(linearHostTen,dataHostTen,hostTeamName);
					setHostTenValues(linearGuestTen,dataGuestTen,guestTeamName);
				}
				else if(bean.getRespCode().equals(Config.respCode_fail)){
					Tool.toastCustom(MatchDetailUI.this,getString(R.string.aicaibf_getDataError));
				}
				else if(bean.getRespCode().equals(Config.respCode_logout)){
					Tool.toastCustom(MatchDetailUI.this,getString(R.string.aicaibf_getUserError));
				}
			}
		}
	};
	
	/**
	 * Fills the host and guest standings areas of scoreContainer; like handlerAnalysis, it does
	 * not check the selected tab.
	 */
	private Handler handlerBF = new BaseNetHandler(this) {
		@Override
		public void handleFirst() {
			netDialog.setVisibility(View.GONE);
		}

		@Override
		public void handleBean(int requestId, final BaseBean baseBean) {
			MatchScoreBean bean = (MatchScoreBean) baseBean;
			if(bean!=null){
				if(bean.getRespCode().equals(Config.respCode_ok)){
					
					// Chooses the layout: "1" draws standings tables built by FormatData, "2"
					// draws recent-match lists, and any other value draws nothing.
					String rankType = bean.getRankType();
					linearHostScore = (LinearLayout) scoreContainer.findViewById(R.id.linearHostScoreBF);
					linearGuestScore = (LinearLayout) scoreContainer.findViewById(R.id.linearGuestScore);
				
					if(rankType.equals("1")){//联赛积分排名
						HashMap<String,String> mapTotal_Host = bean.getMapTotal_Host();
						// dataTotal is overwritten between the host and guest draws, because
						// setHostTotalValues reads the field; the order of the assignment and the
						// draw must stay paired.
						dataTotal = FormatData(mapTotal_Host);
						setHostTotalValues(linearHostScore,true);
						
						HashMap<String,String> mapTotal_Guest = bean.getMapTotal_Guest();
						dataTotal = FormatData(mapTotal_Guest);
						setHostTotalValues(linearGuestScore,false);
					}else if(rankType.equals("2")){//联赛数据
						// Same pairing as above: assign, draw the host list, then reassign and
						// draw the guest list.
						dataScore = bean.getHostScore();
						setHostScoreValues(linearHostScore,true, hostTeamName);
						dataScore = bean.getGuestScore();
						setHostScoreValues(linearGuestScore,false, guestTeamName);
					}
				}
				else if(bean.getRespCode().equals(Config.respCode_fail)){
					Tool.toastCustom(MatchDetailUI.this,getString(R.string.aicaibf_getDataError));
				}
				else if(bean.getRespCode().equals(Config.respCode_logout)){
					Tool.toastCustom(MatchDetailUI.this,getString(R.string.aicaibf_getUserError));
				}
			}
		}

	};
	
	
	//本队比分的值
	private void setHostScoreValues(LinearLayout parent,boolean isHost,String teamName){
		// With no rows, only the matching no-data label (sub1 for host, sub2 for guest) is shown;
		// the parent is not cleared in this branch.
		if(dataScore.size()<1){
			if(isHost){
				((TextView)scoreContainer.findViewById(R.id.nodata_sub1)).setVisibility(View.VISIBLE);
			}else{
				((TextView)scoreContainer.findViewById(R.id.nodata_sub2)).setVisibility(View.VISIBLE);
			}
			
		}else{
			if(isHost){
				((TextView)scoreContainer.findViewById(R.id.nodata_sub1)).setVisibility(View.GONE);
			}else{
				((TextView)scoreContainer.findViewById(R.id.nodata_sub2)).setVisibility(View.GONE);
			}
			
			// Clears first, so a reload replaces the rows instead of adding to them.
			parent.removeAllViews();
			View viewTit = inflater.inflate(R.layout.aicaibf_score_host_item_tit, null);
			parent.addView(viewTit, new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
			
			for (int i = 0; i < dataScore.size(); i++) {
				View view = inflater.inflate(R.layout.aicaibf_score_host_item, null);
				// Keeps the date and drops its first two characters: "yyyy-MM-dd HH:mm" becomes
				// "yy-MM-dd".
				String matchTime = dataScore.get(i).get("matchTime").trim().split(" ")[0].substring(2);
				((TextView)view.findViewById(R.id.tvMatchTime)).setText(matchTime);
				((TextView)view.findViewById(R.id.tvHostTeamName)).setText(dataScore.get(i).get("hostTeamName").trim());
				((TextView)view.findViewById(R.id.tvAwayTeamName)).setText(dataScore.get(i).get("awayTeamName").trim());
				((TextView)view.findViewById(R.id.tvHostScore1)).setText(dataScore.get(i).get("hostScore").trim());
				((TextView)view.findViewById(R.id.tvAwayScore1)).setText(dataScore.get(i).get("awayScore").trim());
				((TextView)view.findViewById(R.id.tvHostHalf1)).setText(dataScore.get(i).get("hostHalfScore").trim());
				((TextView)view.findViewById(R.id.tvAwayHalf1)).setText(dataScore.get(i).get("awayHalfScore").trim());
				
				// A case-insensitive match on the trimmed home-team name decides which side is
				// red: the named team when it played at home, otherwise the away name.
				boolean redFlag = dataScore.get(i).get("hostTeamName").trim().equalsIgnoreCase(teamName);
				if(redFlag){
					((TextView)view.findViewById(R.id.tvHostTeamName)).setTextColor(getResources().getColor(R.color.aicaibf_table_red));
				}else{
					((TextView)view.findViewById(R.id.tvAwayTeamName)).setTextColor(getResources().getColor(R.color.aicaibf_table_red));
				}
				
				parent.addView(view,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
			}	
		}

			
	}
	
	//排名的内容
	private void setHostTotalValues(LinearLayout parent,boolean isHost){
		// Same no-data rule as setHostScoreValues: the sub1 or sub2 label is shown and the parent
		// is left as it was.
		if(dataTotal.size()<1){
			if(isHost){
				((TextView)scoreContainer.findViewById(R.id.nodata_sub1)).setVisibility(View.VISIBLE);
			}else{
				((TextView)scoreContainer.findViewById(R.id.nodata_sub2)).setVisibility(View.VISIBLE);
			}	
		}else{
			if(isHost){
				((TextView)scoreContainer.findViewById(R.id.nodata_sub1)).setVisibility(View.GONE);
			}else{
				((TextView)scoreContainer.findViewById(R.id.nodata_sub2)).setVisibility(View.GONE);
			}
			
			// No separate title is added here, because FormatData puts the column headings in as
			// its first row (and again before the half-time rows).
			parent.removeAllViews();
			
			// One row per FormatData map; every map must hold all ten Total* keys, since each
			// value is trimmed.
			for (int i = 0; i < dataTotal.size(); i++) {
				View view = inflater.inflate(R.layout.aicaibf_total_container, null);
				((TextView)view.findViewById(R.id.tvTotalFull)).setText(dataTotal.get(i).get("TotalFull").trim());
				((TextView)view.findViewById(R.id.tvTotalGame)).setText(dataTotal.get(i).get("TotalGame").trim());
				((TextView)view.findViewById(R.id.tvTotalWin)).setText(dataTotal.get(i).get("TotalWin").trim());
				((TextView)view.findViewById(R.id.tvTotalDraw)).setText(dataTotal.get(i).get("TotalDraw").trim());
				((TextView)view.findViewById(R.id.tvTotalLose)).setText(dataTotal.get(i).get("TotalLose").trim());
				((TextView)view.findViewById(R.id.tvTotalGoal)).setText(dataTotal.get(i).get("TotalGoal").trim());
				((TextView)view.findViewById(R.id.tvTotalLoseGoal)).setText(dataTotal.get(i).get("TotalLoseGoal").trim());
				((TextView)view.findViewById(R.id.tvTotalFullWin)).setText(dataTotal.get(i).get("TotalFullWin").trim());
				((TextView)view.findViewById(R.id.tvTotalScore)).setText(dataTotal.get(i).get("TotalScore").trim());
				((TextView)view.findViewById(R.id.tvTotalRank)).setText(dataTotal.get(i).get("TotalRank").trim());
				parent.addView(view,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
			}	
			
		}

	}

	/**
	 * 历史交战联赛展示
	 */
	private void setHistoryValues(LinearLayout parent) {
		// Always adds the title row, so an empty history leaves just the title.
		parent.removeAllViews();
		View titleHistory= inflater.inflate(R.layout.aicaibf_history_title, null);
		parent.addView(titleHistory,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
		
		for (int i = 0; i < dataHistory.size(); i++) {
			View view = inflater.inflate(R.layout.aicaibf_history_item, null);
			// Same date slicing as the score rows, "yyyy-MM-dd HH:mm" to "yy-MM-dd"; every row
			// needs a "matchTime" with a leading date.
			String matchTime = dataHistory.get(i).get("matchTime").split(" ")[0].substring(2);
			((TextView)view.findViewById(R.id.tvMatchTime)).setText(matchTime);
			((TextView)view.findViewById(R.id.tvLeagueName)).setText(dataHistory.get(i).get("leagueName").trim());
			((TextView)view.findViewById(R.id.tvHostTeamName)).setText(dataHistory.get(i).get("hostTeamName").trim());
			((TextView)view.findViewById(R.id.tvAwayTeamName)).setText(dataHistory.get(i).get("awayTeamName").trim());
			((TextView)view.findViewById(R.id.tvHostScore)).setText(dataHistory.get(i).get("hostScore").trim());
			((TextView)view.findViewById(R.id.tvAwayScore)).setText(dataHistory.get(i).get("awayScore").trim());
			
			parent.addView(view,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
		}	
	}

	//十场数据
	private void setHostTenValues(LinearLayout parent,Vector<HashMap<String,String>> dataHostGuestTen,String TeamName) {
		// Shared by the host and guest last-ten lists; only the parent, the rows and the
		// highlighted team name differ.
		parent.removeAllViews();
		View titleTen= inflater.inflate(R.layout.aicaibf_ten_title, null);
		parent.addView(titleTen,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
		
		for (int i = 0; i < dataHostGuestTen.size(); i++) {
			View view = inflater.inflate(R.layout.aicaibf_hostten_item, null);
			String matchTime = dataHostGuestTen.get(i).get("matchTime").split(" ")[0].substring(2);
			((TextView)view.findViewById(R.id.tvMatchTime)).setText(matchTime);
			((TextView)view.findViewById(R.id.tvLeagueName)).setText(dataHostGuestTen.get(i).get("leagueName").trim());
			((TextView)view.findViewById(R.id.tvHostTeamName)).setText(dataHostGuestTen.get(i).get("hostTeamName").trim());
			((TextView)view.findViewById(R.id.tvAwayTeamName)).setText(dataHostGuestTen.get(i).get("awayTeamName").trim());
			((TextView)view.findViewById(R.id.tvHostScore)).setText(dataHostGuestTen.get(i).get("hostScore").trim());
			((TextView)view.findViewById(R.id.tvAwayScore)).setText(dataHostGuestTen.get(i).get("awayScore").trim());
			((TextView)view.findViewById(R.id.tvResult)).setText(dataHostGuestTen.get(i).get("result").trim());
			
			// Colours whichever side the named team played on, using the same rule as
			// setHostScoreValues.
			boolean redFlag = dataHostGuestTen.get(i).get("hostTeamName").trim().equalsIgnoreCase(TeamName);
			
			if(redFlag){
				((TextView)view.findViewById(R.id.tvHostTeamName)).setTextColor(getResources().getColor(R.color.aicaibf_table_red));
			}else{
				((TextView)view.findViewById(R.id.tvAwayTeamName)).setTextColor(getResources().getColor(R.color.aicaibf_table_red));
			}
			
			parent.addView(view,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
		}	
		
	}

	/**
	 * 赛事的Adapter
	 */
	private class EventAdapter extends BaseAdapter{
		
		/**
		 * Reads dataEvent at draw time; handlerEvent builds a new adapter after each reassignment.
		 */
		public int getCount() {
			return dataEvent.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Holder pattern as in TeamPlayerAdapter: the five views are cached in the row tag.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				
				convertView = inflater.inflate(R.layout.aicaibf_event_listitem, null);
				holder.tvTimePoint = (TextView) convertView.findViewById(R.id.tvTimePoint);
				holder.tvEventType = (TextView) convertView.findViewById(R.id.tvEventType);
				holder.tvPlayerNameLeft = (TextView) convertView.findViewById(R.id.tvPlayerNameLeft);
				holder.tvPlayerNameRight = (TextView) convertView.findViewById(R.id.tvPlayerNameRight);
				
				holder.linearTimeEvent = (LinearLayout) convertView.findViewById(R.id.linearTimeEvent);
				
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			MatchEventBean.MEventBean mBean  = dataEvent.get(position);
			// Minute with an apostrophe: a time point of 45 becomes "45'".
			holder.tvTimePoint.setText(mBean.getTimePoint()+"'");
			
			int eventType = mBean.getEventType();
			// Types 1, 7 and 8 share the goal icon with a green background and white minute text;
			// 2 is a red card, 3 a yellow card and 9 a second yellow, each on a white background
			// with black text.
			if(eventType==1||eventType==7||eventType==8){//进球
				holder.tvEventType.setBackgroundResource(R.drawable.aicaibf_matchevent_score);
				holder.linearTimeEvent.setBackgroundResource(R.drawable.aicaibf_matchevent_bgreen);
				holder.tvTimePoint.setTextColor(getResources().getColor(R.color.aicaibf_white));
			}else if(eventType==2){//红卡
				holder.tvTimePoint.setTextColor(getResources().getColor(R.color.aicaibf_black));
				holder.tvEventType.setBackgroundResource(R.drawable.aicaibf_matchevent_red);
				holder.linearTimeEvent.setBackgroundResource(R.drawable.aicaibf_matchevent_bgwhite);
			}else if(eventType==3){//黄卡
				holder.tvTimePoint.setTextColor(getResources().getColor(R.color.aicaibf_black));
				holder.tvEventType.setBackgroundResource(R.drawable.aicaibf_matchevent_yellow);
				holder.linearTimeEvent.setBackgroundResource(R.drawable.aicaibf_matchevent_bgwhite);
			}else if(eventType==9){//两黄变红卡
				holder.tvTimePoint.setTextColor(getResources().getColor(R.color.aicaibf_black));
				holder.tvEventType.setBackgroundResource(R.drawable.aicaibf_yellowto_red);
				holder.linearTimeEvent.setBackgroundResource(R.drawable.aicaibf_matchevent_bgwhite);
			}
			
			// 1 puts the player name in the left (home) column and hides the right one; 0 does the
			// opposite.
			if(mBean.getIsHome() == 1){//主场
				holder.tvPlayerNameLeft.setText(mBean.getPlayerName());
				holder.tvPlayerNameLeft.setVisibility(View.VISIBLE);
				holder.tvPlayerNameRight.setVisibility(View.GONE);
			}else if(mBean.getIsHome() == 0){
				holder.tvPlayerNameRight.setText(mBean.getPlayerName());
				holder.tvPlayerNameRight.setVisibility(View.VISIBLE);
				holder.tvPlayerNameLeft.setVisibility(View.GONE);
			}
			
			return convertView;
		}
	}
	
	
	/**
	 * 赛事
	 */
	class ViewHolder{
		/**
		 * Holder for an event row: the minute, the event icon, one player-name view per side and
		 * the background layout that changes with the event type.
		 */
		TextView tvTimePoint;
		TextView tvEventType;
		TextView tvPlayerNameLeft;
		TextView tvPlayerNameRight;
		LinearLayout linearTimeEvent;
		
	}


	/**
	 * 赔率的展开与收起
	 * @param v
	 */
	public void asiaOdds_click(View v) {
		// Toggles the Asian section: a visible section is hidden and its label gets the unfold1
		// background; otherwise it is shown with unfold2. The fields exist only after handlerOdds
		// has drawn the odds tab.
		if(linearAsiaOdds!=null || tvUnfoldAsiaOdds != null){
			if(linearAsiaOdds.getVisibility()==View.VISIBLE){
				linearAsiaOdds.setVisibility(View.GONE);
				tvUnfoldAsiaOdds.setBackgroundResource(R.drawable.aicaibf_unfold1);
			}else{
				linearAsiaOdds.setVisibility(View.VISIBLE);
				tvUnfoldAsiaOdds.setBackgroundResource(R.drawable.aicaibf_unfold2);
			}
		}
	}	
	/**
	 * Same toggle for the Europe section.
	 */
	public void europe_click(View v) {
		if(linearEuropeOdds!=null || tvUnfoldEuropeOdds != null){
			if(linearEuropeOdds.getVisibility()==View.VISIBLE){
				linearEuropeOdds.setVisibility(View.GONE);
				tvUnfoldEuropeOdds.setBackgroundResource(R.drawable.aicaibf_unfold1);
			}else{
				linearEuropeOdds.setVisibility(View.VISIBLE);
				tvUnfoldEuropeOdds.setBackgroundResource(R.drawable.aicaibf_unfold2);
			}
		}
	}	
	/**
	 * Same toggle for the over/under section, which needs handlerOdds to have set both fields
	 * first.
	 */
	public void daxiaoqiu_click(View v) {
		if(linearDaXiaoOdds.getVisibility()==View.VISIBLE){
			linearDaXiaoOdds.setVisibility(View.GONE);
			tvUnfoldDaXiaoOdds.setBackgroundResource(R.drawable.aicaibf_unfold1);
		}else{
			linearDaXiaoOdds.setVisibility(View.VISIBLE);
			tvUnfoldDaXiaoOdds.setBackgroundResource(R.drawable.aicaibf_unfold2);
		}
	}
	
	/**
	 * Vector转换  用于解析  本队  客队   战绩联赛
	 * @param map
	 * @return
	 */
	public Vector<HashMap<String, String>> FormatData(HashMap<String,String> map){
		// Turns one team's standings map into eight table rows in a fixed order: a heading row,
		// total, home, away and last six, then a second heading row, first half and second half.
		// setHostTotalValues draws them in that order.
		Vector<HashMap<String, String>> vectorFormat_Host = new Vector<HashMap<String, String>>();
		HashMap<String, String> mapTemp = new HashMap<String, String>();
		// The heading row is stored as data, so it uses the same row layout as the figures.
		mapTemp.put("TotalFull", "全场");
		mapTemp.put("TotalGame", "赛");
		mapTemp.put("TotalWin", "胜");
		mapTemp.put("TotalDraw", "平");
		mapTemp.put("TotalLose", "负");
		mapTemp.put("TotalGoal", "得");
		mapTemp.put("TotalLoseGoal", "失");
		mapTemp.put("TotalFullWin", "净胜");
		mapTemp.put("TotalScore", "积分");
		mapTemp.put("TotalRank", "排名");
		vectorFormat_Host.add(mapTemp);
		
		HashMap<String, String> mapFull = new HashMap<String, String>();
		try {
			// Goal difference is goals for minus goals against, e.g. "30" and "18" give "12"; a
			// missing or non-numeric value leaves the cell empty.
			int iFull = Integer.parseInt(map.get("goal").trim())-Integer.parseInt(map.get("loseGoal").trim());
			mapFull.put("TotalFullWin", iFull+"");
		} catch (Exception e) {
			mapFull.put("TotalFullWin", "");
		}
		
		mapFull.put("TotalFull", "总");
		// These values are copied without trimming and may be null if a key is missing; the trim
		// in setHostTotalValues then throws.
		mapFull.put("TotalGame", map.get("game"));
		mapFull.put("TotalWin", map.get("winGame"));
		mapFull.put("TotalDraw", map.get("drawGame"));
		mapFull.put("TotalLose", map.get("loseGame"));
		mapFull.put("TotalGoal", map.get("goal"));
		mapFull.put("TotalLoseGoal", map.get("loseGoal"));
		mapFull.put("TotalScore", map.get("score"));
		mapFull.put("TotalRank", map.get("rank"));
		vectorFormat_Host.add(mapFull);
		
		HashMap<String, String> mapHost = new HashMap<String, String>();
		try {
			// Home-only difference, worked out the same way from hostGoal and hostLoseGoal.
			int iHost = Integer.parseInt(map.get("hostGoal").trim())-Integer.parseInt(map.get("hostLoseGoal").trim());
			mapHost.put("TotalFullWin", iHost+"");
		} catch (Exception e) {
			mapHost.put("TotalFullWin", "");
		}
		
		mapHost.put("TotalFull", "主场");
		mapHost.put("TotalGame", map.get("hostGame"));
		mapHost.put("TotalWin", map.get("hostWinGame"));
		mapHost.put("TotalDraw", map.get("hostDrawGame"));
		mapHost.put("TotalLose", map.get("hostLoseGame"));
		mapHost.put("TotalGoal", map.get("hostGoal"));
		mapHost.put("TotalLoseGoal", map.get("hostLoseGoal"));
		mapHost.put("TotalScore", map.get("hostScore"));
		mapHost.put("TotalRank", map.get("hostRank"));
		vectorFormat_Host.add(mapHost);
		
		HashMap<String, String> mapGuest = new HashMap<String, String>();
		try {
			// Away-only difference, from awayGoal and awayLoseGoal.
			int iGuest = Integer.parseInt(map.get("awayGoal").trim())-Integer.parseInt(map.get("awayLoseGoal").trim());
			mapGuest.put("TotalFullWin", iGuest+"");
		} catch (Exception e) {
			mapGuest.put("TotalFullWin", "");
		}
		
		mapGuest.put("TotalFull", "客场");
		mapGuest.put("TotalGame", map.get("awayGame"));
		mapGuest.put("TotalWin", map.get("awayWinGame"));
		mapGuest.put("TotalDraw", map.get("awayDrawGame"));
		mapGuest.put("TotalLose", map.get("awayLoseGame"));
		mapGuest.put("TotalGoal", map.get("awayGoal"));
		mapGuest.put("TotalLoseGoal", map.get("awayLoseGoal"));
		mapGuest.put("TotalScore", map.get("awayScore"));
		mapGuest.put("TotalRank", map.get("awayRank"));
		vectorFormat_Host.add(mapGuest);
		
		HashMap<String, String> mapJing = new HashMap<String, String>();
		try {
			// Difference over the last six games, from goal6 and loseGoal6.
			int iJing = Integer.parseInt(map.get("goal6").trim())-Integer.parseInt(map.get("loseGoal6").trim());
			mapJing.put("TotalFullWin", iJing+"");
		} catch (Exception e) {
			mapJing.put("TotalFullWin", "");
		}
		
		try {
			// Games played is win plus draw plus lose, e.g. 3 + 2 + 1 gives "6"; if any of them
			// fails to parse, the value falls back to "6".
			int iTotalGame = Integer.parseInt(map.get("win").trim())+Integer.parseInt(map.get("draw").trim())+Integer.parseInt(map.get("lose").trim());
			mapJing.put("TotalGame", iTotalGame+"");
		} catch (Exception e) {
			mapJing.put("TotalGame", "6");
		}
		
		mapJing.put("TotalFull", "近6场");
		mapJing.put("TotalWin", map.get("win"));
		// draw, goal6 and loseGoal6 are trimmed outside any try, so the map must contain those
		// keys.
		mapJing.put("TotalDraw", map.get("draw").trim());
		mapJing.put("TotalLose", map.get("lose"));
		mapJing.put("TotalGoal", map.get("goal6").trim());
		mapJing.put("TotalLoseGoal", map.get("loseGoal6").trim());
		// The last-six row has no points or rank, so those cells are blank.
		mapJing.put("TotalScore", "");
		mapJing.put("TotalRank", "");
		vectorFormat_Host.add(mapJing);
		
		
		//半场
		HashMap<String, String> mapHalfTemp = new HashMap<String, String>();
		// Second heading row, placed before the half-time rows.
		mapHalfTemp.put("TotalFull", "半场");
		mapHalfTemp.put("TotalGame", "赛");
		mapHalfTemp.put("TotalWin", "胜");
		mapHalfTemp.put("TotalDraw", "平");
		mapHalfTemp.put("TotalLose", "负");
		mapHalfTemp.put("TotalGoal", "得");
		mapHalfTemp.put("TotalLoseGoal", "失");
		mapHalfTemp.put("TotalFullWin", "净胜");
		mapHalfTemp.put("TotalScore", "积分");
		mapHalfTemp.put("TotalRank", "排名");
		vectorFormat_Host.add(mapHalfTemp);
		
		HashMap<String, String> mapFullHalf = new HashMap<String, String>();
		try {
			// First-half difference, from firstHalfGoal and firstHalfLoseGoal.
			int iFullHalf = Integer.parseInt(map.get("firstHalfGoal").trim())-Integer.parseInt(map.get("firstHalfLoseGoal").trim());
			mapFullHalf.put("TotalFullWin", iFullHalf+"");
		} catch (Exception e) {
			mapFullHalf.put("TotalFullWin", "");
		}
		mapFullHalf.put("TotalFull", "上半场");
		// Both half rows reuse the full-match "game" count as their games played.
		mapFullHalf.put("TotalGame", map.get("game"));
		mapFullHalf.put("TotalWin", map.get("firstHalfWin"));
		mapFullHalf.put("TotalDraw", map.get("firstHalfDraw").trim());
		mapFullHalf.put("TotalLose", map.get("firstHalfLose"));
		mapFullHalf.put("TotalGoal", map.get("firstHalfGoal").trim());
		mapFullHalf.put("TotalLoseGoal", map.get("firstHalfLoseGoal").trim());
		mapFullHalf.put("TotalScore", map.get("firstHalfScore"));
		mapFullHalf.put("TotalRank", map.get("firstHalfRank"));
		vectorFormat_Host.add(mapFullHalf);
		
		HashMap<String, String> mapFullHalf2 = new HashMap<String, String>();
		try {
			// Second-half difference, from secondHalfGoal and secondHalfLoseGoal.
			int iFullHalf2 = Integer.parseInt(map.get("secondHalfGoal").trim())-Integer.parseInt(map.get("secondHalfLoseGoal").trim());
			mapFullHalf2.put("TotalFullWin", iFullHalf2+"");
		} catch (Exception e) {
			mapFullHalf2.put("TotalFullWin", "");
		}
		
		mapFullHalf2.put("TotalFull", "下半场");
		mapFullHalf2.put("TotalGame", map.get("game"));
		mapFullHalf2.put("TotalWin", map.get("secondHalfWin"));
		mapFullHalf2.put("TotalDraw", map.get("secondHalfDraw").trim());
		mapFullHalf2.put("TotalLose", map.get("secondHalfLose"));
		mapFullHalf2.put("TotalGoal", map.get("secondHalfGoal").trim());
		mapFullHalf2.put("TotalLoseGoal", map.get("secondHalfLoseGoal").trim());
		mapFullHalf2.put("TotalScore", map.get("secondHalfScore"));
		mapFullHalf2.put("TotalRank", map.get("secondHalfRank"));
		vectorFormat_Host.add(mapFullHalf2);
		
		return vectorFormat_Host;
	}

	/**
	 * 返回键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back releases the base resources and finishes this screen through ActManage; returning
		// true stops the default back handling from also running.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			releaseBase();
			ActManage.getAppManager().finishActivity(this);
			return true;
		}
		else{
			// Any other key goes to the normal Activity handling.
			return super.onKeyDown(keyCode, event);
		}
	}
	
	/***
	 * 查看一个赔率公司的赔率
	 * @param oddsType
	 */
	public void gotoOddsMore(int oddsType){
		// Opens OddsMoreUI for the tapped section with the league, time, team names, match id and
		// odds type (3 Asian, 2 Europe, 4 over/under).
		Intent intent = null;
		intent = new Intent(this, OddsMoreUI.class);

		intent.putExtra("LeagueName", bundle.getString("leagueName"));
		intent.putExtra("matchTime", bundle.getString("matchTime"));
		intent.putExtra("hostName", hostTeamName);
		intent.putExtra("guestName", guestTeamName);
		intent.putExtra("matchBetId", matchBetId);
		intent.putExtra(Config.oddsNum, oddsType);
		
		int matchStateIndex = bundle.getInt("matchStateIndex");
		// States -1 and 1 to 4 pass real scores, e.g. hostScore "2", guestScore "1" with halves
		// "1" and "0" give "2:1" and "(1:0)". Every other state passes "VS" and an empty half
		// score.
		switch (matchStateIndex) {
		case -1:
		case 1:
		case 2:
		case 3:
		case 4:	
			intent.putExtra("score", bundle.getString("hostScore")+":"+bundle.getString("guestScore"));
			intent.putExtra("halfScore", "("+bundle.getString("hostHalfScore")+":"+bundle.getString("guestHalfScore")+")");

			break;
		default:
			intent.putExtra("score", "VS");
			intent.putExtra("halfScore", "");
			break;
		}	
			
		
		// Starts OddsMoreUI on top of this screen.
		startActivity(intent);
		
	}
	
	/**
	 * Adds the shared no-data view inside an odds section whose list came back empty.
	 */
	private void setNoDateLinear(LinearLayout parent) {
		View nodate = inflater.inflate(R.layout.aicaibf_table_nodate, null);
		parent.addView(nodate,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));		
	}
}
