package com.bf.zuqiubifen360.bean;

import java.io.Serializable;

/**
 * Serializable record of leftName, loc and rightName strings; the constructor takes them in that
 * order.
 */
public class ZhenrongBean implements Serializable
{
	public String leftName;
	public String loc;
	public String rightName;
	public ZhenrongBean(String leftName, String loc, String rightName)
	{
		super();
		this.leftName = leftName;
		this.rightName = rightName;
		this.loc = loc;
	}
	
	
}
