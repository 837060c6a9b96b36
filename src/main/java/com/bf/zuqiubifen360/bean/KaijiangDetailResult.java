package com.bf.zuqiubifen360.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable record whose fields are all strings except the prize list; that list holds Prize,
 * which is also Serializable, so the whole object can serialize.
 */
public class KaijiangDetailResult implements Serializable
{
    public String issueno;
    public String opendate;
    public String number;
    public String refernumber;
    public String totalmoney;
    public String saleamount;
    public ArrayList<Prize> prize;
    
}
