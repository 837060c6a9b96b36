package com.bf.zuqiubifen360.bean;

import java.util.ArrayList;

/**
 * Groups classid, parentid and name strings with a nested list of FenleiBean entries.
 */
public class CaipuFenleiResult
{
    public String classid;
    public String parentid;
    public String name;
    public ArrayList<FenleiBean> list;
}
