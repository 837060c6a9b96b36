/*
 * Shows the login screen, reads the account and password, and posts them to the login URL through
 * netConnect; the reply is parsed by LoginParser and comes back to loginHandler. onCreate builds
 * the views and wires the listeners, clears SdkAppData.userData, then prefills the fields from
 * UserDataManage. On success the shared SdkAppData.userData holds the parsed LoginBean, the
 * credentials are saved and copied into Config, and the activity finishes with a result code
 * chosen by the loginType extra. The back key and btnBack both finish with RESULT_FIRST_USER,
 * which callers see as no login.
 */
package com.alrevik.k3xiaomi.ui.login;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cysabex.sdk.data.SdkAppData;
import com.cysabex.sdk.data.user.LoginBean;
import com.velteren.net.NetConnect;
import com.velteren.net.NetParam;
import com.alrevik.k3xiaomi.tools.ActManage;
import com.alrevik.k3xiaomi.tools.Base64;
import com.alrevik.k3xiaomi.tools.Config;
import com.alrevik.k3xiaomi.tools.Tool;
import com.alrevik.k3xiaomi.ui.BaseUI;
import com.alrevik.k3xiaomi.ui.control.ControlFocusChangeControl;
import com.alrevik.k3xiaomi.user.Common;
import com.alrevik.k3xiaomi.user.UserDataManage;
import com.alrevik.k3xiaomi.xmlparsar.LoginParser;
import com.msftiygiy.utfu.R;

/**
 * 登录界面
 * 
 */
public class LoginUI extends BaseUI implements View.OnClickListener {

	private Button loginbtn = null;// 登录按钮
	private Button registbtn = null;// 注册按钮
	private TextView zhaohuibtn = null;// 找回密码按钮
	private Button btnBack = null;

	private EditText nameET = null;// 帐号编辑框
	private EditText pwdET = null;// 密码编辑框
	private LinearLayout inner;

	private String username;// 用户名
	private String userpwd;// 密码

	private String pkgName;// 系统包名
	private Resources resource;
	public NetConnect netConnect;
	private int FALSE = 0;
	private int TRUE = 1;
	/**
	 * Nothing in this class changes these flags, so logined always stores the password and always
	 * saves the auto-login flag as "0".
	 */
	private int learnPwdFlag = TRUE; // 保存密码标记
	private int autoLoginFlag = FALSE; // 自动登录标记
	
	
	/**
	 * Read from the intent extra in initView, where it defaults to 0; only the value 1 changes the
	 * result code set in logined.
	 */
	private int loginType=0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		resource = getResources();// 获取资源
		this.netConnect = new NetConnect();
		pkgName = getPackageName(); // 获取包名
		// The layout and view ids are looked up by name at runtime, so a renamed resource yields
		// id 0 and fails only when the screen opens, not at compile time.
		int resContentId = resource.getIdentifier("aicaibf_login", "layout",
				pkgName);
		this.setContentView(resContentId);// 设置页面

