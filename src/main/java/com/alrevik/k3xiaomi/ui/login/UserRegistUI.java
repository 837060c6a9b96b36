/*
 * Registration screen: collects an account and the password twice, checks them locally, then sends
 * a request to the URL built by ResgBean.getResgURL through netHttpClient and handles the reply in
 * resgHandler. The checks run in the order checkAccount, validate, checkRepwd; each failure leaves
 * its text in strmessage, which the click handler shows as a toast. On a successful reply the
 * parsed bean becomes SdkAppData.userData, the account is saved with an empty password and "0"
 * flags, the static RESGSUCCESS is set and the screen closes. Agreement to the terms lives in
 * xieyiok, toggled by the check view and forced true by the dialog's agree button.
 */
package com.alrevik.k3xiaomi.ui.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cysabex.sdk.data.SdkAppData;
import com.cysabex.sdk.data.user.LoginBean;
import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseNetHandler;
import com.velteren.http.NetHttpParam;
import com.alrevik.k3xiaomi.data.user.ResgBean;
import com.alrevik.k3xiaomi.tools.Config;
import com.alrevik.k3xiaomi.tools.TextWatcherListtener;
import com.alrevik.k3xiaomi.tools.Tool;
import com.alrevik.k3xiaomi.ui.BaseUI;
import com.alrevik.k3xiaomi.user.UserDataManage;
import com.alrevik.k3xiaomi.xmlparsar.LoginParser;
import com.msftiygiy.utfu.R;

/**
 * 注册页面
 */
public class UserRegistUI extends BaseUI {

