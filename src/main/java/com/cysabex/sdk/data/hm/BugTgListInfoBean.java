/*
 * Collects the rows of a group-buy listing and builds the URLs that request that list. Each row is
 * a BuyTgBean inner object holding one plan's summary as Strings. Rows are appended one at a time
 * through setItemList and read back together through getItemList. The upper-case instance fields
 * hold the key text for the row values; PROCESS is "process" while the row stores it as progress,
 * and GAME is "game" while the row stores it as gameId.
 */
package com.cysabex.sdk.data.hm;

import com.cysabex.sdk.tool.Config;
import com.cysabex.sdk.tool.Tool;
import com.velteren.basedata.BaseBean;

import java.util.Vector;

public class BugTgListInfoBean extends BaseBean {
	
	public String ITEM = "item";
	
	public String ACCOUNT = "account";
	
	public String TIME = "time";
	
    public String TOP = "top";
	
	public String GAME = "game";
	
	public String PLAYTYPE = "playType";
	
	public String ISSUENO = "issueNo";
	
	public String PROCESS = "process";
	
	public String PLANNO = "planNo";
	
	public String ORDERNO = "orderNo";
	
	public String AMOUNT = "amount";
	
	public String SURPLUSPART = "surplusPart";
	
	public String RESERVERSCORE = "reserverScore";

	/**
	 * The constructor does nothing because the itemList initializer already creates an empty
	 * Vector, so getItemList never returns null on a fresh bean.
	 */
	public BugTgListInfoBean() {
		
	}
	
	// 第一层数据
	private Vector<BuyTgBean> itemList = new Vector<BugTgListInfoBean.BuyTgBean>();
	
	/**
	 * Despite the name, this appends rather than replaces: each call adds one more row at the end,
	 * so passing the same bean twice stores it twice.
	 */
	public void setItemList(BuyTgBean bean){
		itemList.add(bean);
	}
	
	/**
	 * Returns the live Vector, not a copy, so any additions or removals made by the caller change
	 * this bean's list.
	 */
	public Vector<BuyTgBean> getItemList(){
		return itemList;
	}
	
	/**
	 * This inner class is not static, so a row must be created through an existing list bean, as
	 * listBean.new BuyTgBean().
	 */
	public class BuyTgBean {
		private String top;// 是否置顶
		private String reserverScore;// 倡导者保底
		private String surplusPart;// 剩余份数
		private String gameId;
		private String issueNo;
		private String account;
		private String playType;
		/**
		 * Reached through setProgress and getProgress, while its list key is PROCESS with the text
		 * "process".
		 */
		private String progress;//投注进度
		private String orderNo;
		private String amount;
		private String planNo;
		private String time;
		
		
		
		public String getTop() {
			return top;
		}

		public void setTop(String top) {
			this.top = top;
		}

		public String getReserverScore() {
			return reserverScore;
		}

		public void setReserverScore(String reserverScore) {
			this.reserverScore = reserverScore;
		}

		public String getSurplusPart() {
			return surplusPart;
		}

		public void setSurplusPart(String surplusPart) {
			this.surplusPart = surplusPart;
		}

		public void setGameId(String iGameId) {
			gameId = iGameId;
		}


		public String getGameId() {
			return gameId;
		}
		

		public void setIssueNo(String iIssueNo) {
			issueNo = iIssueNo;
		}


		public String getIssueNo() {
			return issueNo;
		}
		
		
		public void setAccount(String iAccount) {
			account = iAccount;
		}


		public String getAccount() {
			return account;
		}
		
		
		public void setPlayType(String iPlayType) {
			playType = iPlayType;
		}


		public String getPlayType() {
			return playType;
		}
		
		public void setProgress(String iProgress) {
			progress = iProgress;
		}


		public String getProgress() {
			return progress;
		}
		
		
		public void setOrderNo(String iOrderNo) {
			orderNo = iOrderNo;
		}


		public String getOrderNo() {
			return orderNo;
		}
		
		
		public void setAmount(String iAmount) {
			amount = iAmount;
		}


		public String getAmount() {
			return amount;
		}
		
		public void setPlanNo(String iPlanNo) {
			planNo = iPlanNo;
		}


		public String getPlanNo() {
			return planNo;
		}
		
		public void setTime(String iTime) {
			time = iTime;
		}


		public String getTime() {
			return time;
		}
		
		
	}
	
	/**
	 * 合买大厅列表请求的URL
	 * @param iLotteryType
	 * @param iSortType
	 * @param iPn
	 * @param iPs
	 * @return
	 */
	public static String getBugTgListURL(String iLotteryType,String iSortType,String iPn, String iPs) {
		// Appends each Config prefix followed by its argument in a fixed order: lottery type after
		// Config.GameId, sort type after Config.sortType, then iPn after Config.pn and iPs after
		// Config.ps. With iPn "1", the text "1" lands directly after Config.pn.
		StringBuffer bugTgInfoURL = new StringBuffer();
		bugTgInfoURL.append(Config.serverURL);
		bugTgInfoURL.append(Config.groupListFileStr);
		bugTgInfoURL.append(Config.GameId);
		bugTgInfoURL.append(iLotteryType);
		bugTgInfoURL.append(Config.sortType);
		bugTgInfoURL.append(iSortType);
		bugTgInfoURL.append(Config.pn);
		bugTgInfoURL.append(iPn);
		bugTgInfoURL.append(Config.ps);
		bugTgInfoURL.append(iPs);
				
		// The assembled text and Config.reserveParams pass to Tool.getResultUrl, and its result is
		// returned as is.
		return Tool.getResultUrl(bugTgInfoURL.toString(),
				Config.reserveParams);
	}
	
	/**
	 * 合买大厅列表请求的URL
	 * @param iLotteryType
	 * @param iSortType
	 * @param iPn
	 * @param iPs
	 * @param account
	 * @return
	 */
	public static String getBugTgListURL(String iLotteryType,String iSortType,String iPn, String iPs, String account) {
		// Follows the same sequence as the four-argument overload, then adds Config.hmAccount and
		// the account last. Both overloads end with the same Tool.getResultUrl call.
		StringBuffer bugTgInfoURL = new StringBuffer();
		bugTgInfoURL.append(Config.serverURL);
		bugTgInfoURL.append(Config.groupListFileStr);
		bugTgInfoURL.append(Config.GameId);
		bugTgInfoURL.append(iLotteryType);
		bugTgInfoURL.append(Config.sortType);
		bugTgInfoURL.append(iSortType);
		bugTgInfoURL.append(Config.pn);
		bugTgInfoURL.append(iPn);
		bugTgInfoURL.append(Config.ps);
		bugTgInfoURL.append(iPs);
		bugTgInfoURL.append(Config.hmAccount);
		bugTgInfoURL.append(account);
				
		return Tool.getResultUrl(bugTgInfoURL.toString(),
				Config.reserveParams);
	}
}
