/*
 * Gathers device details from TelephonyManager and android.os.Build into a ContentValues keyed by
 * the public string constants. getPhoneInfo has to run first, because it obtains the
 * TelephonyManager that getImei reads. It also stores the device identifier in the static imei
 * field, which every instance shares. When the telephony device id is empty or contains the run
 * "000000000", the identifier falls back to the Wi-Fi MAC address with its colons removed.
 */
package com.velteren.basedata;

import android.content.ContentValues;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

public class PhoneInfo {
	
	/**
	 * 移动电话
	 */
	public static String MOBILE = "mobile";
	/**
	 * 手机IMSI号
	 */
	public static String IMSI = "imsi";
	
	/**
	 * 手机系统版本
	 */
	public static String VERSION = "version";
	
	/**
	 * 手机型号
	 */
	public static String MODEL = "model";
	
	/**
	 * APP软件版本
	 */
	public static String SOFTVERSION = "softversion";
	
	/**
	 * 运营商
	 */
	public static String OPERATOR = "operator";
	
	/**
	 * 手机设备唯一识别号
	 * */
	public static String IMEI = "imei";
	
	private TelephonyManager tm;
	
	private Context context;
	
	/**
	 * Overwritten by each getPhoneInfo call on any instance, and stays "" until the first call.
	 */
	public static String imei = "";
	
	public PhoneInfo(Context iContext) {
		context = iContext;
	}
	
	public ContentValues getPhoneInfo(String iVersion) {
		ContentValues phoneInfo = new ContentValues();
		//实例化手机管理变量
		tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		
		//获取移动电话
		String mobile = "";
		//获取IMSI号
		String imsi = tm.getSubscriberId() == null ? "" : tm.getSubscriberId();
		//获取IMEI设备唯一识别号
		imei = getImei();
		//获取运营商
		String operator = tm.getNetworkOperatorName() == null ? "" : tm.getNetworkOperatorName();
		//获取手机的版本
		String version = Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE;
		//获取手机品牌的型号
		String model = Build.MODEL == null ? "" : Build.MODEL;
		
		// The mobile entry is always an empty string. The other telephony and Build values are
		// turned from null into "", while iVersion is stored exactly as passed, even if it is
		// null.
		phoneInfo.put(MOBILE, mobile);
		phoneInfo.put(IMSI, imsi);
		phoneInfo.put(VERSION, version);
		phoneInfo.put(MODEL, model);
		phoneInfo.put(SOFTVERSION, iVersion);
		phoneInfo.put(OPERATOR, operator);
		phoneInfo.put(IMEI, imei);
		
		return phoneInfo;
	}
	
	private String getImei() {
		String WeiYiBiaoShi = tm.getDeviceId() == null ? "" : tm.getDeviceId();
		// For example, a device id made only of zeros contains the zero run and triggers the MAC
		// fallback.
		if (WeiYiBiaoShi.length() == 0 || WeiYiBiaoShi.contains("000000000")) {
			WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE); 
			WifiInfo info = wifi.getConnectionInfo();
			if (info != null) {
				String macStr = info.getMacAddress();
				// If the Wi-Fi connection info or its MAC is null, the original empty or
				// zero-filled id is returned unchanged.
				if (macStr != null) {
					String[] macArray = macStr.split(":");
					StringBuffer macStrbuff = new StringBuffer();
					for (int i = 0; i < macArray.length; i++) {
						macStrbuff.append(macArray[i]);
					}
					WeiYiBiaoShi = macStrbuff.toString();
				}
			}
		}
		return WeiYiBiaoShi;
	}
	
}
