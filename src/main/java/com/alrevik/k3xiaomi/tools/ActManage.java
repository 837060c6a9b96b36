package com.alrevik.k3xiaomi.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alrevik.k3xiaomi.ui.CenterUI;
import com.alrevik.k3xiaomi.ui.control.MainFooterControl;
import com.alrevik.k3xiaomi.ui.usercenter.UserCenterUI;

import java.util.Stack;

/**
 * 界面管理：记录打开的界面，统一关闭和退出，以及常用的跳转。
 */
public class ActManage {

	/** 筛选结果的Intent键 */
	public static final String ISCUSTOM = "ISCUSTOM";
	public static final String FILTERSTRING = "FILTERSTRING";
	public static final String FILTERTYPE = "FILTERTYPE";

	private static Stack<Activity> activityStack;
	private static ActManage instance;

	private ActManage() {
	}

	public static ActManage getAppManager() {
		if (instance == null) {
			instance = new ActManage();
		}
		return instance;
	}

	/** 添加界面到堆栈 */
	public void addActivity(Activity activity) {
		if (activityStack == null) {
			activityStack = new Stack<Activity>();
		}
		activityStack.add(activity);
	}

	/** 结束指定的界面 */
	public void finishActivity(Activity activity) {
		if (activity != null) {
			if (activityStack != null) {
				activityStack.remove(activity);
			}
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}

	/** 结束所有界面 */
	public void finishAllActivity() {
		if (activityStack == null) {
			return;
		}
		for (Activity activity : activityStack) {
			if (activity != null && !activity.isFinishing()) {
				activity.finish();
			}
		}
		activityStack.clear();
	}

	/** 退出应用程序 */
	public void AppExit(Context context) {
		finishAllActivity();
	}

	public static void gotoAct(Context context, Class<?> cls) {
		Intent intent = new Intent(context, cls);
		context.startActivity(intent);
	}

	public static void gotoAct(Context context, Class<?> cls, String key, int value) {
		Intent intent = new Intent(context, cls);
		intent.putExtra(key, value);
		context.startActivity(intent);
	}

	/** 回到主界面的第which个标签 */
	public static void showCenterUI(Context context, int which) {
		Intent intent = new Intent(context, CenterUI.class);
		intent.putExtra("WHICH_CHOOSE", which);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	/** 更新关注的比赛数 */
	public static void sendAttention(Context context, int count) {
		MainFooterControl.setAttention(count);
		UserCenterUI.setCenterAttention();
	}

	/** 选中一个联赛，作为筛选结果交回上一个界面 */
	public static void fromFilter(Activity act, int matchType, String leagueName, String leagueType) {
		Intent resultIntent = new Intent();
		resultIntent.putExtra(ISCUSTOM, matchType);
		resultIntent.putExtra(FILTERSTRING, leagueName + "|_" + leagueType);
		resultIntent.putExtra(FILTERTYPE, 1);
		act.setResult(0, resultIntent);
	}
}
