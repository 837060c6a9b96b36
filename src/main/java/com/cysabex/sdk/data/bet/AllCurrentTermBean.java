/*
 * Collects CurrentTermBean objects in a map under caller-chosen keys; nothing in this class reads
 * the public key strings.
 */
package com.cysabex.sdk.data.bet;

import com.velteren.basedata.BaseBean;

import java.util.HashMap;

public class AllCurrentTermBean extends BaseBean {
	/*
	 * 存放所有彩种对应的当前期数以及截止时间列表
	 */
	public String GAMEID = "gameId";
	public String ITEM = "item";
	public String STOPTYPE = "stopType";
	public String DESC = "desc";
	public String TITLE = "title";
	public String PRIZEPOOL = "prizePool";
	public String SMALLICON = "smallIcon";
	public String ICONSTATUS = "iconStatus";
	
	private HashMap<String, CurrentTermBean> listTermBean = new HashMap<String, CurrentTermBean>();
	
	// 保存数据
	public void setAllTermInfo(String key, CurrentTermBean iCurrentTermBean)
	{
		// HashMap.put replaces any bean already stored under the same key.
		listTermBean.put(key, iCurrentTermBean);
	}
	
	// 得到数据
	public HashMap<String, CurrentTermBean> getAllTermInfo()
	{
		// Returns the live map itself, so a caller's changes alter this bean's contents.
		return listTermBean;
	}
	
	/**
	 * 移除字符中的换行符
	 * @param con 需要进行处理的字符串
	 * @return 移除换行符后的字符串
	 */
	public static String removeSpecialChar(String con)
	{
		// Removes only line-feed characters; a null argument throws NullPointerException.
		return con.replaceAll("\\n","");
	}
}
