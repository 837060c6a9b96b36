package com.bf.zuqiubifen360;

import android.widget.Toast;

import com.alrevik.k3xiaomi.ui.DhApplication;

/**
 * 界面工具, working on the application context.
 */
public class UiTool {

	public static void showToast(String text) {
		Toast.makeText(DhApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
	}

	public static int dpToPx(int dp) {
		float density = DhApplication.getInstance().getResources().getDisplayMetrics().density;
		return (int) (dp * density + 0.5f);
	}
}
