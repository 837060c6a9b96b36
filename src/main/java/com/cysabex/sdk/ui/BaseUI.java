/*
 * Base activity that gives subclasses a shared network connection, a launcher for a login screen
 * reached by intent action, and back-key handling that finishes the activity and releases it.
 * Subclasses call initBase before they use context or netConnect. They override afterLogin to
 * react when the login screen returns result code 1000.
 */
package com.cysabex.sdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.cysabex.sdk.tool.Config;
import com.cysabex.sdk.tool.Tool;
import com.velteren.net.NetConnect;

/**
 * activity基础类
 */
public abstract class BaseUI extends Activity
{
	public Activity context;
	public NetConnect netConnect;
	
	public void initBase()
	{
		context = this;
		netConnect = new NetConnect();
	}
	
	public void releaseBase()
	{
		if(netConnect!=null)
		{
			netConnect.cancelAllConnect();
			// After release netConnect is null, so initBase must run again before the activity can
			// make requests.
			netConnect = null;
		}
		context = null;
	}
	
	/**
	 * 跳转到第三方登录界面
	 */
	public void toThirdLoginUI()
	{
		try 
		{
			Intent intent = new Intent("COM.ACP.SDK.ACTION.LOGIN.INNER");
			intent.putExtra("loginType", 1);
			// If no activity answers this action, startActivityForResult throws, and the catch
			// shows a toast instead.
			startActivityForResult(intent,1);
		}
		catch (Exception e) 
		{
			Tool.DisplayToast(context, "无登录界面响应");
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		System.out.println("resultCode = "+resultCode);
		// The request code is not checked: any returning activity with result 1000 triggers
		// afterLogin.
		if(resultCode ==1000)
		{
			afterLogin(Config.respCode_ok);
		}
	}
	
	/**
	 * 登录后操作（子类实现）
	 */
	public void afterLogin(String respCode)
	{}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
        	this.finish();
        	releaseBase();
        	
            // Returning true consumes the back key, so the default handling does not run as well.
            return true;
        }
        return super.onKeyDown(keyCode, event); 
	}
}
