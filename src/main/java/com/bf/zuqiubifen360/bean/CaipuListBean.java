package com.bf.zuqiubifen360.bean;

/**
 * Response wrapper holding status and msg strings and a single CaipuListResult.
 */
public class CaipuListBean
{
    public String status;
    public String msg;
    public CaipuListResult result;
}
