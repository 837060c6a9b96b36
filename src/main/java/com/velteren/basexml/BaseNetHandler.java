package com.velteren.basexml;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.velteren.basedata.BaseBean;
import com.velteren.commontool.CommonTool;

/**
 * 基础请求处理类，用于对请求后的数据封装和显示的处理
 */
public abstract class BaseNetHandler extends Handler {
	
	public Context context;
	
	public BaseNetHandler(Context iContext) {
		context = iContext;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Any exception, including a failed cast of msg.obj, is caught and logged so it does not
		// leave handleMessage.
		try {
			//初始处理方法
			handleFirst();
			
			// 996 shows the "network busy" dialog and 999 shows a toast. Every other what is
			// treated as success, with msg.obj expected to be a BaseBean.
			switch (msg.what) {
			case 996:
				//请求失败的处理
				CommonTool.forwardNetSetDialog((Activity)context, 1);
				break;
			case 999:
				//请求网络错误
				handleNetError();
				break;
			default:
				//请求和解析成功的数据处理
				BaseBean bb = (BaseBean)msg.obj;
				
				if (bb != null) { 
					handleBean(msg.what, bb);
				} else {
					handleBeanNull();
				}
				break;
			}
		} catch (Exception e) {
			//错误处理
			Log.e("BaseNetHandler", "handleMessage failed", e);
		}
	}
	
	public void handleNetError() {
		CommonTool.DisplayToast(context, "网络连接错误,请稍候再试");
	}
	
	public void handleBeanNull() {
		//网络返回异常
		CommonTool.DisplayToast(context, "网络连接返回错误,请稍候再试");
	}
	
	/**
	 * 处理的初始方法
	 * 用于在子类中重载
	 */
	public abstract void handleFirst();
	
	/**
	 * 对BaseBean的解析对象处理子类
	 * 子类继承基本的方法，然后在子类中重载这个方法进行处理
	 * @param isSuc 基事件处理的标识
	 * @param bb 基事件处理的对象
	 */
	public abstract void handleBean(int isSuc, BaseBean bb);
	
}
