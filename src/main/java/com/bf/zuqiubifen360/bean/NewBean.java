package com.bf.zuqiubifen360.bean;

import java.io.Serializable;

/**
 * Serializable holder of time, title and detail strings, with no logic.
 */
public class NewBean implements Serializable
{
    public String time;
    public String title;
    public String detail;
    
}
