/*
 * Home screen that opens lottery tip pages and football score, odds, data, schedule and ranking
 * screens, switches between two embedded tabs, and checks typed red and blue numbers against the
 * latest draw. findViews looks up the views and opens tab 2. addAction sends every click to
 * onClick, which starts another activity, updates one of two radio-style choices, flips the tab,
 * or calls query. query uses caipiaoId to pick the game and its prize table, requests the draw
 * list, and its handler scores the input with hits before showing a toast. setTabSelection and
 * hideFragments share the two fragment fields and the tab label views.
 */
package com.bf.zuqiubifen360.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bf.zuqiubifen360.R;
import com.bf.zuqiubifen360.StringTool;
import com.bf.zuqiubifen360.UiTool;
import com.bf.zuqiubifen360.activity.fragment.Moni11x5Fragment;
import com.bf.zuqiubifen360.activity.fragment.MonissqFragment;
import com.bf.zuqiubifen360.bean.BulletinListBean;
import com.bf.zuqiubifen360.bean.BulletinParser;
import com.alrevik.k3xiaomi.tools.Config;
import com.alrevik.k3xiaomi.ui.TuijianActivity;
import com.alrevik.k3xiaomi.ui.gamedb.ChoicenessUI;
import com.alrevik.k3xiaomi.ui.gamedb.worldcup.WorldCupRankUI;
import com.alrevik.k3xiaomi.ui.gamedb.worldcup.WorldCupScheduleUI;
import com.alrevik.k3xiaomi.ui.odds.OddsListUI;
import com.alrevik.k3xiaomi.ui.score.ScoreListUI;
import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseNetHandler;
import com.velteren.commontool.CommonConfig;
import com.velteren.net.NetConnect;
import com.velteren.net.NetParam;

import java.util.Arrays;
import java.util.List;

public class ShouYeActivity extends BaseActivity{
    
    /**
     * Both tab fragments are created with the activity and kept for its whole life;
     * setTabSelection uses isAdded to tell whether one is already in R.id.content.
     */
    MonissqFragment fragment4 = new MonissqFragment();
    Moni11x5Fragment fragment5 = new Moni11x5Fragment();
	private FragmentManager fragmentManager;
	private LinearLayout bifenLayout,peilvLayout,ziliaoLayout,saichengLayout,bangdanLayout,qiuduiLayout;
	LinearLayout k3,dlt,fc3d,x5,pl3,pl5,ssq,ssc;
	LinearLayout ssq1,other;

