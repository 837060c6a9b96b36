package com.bf.zuqiubifen360.bean;

/**
 * Empty class with no fields; it only gives ZhongjiangListBean.result its type.
 */
public class ZhongjiangBean
{
}
