package com.bf.zuqiubifen360.bean;

import java.io.Serializable;

/**
 * Serializable holder of name and parentid strings; classid here is an int, not a string.
 */
public class FenleiBean implements Serializable
{
    public String name;
    public String parentid;
    public int classid;
    
}
