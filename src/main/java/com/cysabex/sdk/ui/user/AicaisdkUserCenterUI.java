/*
 * Shows the logged-in user's account, available and frozen balances, and VIP badge, all taken from
 * SdkAppData.userData. Buttons and rows open other user pages through Tool.toUserUI with indices
 * 0–4, or through AicaisdkMyInfoUI. The right title button calls refreshUser, which fetches fresh
 * data with loginHandler under id 1 and redraws through bindUserData. onCreate runs initViews
 * before bindUserData, because binding uses the views and the usericons array set up there.
 */
package com.cysabex.sdk.ui.user;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cysabex.sdk.data.SdkAppData;
import com.cysabex.sdk.data.user.LoginBean;
import com.cysabex.sdk.tool.Tool;
import com.cysabex.sdk.ui.BaseUI;
import com.cysabex.sdk.ui.control.TitleControl;
import com.cysabex.sdk.ui.control.dialog.CustomDialog;
import com.cysabex.sdk.ui.main.MResource;
import com.cysabex.sdk.xmlparser.user.LoginParser;
import com.velteren.net.NetParam;

/**
 * 用户个人中心
 */
public class AicaisdkUserCenterUI extends BaseUI {

	private Button tixianbtn, chargebtn, dongjiebtn;
	public ProgressDialog netDialog;
	private TextView uservipbtn, accountTV, keyongTV, dongjieTV;
	private View shouru, goumai, liping,kfMobile;// 客服手机号

