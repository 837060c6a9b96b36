/*
 * Lets a third-party user confirm a username, then registers and logs them in. The name is
 * prefilled from Config.cPObject and checked by checkAccount. A request is then queued on
 * netConnect with userHandler under id 2. When the reply arrives, handleFirst closes the progress
 * dialog and handleBean stores the LoginBean. connectResult then saves the user globally, opens
 * the user center when loginType is 11, and finishes the page.
 */
package com.cysabex.sdk.ui.user;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.cysabex.sdk.data.SdkAppData;
import com.cysabex.sdk.data.user.LoginBean;
import com.cysabex.sdk.data.user.NameAuthenBean;
import com.cysabex.sdk.tool.Config;
import com.cysabex.sdk.tool.Tool;
import com.cysabex.sdk.ui.BaseUI;
import com.cysabex.sdk.ui.control.ControlFocusChangeControl;
import com.cysabex.sdk.ui.main.MResource;
import com.cysabex.sdk.xmlparser.user.LoginParser;
import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseNetHandler;
import com.velteren.net.NetParam;

/**
 * 第三方用户注册并登录的页面
 */
public class AicaisdkThirdRegUI extends BaseUI {
	public EditText userNameEdit;
	public ProgressDialog netDialog;
	public String userName = "";
	/**
	 * Parsed from the string extra "loginType". It stays 0 when the extra is absent, and 11 makes
	 * connectResult open AicaisdkUserCenterUI after success.
	 */
	public int loginType = 0;
	
	public TextView submitBtn;

	/**
	 * Reply from the id-2 request, kept so that connectResult can read its response code and
	 * message.
	 */
	public LoginBean resgBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(MResource.getId(this, "layout", "aicaisdk_info_reg"));
		initBase();
		initViews();
	}
	
	public void initViews(){
		// The prefill is used only when the shared object exists and has a non-empty name;
		// otherwise userName stays "".
		if(Config.cPObject != null && Tool.isNotNull(Config.cPObject.hz_userName)){
			userName = Config.cPObject.hz_userName;
		}
		
		String lt = getIntent().getStringExtra("loginType");
		if (Tool.isNotNull(lt)) {
			loginType = Integer.parseInt(lt);
		}
		
		// A name "abc" gives the title "abc，欢迎您登录示例网"; with no name only the greeting is shown.
		String temp = Tool.isNotNull(userName) ? userName + "，" : "";
		TextView titleInfoTxt = (TextView)findViewById(MResource.getId(context,"id","titleInfoTxt"));
		titleInfoTxt.setText(temp + "欢迎您登录示例网");
		
		userNameEdit = (EditText) findViewById(MResource.getId(context, "id", "userNameEdit"));
		userNameEdit.setText(userName);
		
		View linearScroll = findViewById(MResource.getId(context, "id", "linearScroll"));
		ControlFocusChangeControl ctl = new ControlFocusChangeControl(this, linearScroll, true);
		linearScroll.setOnTouchListener(ctl);
		
		submitBtn = (TextView) findViewById(MResource.getId(context, "id", "submitBtn"));
		submitBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// hz_userId is passed into the registration URL below, so the click stops with a
				// toast when it is missing.
				if(Config.cPObject == null || !Tool.isNotNull(Config.cPObject.hz_userId)){
					Tool.DisplayToast(context, "用户信息不全，无法登录");
					return;
				}
				
				// Whatever the user typed replaces the prefilled name, trimmed, before validation
				// and before it goes into the URL.
				userName = userNameEdit.getText().toString().trim();
				
				boolean zqLegal = checkAccount(userName);
				if (zqLegal){
					// The dialog is cancelable. handleFirst dismisses it and clears the field once
					// the reply arrives.
					netDialog = ProgressDialog.show(context, "", "连接中...", true, true);
					
					String loginUrl = NameAuthenBean.getResgURL(userName, "", "", "", "", Config.cPObject.hz_userId, "0");
					
					// The id 2 here must match the case in userHandler.handleBean, or the reply is
					// ignored.
					NetParam loginNet = new NetParam(context, loginUrl, new LoginParser(), 
							userHandler, 2);
					netConnect.addNet(loginNet);// 联网
				}
			}
		});
		
		Tool.setViewFocusable(linearScroll);
	}
	
	private Handler userHandler = new BaseNetHandler(this){
		@Override
		public void handleBean(int loadUrlID, BaseBean bean) {
			switch (loadUrlID) {
			case 2:
				resgBean = (LoginBean)bean;
				connectResult();
				break;
			}
		}

		@Override
		public void handleFirst() {
			if (netDialog != null) {
				netDialog.dismiss();
				netDialog = null;
			}
		}
	};
	
	
	/**
	 * Only the ok code stores the bean and closes the page; the fail code shows the server's
	 * message. Any other code, or a null bean, does nothing, and the page stays open.
	 */
	public void connectResult(){
		if (resgBean != null) {
			String respCode = resgBean.getRespCode();
			if (Config.respCode_ok.equals(respCode)) {
				// Storing the bean in SdkAppData.userData is what Tool.isLogin and the user center
				// read afterwards.
				SdkAppData.userData = resgBean;
				Tool.DisplayToast(context, "登录成功!");
				
				if (11 == loginType) {
					Tool.forwardTarget(context, AicaisdkUserCenterUI.class);
				}
				
				finish();
			} else if (Config.respCode_fail.equals(respCode)) {
				Tool.DisplayToast(context, resgBean.getRespMesg());
			}
		}
	}
	
	
	/**
	 * 验证用户名
	 * 
	 * @param account
	 *            用户名
	 * @return 是否通过
	 */
	public boolean checkAccount(String account) {
		// Length is weighted: chars 0–255 count 1 and all others count 2. For example, "ab中文" =
		// 1+1+2+2 = 6, which is inside 4–14. The loop bound uses the trimmed length; the caller
		// already passes trimmed text.
		if (Tool.isNotNull(account)) {
			int accountLen = 0;
			for (int i = 0; i < account.trim().length(); i++) {
				if (account.charAt(i) >= 0 && account.charAt(i) <= 255)
					accountLen++;
				else
					accountLen += 2;
			}

			if (accountLen >= 4 && accountLen <= 14) {
			} else {
				Tool.DisplayToast(context, "提示:输入4-14位用户名");
				return false;
			}
		} else {
			Tool.DisplayToast(context, "提示:输入4-14位用户名");
			return false;
		}

		// Listed symbols, the ASCII space and the full-width space U+3000 are each rejected before
		// the regex is tried.
		String split_str = "#~!@%^&*();'\"?><[]{}\\|,:/=-+—“”‘.`$ \u3000";
		// Allows 2–14 digits, Latin letters or CJK chars. The weighted check above is stricter for
		// CJK: 8 Chinese chars weigh 16 and fail there, even though the regex would accept them.
		String express = "^[0-9a-zA-Z\u4e00-\u9fa5]{2,14}$";
		int i;
		for (i = 0; i < account.length(); i++) {
			if (split_str.indexOf(account.charAt(i)) != -1) {
				Tool.DisplayToast(context, "提示:用户名只能输入字母、汉字和数字");
				return false;
			}
		}
		if (!Tool.matchingText(express, account.trim())) {
			Tool.DisplayToast(context, "提示:用户名只能输入字母、汉字和数字");
			return false;
		}
		return true;
	}
}
