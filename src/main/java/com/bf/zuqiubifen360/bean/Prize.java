package com.bf.zuqiubifen360.bean;

/**
 * Serializable holder of four strings, which lets KaijiangDetailResult serialize its prize list.
 */
public class Prize implements java.io.Serializable
{
    public String prizename;
    public String singlebonus;
    public String num;
    public String require;
    
}
