package com.bf.zuqiubifen360.bean;

/**
 * Holds four public strings; isshowwap is stored as a string, not a boolean.
 */
public class NetBean
{

    public String appid;
    public String appname;
    public String isshowwap;
    public String wapurl;

}
