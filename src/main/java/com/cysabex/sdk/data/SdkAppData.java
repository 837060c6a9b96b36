/*
 * Static settings shared across the whole process; the strings start empty and userData stays null
 * until some caller assigns them.
 */
package com.cysabex.sdk.data;

import com.cysabex.sdk.data.user.LoginBean;

public class SdkAppData {

	public static String serverURL = "";
	
	/**当前软件版本号*/
	public static String SOFTVERSION = "";
	public static String agentIdValue = "";
	public static String signValue = "";
	public static String macAdrs = "";
	public static String bettoken = "";
	public static String IMEI = "";
	public static LoginBean userData;
}
