/*
 * Helper bound to one BaseUI that sends a login request with fixed credential strings through that
 * page's netConnect. Replies arrive on handler. Any message first dismisses a caller-set progress
 * dialog. Request id 1 then replaces SdkAppData.userData and toasts on success, while message 999
 * shows a network-error toast.
 */
package com.cysabex.sdk.ui.user;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.cysabex.sdk.data.SdkAppData;
import com.cysabex.sdk.data.user.LoginBean;
import com.cysabex.sdk.tool.Config;
import com.cysabex.sdk.tool.Tool;
import com.cysabex.sdk.ui.BaseUI;
import com.cysabex.sdk.xmlparser.user.LoginParser;
import com.velteren.net.NetParam;

public class LoginTool {
	
	public BaseUI context;

	public int type = 0;
	/**
	 * Not shown by this class. A caller may set it, and dismissDialog closes it when any reply
	 * arrives.
	 */
	public ProgressDialog netDialog;
	
	public LoginTool(BaseUI bu) {
		this.context = bu;
	}

	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			dismissDialog();
			switch (msg.what) {
			case 1:
				// The bean is stored before its code is checked, so a failed or null reply also
				// replaces the global user data; only the ok code shows the toast.
				SdkAppData.userData = (LoginBean) msg.obj;
				if (SdkAppData.userData != null) {
					if (Config.respCode_ok.equals(SdkAppData.userData.getRespCode())) {
						Tool.DisplayToast(context, "登录成功");
						return;
					}
				}
				break;
			case 999:
				Tool.DisplayToast(context, "网络错误,请稍候再试");
				break;
			}
		}
	};
	
	public void aicaiLogin() {
		String loginUrl = LoginBean.getLoginURL("demo_user","PASSWORD_PLACEHOLDER");
		LoginParser loginXmlHandler = new LoginParser();
		// Id 1 here must match case 1 in handler.
		NetParam loginNet = new NetParam(context, loginUrl, loginXmlHandler, handler, 1);
		context.netConnect.addNet(loginNet);// 联网
	}
	
	/**
	 * The field is cleared after dismissal, so later calls do nothing until a caller sets a new
	 * dialog.
	 */
	public void dismissDialog() {
		if (netDialog != null) {
			netDialog.dismiss();
			netDialog = null;
		}
	}
	
	public void thirdLogin(String id, int loginTypeID) {
		
	}
}
