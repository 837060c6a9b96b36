/*
 * Holds one process-wide Apache HttpClient on a thread-safe connection pool and tracks the
 * requests each instance has started, each running on its own NetHttpCon thread. getHttpClient
 * builds the client lazily into the static field that every NetHttpCon executes through, so an
 * instance must be constructed before any request starts. addNet admits a request only while the
 * map holds fewer than PAGE_NET_MAX_COUNT entries. Each finished thread posts a what=1 message to
 * handler, which removes its entry. cancelAllConnect silences every tracked request and empties
 * the map.
 */
package com.velteren.http;

import android.os.Handler;
import android.os.Message;

import com.velteren.commontool.DebugLog;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

/**
 * 请求连接池.
 * 1. 当前请求数达到30时直接返回
 * 2. 连接池最大连接数是50
 *
 */
public class NetHttpClient {

    /**
     * Pool limits passed to the client: at most 50 connections overall and 30 per route.
     * PAGE_NET_MAX_COUNT also caps the requests addNet keeps in the map.
     */
    public static final int NET_MAX_COUNT = 50;//TODO 请求最大个数，可根据业务需求调整

    public static final int PAGE_NET_MAX_COUNT = 30;//TODO 请求当前最大个数，可根据业务需求调整

    public static final int CONNNET_TIMEOUT = 10;//TODO 连接超时,单位秒
    public static final int SOCKET_TIMEOUT = 10;
    public static final int POOL_TIMEOUT = 2;
    public static final int IDLE_TIMEOUT = 10;
    public static final int IDLE_TIMEOUT_ONE = 1;
    /**
     * Message.what codes for the caller's handler: NET_COUNT_OUT when addNet rejects a request,
     * NET_ERROR when a request fails.
     */
    public static final int NET_COUNT_OUT = 996;
    public static final int NET_ERROR = 999;

    /**
     * get方式
     */
    public static final int TYPE_GET = 1;

    /**
     * post方式
     */
    public static final int TYPE_POST = 2;

    /**
     * 下载图片
     */
    public static final int TYPE_IMG = 3;

    // http连接类的
    public static HttpClient httpClient;

    // 当前连接池
    public Map<NetHttpParam, NetHttpCon> netHttpMap = new Hashtable<NetHttpParam, NetHttpCon>();

    /**
     * All instances share one client, because getHttpClient returns the existing one once it is
     * built.
     */
    public NetHttpClient() {
        httpClient = getHttpClient();
    }

    /**
     * Synchronized on the class so that concurrent first calls build only one client. If building
     * throws, the error is logged and the field stays null.
     */
    public synchronized static HttpClient getHttpClient() {
        try {
            if (httpClient == null) {
                HttpParams params = new BasicHttpParams();

                // 设置一些基本参数
                HttpProtocolParams.setContentCharset(params, "UTF-8");
                HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
                HttpProtocolParams.setUseExpectContinue(params, true);
                HttpProtocolParams.setUserAgent(
                        params,
                        "Android client");
                // The timeouts are given in seconds, so 10 becomes 10000 ms here, and the pool
                // wait below becomes 2 * 1000 = 2000 ms.
                HttpConnectionParams.setConnectionTimeout(params, CONNNET_TIMEOUT * 1000);
                HttpConnectionParams.setSoTimeout(params, SOCKET_TIMEOUT * 1000);
                // 超时设置
                ConnManagerParams.setTimeout(params, POOL_TIMEOUT * 1000);
                /** 设置最大连接数 */
                ConnManagerParams.setMaxConnectionsPerRoute(params, new ConnPerRouteBean(PAGE_NET_MAX_COUNT));
                // 连接池最大并发连接数
                ConnManagerParams.setMaxTotalConnections(params, NET_MAX_COUNT);

                // 设置我们的HttpClient支持HTTP和HTTPS两种模式
                SchemeRegistry schReg = new SchemeRegistry();
                schReg.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));

                //https，校验证书和主机名
                SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();
                schReg.register(new Scheme("https", sf, 443));

                // 使用线程安全的连接管理来创建HttpClient
                ThreadSafeClientConnManager conMgr = new ThreadSafeClientConnManager(params, schReg);
                httpClient = new DefaultHttpClient(conMgr, params);

            }
        } catch (Exception e) {
            DebugLog.logToTxt(e);
        }
        return httpClient;
    }

    /**
     * 添加http请求
     *
     * @param netParam
     * @return 是否已启动请求
     */
    public boolean addNet(NetHttpParam netParam) {
        boolean code = false;
        NetHttpCon netHttp = null;
        try {
            netHttp = new NetHttpCon(netParam);
            // The size counts requests that have started and not yet reported back. A rejected
            // request never gets a parent handler, so its NET_COUNT_OUT reaches only the caller's
            // handler and nothing is added to the map.
            if (netHttpMap.size() >= PAGE_NET_MAX_COUNT) {
                netHttp.notifyUI(NET_COUNT_OUT, null);
            } else {
                // The parent handler is set and the entry stored before start, so the completion
                // message finds an entry to remove.
                netHttp.setParentHandler(handler);
                netHttpMap.put(netParam, netHttp);
                netHttp.start();
                code = true;
            }
        } catch (Exception e) {
            DebugLog.logToTxt(e);
            if (netHttp != null) {
                netHttp.notifyUI(NET_ERROR, null);
            }
        }
        return code;
    }

    /**
     * cancel对象中的全部连接
     */
    public void cancelAllConnect() {
        try {
            Iterator<NetHttpParam> it = netHttpMap.keySet().iterator();
            while (it.hasNext()) {
                NetHttpCon netHttp = netHttpMap.get(it.next());
                netHttp.cancelConnect();
            }
            // Cancelled threads send no further messages, so the handler would never remove these
            // entries; the map is emptied here instead.
            netHttpMap.clear();
            httpClient.getConnectionManager().closeIdleConnections(IDLE_TIMEOUT, TimeUnit.SECONDS);
        } catch (Exception e) {
            DebugLog.logToTxt(e);
        }
    }


    /**
     * 强制释放使用的到的链接
     */
    public void cancelSomeConnect() {
        try {
            //测试：关闭前和关闭后打印连接池中的连接数
            printPoolCons("关闭前");
            // Only connections idle for at least one second are closed; connections still leased
            // to running requests are left alone.
            httpClient.getConnectionManager().closeIdleConnections(IDLE_TIMEOUT_ONE, TimeUnit.SECONDS);
            printPoolCons("关闭后");
        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.logToTxt(e);
        }
    }

    /**
     * 测试方法，查看连接池中的实际连接数
     *
     * @param index
     */
    public static void printPoolCons(String index) {
        // The cast holds because getHttpClient builds the client on a ThreadSafeClientConnManager.
        System.out.println(index + " 连接数 = "
                + ((ThreadSafeClientConnManager) httpClient.getConnectionManager()).getConnectionsInPool());
    }


    // 监听从线程也从网络池回减
    public Handler handler = new Handler() {
        // Runs on the looper of the thread that created this instance, so map removals happen in
        // order there. Only what=1 is handled. It is sent by NetHttpCon.notifyUI with the finished
        // request's NetHttpParam as obj, which is the key addNet stored.
        public void handleMessage(Message rmsg) {
            try {
                NetHttpParam nhp2 = (NetHttpParam) rmsg.obj;

                switch (rmsg.what) {
                    case 1:
                        netHttpMap.remove(nhp2);
                        break;
                }
            } catch (Exception e) {
                DebugLog.logToTxt(e);
            }
        }
    };
}
