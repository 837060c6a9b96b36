/*
 * Serializable pair of id and name for one play type, the element kind held in LotteryBean's play
 * type list.
 */
package com.cysabex.sdk.data;

import java.io.Serializable;

//该结构表示一条彩票玩法数据结构对象
public class LotteryTypeBean implements Serializable
{
	private final static long serialVersionUID = -5400901391923830295L;
	public String id;
	public String name;
	
	public LotteryTypeBean(String iId, String iName)
	{
		this.id = iId;
		this.name = iName;
	}
}
