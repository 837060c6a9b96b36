package com.bf.zuqiubifen360.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable record of one entry. It has a name and time, and left and right sides that each
 * pair an int picture resource with a name. It also holds an optional bifen string and a list of
 * ZhenrongBean. The two constructors differ only in bifen: the shorter one leaves it null.
 */
public class HotBean implements Serializable
{
	public String bifen;
	public String name;
	public String time;
	
	public int leftPicRes;
	public String leftName;
	
	public int rightPicRes;
	public String rightName;
	
	public ArrayList<ZhenrongBean> zhenrongBeans;
	
	/**
	 * Stores the list reference as given, so later changes to the caller's list also show through
	 * this bean.
	 */
	public HotBean(String name, String time, int leftPicRes, String leftName,
			int rightPicRes, String rightName,
			ArrayList<ZhenrongBean> zhenrongBeans) 
	{
		super();
		this.name = name;
		this.time = time;
		this.leftPicRes = leftPicRes;
		this.leftName = leftName;
		this.rightPicRes = rightPicRes;
		this.rightName = rightName;
		this.zhenrongBeans = zhenrongBeans;
	}
	
	public HotBean(String bifen,String name, String time, int leftPicRes, String leftName,
			int rightPicRes, String rightName,
			ArrayList<ZhenrongBean> zhenrongBeans) 
	{
		super();
		this.bifen = bifen;
		this.name = name;
		this.time = time;
		this.leftPicRes = leftPicRes;
		this.leftName = leftName;
		this.rightPicRes = rightPicRes;
		this.rightName = rightName;
		this.zhenrongBeans = zhenrongBeans;
	}
	
}
