/*
 * Keeps the list of people who joined a group-buy plan and builds two request URLs: one for a
 * plan's follower list and one for a session's follow records filtered by win status. Each person
 * is a FolloerBean inner object with String fields. addFolloers appends one person, and
 * getFolloers returns them all in insertion order. The upper-case instance fields hold the key
 * text for each follower value.
 */
package com.cysabex.sdk.data.hm;

import com.cysabex.sdk.tool.Config;
import com.cysabex.sdk.tool.Tool;
import com.velteren.basedata.BaseBean;

import java.util.Vector;

public class BuyTgPeopleListBean extends BaseBean {
	public String ITEM = "item";

	public String TIME = "time";

	public String PART = "part";

	public String AMOUNT = "amount";

	public String ORDERSTATUS = "orderStatus";

	public String BUYTYPE = "buyType";

	public String ACCOUNT = "account";

	public BuyTgPeopleListBean() {

	}

	/**
	 * Initialized at construction, so getFolloers returns an empty Vector, never null, before any
	 * follower is added.
	 */
	private Vector<FolloerBean> peopleList = new Vector<BuyTgPeopleListBean.FolloerBean>();

	/**
	 * Not static, so instances are created through a list bean, as listBean.new FolloerBean().
	 */
	public class FolloerBean {
		private String time;// 购买时间
		private String part;// 认购份数
		private String amount;// 认购金额
		private String orderStatus;// 状态
		/**
		 * Stored as buytype but reached through setBuyType and getBuyType, and keyed by BUYTYPE
		 * with the text "buyType".
		 */
		private String buytype;// 购买类型
		private String account;// 账号

		public void setTime(String iTime) {
			time = iTime;
		}

		public String getTime() {
			return time;
		}

		public void setPart(String iPart) {
			part = iPart;
		}

		public String getPart() {
			return part;
		}

		public void setAmount(String iAmount) {
			amount = iAmount;
		}

		public String getAmount() {
			return amount;
		}

		public void setOrderStatus(String iOrderStatus) {
			orderStatus = iOrderStatus;
		}

		public String getOrderStatus() {
			return orderStatus;
		}

		public void setBuyType(String iBuyType) {
			buytype = iBuyType;
		}

		public String getBuyType() {
			return buytype;
		}

		public void setAccount(String iAccount) {
			account = iAccount;
		}

		public String getAccount() {
			return account;
		}

	}

	/**
	 * Adds at the end without checking for duplicates or null, so the list order is the order of
	 * the calls.
	 */
	public void addFolloers(FolloerBean iFolloerBean) {
		peopleList.add(iFolloerBean);
	}

	/**
	 * Returns the live Vector, so changes made by the caller show up in this bean.
	 */
	public Vector<FolloerBean> getFolloers() {
		return peopleList;
	}
	
	/**
	 * 合买跟单情况请求的URL
	 * @param iPlanNo
	 * @param iSession
	 * @param iPn
	 * @param iPs
	 * @return
	 */
	public static String getBugTgPeopleInfoURL(String iPlanNo, String iSession,String iPn, String iPs) {
		// The order is plan number, session, iPn, then iPs, each after its Config prefix. The
		// result goes through Tool.getResultUrl with Config.reserveParams.
		StringBuffer bugTgPeopleInfoURL = new StringBuffer();
		bugTgPeopleInfoURL.append(Config.serverURL);
		bugTgPeopleInfoURL.append(Config.groupFollowerListFileStr);
		bugTgPeopleInfoURL.append(Config.planNo);
		bugTgPeopleInfoURL.append(iPlanNo);
		bugTgPeopleInfoURL.append(Config.sessionId);
		bugTgPeopleInfoURL.append(iSession);
		bugTgPeopleInfoURL.append(Config.pn);
		bugTgPeopleInfoURL.append(iPn);
		bugTgPeopleInfoURL.append(Config.ps);
		bugTgPeopleInfoURL.append(iPs);
		return Tool.getResultUrl(bugTgPeopleInfoURL.toString(),
				Config.reserveParams);
	}
	
	
	/**
	 * 方案跟单情况查询接口
	 * @param iWinStatus
	 * @param iPn
	 * @param iPs
	 * @param iSession
	 * @return
	 */
	public static String getHeMai_genDanURL(String iWinStatus, int iPn, int iPs,
			String iSession) {
		// Here iPn and iPs are ints, appended as decimal text, so 1 and 20 become "1" and "20".
		// The query-type value is always the fixed text "-1", and the date interval is always
		// Config.tranDate[3]. Only the session, win status, iPn and iPs come from the caller.
		StringBuffer getHeMai_genDanURL = new StringBuffer();
		getHeMai_genDanURL.append(Config.serverURL);
		getHeMai_genDanURL.append(Config.hemai_gendan_chaxun);
		getHeMai_genDanURL.append(Config.sessionId);
		getHeMai_genDanURL.append(iSession);
		getHeMai_genDanURL.append(Config.winStatus);
		getHeMai_genDanURL.append(iWinStatus);
		getHeMai_genDanURL.append(Config.pn);
		getHeMai_genDanURL.append(iPn);
		getHeMai_genDanURL.append(Config.ps);
		getHeMai_genDanURL.append(iPs);
		getHeMai_genDanURL.append(Config.queryType);
		getHeMai_genDanURL.append("-1");
		getHeMai_genDanURL.append(Config.dateInterval);
		getHeMai_genDanURL.append(Config.tranDate[3]);
		return Tool.getResultUrl(getHeMai_genDanURL.toString(),
				Config.reserveParams);
	}

}
