package com.bf.zuqiubifen360.bean;

/**
 * Plain holder of four public strings, uname, info, pulishtime and tid, with no logic.
 */
public class Comment 
{
	public String uname;
	public String info;
	public String pulishtime;
	public String tid;
	
}