	/**
	 * Unit suffix appended after each balance.
	 */
	public String yuan1 = "元";
	private LinearLayout linearInfoModify;// 个人信息修改
	/**
	 * Seven badge drawables for VIP levels 1–7 in order. setUserVip indexes it with level minus 1.
	 */
	public int[] usericons;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(MResource.getId(this, "layout", "aicaisdk_user_center"));
		initBase();
		initViews();
		bindUserData();
		setOnClicks();
	}

	public void initViews() {
		TitleControl ctl = (TitleControl) findViewById(MResource.getId(this,"id", "titleCtl"));
		ctl.bindBackView("我的彩票",this);
		
		// The right title button is reused as a refresh control.
		ctl.btnRight.setVisibility(View.VISIBLE);
		ctl.btnRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				refreshUser();
			}
		});
		
		uservipbtn = (TextView) findViewById(MResource.getId(context,"id", "uservipbtn"));
		accountTV = (TextView) findViewById(MResource.getId(context,"id", "usermore_account"));
		keyongTV = (TextView) findViewById(MResource.getId(context,"id","usermore_keyong"));
		dongjieTV = (TextView) findViewById(MResource.getId(context,"id","usermore_dongjie"));
		chargebtn = (Button) findViewById(MResource.getId(context,"id","user_charge"));
		tixianbtn = (Button) findViewById(MResource.getId(context,"id","user_tx"));
		dongjiebtn = (Button) findViewById(MResource.getId(context,"id","user_dongjie"));

		shouru = (LinearLayout) findViewById(MResource.getId(context,"id","user_daigou"));
		goumai = (LinearLayout) findViewById(MResource.getId(context,"id","user_hemai"));
		liping = (LinearLayout) findViewById(MResource.getId(context,"id","user_gift"));

		linearInfoModify = (LinearLayout) findViewById(MResource.getId(context,"id","linearInfoModify"));

		kfMobile = findViewById(MResource.getId(context, "id", "kfMobile"));
		
		usericons = new int[] { 
				MResource.getId(context,"drawable","aicaisdk_n_desk_vip0"),
				MResource.getId(context,"drawable","aicaisdk_n_desk_vip1"),
				MResource.getId(context,"drawable","aicaisdk_n_desk_vip2"),
				MResource.getId(context,"drawable","aicaisdk_n_desk_vip3"),
				MResource.getId(context,"drawable","aicaisdk_n_desk_vip4"),
				MResource.getId(context,"drawable","aicaisdk_n_desk_vip5"),
				MResource.getId(context,"drawable","aicaisdk_n_desk_vip6") };
	}

	public void setOnClicks() {
		chargebtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The int picks the target page inside Tool.toUserUI. This screen uses 0 for
				// charge, 1 for withdrawal, 2 and 3 for the two list rows, and 4 for the gift row.
				Tool.toUserUI(context, 0);
			}
		});

		tixianbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Tool.toUserUI(context, 1);
			}
		});

		dongjiebtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CustomDialog tcdialog = new CustomDialog(context,	MResource.getId(context, "style","aicaisdk_custom_dialog"));
				// Shows a static text explaining frozen funds. This button opens no other page.
				tcdialog.bindnobtnLayout2("冻结资金",
						"当您进行购彩或提现后，我们不会直接从您账户扣除此部分的金额，而是先冻结，直到成功打印彩票或成功提现后才扣除。如果出票失败或提现失败，冻结的资金将返还到您账户上。", 0.4f);
				tcdialog.show();
			}
		});

		shouru.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Tool.toUserUI(context, 2);
			}
		});

		goumai.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Tool.toUserUI(context, 3);
			}
		});

		// 个人信息修改
		linearInfoModify.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Tool.forwardTarget(context,AicaisdkMyInfoUI.class); 
			}
		});

		liping.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Tool.toUserUI(context, 4);
			}
		});

		// 客服电话
		kfMobile.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse("tel:" + "400-000-0000");
				// ACTION_DIAL only opens the dialer with the number filled in; it does not place
				// the call.
				Intent intent = new Intent(Intent.ACTION_DIAL,uri);
				context.startActivity(intent);
			}
		});
	}

	/**
	 * 绑定用户数据
	 */
	public void bindUserData() {
		// When not logged in nothing is bound, so the text views keep their layout defaults.
		if (Tool.isLogin()) {
			// A balance of "100" is shown as "100 元".
			String jinbiTemp = " " + yuan1;
			accountTV.setText(SdkAppData.userData.getAccount());
			keyongTV.setText(SdkAppData.userData.getYuE() + jinbiTemp);
			dongjieTV.setText(SdkAppData.userData.getDongjieYuE() + jinbiTemp);
			setUserVip();
		}
	}
	
	/**
	 * 设置Vip
	 */
	public void setUserVip() {
		if (Tool.isLogin()) {
			try {
				// The degree code is clamped to 1–7 and then shifted to a 0-based index. "9"
				// becomes 7 and uses usericons[6]; "0" becomes 1 and uses usericons[0]. A
				// non-numeric code throws and falls back to usericons[0].
				int index = Integer.parseInt(SdkAppData.userData.getDegreeCode());
				if(index > 7){
					index = 7;
				}else if(index < 1){
					index = 1;
				}
				uservipbtn.setBackgroundResource(usericons[index - 1]);
			} catch (Exception e) {
				uservipbtn.setBackgroundResource(usericons[0]);
			}
		}else{
			uservipbtn.setBackgroundResource(usericons[0]);
		}
	}


	/**
	 * Message what 1 matches the id passed to NetParam in refreshUser. A response that carries a
	 * LoginBean replaces SdkAppData.userData and the page is redrawn from it.
	 */
	public Handler loginHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// The dialog is dismissed on every id-1 message. Data changes only when obj is a
				// LoginBean; otherwise the shown values stay as they were.
				if (netDialog != null && netDialog.isShowing()) {
					netDialog.dismiss();
				}

				if (msg.obj instanceof LoginBean) {
					SdkAppData.userData = (LoginBean) msg.obj;
					bindUserData();
				}
				break;
			}
		}
	};


	/**
	 * 刷新用户资金及vip等级
	 */
	public void refreshUser() {
		// While the progress dialog is showing, further refresh taps send nothing, so at most one
		// refresh is in flight per visible dialog.
		if (netDialog == null || !netDialog.isShowing()) {
			netDialog = ProgressDialog.show(context, "", "连接中...", true, true);

			String loginUrl = LoginBean.getRefreshURL();
			NetParam loginNet = new NetParam(context, loginUrl, new LoginParser(), loginHandler, 1);
			netConnect.addNet(loginNet);// 联网
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Key code 4 is the Back key. The page finishes, releases its base resources through
		// releaseBase, and consumes the event.
		if (keyCode == 4) {
			this.finish();
			releaseBase();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