	private TextView ssqLine,otherLine;
	private TextView otherTv,ssqTv;
	private TextView btn;
	private EditText hq,lq;
	private ImageView cssqIv,cdltIv,czxIv,cz3Iv,cz6Iv;
	private TextView cssqTv,cdltTv,czxTv,cz3Tv,cz6Tv;
	/**
	 * Set by the cssq and cdlt toggles: "14" makes query use the 大乐透 table and game id, and any
	 * other value uses the 双色球 ones.
	 */
	private String caipiaoId = "11";
	/**
	 * Set to "1", "2" or "3" by the czx, cz3 and cz6 toggles.
	 */
	private String xuantype = "1";
	/**
	 * Prize level (1 for 一等奖, 0 for none) by the red and the blue numbers matched, [red][blue]:
	 * 双色球 6+1 reds and blue, 大乐透 5+2 front and back.
	 */
	private static final int[][] SSQ_PRIZE = {{0, 6}, {0, 6}, {0, 6}, {0, 5}, {5, 4}, {4, 3}, {2, 1}};
	/**
	 * Indexed the same way, as [front hits 0..5][back hits 0..2]; for example four front hits and
	 * two back hits give DLT_PRIZE[4][2] = 4.
	 */
	private static final int[][] DLT_PRIZE = {{0, 0, 9}, {0, 0, 9}, {0, 9, 8}, {9, 8, 6}, {7, 5, 4}, {3, 2, 1}};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shouye_header);
	}

	@Override
	public void findViews() {
		// Assigned before setTabSelection(2) below, which opens a transaction on it.
		fragmentManager = getSupportFragmentManager();
		
		bifenLayout = (LinearLayout) findViewById(R.id.bifenLayout);
    	peilvLayout = (LinearLayout) findViewById(R.id.peilvLayout);
    	ziliaoLayout = (LinearLayout) findViewById(R.id.ziliaoLayout);
    	saichengLayout = (LinearLayout) findViewById(R.id.saichengLayout);
    	bangdanLayout = (LinearLayout) findViewById(R.id.bangdanLayout);
    	qiuduiLayout = (LinearLayout) findViewById(R.id.qiuduiLayout);
    	
        dlt=(LinearLayout) findViewById(R.id.dlt);
        fc3d=(LinearLayout) findViewById(R.id.fc3d);
        x5=(LinearLayout) findViewById(R.id.x5);
        k3=(LinearLayout) findViewById(R.id.k3);
        pl3=(LinearLayout) findViewById(R.id.pl3);
        pl5=(LinearLayout) findViewById(R.id.pl5);
        ssq=(LinearLayout) findViewById(R.id.ssq);
        ssc=(LinearLayout) findViewById(R.id.ssc);
        
        ssq1=(LinearLayout) findViewById(R.id.ssq1);
        other=(LinearLayout) findViewById(R.id.other);
        ssqLine=(TextView) findViewById(R.id.ssqLine);
        otherLine=(TextView) findViewById(R.id.otherLine);
        ssqTv=(TextView) findViewById(R.id.ssqTv);
        otherTv=(TextView) findViewById(R.id.otherTv);
        // Must run after ssqLine, otherLine, ssqTv and otherTv are found, because hideFragments
        // recolours them.
        setTabSelection(2);
        
        cssqIv=(ImageView) findViewById(R.id.cssqIv);
    	cdltIv=(ImageView) findViewById(R.id.cdltIv);
    	czxIv=(ImageView) findViewById(R.id.czxIv);
    	cz3Iv=(ImageView) findViewById(R.id.cz3Iv);
    	cz6Iv=(ImageView) findViewById(R.id.cz6Iv);
        cssqTv=(TextView) findViewById(R.id.cssqTv);
        cdltTv=(TextView) findViewById(R.id.cdltTv);
    	czxTv=(TextView) findViewById(R.id.czxTv);
    	cz3Tv=(TextView) findViewById(R.id.cz3Tv);
    	cz6Tv=(TextView) findViewById(R.id.cz6Tv);
    	btn=(TextView) findViewById(R.id.btn);
    	hq=(EditText) findViewById(R.id.hq);
    	lq=(EditText) findViewById(R.id.lq);
    	
    	// With focus on this label, the hq and lq input fields do not take the initial focus.
    	cssqTv.setFocusable(true);
    	cssqTv.setFocusableInTouchMode(true);
    	cssqTv.requestFocus();
	}
	
	@Override
	public void addAction() {
    	dlt.setOnClickListener(this);
    	fc3d.setOnClickListener(this);
	    x5.setOnClickListener(this);
	    k3.setOnClickListener(this);
	    pl3.setOnClickListener(this);
	    pl5.setOnClickListener(this);
	    ssq.setOnClickListener(this);
	    ssc.setOnClickListener(this);
	    
	    bifenLayout.setOnClickListener(this);
    	peilvLayout.setOnClickListener(this);
    	ziliaoLayout.setOnClickListener(this);
    	saichengLayout.setOnClickListener(this);
    	bangdanLayout.setOnClickListener(this);
    	qiuduiLayout.setOnClickListener(this);
    	ssq1.setOnClickListener(this);
    	other.setOnClickListener(this);
    	
    	cssqIv.setOnClickListener(this);
	    cdltIv.setOnClickListener(this);
	    czxIv.setOnClickListener(this);
	    cz3Iv.setOnClickListener(this);
	    cz6Iv.setOnClickListener(this);
	    cssqTv.setOnClickListener(this);
	    cdltTv.setOnClickListener(this);
	    czxTv.setOnClickListener(this);
	    cz3Tv.setOnClickListener(this);
	    cz6Tv.setOnClickListener(this);
	    btn.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		Intent intent;
		// The lottery tiles all open TuijianActivity and differ only in the "type" number and the
		// "name" title they pass.
		switch (v.getId()) {
		case R.id.ssq:
			intent = new Intent(ShouYeActivity.this, TuijianActivity.class);
			intent.putExtra("type", 7);
			intent.putExtra("name", "双色球");
			startActivity(intent);
			break;
		case R.id.dlt:
			intent = new Intent(ShouYeActivity.this, TuijianActivity.class);
			intent.putExtra("type", 0);
			intent.putExtra("name", "大乐透");
			startActivity(intent);
			break;
		case R.id.fc3d:
			intent = new Intent(ShouYeActivity.this, TuijianActivity.class);
			intent.putExtra("type", 1);
			intent.putExtra("name", "福彩3d");
			startActivity(intent);
			break;
		case R.id.pl3:
			intent = new Intent(ShouYeActivity.this, TuijianActivity.class);
			intent.putExtra("type", 5);
			intent.putExtra("name", "北京赛车");
			startActivity(intent);
			break;
		case R.id.pl5:
			intent = new Intent(ShouYeActivity.this, TuijianActivity.class);
			intent.putExtra("type", 6);
			intent.putExtra("name", "排列5");
			startActivity(intent);
			break;
		case R.id.k3:
			intent = new Intent(ShouYeActivity.this, TuijianActivity.class);
			intent.putExtra("type", 3);
			intent.putExtra("name", "快三");
			startActivity(intent);
			break;
		case R.id.x5:
			intent = new Intent(ShouYeActivity.this, TuijianActivity.class);
			intent.putExtra("type", 2);
			intent.putExtra("name", "11选5");
			startActivity(intent);
			break;
		case R.id.ssc:
			intent = new Intent(ShouYeActivity.this, TuijianActivity.class);
			intent.putExtra("type", 4);
			intent.putExtra("name", "重庆时时彩");
			startActivity(intent);
			break;
			
		case R.id.bifenLayout:
			intent = new Intent(ShouYeActivity.this, ScoreListUI.class);
			// Config.bollType is a static field set just before the launch: 1 here and 0 for
			// qiuduiLayout, and both cases open ScoreListUI.
			Config.bollType = 1;
			startActivity(intent);
			break;
		case R.id.peilvLayout:
			intent = new Intent(ShouYeActivity.this, OddsListUI.class);
			startActivity(intent);
			break;
		case R.id.ziliaoLayout:
			intent = new Intent(ShouYeActivity.this, ChoicenessUI.class);
			startActivity(intent);
			break;
		case R.id.saichengLayout:
			// The schedule and ranking screens both get leagueId "71" as a string extra.
			intent = new Intent(ShouYeActivity.this, WorldCupScheduleUI.class);
			intent.putExtra("leagueId", "71");
			startActivity(intent);
			break;
		case R.id.bangdanLayout:
			intent = new Intent(ShouYeActivity.this, WorldCupRankUI.class);
			intent.putExtra("leagueId", "71");
			startActivity(intent);
			break;
		case R.id.qiuduiLayout:
			intent = new Intent(ShouYeActivity.this, ScoreListUI.class);
			Config.bollType = 0;
			startActivity(intent);
			break;
			
		// The icon and label of each option share a case, so tapping either one selects it; the
		// two lottery options repaint only cssqIv and cdltIv.
		case R.id.cssqIv:
		case R.id.cssqTv:
			cssqIv.setImageResource(R.drawable.aicaibf_checkok);
			cdltIv.setImageResource(R.drawable.aicaibf__checkno1);
			caipiaoId = "11";
			break;
		case R.id.cdltIv:
		case R.id.cdltTv:
			cssqIv.setImageResource(R.drawable.aicaibf__checkno1);
			cdltIv.setImageResource(R.drawable.aicaibf_checkok);
			caipiaoId = "14";
			break;
		// czx, cz3 and cz6 act as a three-way radio group: the chosen icon gets the check mark and
		// the other two get the empty box.
		case R.id.czxIv:
		case R.id.czxTv:
			czxIv.setImageResource(R.drawable.aicaibf_checkok);
			cz3Iv.setImageResource(R.drawable.aicaibf__checkno1);
			cz6Iv.setImageResource(R.drawable.aicaibf__checkno1);
			xuantype = "1";
			break;
		case R.id.cz3Iv:
		case R.id.cz3Tv:
			czxIv.setImageResource(R.drawable.aicaibf__checkno1);
			cz3Iv.setImageResource(R.drawable.aicaibf_checkok);
			cz6Iv.setImageResource(R.drawable.aicaibf__checkno1);
			xuantype = "2";
			break;
		case R.id.cz6Iv:
		case R.id.cz6Tv:
			czxIv.setImageResource(R.drawable.aicaibf__checkno1);
			cz3Iv.setImageResource(R.drawable.aicaibf__checkno1);
			cz6Iv.setImageResource(R.drawable.aicaibf_checkok);
			xuantype = "3";
			break;
		case R.id.btn:
			query();
			break;
		case R.id.ssq1:
			setTabSelection(2);
			break;
		case R.id.other:
			setTabSelection(3);
			break;
		default:
			break;
		}
	}
	
	public void query() {
		String hqs = hq.getText().toString();
		String lqs = lq.getText().toString();
		// Empty input stops here with a toast before any request is made.
		if (!StringTool.isNotNull(hqs)) {
			UiTool.showToast("红球不能为空");
			return;
		}
		if (!StringTool.isNotNull(lqs)) {
			UiTool.showToast("蓝球不能为空");
			return;
		}
		// The latest draw of the chosen lottery, as the 开奖 tab loads it: "reds|blues".
		final boolean dlt = caipiaoId.equals("14");
		// The handler below reads hqs and lqs when the response arrives, so it scores the values
		// read at the moment of the tap.
		final int[][] prizes = dlt ? DLT_PRIZE : SSQ_PRIZE;
		Handler handler = new BaseNetHandler(this) {
			@Override
			public void handleFirst() {
			}

			@Override
			public void handleBean(int returnCode, BaseBean baseBean) {
				BulletinListBean draws = (BulletinListBean) baseBean;
				// A response code other than Config.respCode_ok, compared ignoring case, shows the
				// server message and scores nothing.
				if (!draws.getRespCode().equalsIgnoreCase(Config.respCode_ok)) {
					UiTool.showToast(draws.getRespMesg());
					return;
				}
				String[] draw = draws.getItemList().get(0).getResult().split("\\|");
				// Red hits pick the row and blue hits the column; for example six red hits and no
				// blue hit in 双色球 give SSQ_PRIZE[6][0] = 2.
				int level = prizes[hits(hqs, draw[0])][hits(lqs, draw[1])];
				// Level n is shown as the n-th character of the numeral string, so level 2 prints
				// 二等奖 and level 0 prints the no-win message.
				UiTool.showToast(level == 0 ? "很遗憾没有中奖！" : "恭喜您中了" + "一二三四五六七八九".charAt(level - 1) + "等奖！");
			}
		};
		// The game id picks the bulletin URL, and the handler above casts whatever bean it
		// receives to BulletinListBean.
		String gameId = dlt ? CommonConfig.DLT : CommonConfig.SSQ;
		new NetConnect().addNet(new NetParam(this, BulletinListBean.getBulletinURL(gameId), new BulletinParser(), handler, 7));
	}

	/**
	 * How many of the drawn numbers (comma separated) are among the numbers typed, whatever
	 * separates them; "7" and "07" are the same number.
	 */
	private static int hits(String typed, String drawn) {
		// Matches the leading zeros of each number but keeps its last digit: "07" becomes "7" and
		// "00" becomes "0", so padded and plain entries compare equal.
		String leadingZeros = "(?<![0-9])0+(?=[0-9])";
		// Typed numbers may be separated by spaces, commas or any other run of non-digits; for
		// example "01 05,12" gives [1, 5, 12].
		List<String> mine = Arrays.asList(typed.replaceAll(leadingZeros, "").split("[^0-9]+"));
		int hits = 0;
		// Each drawn number counts once if it is among the typed ones; typed "03 07 15" against
		// drawn "03,08,15,22,27,31" gives 2.
		for (String n : drawn.replaceAll(leadingZeros, "").split(",")) {
			if (mine.contains(n)) {
				hits++;
			}
		}
		return hits;
	}
	
	private void setTabSelection(int index) {
		// 开启一个Fragment事务
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
		hideFragments(transaction);
		// Index 2 is the ssq1 tab with fragment4 and index 3 is the other tab with fragment5; any
		// other index leaves both tabs hidden and grey.
		switch (index) {
		case 2:
			ssqLine.setBackgroundResource(R.color.main_color);
			ssqTv.setTextColor(getResources().getColor(R.color.main_color));
			if (!fragment4.isAdded()) {
				// replace removes whatever fragment is in R.id.content, so only one of the two is
				// attached at a time, and the other is added again when its tab is chosen.
				transaction.replace(R.id.content, fragment4);
			}
			transaction.show(fragment4);
			break;
		case 3:
			otherLine.setBackgroundResource(R.color.main_color);
			otherTv.setTextColor(getResources().getColor(R.color.main_color));
			if (!fragment5.isAdded()) {
				transaction.replace(R.id.content, fragment5);
			}
			transaction.show(fragment5);
			break;
		default:
			break;
		}
		// The transaction is committed even when no tab is chosen, so the hide steps still apply.
		transaction.commit();
	}
	
	private void hideFragments(FragmentTransaction transaction) {
		// Both tab labels and underlines go back to the idle colours before the caller highlights
		// one.
		ssqLine.setBackgroundResource(R.color.line_color);
		ssqTv.setTextColor(getResources().getColor(R.color.text_color_2));
		otherLine.setBackgroundResource(R.color.line_color);
		otherTv.setTextColor(getResources().getColor(R.color.text_color_2));
		if (fragment4 != null) {
			transaction.hide(fragment4);
		}
		if (fragment5 != null) {
			transaction.hide(fragment5);
		}
	}
}
