package com.cysabex.sdk.ui.user;

import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cysabex.sdk.tool.Config;
import com.cysabex.sdk.tool.Tool;
import com.cysabex.sdk.ui.BaseUI;
import com.cysabex.sdk.ui.control.TitleControl;
import com.cysabex.sdk.ui.main.MResource;

/**
 * 账户网页界面（充值、提款、账户收支、购彩记录、礼品中心、开奖列表）：
 * 标题取 "title"，地址取 "url"，地址带上固定参数（含sid）与签名后打开。
 */
public class AicaisdkWebviewUI extends BaseUI {

	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(MResource.getId(this, "layout", "aicaisdk_webview"));
		initBase();

		TitleControl titleCtl = (TitleControl) findViewById(MResource.getId(this, "id", "titleCtl"));
		titleCtl.bindBackView(getIntent().getStringExtra("title"), this);

		webView = (WebView) findViewById(MResource.getId(this, "id", "webView"));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(Tool.getResultUrl(getIntent().getStringExtra("url"), Config.reserveParams));
	}
}
