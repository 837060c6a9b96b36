/*
 * Serializable holder that pairs a user id with a user name, both filled by the constructor.
 */
package com.cysabex.sdk.data;

import java.io.Serializable;

/**
 * 彩票AVA中用户对象
 */

public class CPObject implements Serializable{
	private final static long serialVersionUID = -5400921391923830295L;
	public String hz_userId;
	public String hz_userName;
	
	public CPObject(String userId, String userName)
	{
		this.hz_userId = userId;
		this.hz_userName = userName;
	}
}
