/*
 * Validates account and password input, records the outcome of a login, and queues a balance
 * refresh request. Each check returns false on failure and writes its prompt into the shared
 * static strmessage, which callers read afterwards. loginResult reads the response already held in
 * SdkAppData.userData and either saves the credentials through UserDataManage or shows the server
 * message and clears that data.
 */
package com.alrevik.k3xiaomi.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.cysabex.sdk.data.SdkAppData;
import com.velteren.http.NetHttpParam;
import com.alrevik.k3xiaomi.data.LoginBean;
import com.alrevik.k3xiaomi.tools.Base64;
import com.alrevik.k3xiaomi.tools.Config;
import com.alrevik.k3xiaomi.tools.Tool;
import com.alrevik.k3xiaomi.ui.BaseUI;
import com.alrevik.k3xiaomi.xmlparsar.LoginParser;

public class Common extends BaseUI {
	/**
	 * No method here clears it, so after a passing check it may still hold an earlier prompt.
	 */
	public static String strmessage = "";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	/**
	 * 余额刷新
	 * */
	public void reflushmoney(Handler mHandler,Context mContext){
		//初始化
		initBase();
		if (Tool.isLogin()) {
			String url = LoginBean.getRefreshURL();
			LoginParser handler =  new LoginParser();
			NetHttpParam loginnet = new NetHttpParam(
					mContext,
					url,
					handler,
					mHandler, 1);
			//登陆
			netHttpClient.addNet(loginnet);		
		}
	}
	/**
	 * 登陆判断方法
	 * */
	public static void loginResult(Context context){
		final String resultcode = SdkAppData.userData.getRespCode();
		// Codes matching neither ok nor fail have no effect.
		if (resultcode.equalsIgnoreCase(Config.respCode_ok)) {
			//登陆成功，存数据库
			UserDataManage userdb = new UserDataManage(context);
			// The password is stored Base64-encoded, with remember-password and auto-login both
			// set to "1".
			userdb.saveUserData(Config.username, Base64.encode(Config.userpwd.getBytes()), MyDbHelper.REMERBER_PWD_TRUE, MyDbHelper.AUTO_LOGIN_TRUE);
			//保存当前时间
			Tool.savecurrenttime(context);
		}else if(resultcode.equalsIgnoreCase(Config.respCode_fail)){
			Tool.toastCustom(context, SdkAppData.userData.getRespMesg());
			SdkAppData.userData = null;
		}
	}
	/**
	 *验证用户名方法
	 * */
	public static boolean checkAccount(String name){
    	boolean result = false;
    	// Only null or blank names are rejected; the length of the name is not checked.
    	if(name==null||name.trim().length()<=0||name.trim().equals("")){
    		strmessage = "提示:输入4-14位用户名.";
    	}else{
    		result = true;
    	}
    	return result;
    }
    /**
     * 验证密码方法
     * */
    public static boolean validate(String value) {
    	boolean result = false;
    	// Length is measured after trimming, so "abc 123" (7 characters) passes here and then
    	// fails the letters-and-digits pattern.
    	if(value==null||value.trim().length()<6||value.trim().length()>15){
    		strmessage = "提示:输入6-15位密码.";
    	}else{
    		boolean pw =Tool.matchingText("^([a-zA-Z0-9]){6,15}$", value.trim());
    		if(!pw){
    			strmessage = "提示:密码只能输入字母和数字.";
    		}else{
    			result = true;
    		}
    	}
    	return result;

    }
    /**
     *验证两次输入密码是否一致
     * */
    public boolean checkRepwd(String repwd,String repreatpwd){
    	boolean result = false;
    	if(repwd.equals(repreatpwd)){
    		result = true;
    	}else{
    		strmessage = "密码不一致";
    	}
    	return result;
    }
    /**
     * 验证密码方法
     * */
    public boolean validate(String value,String repwd,boolean isagree) {
    	boolean result = false;
    	if(value==null||value.trim().length()<6||value.trim().length()>15){
    		strmessage = "提示:输入6-15位密码.";
    	}else{
    		boolean pw =Tool.matchingText("^([a-zA-Z0-9]){6,15}$", value.trim());
    		if(!pw){
    			strmessage = "提示:密码只能输入字母和数字.";
    		}else{
    			boolean repw = Tool.matchingText("^([a-zA-Z0-9]){6,15}$", repwd.trim());
    			if(!repw){
    				strmessage = "提示:确认密码只能输入字母和数字.";
    			}else{
    				// The equality test uses the untrimmed strings, so "abc123 " and "abc123" pass
    				// both patterns yet fail here.
    				if (!value.equals(repwd)) {
    					strmessage = "密码不一致";
					}else if (isagree) {
		    			result = true;
					}
    			}
    		}
    	}
    	return result;

    }
}
