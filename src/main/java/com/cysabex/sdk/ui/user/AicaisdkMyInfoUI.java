/*
 * Shows the user's phone, name and masked ID number from SdkAppData.userData. If all three are
 * present it shows the info layout; otherwise it shows a layout for completing the details. The
 * submit button opens AicaisdkMyInfoSubmitUI. When that screen returns result code 2,
 * onActivityResult redraws the layout and the text from the updated userData.
 */
package com.cysabex.sdk.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cysabex.sdk.data.SdkAppData;
import com.cysabex.sdk.tool.Tool;
import com.cysabex.sdk.ui.BaseUI;
import com.cysabex.sdk.ui.control.ControlFocusChangeControl;
import com.cysabex.sdk.ui.control.TitleControl;
import com.cysabex.sdk.ui.main.MResource;

/**
 * 我的资料界面
 */
public class AicaisdkMyInfoUI extends BaseUI {

	private RelativeLayout baseinfolayout;
	private RelativeLayout authenLayout;

	private TextView tvPhone;
	private TextView tvUserName;
	private TextView tvCertNo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(MResource.getId(this, "layout", "aicaisdk_info_modify"));
		initBase();

		initViews();
		bindViewData();
		setAuthenLayoutVisiable();
	}

	public void initViews() {
		TitleControl titleCtl = (TitleControl) findViewById(MResource.getId(this, "id", "titleCtl"));
		titleCtl.bindBackView("我的资料",this);
		tvPhone = (TextView) findViewById(MResource.getId(context, "id", "tvPhone"));
		tvUserName = (TextView) findViewById(MResource.getId(context, "id", "tvUserName"));
		tvCertNo = (TextView) findViewById(MResource.getId(context, "id", "tvCertNo"));
		baseinfolayout = (RelativeLayout) findViewById(MResource.getId(context, "id", "baseinfolayout"));
		authenLayout = (RelativeLayout) findViewById(MResource.getId(context, "id", "authenLayout"));
		
		View linearScroll = findViewById(MResource.getId(context, "id", "linearScroll"));
	      linearScroll.setOnTouchListener(new ControlFocusChangeControl(this,linearScroll,true));
		// This finds the same linearScroll view again and makes it focusable.
		Tool.setViewFocusable(findViewById(MResource.getId(context, "id", "linearScroll")));

		findViewById(MResource.getId(context, "id", "submmitBtn")).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reads the fields directly, while bindViewData and setAuthenLayoutVisiable use
				// the getters.
				String name = SdkAppData.userData.name;
				String certNo = SdkAppData.userData.certNo;
				String mobile = SdkAppData.userData.mobile;

				// The submit screen opens only when all three values are empty; if any one is set,
				// even partly, a toast is shown instead, although setAuthenLayoutVisiable still
				// shows the completion layout in that case.
				if (!Tool.isNotNull(name) && !Tool.isNotNull(certNo) && !Tool.isNotNull(mobile)) {
					
					Tool.forwardTarget(context, "1", "type", AicaisdkMyInfoSubmitUI.class, 2);
				} else {
					Tool.DisplayToast(context, "请您去个人中心刷新用户信息或稍后在试");
				}
			}
		});

	}

	public void bindViewData() {
		tvPhone.setText(SdkAppData.userData.getMobile());
		tvUserName.setText(SdkAppData.userData.getName());
		tvCertNo.setText(dealCertNo(SdkAppData.userData.getCertNo()));
	}

	/**
	 * Keeps all but the last four characters and replaces them with "****"; an 18-character number
	 * keeps its first 14, and one of four characters or fewer is shown unchanged. The argument
	 * must be non-null, because length() is called on it.
	 */
	private String dealCertNo(String iCertNo) {
		String certNo = iCertNo;
		int len = certNo.length();
		if (len > 4) {
			certNo = certNo.substring(0, len - 4) + "****";
		}
		return certNo;
	}

	/**
	 * Any result other than 2, such as leaving the submit screen with back, leaves this screen
	 * unchanged.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		//从完善资料界面返回
		if (resultCode == 2) {
			setAuthenLayoutVisiable();
			bindViewData();
		}
	}

	public void setAuthenLayoutVisiable() {
		String name = SdkAppData.userData.getName();
		String certNo = SdkAppData.userData.getCertNo();
		String mobile = SdkAppData.userData.getMobile();
		// All three values must pass Tool.isNotNull for the info layout to show; if any one fails,
		// the completion layout is shown.
		if (Tool.isNotNull(name) && Tool.isNotNull(certNo) && Tool.isNotNull(mobile)) {
			baseinfolayout.setVisibility(View.VISIBLE);
			authenLayout.setVisibility(View.GONE);
		} else {//否则显示完善资料
			authenLayout.setVisibility(View.VISIBLE);
			baseinfolayout.setVisibility(View.GONE);
		}

	}
}
