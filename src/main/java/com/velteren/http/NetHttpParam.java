package com.velteren.http;

import android.content.Context;
import android.os.Handler;

import com.velteren.basexml.BaseHandler;

import java.util.Map;

/**
 * 网络请求参数
 *
 */
public class NetHttpParam {

    private Context context;
    private String url;
    private int channeltype;
    private int netType;
    private Handler netHandler;
    private int result;

    /** 解析对象，为空时返回原始文本 */
    BaseHandler beanHandler;
    /** post参数 */
    Map<String, String> postParams;

    /** get方式 */
    public NetHttpParam(Context context, String url, BaseHandler beanHandler, Handler netHandler, int result) {
        this.context = context;
        this.url = url;
        this.beanHandler = beanHandler;
        this.netHandler = netHandler;
        this.result = result;
        this.channeltype = NetHttpClient.TYPE_GET;
    }

    /** 下载图片 */
    public NetHttpParam(Context context, String url, Handler netHandler, int result) {
        this(context, url, null, netHandler, result);
        this.channeltype = NetHttpClient.TYPE_IMG;
    }

    public Context getContext() {
        return context;
    }

    public String getUrl() {
        return url;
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
