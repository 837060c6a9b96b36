package com.cysabex.sdk.data.user;

import com.cysabex.sdk.tool.Config;
import com.cysabex.sdk.tool.Tool;
import com.velteren.basedata.BaseBean;

/**
 * 充值说明
 * @ClassName: InstructionBean 
 *
 */
public class InstructionBean extends BaseBean{
	
	/**
	 * Each key string here equals the name of one private field below, for example BANKCARD is
	 * "bankCard" for bankCard.
	 */
	public String BANKCARD="bankCard";//银行卡，信用卡扫描升级公告页面显示标志
	public String PHONECARD="phoneCard";//电话卡充值帮助文档页面显示标志
	public String ALIPAY="alipay";//支付宝充值帮助文档页面显示标志
	public String GETMONEY="getMoney";//取款帮助文档页面显示标志
	
	/**
	 * The setters store values untrimmed, and the getters return null until set.
	 */
	private String bankCard;//银行卡，信用卡扫描升级公告页面显示标志
	private String phoneCard;//电话卡充值帮助文档页面显示标志
	private String alipay;//支付宝充值帮助文档页面显示标志
	private String getMoney;//取款帮助文档页面显示标志
	public InstructionBean()
	{
	}
	
	/**
	 * 设置银行卡，信用卡扫描升级公告页面显示标志
	 * @Title: setBankCard 
	 * @param iBankCard   
	 * @return void
	 */
	public void setBankCard(String iBankCard)
	{
		bankCard=iBankCard;
		
	}
	
	/**
	 * 获取银行卡，信用卡扫描升级公告页面显示标志
	 * @Title: getBankCard 
	 * @return String
	 */
	public String getBankCard()
	{
		return bankCard;
	}
	
	/**
	 * 设置电话卡充值帮助文档页面显示标志
	 * @Title: setPhoneCard 
	 * @param iPhoneCard   
	 * @return void
	 */
	public void setPhoneCard(String iPhoneCard)
	{
		phoneCard=iPhoneCard;
		
	}
	
	/**
	 * 获取电话卡充值帮助文档页面显示标志
	 * @Title: getPhoneCard 
	 * @return String
	 */
	public String getPhoneCard()
	{
		return phoneCard;
	}
	
	/**
	 * 设置支付宝充值帮助文档页面显示标志
	 * @Title: setAlipay 
	 * @param iAlipay   
	 * @return void
	 */
	public void setAlipay(String iAlipay)
	{
		alipay=iAlipay;
		
	}
	
	/**
	 * 获取支付宝充值帮助文档页面显示标志
	 * @Title: getAlipay 
	 * @return String
	 */
	public String getAlipay()
	{
		return alipay;
	}
	
	/**
	 * 设置取款帮助文档页面显示标志
	 * @Title: setGetMoney 
	 * @param iGetMoney   
	 * @return void
	 */
	public void setGetMoney(String iGetMoney)
	{
		getMoney=iGetMoney;
		
	}
	
	/**
	 * 获取取款帮助文档页面显示标志
	 * @Title: getGetMoney 
	 * @return String
	 */
	public String getGetMoney()
	{
		return getMoney;
	}
	
	/**
	 * Joins serverURL and the charge help path, e.g. serverURL + "/support/chargeexplain.do", then
	 * passes Config.reserveParams, which starts at 0 but can be reassigned.
	 */
	public static String getInstructionURL()
	{
		StringBuffer instructionURL=new StringBuffer();
		instructionURL.append(Config.serverURL);
		instructionURL.append(Config.chargeexplain);
		return Tool.getResultUrl(instructionURL.toString(), Config.reserveParams);
	}
}
