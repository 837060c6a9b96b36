package com.bf.zuqiubifen360.bean;

import java.util.ArrayList;

/**
 * Holds caipiaoid, start, num and total as strings, plus a list of KaijiangDetailResult entries.
 */
public class KaijiangResult
{
    public String caipiaoid;
    public String start;
    public String num;
    public String total;
    public ArrayList<KaijiangDetailResult> list;
}
