package com.velteren.net;

import android.content.Context;
import android.os.Handler;

import com.velteren.basexml.BaseHandler;

/**
 * 网络请求参数
 * */
public class NetParam {

	private Context context;
	private String url;
	private String postCon;
	private int channeltype;
	private int netType;
	private BaseHandler beanHandler;
	private Handler netHandler;
	private int result;

	/** get方式 */
	public NetParam(Context context, String url, BaseHandler beanHandler,
			Handler netHandler, int result) {
		this.context = context;
		this.url = url;
		this.beanHandler = beanHandler;
		this.netHandler = netHandler;
		this.result = result;
		this.channeltype = NetConnect.TYPE_GET;
	}

	/** post方式 */
	public NetParam(Context context, String url, String postCon,
			BaseHandler beanHandler, Handler netHandler, int result) {
		this(context, url, beanHandler, netHandler, result);
		this.postCon = postCon;
		this.channeltype = NetConnect.TYPE_POST;
	}

	public Context getContext() {
		return context;
	}

	public String getUrl() {
		return url;
	}

	public String getPostCon() {
		return postCon;
	}

	public int getChanneltype() {
		return channeltype;
	}

	public int getNetType() {
		return netType;
	}

	public void setNetType(int netType) {
		this.netType = netType;
	}

	public BaseHandler getBeanHandler() {
		return beanHandler;
	}

	public Handler getNetHandler() {
		return netHandler;
	}

	public int getResult() {
		return result;
	}
}
