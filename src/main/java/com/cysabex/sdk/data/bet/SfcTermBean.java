/*
 * Holds the current and next issue numbers of one lottery with their end times, as plain getter
 * and setter pairs, and builds the term URL through a static method. Nothing in this class reads
 * its three instance key strings.
 */
package com.cysabex.sdk.data.bet;

import com.cysabex.sdk.tool.Config;
import com.cysabex.sdk.tool.Tool;
import com.velteren.basedata.BaseBean;

/**
 * 胜负彩期次当前期与下一期信息类
 */
public class SfcTermBean extends BaseBean {

	public final String ISSUENO = "issueNo";
	public final String ENDTIME = "endTime";
	public final String ISCUR = "isCur";
	
	/**
	 * All four values start null until their setters are called.
	 */
	private String curIssueNo;//当前期期号
	private String curEndTime;//当前期截止时间
	private String nextIssueNo;//下一期期号
	private String nextEndTime;//下一期截止时间
	
	public String getCurIssueNo() {
		return curIssueNo;
	}
	public void setCurIssueNo(String curIssueNo) {
		this.curIssueNo = curIssueNo;
	}
	public String getCurEndTime() {
		return curEndTime;
	}
	public void setCurEndTime(String curEndTime) {
		this.curEndTime = curEndTime;
	}
	public String getNextIssueNo() {
		return nextIssueNo;
	}
	public void setNextIssueNo(String nextIssueNo) {
		this.nextIssueNo = nextIssueNo;
	}
	public String getNextEndTime() {
		return nextEndTime;
	}
	public void setNextEndTime(String nextEndTime) {
		this.nextEndTime = nextEndTime;
	}
	
	/**
	 * 获取当前期、下一期期号与截止时间的URL
	 * @param iLotteryType 彩种ID
	 * @param iOffset 期次偏移
	 */
	public static String getCurrentTermURL(String iLotteryType, String iOffset)
	{
		// Builds the same prefix as CurrentTermBean.getCurrentTermURL (server, game issue path,
		// game id and offset) but adds no play type part before the string goes to
		// Tool.getResultUrl.
		StringBuffer bulletinURL = new StringBuffer();
		bulletinURL.append(Config.serverURL);
		bulletinURL.append(Config.gameissueFileStr);
		bulletinURL.append(Config.GameId);
		bulletinURL.append(iLotteryType);
		bulletinURL.append(Config.Offset);
		bulletinURL.append(iOffset);
		return Tool.getResultUrl(bulletinURL.toString(), Config.reserveParams);
	}
}
