/*
 * Serializable description of one lottery kind, with its list of play types and the play type
 * currently chosen.
 */
package com.cysabex.sdk.data;

import java.io.Serializable;
import java.util.ArrayList;

//该结构表示一条彩票种类数据结构对象
public class LotteryBean implements Serializable
{
	private static final long serialVersionUID = 7471427359127369701L;
	
	public String id;
	public String name;
	public int lotType;// 彩种类型
	public int icon;
	public String curTerm;// 当前期
	public ArrayList<LotteryTypeBean> playTypeList = new ArrayList<LotteryTypeBean>();// 玩法列表
	public LotteryTypeBean curTypeBean=null;// 当前选中玩法
	
	public LotteryBean(String iId, String iName, int iIcon, int iLotType)
	{
		this.id = iId;
		this.name = iName;
		this.icon = iIcon;
		this.lotType = iLotType;
	}
	
	// 得到当前玩法ID，未选玩法时返回彩种ID
	public String getCurPlayType()
	{
		// Falls back to the lottery's own id when no play type is chosen: with curTypeBean null
		// and id "A", the result is "A".
		return this.curTypeBean != null ? this.curTypeBean.id : this.id;
	}
}