	/**
	 * Static and never reset in this class, so once set it stays true for the life of the process
	 * unless other code clears it.
	 */
	public static boolean RESGSUCCESS = false;//注册成功
	private Button regisSubmit;// 开始注册
	private EditText nameET = null;// 用户名
	private EditText pwdET = null;// 密码
	private EditText repwdET = null;// 确认密码
	private EditText accountET = null;
	private EditText mobileET = null;// 电话
	private EditText certNoET = null;// 身份证
	private TextView xieyi;//是否同意注册协议
	private TextView xieyiCon;//注册协议
	/**
	 * Hides the inherited context field and is assigned only in onCreate after initView, so any
	 * code using it must run after that point.
	 */
	private Activity context;
	private String account; // 新用户名
	private String pwd; // 密码
	private String repwd; // 二次密码
	private ProgressBar progressBarLayout;// 进度条
	private boolean xieyiok=true;//是否同意注册协议
	private LoginBean resgBean;
	private String strmessage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.aicaibf_regist);
		initBase();
		initView();
		// Must come before setClickListener, which hands context to TextWatcherListtener at
		// construction; moving it later would pass null.
		context = this;
		Tool.setViewFocusable(xieyiCon);
		setClickListener();

	}

	/**
	 * 初始化
	 */
	private void initView() {
		regisSubmit = (Button) findViewById(R.id.regisSubmit);
		pwdET = (EditText) findViewById(R.id.pwd);
		repwdET = (EditText) findViewById(R.id.repwd);
		accountET = (EditText) findViewById(R.id.account);
		xieyi = (TextView) findViewById(R.id.xieyibtn);
		xieyiCon = (TextView) findViewById(R.id.resg_xieyicon);
		progressBarLayout = (ProgressBar) findViewById(R.id.progressBarLayout);
		progressBarLayout.setVisibility(View.GONE);
	}

	/**
	 * 设置点击事件监听
	 */
	private void setClickListener() {
		// 开始注册
		this.regisSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pwd = pwdET.getText().toString();
				repwd = repwdET.getText().toString();
				account = accountET.getText().toString();
				// Example: account "bob", password "abc123", confirmation "abc124" passes
				// checkAccount, then validate fails at its equality step with the mismatch
				// message, so checkRepwd is not reached.
				if (checkAccount(account)) {
					if (validate(pwd, repwd)) {
						if (checkRepwd(pwd, repwd)) {
							progressBarLayout.setVisibility(View.VISIBLE);
							// Only account and pwd come from the form here; the other parameters
							// are passed as empty strings.
							String url = ResgBean.getResgURL(account, "", "",
									pwd, "");
							LoginParser loginXmlHandler = new LoginParser();
							NetHttpParam loginNet = new NetHttpParam(context,
									url, loginXmlHandler, resgHandler,
									0);
							netHttpClient.addNet(loginNet);
						} else {
							repwdET.requestFocus();
							Tool.toastCustom(UserRegistUI.this, strmessage);
						}
					} else {
						Tool.toastCustom(UserRegistUI.this, strmessage);
					}
				} else {
					accountET.requestFocus();
					Tool.toastCustom(UserRegistUI.this, strmessage);
				}

			}
		});

		accountET.addTextChangedListener(new TextWatcherListtener("用户名", 14,
				context));
		// 注册协议
		xieyiCon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				displayXieYiCon();// 显示注册协议
			}
		});
		// 注册协议选框
		xieyi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flag starts true; while it is false, validate rejects submission with the
				// agreement message.
				xieyiok = !xieyiok;
				xieyi.setBackgroundResource(xieyiok ? R.drawable.aicaibf_checkok
						: R.drawable.aicaibf__checkno1);
			}
		});

	}

	/**
	 * 显示注册协议
	 */
	private void displayXieYiCon() {
		new AlertDialog.Builder(context)
				.setTitle(xieyiCon.getText())
				.setMessage(context.getString(R.string.aicaibf_regist_fuwuxieyiCon))
				.setPositiveButton(
						getString(R.string.aicaibf_regist_tongyi),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								xieyiok = true;
								xieyi.setBackgroundResource(R.drawable.aicaibf_checkok);
							}
						})
				.setNegativeButton(
						getString(R.string.aicaibf_regist_close),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
							}
						}).create().show();
	}

	/**
	 * handler接受消息
	 */
	private BaseNetHandler resgHandler = new BaseNetHandler(this) {

		// Only returnCode 0 is handled; any other code leaves the screen as is, with the progress
		// bar hidden by handleFirst when BaseNetHandler calls it.
		public void handleBean(int returnCode, BaseBean bs) {
			switch (returnCode) {
			case 0:
				resgBean = (LoginBean) bs;
				loginResult();
				break;
			}
		}

		public void handleFirst() {
			progressBarLayout.setVisibility(View.GONE);
		};
	};

	/** 登录结果 **/
	private void loginResult() {
		// Response codes matching neither respCode_ok nor respCode_fail leave SdkAppData.userData
		// set and the screen open with no message.
		SdkAppData.userData = resgBean;
		String respCode = SdkAppData.userData.getRespCode();
		if (respCode.equalsIgnoreCase(Config.respCode_ok)) {// 注册成功
			UserDataManage userDataManage = new UserDataManage(context);
			// The empty password means LoginUI.initData later prefills only the account name and
			// leaves its password field blank.
			userDataManage.saveUserData(account, "", "0", "0");
			Tool.savecurrenttime(context);// 保存登录当前时间

			RESGSUCCESS=true;//注册成功
			Tool.toastCustom(context, "恭喜您,已注册并登录成功!");
			this.finish();
			this.releaseBase();

		} else if (respCode.equalsIgnoreCase(Config.respCode_fail)) {
			Tool.toastCustom(context, SdkAppData.userData.getRespMesg());
			SdkAppData.userData = null;
		}
	}

	private boolean checkRepwd(String iPwd, String iRepwd) {
		boolean flag = false;
		if (iPwd.equalsIgnoreCase(iRepwd)) {
			flag = true;
		} else {
			strmessage = getString(R.string.aicaibf_regist_pwddif);
		}
		return flag;
	}

	/**
	 * 验证密码
	 * 
	 * @param password
	 * @param repassword
	 * @return boolean
	 */
	public boolean validate(String password, String repassword) {
		boolean flag = false;
		// Length and pattern are checked on trimmed text but equality on raw text, so "abc123 "
		// with "abc123" passes the first three checks and then fails as a mismatch.
		if (password == null || password.trim().length() < 6
				|| password.trim().length() > 15) {
			strmessage = getString(R.string.aicaibf_regist_enterpwd6_15);
			pwdET.requestFocus();
		} else if (!Tool.matchingText("^([a-zA-Z0-9]){6,15}$", password.trim())) {
			strmessage = getString(R.string.aicaibf_regist_pwdentercharnumber);
			pwdET.requestFocus();
		} else if (!Tool
				.matchingText("^([a-zA-Z0-9]){6,15}$", repassword.trim())) {
			strmessage = getString(R.string.aicaibf_regist_confirmpwdNumber);
			repwdET.requestFocus();
		} else if (!password.equals(repassword)) {
			strmessage = getString(R.string.aicaibf_regist_pwddif);
			repwdET.requestFocus();
		} else if (!xieyiok) {
			// The agreement prompt is built by joining three string resources in order.
			strmessage = getString(R.string.aicaibf_regist_promat_tongyi)
					+ getResources().getString(R.string.aicaibf_regist_reg_xieyi)
					+ getString(R.string.aicaibf_regist_xieyi);
		} else {
			flag = true;
		}
		return flag;
	}

	/**
	 * 验证账号
	 * 
	 * @param account
	 * @return boolean
	 */
	public boolean checkAccount(String account) {
		boolean flag = true;
		// Only a null or whitespace-only account fails; no length or character rule is applied
		// here.
		if (account == null || account.trim().length() <= 0
				|| account.trim().equals("")) {
			flag = false;
			strmessage = getString(R.string.aicaibf_regist_enter1_14_name);
		}
		return flag;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back only finishes, setting no result code and not calling releaseBase, unlike the back
		// handling in LoginUI.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
