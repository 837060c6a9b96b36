/*
 * Runs and tracks up to NET_MAX_COUNT concurrent request threads, keyed by their request
 * parameters. addNet wraps a NetParam in a NetHttp thread. If the table is already full, it
 * reports NET_COUNT_OUT to the caller and starts nothing. Otherwise it makes the internal handler
 * the thread's parent, stores the thread and starts it. When a thread reports its outcome, it also
 * posts a what=1 message carrying its NetParam to that handler, which removes the entry and frees
 * a slot. cancelAllConnect cancels every tracked thread and empties the table.
 */
package com.velteren.net;

import android.os.Handler;
import android.os.Message;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class NetConnect {

	public static final int NET_MAX_COUNT = 10;
	/**
	 * Read in seconds and multiplied by 1000 for the connect timeout, so a change affects only
	 * connections opened afterwards.
	 */
	public static int CONNNET_TIMEOUT = 5;// 请求超时为多少秒
	public static final int TYPE_GET = 1;
	public static final int TYPE_POST = 2;
	public static final int TYPE_IMG = 3;

	/**
	 * Sent as msg.what to the caller's handler in place of the request's result code.
	 */
	public static final int NET_COUNT_OUT = 996;
	public static final int NET_ERROR = 999;

	private Map<NetParam, NetHttp> netHttpMap = new Hashtable<NetParam, NetHttp>();

	/**
	 * addNet:往网络请求列表里送入一个请求<br>
	 * 
	 * 参数：<br>
	 * NetParam netParam 请求参数 <br>
	 * <ul>
	 * <li><b>url</b>该值为必须</li><br>
	 * <li><b>channeltype</b>该值为必须,指get或post数据交互</li><br>
	 * <li><b>beanHandler</b>该值为必须,针对返回的值设值的解析对象</li><br>
	 * <li><b>netHandler</b>该值为必须,接口当前界面消息句柄</li><br>
	 * <li><b>context</b>该值为必须,接口当前界面上下文</li><br>
	 * <li><b>postCon</b>该值为可选</li><br>
	 * <li><b>result</b>该值为必须</li><br>
	 * </ul>
	 * */
	public boolean addNet(NetParam netParam) {
		boolean flag = false;
		NetHttp netHttp = null;
		try {
			netHttp = new NetHttp(netParam);
			// The count includes finished requests whose removal message has not been handled yet,
			// so an eleventh request is refused while ten entries remain.
			if (netHttpMap.size() >= NET_MAX_COUNT) {
				netHttp.notifyUI(NET_COUNT_OUT, null);
			} else {
				netHttp.setParentHandler(handler);

				netHttpMap.put(netParam, netHttp);
				netHttp.start();
				flag = true;
			}
		} catch (Exception e) {
			// NetHttp's constructor only stores the parameter, so netHttp is set whenever a later
			// step throws, and the caller then gets NET_ERROR and false.
			if (netHttp != null) {
				netHttp.notifyUI(NET_ERROR, null);
			}

		}
		return flag;
	}

	/**
	 * 取消所有正在进行的网络请求，，假如请求映射列表为空则忽略
	 * */
	public void cancelAllConnect() {
		try {
			for (Iterator<NetParam> iter = netHttpMap.keySet().iterator(); iter
					.hasNext();) {
				NetParam netParam = iter.next();
				NetHttp netHttp = (NetHttp) netHttpMap.get(netParam);
				netHttp.cancelConnect();
			}
			netHttpMap.clear();
		} catch (Exception e) {
			// Clearing here too empties the table even when one cancel throws partway through the
			// loop.
			netHttpMap.clear();
		}
	}

	/**
	 * Created without a Looper argument, so it binds to the looper of the thread constructing
	 * NetConnect, and removals run on that thread.
	 */
	private Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			try {
				NetParam key = (NetParam) msg.obj;
				switch (msg.what) {
				// Matches the what=1 parent message that notifyUI sends after each reported
				// outcome.
				case 1:
					netHttpMap.remove(key);
					break;
				default:
					break;
				}
			} catch (Exception e) {
			}
		};
	};
}
