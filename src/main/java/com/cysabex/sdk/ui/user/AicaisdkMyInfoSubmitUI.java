/*
 * Form screen that collects a real name, an ID number and a phone number. A tap on submit reads
 * and trims the three fields, checks them in order, and if all pass shows a progress dialog and
 * queues a request built by NameAuthenBean. userHandler closes the dialog and keeps the reply in
 * authenBean. connectResult then, on the success code, copies the three values into
 * SdkAppData.userData and finishes with result code 2. On the failure code it shows the server's
 * message instead.
 */
package com.cysabex.sdk.ui.user;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.cysabex.sdk.data.SdkAppData;
import com.cysabex.sdk.data.user.NameAuthenBean;
import com.cysabex.sdk.tool.Config;
import com.cysabex.sdk.tool.Tool;
import com.cysabex.sdk.ui.BaseUI;
import com.cysabex.sdk.ui.control.ControlFocusChangeControl;
import com.cysabex.sdk.ui.control.TitleControl;
import com.cysabex.sdk.ui.main.MResource;
import com.alrevik.k3xiaomi.xmlparsar.BeanParser;
import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseNetHandler;
import com.velteren.net.NetParam;

/**
 * 基本资料提交界面
 */

public class AicaisdkMyInfoSubmitUI extends BaseUI {
	/** 触发事件 **/
	public EditText userNameEdit;
	public EditText certNoEdit;
	public EditText phoneEdit;
	public TextView submitBtn;
	/********/
	public BaseBean authenBean;

	public String userName;
	public String certNo;
	public String phone;
	public ProgressDialog netDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(MResource.getId(this, "layout", "aicaisdk_info_submit"));
		initBase();

		initViews();
	}

	public void initViews() {
		TitleControl titleCtl = (TitleControl) findViewById(MResource.getId(this, "id", "titleCtl"));
		titleCtl.bindBackView("完善资料",this);
		userNameEdit = (EditText) findViewById(MResource.getId(context, "id", "userNameEdit"));
		certNoEdit = (EditText) findViewById(MResource.getId(context, "id", "certNoEdit"));
		phoneEdit = (EditText) findViewById(MResource.getId(context, "id", "phoneEdit"));
		View view = findViewById(MResource.getId(context, "id", "linearScroll"));
	      view.setOnTouchListener(new ControlFocusChangeControl(this,view,true));
		submitBtn = (TextView) findViewById(MResource.getId(context, "id", "submitBtn"));
		submitBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Kept in fields, not locals, because connectResult runs later from the handler
				// and writes these same values into SdkAppData.userData.
				userName = userNameEdit.getText().toString().trim();
				certNo = certNoEdit.getText().toString().trim();
				phone = phoneEdit.getText().toString().trim();

				boolean validate = validate(userName, certNo, phone);
				if (validate) {
					// The final true makes the dialog cancelable; handleFirst closes it when the
					// reply arrives.
					netDialog = ProgressDialog.show(context, "", "连接中...", true, true);
					String url = NameAuthenBean.getNameAuthenURL(userName, certNo, phone);
					BeanParser userXmlHandler = new BeanParser();
					// handleBean acts only on return code 2, so any other code leaves authenBean
					// unchanged and connectResult is not called.
					NetParam netParam = new NetParam(context, url, userXmlHandler, userHandler, 2);
					netConnect.addNet(netParam);
				}
			}
		});
		Tool.setViewFocusable(view);
	}

	private Handler userHandler = new BaseNetHandler(this) {
		@Override
		public void handleFirst() {
			// Setting the field to null after dismissing means a later call finds nothing left to
			// close.
			if (netDialog != null) {
				netDialog.dismiss();
				netDialog = null;
			}
			
		}

		@Override
		public void handleBean(int iReturnCode, BaseBean bean) {
			switch (iReturnCode) {
			case 2:// Bean处理成功
				authenBean = bean;
				connectResult();
				break;

			default:
				break;
			}
		}
	};

	public void connectResult() {
		if (authenBean != null) {
			String respCode = authenBean.getRespCode();
			// A response code that is neither the ok code nor the fail code does nothing: no
			// toast, and the screen stays open.
			if (Config.respCode_ok.equals(respCode)) {
				// ret成功
				Tool.DisplayToast(context, "完善资料成功!");
				SdkAppData.userData.name = userName;
				SdkAppData.userData.certNo = certNo;
				SdkAppData.userData.mobile = phone;
				// AicaisdkMyInfoUI.onActivityResult refreshes only on result code 2.
				setResult(2);
				finish();
			} else if (Config.respCode_fail.equalsIgnoreCase(respCode)) {
				Tool.DisplayToast(context, authenBean.getRespMesg());
			}
		}
	}

	/*
	 * 校验用户名字、身份证号、电话号码的合法性
	 */
	public boolean validate(String userName, String certNoStr, String phone) {
		// The checks run in order and stop at the first failure, which shows a toast and moves
		// focus to that field; true is returned only when all three pass.
		boolean ret = false;
		if (!Tool.isNotNull(userName)) {
			Tool.DisplayToast(context, "提示:输入真实姓名");
			userNameEdit.requestFocus();
		} else if (!Tool.matchingText("^[\u4e00-\u9fff]+$", userName)) {// 中文字符的unicode值在4e00-9fff之间
			// The pattern allows only characters from U+4E00 to U+9FFF, so Latin letters, digits
			// or spaces in the name are rejected.
			Tool.DisplayToast(context, "提示:真实姓名只能输入汉字");
			userNameEdit.requestFocus();
		} else if (!Tool.isNotNull(certNoStr) || !Tool.matchingText("\\d{18}|\\d{17}[xX]{1}|\\d{15}", certNoStr)) {
			// The pattern allows 18 digits, 17 digits followed by x or X, or 15 digits.
			Tool.DisplayToast(context, "提示:输入15或18位身份证号");
			certNoEdit.requestFocus();
		} else if (!Tool.isNotNull(phone) || !Tool.matchingText("^1\\d{10}$", phone)) {
		    // The pattern needs exactly 11 digits starting with 1.
		    Tool.DisplayToast(context, "输入正确手机号");
		    phoneEdit.requestFocus();
		} else{
			ret = true;
		}
		return ret;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ok;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back finishes without calling setResult, so the caller does not receive code 2 and
			// does not refresh.
			finish();
			releaseBase();
			ok = true;
		} else {
			ok = super.onKeyDown(keyCode, event);
		}
		return ok;
	}
}
