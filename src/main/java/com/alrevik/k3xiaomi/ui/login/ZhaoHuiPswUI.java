package com.alrevik.k3xiaomi.ui.login;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseNetHandler;
import com.velteren.http.NetHttpParam;
import com.alrevik.k3xiaomi.tools.ActManage;
import com.alrevik.k3xiaomi.tools.Config;
import com.alrevik.k3xiaomi.tools.Tool;
import com.alrevik.k3xiaomi.ui.BaseUI;
import com.alrevik.k3xiaomi.ui.control.CustomProgress;
import com.alrevik.k3xiaomi.ui.control.TitleControl;
import com.alrevik.k3xiaomi.xmlparsar.BeanParser;
import com.msftiygiy.utfu.R;

/**
 * 找回密码：提交帐号和绑定的手机号，由服务器重置密码并发送到手机
 */
public class ZhaoHuiPswUI extends BaseUI {

	/** 找回密码接口 */
	public static String findPswFileStr = "/member/findpwd.do";

	private EditText accountET;// 帐号
	private EditText phoneET;// 手机号
	private Button btnSubmit;// 提交
	private CustomProgress netDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.aicaibf_zhaohuipsw);
		initBase();
		TitleControl title = (TitleControl) findViewById(R.id.titleZhaoHui);
		title.bindView(getString(R.string.aicaibf_zhaohui_title), this, true, false);
		accountET = (EditText) findViewById(R.id.zhaohuiAccount);
		phoneET = (EditText) findViewById(R.id.zhaohuiPhone);
		netDialog = (CustomProgress) findViewById(R.id.aicaibf_progress);
		btnSubmit = (Button) findViewById(R.id.zhaohuiSubmit);
		btnSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
	}

	/**
	 * 提交找回密码请求
	 */
	private void submit() {
		String account = accountET.getText().toString().trim();
		String phone = phoneET.getText().toString().trim();
		if (account.length() == 0) {
			Tool.toastCustom(context, getString(R.string.aicaibf_regist_enter1_14_name));
			return;
		}
		if (!Tool.matchingText("^1\\d{10}$", phone)) {
			Tool.toastCustom(context, getString(R.string.aicaibf_zhaohui_phone));
			return;
		}
		netDialog.setVisibility(View.VISIBLE);
		String url = Tool.getResultUrl(Config.serverURL + findPswFileStr + "?"
				+ Config.account + account + "&phone=" + phone, Config.reserveParams);
		NetHttpParam netParam = new NetHttpParam(this, url, new BeanParser(), findHandler, 1);
		netHttpClient.addNet(netParam);
	}

	/** 找回密码结果 */
	private BaseNetHandler findHandler = new BaseNetHandler(this) {
		@Override
		public void handleBean(int what, BaseBean bean) {
			if (bean.getRespCode().equalsIgnoreCase(Config.respCode_ok)) {
				Tool.toastCustom(context, bean.getRespMesg());
				ActManage.getAppManager().finishActivity(ZhaoHuiPswUI.this);
			} else {
				Tool.toastCustom(context, bean.getRespMesg());
			}
		}

		@Override
		public void handleFirst() {
			netDialog.setVisibility(View.GONE);
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ActManage.getAppManager().finishActivity(ZhaoHuiPswUI.this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
