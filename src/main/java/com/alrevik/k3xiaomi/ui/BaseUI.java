/*
 * Base activity for full-screen screens with no title bar. initBase registers the activity with
 * ActManage and creates its NetHttpClient, and finish calls releaseBase to cancel that client's
 * connections and drop the context. The shared Config.bollType is written into the saved state and
 * read back on restore, so the selection survives the activity being recreated.
 */
package com.alrevik.k3xiaomi.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.velteren.http.NetHttpClient;
import com.alrevik.k3xiaomi.tools.ActManage;
import com.alrevik.k3xiaomi.tools.Config;

public abstract class BaseUI extends Activity {
	/** 网络框架实例 */
	public NetHttpClient netHttpClient;

	public ProgressDialog progressDialog;

	/** 上下文，仅为方便取用，使用必须在ui生命周期内 */
	public Activity context;

	private BroadcastReceiver receiverExit;

	/** 初始化基本信息，一般在onCreate里调用，同时加入ActManage进行生命周期管理 */
	public void initBase() {
		ActManage.getAppManager().addActivity(this);
		context = this;
		netHttpClient = new NetHttpClient();
	}

	/** 初始化上下文 */
	public void initContext() {
		context = this;
	}

	/** 释放基本信息，一般在finish中调用，取消所有网络连接 */
	public void releaseBase() {
		// The null check makes a second call harmless: ListBaseUI.finish calls this, then its
		// super.finish lands in BaseUI.finish, which calls it again.
		if (netHttpClient != null) {
			netHttpClient.cancelAllConnect();
			netHttpClient = null;
		}
		context = null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature only works before any content is set, so it runs here in onCreate
		// ahead of every layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	@Override
	public void finish() {
		releaseBase();
		super.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			// Falls back to 0 when the key is missing from the bundle.
			Config.bollType = savedInstanceState.getInt("bollType", 0);
		}
		super.onRestoreInstanceState(savedInstanceState);
	}

	protected void onSaveInstanceState(Bundle outState) {
		outState.putInt("bollType", Config.bollType);
		super.onSaveInstanceState(outState);
	}
}
