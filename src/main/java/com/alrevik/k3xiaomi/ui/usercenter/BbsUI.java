/*
 * Shows a forum menu with four sections; tapping a section's row stores its index in type, and
 * goWeb opens BbsDetailUI with that section's address and heading. onCreate hides the window
 * title, inflates the layout, finds the four labels in initViews and then wires the click handlers
 * in setListener, which needs those labels already found. The url and name arrays are parallel, so
 * one index picks both a section's address and its title.
 */
package com.alrevik.k3xiaomi.ui.usercenter;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrevik.k3xiaomi.tools.ActManage;
import com.alrevik.k3xiaomi.tools.Config;
import com.alrevik.k3xiaomi.tools.Tool;
import com.alrevik.k3xiaomi.ui.control.TitleControl;
import com.msftiygiy.utfu.R;

/**
 * 
 * 论坛交流
 * 
 *
 */

public class BbsUI extends Activity {

	
	
	private static final String bbsUrl = "http://m.bbs.lottery.example/index.wap.php?mobile=sc";
	/**
	 * Entry i here pairs with entry i of name, and type selects both, so the two arrays must keep
	 * the same order and length (four).
	 */
	private String url[] = {Config.serverURL + "/forum.php?mod=forumdisplay&fid=36&mobile=sc",Config.serverURL + "/forum.php?mod=forumdisplay&fid=35&mobile=sc",Config.serverURL + "/forum.php?mod=forumdisplay&fid=3&mobile=sc",Config.serverURL + "/forum.php?mod=forumdisplay&fid=24&mobile=sc"};
	private int type = 0;
	private String name[] = {"竞彩足球","竞彩篮球","足球天地","北京单场"};
	private TextView jczqBtn,jclqBtn,zqtdBtn,bjdcBtn;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// This must come before setContentView, because Android rejects window features requested
		// after the content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.aicaibf_bbs);

		initViews();
		// This runs after initViews, since setListener dereferences the label fields that
		// initViews fills in.
		setListener();
	}
	
	/**
	 * Each handler is set on the label's parent row, so the whole row is tappable; the cast
	 * requires that parent to be a LinearLayout in the layout.
	 */
	private void setListener() {
		// 竞彩足球
		((LinearLayout)jczqBtn.getParent()).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Log.i("tt","sdfds1");
				type = 0;
				goWeb();
			}
		});
		// 竞彩篮球
		((LinearLayout)jclqBtn.getParent()).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Log.i("tt","sdfds2");
				type = 1;
				goWeb();
			}
		});
		// 足球天地
		((LinearLayout)zqtdBtn.getParent()).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Log.i("tt","sdfds3");
				type = 2;
				goWeb();
			}
		});
		// 北京单场
		((LinearLayout)bjdcBtn.getParent()).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Log.i("tt","sdfds4");
				type = 3;
				goWeb();
			}
		});
	}
	
	public void goWeb(){
		// The chosen address and heading are passed with the keys "url" and "title"; for example,
		// after a tap on the second row type is 1, so url[1] and name[1] are sent.
		Tool.gotoAct(BbsUI.this, BbsDetailUI.class, "url",url[type], "title",name[type]);
	}

	public void initViews() {
		TitleControl title = (TitleControl) findViewById(R.id.titleBbs);
		title.bindView(getString(R.string.aicaibf_bbs), this, true, false);
		jczqBtn = (TextView) findViewById(R.id.tvBbsJCZQ);
		jclqBtn = (TextView) findViewById(R.id.tvBbsJCLQ);
		zqtdBtn = (TextView) findViewById(R.id.tvBbsZQTD);
		bjdcBtn = (TextView) findViewById(R.id.tvBbsBJDC);
		

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key closes the screen through ActManage and returns true, so the default back
		// handling is skipped.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ActManage.getAppManager().finishActivity(this);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

}
