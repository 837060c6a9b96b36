/*
 * Static helpers for Android UI and storage: a short toast, a network-settings dialog, a
 * blank-string test, and reads and writes of string values in one private SharedPreferences file
 * named by CommonConfig.UserTraceFileName. isNotNull guards every preference key, so
 * getSharedData, setSharedData and setSharedDatas all refuse or skip keys that are null or only
 * whitespace.
 */
package com.velteren.commontool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.widget.Toast;

/**
 * 公共方法查看类，用于依据不同业务将不同的公共方法
 * 定义在此类中
 */
public class CommonTool {
	
	/**
	 * 公共提示信息
	 * @param displayText 提示文字
	 */
	public static void DisplayToast(Context context, String displayText) {
		Toast toast = Toast.makeText(context, displayText, Toast.LENGTH_SHORT);
		toast.show();
	}
	
	/**
	 * 网络设置的提示对话框方法
	 * @param context 提示对话框来源的上下文
	 * @param type 对话框显示的内容标识
	 */
	public static void forwardNetSetDialog(final Activity context, int type) {
		String msg = "无法连接网络,请检查手机的网络连接设置";
		// Any type other than 1 keeps the no-connection message.
		if (type == 1)
			msg = "网络繁忙,请稍候再试";
		new AlertDialog.Builder(context).setTitle("网络设置").setMessage(msg).setPositiveButton("网络设置",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// Opens the system wireless settings; request code 0 comes back in the
						// activity's onActivityResult.
						context.startActivityForResult(new Intent(Settings.ACTION_WIRELESS_SETTINGS), 0);
					}
				}).setNegativeButton("关闭", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						/* User clicked Cancel */
					}
				}).create().show();
	}
	
	/**
	 * 判断字符串是否为非空字符串
	 * @param str 需要判断的字符串
	 * @return 返回判断的结构，true为非空字符串，false为空字符串
	 */
	public static boolean isNotNull(String str) {
		// Trims before comparing, so null, "" and "   " all give false.
		if (str == null || "".equals(str.trim()))
			return false;
		else
			return true;
	}
	
	/**
	 * 从共享参数文件中获取字段信息
	 * @param context 上下文
	 * @param fName 字段名称
	 * @return fName对应的字段值
	 */
	public static String getSharedData(Context context, String fName) {
		if (fName == null || context == null || !isNotNull(fName))
			return null;
		
		SharedPreferences pre = context.getSharedPreferences(CommonConfig.UserTraceFileName, Context.MODE_PRIVATE);
		// Returns "" for a key that was never stored, unlike the null returned for a rejected key
		// or context, so callers can tell the two cases apart.
		return pre.getString(fName, "");
	}

	/**
	 * 修改或新增共享参数文件中的值
	 * @param context 上下文
	 * @param fName 字段名称
	 * @param fValue 字段值
	 * @return 修改值的正确性，true为成功，false为失败
	 */
	public static boolean setSharedData(Context context, String fName, String fValue) {
		if (fName == null || context == null || !isNotNull(fName))
			return false;
		
		SharedPreferences pre = context.getSharedPreferences(CommonConfig.UserTraceFileName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pre.edit();
		edit.putString(fName, fValue);
		
		// commit writes synchronously and returns whether the write succeeded.
		return edit.commit();
	}
	
	/**
	 * 修改或新增共享参数文件中的值
	 * @param context 上下文
	 * @param fName 字段名称集合
	 * @param fValue 字段值集合
	 * @return 修改值的正确性，true为成功，false为失败
	 */
	public static boolean setSharedDatas(Context context, String[] fName, String[] fValue) {
		if (fName == null || context == null || fName.length == 0 || fValue.length==0 || fName.length != fValue.length)
			return false;
		
		SharedPreferences pre = context.getSharedPreferences(CommonConfig.UserTraceFileName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pre.edit();
		for(int i=0;i<fName.length;i++) {
			// A blank name skips only that pair. The remaining pairs are still written in the
			// single commit below, so the method can return true even when some pairs were
			// dropped.
			if(isNotNull(fName[i])) {
				edit.putString(fName[i], fValue[i]);
			}
		}
		return edit.commit();
	}
}
