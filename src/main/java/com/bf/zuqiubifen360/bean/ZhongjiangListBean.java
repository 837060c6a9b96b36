package com.bf.zuqiubifen360.bean;

/**
 * Response wrapper of a status string, a msg string and a ZhongjiangBean result.
 */
public class ZhongjiangListBean
{
    public String status;
    /**
     * 返回提示
     */
    public String msg;
    
    public ZhongjiangBean result;
}
