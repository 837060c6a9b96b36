package com.bf.zuqiubifen360.bean;

import java.io.Serializable;

/**
 * Serializable record with an int id, a string content and a long time.
 */
public class GetJobLogList implements Serializable
{
    public int id;
    public String content;
    public long time;
    
}
