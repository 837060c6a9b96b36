/*
 * Shows a forum page in a WebView, taking the page from the "url" intent extra and the heading
 * from "title". WebViewClient callbacks post message codes to bbsHandler, which shows or hides the
 * spinner or shows a network-error toast. The hardware back key and the title bar's back button
 * both step back through WebView history, and close the activity through ActManage only when no
 * history is left.
 */
package com.alrevik.k3xiaomi.ui.usercenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cysabex.sdk.data.SdkAppData;
import com.velteren.commontool.CommonTool;
import com.alrevik.k3xiaomi.tools.ActManage;
import com.alrevik.k3xiaomi.tools.DataCleanManager;
import com.alrevik.k3xiaomi.ui.BaseUI;
import com.alrevik.k3xiaomi.ui.control.CustomProgress;
import com.alrevik.k3xiaomi.ui.control.TitleControl;
import com.msftiygiy.utfu.R;

/**
 * 论坛详情界面
 * 功能：论坛
 */
public class BbsDetailUI extends BaseUI {

	private WebView webView = null;
	private CustomProgress progress;
	private String bbsUrl;
	private String title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.aicaibf_bbs_detail);
		initBase();
		getExtraData();
		// initViews needs the extras first, since bindView uses title and loadUrl uses bbsUrl.
		initViews();
		getExtraData();
	}
	private void getExtraData(){
		Intent intent = getIntent();
		bbsUrl = intent.getStringExtra("url");
		title=intent.getStringExtra("title");
	}

	public void initViews() {
		//设置标题
		TitleControl title=(TitleControl) findViewById(R.id.titleBbs);
		// this.title is the extra string, while the local title is the control.
		title.bindView(this.title, this, true, false);
		title.btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goToBack();
			}
		});
		//圆形进度条
		progress = (CustomProgress) this.findViewById(R.id.aicaibf_progress);
		//设置webview设置
		webView = (WebView) this.findViewById(R.id.webview);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setLightTouchEnabled(true);
		// This runs before loadUrl at the end of the method, so when SdkAppData.userData is null
		// the cache is cleared before the first page loads.
		if(SdkAppData.userData == null) DataCleanManager.delwebviewcache(this);
		webSettings.setAllowFileAccess(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return super.shouldOverrideUrlLoading(view, url);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
										String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				// Any load error posts 999, which shows a network-error toast.
				bbsHandler.sendEmptyMessage(999);
			}

			@Override
			public void onReceivedSslError(WebView view,
										   SslErrorHandler handler, SslError error) {
				// 证书错误时取消加载
				handler.cancel();
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// Page start and page finish both post after 100 ms: 257 shows the spinner and 258
				// hides it.
				bbsHandler.sendEmptyMessageDelayed(258, 100);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				bbsHandler.sendEmptyMessageDelayed(257, 100);
			}
		});
		webView.loadUrl(bbsUrl);
	}
	
	@SuppressLint("HandlerLeak")
	private Handler bbsHandler = new Handler() {
		public void handleMessage(Message msg) {
			// The spinner is hidden before the switch, so only code 257 leaves it visible, and
			// every other code ends with it hidden. Exceptions are printed and then dropped.
			try {
				progress.setVisibility(View.GONE);
				switch (msg.what) {
					case 257:
						progress.setVisibility(View.VISIBLE);
						return;
					
					case 258:
						progress.setVisibility(View.GONE);
						break;
					
					case 996:
						CommonTool.forwardNetSetDialog(BbsDetailUI.this, 1);
						return;
					
					case 999:
						CommonTool.DisplayToast(BbsDetailUI.this,"网络连接错误,请稍候再试");
						return;
				}
				progress.setVisibility(View.GONE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		};
	};

	/**键盘返回键按下触发*/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goToBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	//返回键事件
	public void goToBack(){
		// Walks back through WebView history first, and closes the page only when there is nothing
		// left to go back to.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			ActManage.getAppManager().finishActivity(this);
		}
	}
}
