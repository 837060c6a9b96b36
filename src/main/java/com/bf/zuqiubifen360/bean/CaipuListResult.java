package com.bf.zuqiubifen360.bean;

import java.util.ArrayList;

/**
 * Holds num and channal strings and a list of TuijianBean entries.
 */
public class CaipuListResult
{
    public String num;
    public String channal;
    public ArrayList<TuijianBean> list;
}
