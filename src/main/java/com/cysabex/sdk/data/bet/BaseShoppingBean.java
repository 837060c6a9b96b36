/*
 * Holds one order's plan number, issue number and wallet figures (balance, frozen amount and
 * historical consumption), each kept as a string. Nothing in this class reads the public key
 * strings that sit beside these values.
 */
package com.cysabex.sdk.data.bet;

import com.velteren.basedata.BaseBean;

public class BaseShoppingBean extends BaseBean {
	/*
	 * 订单结构
	 */
	public String WALLET="walletInfo";
	public String PLANNO="planNo";
	public String TERM="issueNo";
	public String BALANCE="balance";
	public String FREEZEAMOUNT="freezeAmount";
	public String HISTORYConsumption="historyConsumption";
	
	private String planNo;//计划编号
	private String yuE; //余额
	private String dongjieYuE; //冻结余额
	private String lishiXF; // 历史消费
	private String term;
	
	public void setPlanNo(String iPlanNo)
	{
		this.planNo = iPlanNo;
	}
	
	public String getPlanNo()
	{
		return this.planNo;
	}
	
	public void setBalance(String iYuE)
	{
		// Every setter except setPlanNo trims its argument, so surrounding spaces are dropped, and
		// a null value throws NullPointerException here and in the other trimming setters.
		this.yuE = iYuE.trim();
	}
	
	public String getBalance()
	{
		return this.yuE;
	}
	
	public void setFreezeAmount(String iDongjieYuE)
	{
		this.dongjieYuE = iDongjieYuE.trim();
	}
	
	public String getFreezeAmount()
	{
		return this.dongjieYuE;
	}
	
	public void setHistoryConsumption(String iLishiXF)
	{
		this.lishiXF = iLishiXF.trim();
	}
	
	public String getHistoryConsumption()
	{
		return this.lishiXF;
	}
	
	public void setTerm(String iTerm)
	{
		this.term = iTerm.trim();
	}
	
	public String getTerm()
	{
		return this.term;
	}
}
