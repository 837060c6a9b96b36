/*
 * Shows the user centre menu, whose four rows open the followed-items screen, the lottery section
 * through Tool.gotoSDK, the forum menu and the recommended-apps list. The count badge is held in a
 * static field, so setCenterAttention can refresh it without an instance. The badge shows
 * MainFooterControl's count only when the user is logged in and the count is above zero. onDestroy
 * clears that static reference only when it still points to this activity's view.
 */
package com.alrevik.k3xiaomi.ui.usercenter;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrevik.k3xiaomi.tools.ActManage;
import com.alrevik.k3xiaomi.tools.Tool;
import com.alrevik.k3xiaomi.ui.BaseUI;
import com.alrevik.k3xiaomi.ui.control.MainFooterControl;
import com.alrevik.k3xiaomi.ui.control.TitleControl;
import com.msftiygiy.utfu.R;

/**
 * @Title：UserCenterUI.java
 * @Description：手机娱乐-用户中心
 */
public class UserCenterUI extends BaseUI {
	/**
	 * The field is static so the badge can be refreshed from elsewhere; it is null when no live
	 * instance has set it, which setCenterAttention checks.
	 */
	private static TextView aicaibf_attention_tv;
	/**
	 * 我的关注
	 */
	private LinearLayout userAttentionLayout;
	/**
	 * 我的彩票
	 */
	private LinearLayout userCaiPiaoLayout;
	/**
	 * 论坛交流
	 */
	private LinearLayout bbsLayout;
	/**
	 * 推荐应用
	 */
	private LinearLayout hotAppLayout;
	
	public int attention = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		

		setContentView(R.layout.aicaibf_user_center);
		initBase();
		initViews();
		// Listeners are attached after initViews, because they dereference the layout fields that
		// initViews fills in.
		setListener();
	}

	public void initViews() {
		TitleControl title = (TitleControl) findViewById(R.id.title_setting);
		title.bindView("个人中心", this, false, false);
		// 我的关注
		userAttentionLayout = (LinearLayout) findViewById(R.id.userAttentionLayout);
		// 我的彩票
		userCaiPiaoLayout = (LinearLayout) findViewById(R.id.userCaiPiaoLayout);
		// 论坛交流
		bbsLayout = (LinearLayout) findViewById(R.id.bbsLayout);
		// 推荐应用
		hotAppLayout = (LinearLayout) findViewById(R.id.hotAppLayout);
		// 个人中心键处关注数字
		aicaibf_attention_tv = (TextView) findViewById(R.id.aicaibf_attention_tv);

		// init关注数字
		setCenterAttention();
	}

	public static void setCenterAttention() {
		if (aicaibf_attention_tv != null) {
			// For example, when logged in with a count of 3 the badge shows "3"; when logged out,
			// or with a count of 0, it is hidden.
			if (Tool.isLogin() && MainFooterControl.getAttention() > 0) {
				aicaibf_attention_tv.setVisibility(View.VISIBLE);
				aicaibf_attention_tv.setText(String.valueOf(MainFooterControl.getAttention()));
			} else {
				aicaibf_attention_tv.setVisibility(View.GONE);
			}
		}
	}

	private void setListener() {
		userAttentionLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ActManage.gotoAct(UserCenterUI.this, AttentionUI.class);
			}
		});
		userCaiPiaoLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Tool.gotoSDK(UserCenterUI.this, 11);
			}
		});
		bbsLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ActManage.gotoAct(UserCenterUI.this, BbsUI.class);
			}
		});
		hotAppLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ActManage.gotoAct(UserCenterUI.this, RecommendUI.class);
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Comparing with this activity's own view leaves the reference alone if a newer instance
		// has already stored its badge. Clearing it otherwise stops a static field from holding a
		// finished activity's view.
		if (aicaibf_attention_tv != null && aicaibf_attention_tv == findViewById(R.id.aicaibf_attention_tv)) {
			aicaibf_attention_tv = null;
		}
		super.onDestroy();
	}

	/**
	 * 监听物理按键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Base-class resources are released before the screen is finished through ActManage,
			// and returning true skips the default back handling.
			releaseBase();
			ActManage.getAppManager().finishActivity(this);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

}
