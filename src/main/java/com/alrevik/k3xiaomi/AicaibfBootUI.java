/*
 * Shows a splash screen for two seconds, then opens CenterUI and finishes itself. onCreate runs
 * setup in a fixed order: it loads the saved preferences, which asks the launcher for a
 * home-screen shortcut only if none was recorded, copies device identifiers into SdkAppData, and
 * queues a client-info request. The request is not awaited; the redirect fires when a 2000 ms
 * animation ends. getLocalConfig must run before addShortCut, because it sets both the addShortcut
 * flag and the settings object that saveData writes to.
 */
package com.alrevik.k3xiaomi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.cysabex.sdk.data.SdkAppData;
import com.velteren.basexml.BaseHandler;
import com.velteren.commontool.DebugLog;
import com.velteren.net.NetConnect;
import com.velteren.net.NetParam;
import com.bf.zuqiubifen360.bean.NetBean;
import com.alrevik.k3xiaomi.data.BootConfigBean;
import com.alrevik.k3xiaomi.data.ClientDataBean;
import com.alrevik.k3xiaomi.tools.Config;
import com.alrevik.k3xiaomi.tools.Tool;
import com.alrevik.k3xiaomi.ui.BaseUI;
import com.alrevik.k3xiaomi.ui.CenterUI;
import com.msftiygiy.utfu.R;

public class AicaibfBootUI extends BaseUI {

	/**
	 * Set to false before the splash delay starts and back to true when it ends.
	 */
	protected NetBean bean;
	public AicaibfBootUI bootUI;
	private View view;

	private final String ACTION_INSTALL_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT";
	private final String EXTRA_SHORTCUT_DUPLICATE = "duplicate";
	private final String BootConfig = "acp_bootset";
	private final String AddShortCutFlag = "AddShortCut_OK";
	public SharedPreferences settings;

	public static BootConfigBean bootConfigBean;
	private boolean addShortcut = false;
	private boolean flag = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content, so this call has
		// to stay above the next two.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		view = View.inflate(this, R.layout.aicaibf_start, null);
		setContentView(view);
		bootUI = this;
		initBase();

		DebugLog.setIsLogFlag(Config.debugFlag);
		getScreenInfo();
		getLocalConfig();
		addShortCut();

		initAppData();
		submitUserInfoData();

		flag = false;
		// Starts the two-second delay; all the setup above runs first, synchronously, inside
		// onCreate.
		getdata();

	}

	public void getScreenInfo() {
		Tool.initScrParams(context);
		final View bootBody = findViewById(R.id.bootBody);
		// Measured view sizes exist only after the first layout pass, so the second
		// screen-parameter call waits for it and then removes its own listener so it runs just
		// once.
		bootBody.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						Tool.initScrParams2(context, bootBody);
						bootBody.getViewTreeObserver()
								.removeGlobalOnLayoutListener(this);
					}
				});
	}

	public void getdata() {
		animation(view);
	}

	private void addShortCut() {

		// addShortcut holds the stored flag, which is false on first launch or when the key is
		// absent, so the broadcast goes out once per install.
		if (!addShortcut) {
			Intent shortcutIntent = new Intent(ACTION_INSTALL_SHORTCUT);
			shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME,
					getString(R.string.aicaibf_app_name));
			// The duplicate extra set to false asks the launcher not to add a second icon with the
			// same name.
			shortcutIntent.putExtra(EXTRA_SHORTCUT_DUPLICATE, false);
			Intent intent2 = new Intent(Intent.ACTION_MAIN);
			intent2.addCategory(Intent.CATEGORY_LAUNCHER);
			intent2.setComponent(new ComponentName(getPackageName(),
					getPackageName() + ".AicaibfBootUI"));
			shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent2);
			shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
					Intent.ShortcutIconResource.fromContext(this,
							R.drawable.aicaibf_icon));
			this.sendBroadcast(shortcutIntent);
			// The flag is stored as soon as the broadcast is sent, whether or not the launcher
			// acted on it.
			saveData(AddShortCutFlag, true);
		}
	}

	private void getLocalConfig() {
		settings = getSharedPreferences(BootConfig, Context.MODE_PRIVATE);
		if (settings != null) {
			addShortcut = settings.getBoolean(AddShortCutFlag, false);
		}
	}

	public void saveData(String iKey, boolean iValue) {
		if (settings != null) {
			SharedPreferences.Editor edit = settings.edit();
			edit.putBoolean(iKey, iValue);
			// commit writes synchronously, so the flag is on disk before onCreate goes on.
			edit.commit();
		}
	}

	private void initAppData() {
		// The identifiers are read into ClientDataBean and Config first, because the SdkAppData
		// fields below are copied from those.
		ClientDataBean.mobileIMEI = Tool.getWeiYiBiaoShi(context);
		Config.macAdrs = Tool.getMacAddress(context);

		SdkAppData.agentIdValue = Config.agentIdValue;
		SdkAppData.signValue = Config.signValue;
		SdkAppData.macAdrs = Config.macAdrs;
		SdkAppData.serverURL = Config.serverSDKURL;
		SdkAppData.IMEI = ClientDataBean.mobileIMEI;
		SdkAppData.SOFTVERSION = "ACP_SCORE_2.0.0";
	}

	private void animation(View view) {
		// Alpha goes from 1.0 to 1.0, so the view never visibly changes; the animation only serves
		// as a 2000 ms timer whose end triggers redirectTo.
		AlphaAnimation aa = new AlphaAnimation(1.0f, 1.0f);
		aa.setDuration(2000);
		view.startAnimation(aa);
		aa.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				flag = true;
				redirectTo();
			}
		});
	}

	private void submitUserInfoData() {

		ClientDataBean clientData = new ClientDataBean(this);

		NetConnect netConnect = new NetConnect();
		// The user data is sent as a query string appended after the '?' of the endpoint URL.
		String userData = clientData.getClientInfoParamsGet();
		NetParam netParam = new NetParam(this, Config.serverURL
				+ "/support/clientinfo.do?", userData, new BaseHandler(),
				new Handler(), 2);
		netConnect.addNet(netParam);
	}

	protected void redirectTo() {

		Intent intent = new Intent(this, CenterUI.class);
		startActivity(intent);
		// finish removes the splash from the back stack, so Back in CenterUI does not return here.
		finish();
	}
}
