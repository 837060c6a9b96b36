/*
 * Main screen of the SDK, shown as an Android activity. onCreate copies the server address into
 * Config and calls Tool.initLotteryList. It then creates a MainWork helper, builds the views and
 * lets MainWork record the screen size and fill the best-bet text. Last, it may jump straight to a
 * sub-screen chosen by the "pageId" intent extra. The activity and its MainWork point at each
 * other: the list adapter is an inner object of MainWork, and MainWork writes into this activity's
 * betInfoTxt. The back key finishes the screen and calls releaseBase.
 */
package com.cysabex.sdk.ui.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.cysabex.sdk.data.CPMatchObject;
import com.cysabex.sdk.data.SdkAppData;
import com.cysabex.sdk.tool.Config;
import com.cysabex.sdk.tool.Tool;
import com.cysabex.sdk.ui.BaseUI;
import com.cysabex.sdk.ui.control.TitleControl;
import com.cysabex.sdk.ui.hm.AicaisdkHmListUI;
import com.cysabex.sdk.ui.user.AicaisdkUserCenterUI;
import com.cysabex.sdk.ui.user.AicaisdkWebviewUI;
import com.velteren.commontool.CommonConfig;

/**
 * 主界面
 */

public class AicaisdkMainUI extends BaseUI{
	
	/** best Element **/
	public TextView betInfoTxt;
	public TextView betTxt;
	public View kjView;
	public View hmView;
	public View meView;
	public ListView listView;
	/******************/
	
	public MainWork mainWork;
	public MainWork.MainListAdapter adapter;
	public LayoutInflater mInflater;
	public TitleControl titleCtl;
	

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(MResource.getId(this, "layout", "aicaisdk_main"));
        initBase();

        // Set the server address before doWork and doPageId, since both build request URLs from
        // Config.serverURL; the recharge page (Config.aicaiWap) is on the same server.
        Config.serverURL = SdkAppData.serverURL;
        Config.aicaiWap = SdkAppData.serverURL;
        
        Tool.initLotteryList(context);
        // MainWork has to exist before initViews, because initViews builds the adapter as an inner
        // object of mainWork; in the other order that line would throw a NullPointerException.
        mainWork = new MainWork(this);
        initViews();
        // doWork runs after initViews because setMainBetInfo writes into betInfoTxt and skips the
        // update while that view is still null.
        mainWork.doWork();
        doPageId();
    }
	
	
	public void initViews(){
		// Set before the adapter is attached, because MainListAdapter.getView inflates each row
		// through mainUI.mInflater.
		mInflater = LayoutInflater.from(context);

		//titleCtl标题栏
		titleCtl = (TitleControl) findViewById(MResource.getId(context, "id", "titleCtl"));
		titleCtl.bindBackView("示例应用",context);
		kjView = findViewById(MResource.getId(context, "id", "kjView"));
		hmView = findViewById(MResource.getId(context, "id", "hmView"));
		meView = findViewById(MResource.getId(context, "id", "meView"));
        betInfoTxt = (TextView) findViewById(MResource.getId(context, "id", "betInfoTxt"));
        betTxt = (TextView) findViewById(MResource.getId(context, "id", "betTxt"));
        listView = (ListView) findViewById(MResource.getId(context, "id", "listView"));
        // The adapter's rows come from Config.Lottery_List, and a tap on a row opens
        // AicaisdkJjcCenterUI for that lottery.
        adapter = mainWork.new MainListAdapter();
        listView.setAdapter(adapter);
        hmView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Tool.forwardTarget(context,AicaisdkHmListUI.class);
			}
		});
		kjView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
		        Tool.toUserUI(context, 5);
			}
		});
		meView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                // A logged-in user goes to the user center; otherwise toThirdLoginUI is called.
                if(Tool.isLogin())
    				Tool.forwardTarget(context,AicaisdkUserCenterUI.class);
                else
                	toThirdLoginUI();
			}
		});

		//最佳投注 - 事件监听
		betTxt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// MainWork.main_betId is static and is read at click time, so a tap after the
				// server reply uses the id from the reply rather than the JCZQ default.
				Tool.toLotteryById(context, MainWork.main_betId);
			}
		});
	}
	
    public void doPageId(){
        // With no extra, pageId is 0 and the switch falls to default, so the main screen stays as
        // it is; cPMatchObject may be null and is passed on only by cases 6 and 7.
        int pageId = getIntent().getIntExtra("pageId", 0);
        CPMatchObject cpMacthObj = (CPMatchObject) getIntent().getSerializableExtra("cPMatchObject");

        // The base ends in "?gameId=", so cases 4 and 5 finish the query by appending
        // CommonConfig.JCZQ or CommonConfig.LC as the game id.
        String kjUrl = Config.serverURL + Config.kaijiang + "?gameId=";
        switch (pageId){
        // Cases 2 and 3 repeat the hmView and kjView click targets, so a caller can land on those
        // screens directly.
        case 2:
            Tool.forwardTarget(context, AicaisdkHmListUI.class);
            break;
        case 3://开奖公告
            Tool.toUserUI(context, 5);
            break;
        case 4://开奖结果---竞彩足球
            Tool.forwardTarget(context, "开奖列表", "title", kjUrl + CommonConfig.JCZQ, "url", AicaisdkWebviewUI.class);
            break;
        case 5://开奖结果
            Tool.forwardTarget(context, "开奖列表", "title", kjUrl + CommonConfig.LC, "url", AicaisdkWebviewUI.class);
            break;
        case 6://某一比赛信息
            Tool.toLotteryById(context, CommonConfig.JCZQ, cpMacthObj);
            break;
        case 7://某一比赛信息
            Tool.toLotteryById(context, CommonConfig.LC, cpMacthObj);
            break;
        case 8://北京单场
            Tool.toLotteryById(context, CommonConfig.BJDC);
            break;
        case 9://任九场
            Tool.toLotteryById(context, CommonConfig.R9);
            break;
        case 10://胜负14场
            Tool.toLotteryById(context, CommonConfig.SF14);
            break;
        default:
            break;
        }
    }

    
    
	public void exit(){
		// finish is called before releaseBase, so both run in that order whenever exit is called.
		this.finish();
		releaseBase();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret;
      	// Returning true for the back key consumes it, so only exit runs and the default back
      	// handling is not also invoked.
      	if(keyCode == KeyEvent.KEYCODE_BACK){
      		exit();
      		ret = true;
      	}else{
      		ret = super.onKeyDown(keyCode, event);
      	}
		return ret;
	}
}
