package com.bf.zuqiubifen360.activity;

import android.app.ProgressDialog;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

/**
 * Base of the screens: once the subclass sets its layout, findViews() then addAction() run.
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {
	private ProgressDialog dialog;

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		findViews();
		addAction();
	}

	/**
	 * 查找控件
	 */
	public abstract void findViews();

	public abstract void addAction();

	public void showLoading(String text) {
		closeDialog();
		dialog = ProgressDialog.show(this, "", text, true, true);
	}

	public void closeDialog() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

	public void toast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	public void back(View view) {
		finish();
	}
}
