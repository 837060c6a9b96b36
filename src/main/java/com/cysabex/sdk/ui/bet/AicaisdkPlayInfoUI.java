/*
 * Shows the rules page for one lottery. It reads the "lotteryId" extra, titles the screen with the
 * lottery's name plus "-玩法", and loads the matching bundled HTML file into a WebView. Five lottery
 * ids are mapped to asset files.
 */
package com.cysabex.sdk.ui.bet;

import android.os.Bundle;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cysabex.sdk.ui.BaseUI;
import com.cysabex.sdk.ui.control.TitleControl;
import com.cysabex.sdk.ui.main.MResource;
import com.velteren.commontool.CommonConfig;

import java.util.HashMap;

/**
 * 玩法说明
 */
public class AicaisdkPlayInfoUI extends BaseUI 
{
	private HashMap<String,String> mapURL = new HashMap<String,String>();
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(MResource.getId(this, "layout", "aicaisdk_playinfo"));
		String lotteryType = getIntent().getStringExtra("lotteryId");
		String titleTxt = CommonConfig.LotteryNameMap.get(lotteryType)+"-玩法";
		TitleControl titleCtl = (TitleControl)findViewById(MResource.getId(this, "id", "titleCtl"));
		titleCtl.bindBackView(titleTxt, this);
		
		mapURL.put(CommonConfig.JCZQ, "aicaisdk_help_jczq.html");
		mapURL.put(CommonConfig.LC, "aicaisdk_help_jclq.html");
		mapURL.put(CommonConfig.BJDC, "aicaisdk_help_bjdc.html");
		mapURL.put(CommonConfig.R9, "aicaisdk_help_rx9c.html");
		mapURL.put(CommonConfig.SF14, "aicaisdk_help_14csfc.html");
		
		WebView mWebView = (WebView) findViewById(MResource.getId(this, "id", "webView"));
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        mWebView.loadUrl("file:///android_asset/"+mapURL.get(lotteryType));
        mWebView.setWebViewClient(new WebViewClient(){

			/**
			  * 在当前WebView中打开链接
			  */
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the link here and returning true keeps navigation inside this WebView
				// instead of handing it to another app.
				view.loadUrl(url);
				return true;
			}
        	
        });
        
	}
	
}