		initBase();
		initView();
		setClickListener();
		// Runs before initData, so any earlier session in SdkAppData.userData is dropped each time
		// this screen opens, even when saved credentials are prefilled.
		cleanAutoLogin();
		initData();
	}

	/**
	 * 初始化
	 */
	private void initView() {
		loginType = getIntent().getIntExtra("loginType", 0);
		System.out.println("loginType = "+loginType);
		loginbtn = (Button) findViewById(resource.getIdentifier("loginbtn",
				"id", pkgName));
		registbtn = (Button) findViewById(resource.getIdentifier("registbtn",
				"id", pkgName));
		zhaohuibtn = (TextView) findViewById(resource.getIdentifier(
				"zhaohuibtn", "id", pkgName));

		nameET = (EditText) findViewById(resource.getIdentifier("nameET", "id",
				pkgName));
		pwdET = (EditText) findViewById(resource.getIdentifier("pwdET", "id",
				pkgName));

		inner = (LinearLayout) findViewById(resource.getIdentifier("inner",
				"id", pkgName));// 整个页面内容
		inner.setOnTouchListener(new ControlFocusChangeControl(context, inner,
				true));
		loginbtn.setOnTouchListener(new ControlFocusChangeControl(context,
				loginbtn, true));

		btnBack = (Button) this.findViewById(resource.getIdentifier("btnBack",
				"id", pkgName));
		btnBack.setOnClickListener(this);

	}

	/**
	 * 设置点击事件监听
	 */
	private void setClickListener() {

		// 登录
		loginbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startLogin();
			}
		});
		// 注册
		registbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				regist();
			}
		});

		// 找回密码
		zhaohuibtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				zhaohui();
			}
		});
		// 密码输入框
		pwdET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Fires for any editor action on the password field; returning false leaves the
				// default handling of that action in place.
				username = nameET.getText().toString().trim();
				userpwd = pwdET.getText().toString().trim();
				startLogin();
				return false;
			}
		});

	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		UserDataManage userDataManage = new UserDataManage(context);
		ContentValues contentValues = userDataManage.getUserData();
		// An empty result means no saved user and leaves both fields blank; the password is
		// decoded only when non-empty, because logined stores "" when the password is not
		// remembered.
		if (contentValues.size() > 0) {
			nameET.setText(contentValues.getAsString("username").trim());//用户帐号
			String pwd = contentValues.getAsString("userpwd").trim();//用户密码
			pwdET.setText(pwd.length() != 0 ? new String(Base64.decode(pwd))
					: "");
		}
	}

	/**
	 * 注册
	 */
	private void regist() {
		ActManage.gotoAct(LoginUI.this, UserRegistUI.class);
		// Registration replaces this screen rather than stacking on it, unlike zhaohui, which
		// leaves the login screen underneath.
		this.finish();
		this.releaseBase();
	}

	/**
	 * 找回密码
	 */
	private void zhaohui() {
		ActManage.gotoAct(LoginUI.this, ZhaoHuiPswUI.class);
	}

	/**
	 * 开始登录动作
	 */
	private void startLogin() {
		username = nameET.getText().toString().trim();
		userpwd = pwdET.getText().toString().trim();
		// Both checks report their failure text through the static Common.strmessage, which each
		// else branch shows as a toast.
		if (Common.checkAccount(username)) {
			if (Common.validate(userpwd)) {
				progressDialog = ProgressDialog.show(LoginUI.this, "",
						getString(R.string.aicaibf_connection), true, true);
				String url = com.alrevik.k3xiaomi.data.LoginBean.getLoginURL();
				// The request body joins each Config prefix with its value: agent id, account,
				// password, and the baiduuserid and baiduchannelid values from shared data, then
				// passes the string through Tool.getResultUrl with mode 0.
				String postUrl = Tool.getResultUrl(Config.agentId
						+ Config.agentIdValue + Config.account + username
						+ Config.password + userpwd + Config.baiduuserid
						+ Tool.getSharedData(context, "baiduuserid")+ Config.baiduchannelid
						+ Tool.getSharedData(context, "baiduchannelid")// 百度
						, 0);
				LoginParser loginXmlHandler = new LoginParser();
				NetParam loginNet = new NetParam(context, url, postUrl,
						loginXmlHandler, loginHandler, 1);
				netConnect.addNet(loginNet);

			} else {
				// 密码验证失败提示
				Tool.toastCustom(context, Common.strmessage);
			}
		} else { // 用户名验证失败提示
			Tool.toastCustom(context, Common.strmessage);
		}

	}


	/**
	 * handler接受消息
	 */
	private Handler loginHandler = new Handler() {

		// The dialog is dismissed for every message; what 1 carries the LoginBean in msg.obj, 999
		// shows a network error, and any other code only closes the dialog.
		public void handleMessage(Message msg) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			switch (msg.what) {
			case 1:// 成功
				SdkAppData.userData = (LoginBean) msg.obj;
				loginResult();

				break;
			case 999:
				Tool.toastCustom(context, "网络连接错误,请稍后再试");
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 清除自动登录信息
	 */
	private void cleanAutoLogin() {
		SdkAppData.userData = null;
	}

	/** 登录结果 **/
	private void loginResult() {
		// A response code matching neither respCode_ok nor respCode_fail (compared ignoring case)
		// leaves SdkAppData.userData set and the screen open with no message.
		String respCode = SdkAppData.userData.getRespCode();
		if (respCode.equalsIgnoreCase(Config.respCode_ok)) {// 登录成功
			logined();
		} else if (respCode.equalsIgnoreCase(Config.respCode_fail)) {
			Tool.toastCustom(context, SdkAppData.userData.getRespMesg());
			SdkAppData.userData = null;
		}
	}

	/**
	 * 保存登录信息并返回
	 */
	private void logined() {

		UserDataManage userDataManage = new UserDataManage(context);
		// Because learnPwdFlag is TRUE, the stored value and Config.userpwd receive the
		// Base64.encode output, not the typed password.
		userpwd = learnPwdFlag == TRUE ? Base64.encode(userpwd.getBytes())
				: "";
		userDataManage.saveUserData(username, userpwd,
				String.valueOf(learnPwdFlag), String.valueOf(autoLoginFlag));
		Config.username = username;
		Config.userpwd = userpwd;
		Tool.savecurrenttime(context);
		if(loginType==1){
			System.out.println("loginResult： "+loginType);
			// Example: started with loginType 1, a successful login returns result code 1000; with
			// the default 0 it returns RESULT_CANCELED even though login succeeded.
			setResult(1000, new Intent());
		} else {
			setResult(RESULT_CANCELED, new Intent());
		}
		this.finish();
		this.releaseBase();
	}

	/**
	 * 覆盖返回键
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Uses the same RESULT_FIRST_USER code as btnBack, so a caller can tell a cancel apart
		// from either success code.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			// 设置返回码和返回携带的数据
			setResult(RESULT_FIRST_USER, intent);
			// 关闭Activity
			this.finish();
			this.releaseBase();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Only btnBack registers this activity as its click listener.
	 */
	@Override
	public void onClick(View v) {
		setResult(RESULT_FIRST_USER, new Intent());// 与返回键相同，不是登录成功
		this.finish();
		this.releaseBase();
	}

}
