/*
 * Exit confirmation screen that CenterUI opens through ActManage when back is pressed. The confirm
 * button clears the SDK user data and the application's data, asks ActManage to exit and ends the
 * process. The close button, the back key or a touch outside the panel only close this screen.
 */
package com.alrevik.k3xiaomi.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.cysabex.sdk.data.SdkAppData;
import com.alrevik.k3xiaomi.tools.ActManage;
import com.alrevik.k3xiaomi.tools.DataCleanManager;
import com.msftiygiy.utfu.R;

public class ExitDialog extends Activity implements View.OnClickListener {

	private Button closeButton;
	private Button okButton;

	private LinearLayout layout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aicaibf_exit);
		findView();
		setListener();
	}

	private void findView() {
		closeButton = (Button) findViewById(R.id.exit_close);
		okButton = (Button) findViewById(R.id.exit_ok);
		layout = (LinearLayout) findViewById(R.id.lin);
	}

	private void setListener() {
		closeButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
		// A null listener still makes the panel clickable. Taps on the panel are therefore
		// consumed and never reach onTouchEvent, which would close the screen.
		layout.setOnClickListener(null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Runs only for touches that no view consumed, which means touches outside the buttons and
		// the panel.
		finish();
		return true;
	}

	@Override
	public void onClick(View v) {
		if (v == okButton) {
			try {
				SdkAppData.userData = null;
				DataCleanManager.cleanApplicationData(this);
				ActManage.getAppManager().AppExit(this);
				System.exit(0);
				this.finish();
			} catch (Exception e) {
				return;
			} finally {
				System.exit(0);
			}

		} else if (v == closeButton) {
			this.finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 点击返回键盘时关闭视图
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
