package com.bf.zuqiubifen360.bean;

/**
 * Response wrapper with status and msg strings and one KaijiangResult.
 */
public class KaijiangListBean
{
    public String status;
    public String msg;
    public KaijiangResult result;
}
