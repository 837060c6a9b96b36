/*
 * Plain holder of public fields for one app configuration record, which NetBean carries.
 */
package com.alrevik.k3xiaomi.data;

/**
 * 代理信息
 */
public class AppBean {

    public int AcceptCount;
    public String Del;
    public String AppId;

    public String PushKey;
    public String Remark;
    public String ShowWeb;
    public String Url;
}
