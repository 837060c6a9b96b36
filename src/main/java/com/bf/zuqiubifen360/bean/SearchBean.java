package com.bf.zuqiubifen360.bean;

/**
 * Holds a content string, a long time and an int type, with no logic.
 */
public class SearchBean
{
    public String content;
    public long time;
    public int type;
}
