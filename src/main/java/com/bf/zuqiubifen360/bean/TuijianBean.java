package com.bf.zuqiubifen360.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable record with many public fields and no logic. The material and process lists hold
 * Cailiao and Buzou, both Serializable, so the whole object can serialize. The fields mname,
 * amount and type also appear directly here, and type is an int here, unlike the string type in
 * Cailiao.
 */
public class TuijianBean implements Serializable
{
    public int id;
    public String name;
    public String time;
    public int pic;
    public String tag;
    public String weburl;
    public ArrayList<Cailiao> material;
    public ArrayList<Buzou> process;
    
    public int classid;
    public String detail;
    public String title;
    public String peoplenum;
    public String cookingtime;
    public String src;
    public String category;
    public String pcontent;
    public String preparetime;
    public String url;
    public String content;
    
    public String mname;
    public String amount;
    public int type;
    
}
