/*
 * Holds one group-buy plan's detail as String fields with paired getters and setters, and builds
 * the URL that requests that detail for a plan number. Each upper-case public field holds the key
 * text for one value, and that text equals the matching field's name, for example GAME is "game"
 * for the field game. No setter parses or checks its value, so parts and amounts keep whatever
 * text was set. A getter returns null until its setter has run.
 */
package com.cysabex.sdk.data.hm;

import com.cysabex.sdk.tool.Config;
import com.cysabex.sdk.tool.Tool;
import com.velteren.basedata.BaseBean;

public class BugTgItemInfoBean extends BaseBean {
	
	/**
	 * The fields from here to joinedPerson store values exactly as given: no setter trims,
	 * converts or validates, so an empty or null argument is kept as it is.
	 */
	private String game; //游戏类型
	private String issueNo; //期号
	private String account; //合买倡导人
	private String reserverScore; //倡导者保底
	
	private String playType; //玩法名
	private String content; //投注内容
	private String surplusPart; //剩余份数
	private String process;
	private String planStatus;
	private String privateType; //是否保密
	private String title;
	private String desc;
	private String betContent;
	private String publicType; //是否保密
	private String totalPart; //总份数
	private String perAmount; //每份金额
	private String soldPart; //已认购
	private String buyPart; //认购份数
	private String reservePart; //保底份数
	private String time;
	private String multiple;
	private String amount; //总金额
	
	private String joinedPerson; //参与人数
	
	/**
	 * The key constants are instance fields that are neither static nor final. Each bean therefore
	 * carries its own copy, read through an instance, and a caller could reassign one.
	 */
	public String ITEM = "item";

	public String GAME = "game";
	
	public String ISSUENO = "issueNo";
	
	public String ACCOUNT = "account";
	
	public String RESERVERSCORE = "reserverScore";
	
	public String PLAYTYPE = "playType"; 
	
	public String CONTENT = "content"; 
	
	/**
	 * Referenced as SURPLUESPART, yet its value "surplusPart" matches the field surplusPart and
	 * the accessors getSurplusPart and setSurplusPart.
	 */
	public String SURPLUESPART = "surplusPart"; 
	
	public String PROCESS = "process"; 
	
	public String PLANSTATUS = "planStatus"; 

	public String TITLE = "title";

	public String DESC = "desc";

	public String BETCONTENT = "betContent";
	
	public String PUBLICTYPE = "publicType";
	
	public String TOTALPART = "totalPart";
	
	public String PERAMOUNT = "perAmount";
	
	public String SOLDPART = "soldPart";
	
	public String BUYPART = "buyPart";
	
	public String RESERVEPART = "reservePart";
	
	public String TIME = "time";
	
	public String MULTIPLE = "multiple";
	
	public String AMOUNT = "amount";
	
	public String JOINEDPERSON = "joinedPerson";

	public String GDITEM = "";
	
	public String PRIZEDEDUCT = "prizeDeduct";
	
	/**
	 * prizeDeduct has its key constant PRIZEDEDUCT just above it and plain accessors below, like
	 * the other fields.
	 */
	private String prizeDeduct;
	
	public String getPrizeDeduct() {
		return prizeDeduct;
	}

	public void setPrizeDeduct(String prizeDeduct) {
		this.prizeDeduct = prizeDeduct;
	}

    /**
     * ORGAMOUT holds the key "orgAmount" for the orgAmount field. That field is declared after its
     * accessors, which Java allows because a method body may use a field declared later in the
     * class.
     */
    public String ORGAMOUT = "orgAmount";
    
	public String getOrgAmount() {
		return orgAmount;
	}

	public void setOrgAmount(String orgAmount) {
		this.orgAmount = orgAmount;
	}

	private String orgAmount;

	public void setGame(String iGame) {
			game = iGame;
	}

	public String getGame() {
			return game;
	}
		
	public void setIssueNo(String iIssueNo) {
			issueNo = iIssueNo;
	}

	public String getIssueNo() {
			return issueNo;
	}

	public String getAccount() {
			return account;
	}

	public void setAccount(String iAccount) {
			account = iAccount;
	}

	public void setReserverScore(String iReserverScore) {
			reserverScore = iReserverScore;
	}

	public String getReserverScore() {
			return reserverScore;
	}
	
	public void setPlayType(String iPlayType) {
			playType =iPlayType;
	}

	public String getPlayType() {
			return playType;
	}

	public void setContent(String iContent) {
			content = iContent;
	}

	public String getContent() {
			return content;
	}
	
	public void setSurplusPart(String iSurplusPart) {
			surplusPart = iSurplusPart;
	}
	
	public String getSurplusPart() {
			return surplusPart;
	}
	
	public void setProcess(String iProcess) {
			process = iProcess;
	}

	public String getProcess() {
			return process;
	}
	
	public void setPlanStatus(String iPlanStatus) {
			planStatus = iPlanStatus;
	}

	public String getPlanStatus() {
			return planStatus;
	}	
	
	public void setPrivateType(String iPrivateType) {
			privateType = iPrivateType;
	}

	public String getPrivateType() {
			return privateType;
	}	
	
	public void setTitle(String iTitle) {
			title = iTitle;
	}

	public String getTitle() {
			return title;
	}	
	
	public void setDesc(String iDesc) {
			desc = iDesc;
	}

	public String getDesc() {
			return desc;
	}
	
	public void setBetContent(String iBetContent) {
			betContent = iBetContent;
	}

	public String getBetContent() {
			return betContent;
	}	
	
	public void setPublicType(String iPublicType) {
			publicType = iPublicType;
	}

	public String getPublicType() {
			return publicType;
	}	
	
	public void setTotalPart(String iTotalPart) {
			totalPart = iTotalPart;
	}

	public String getTotalPart() {
			return totalPart;
	}	
	
	public void setPerAmount(String iPerAmount) {
			perAmount = iPerAmount;
	}

	public String getPerAmount() {
			return perAmount;
	}	
	
	public void setSoldPart(String iSoldPart) {
			soldPart = iSoldPart;
	}

	public String getSoldPart() {
			return soldPart;
	}	
	
	public void setBuyPart(String iBuyPart) {
			buyPart = iBuyPart;
	}

	public String getBuyPart() {
			return buyPart;
	}	
	
	public void setReservePart(String iReservePart) {
			reservePart = iReservePart;
	}

	public String getReservePart() {
			return reservePart;
	}	
	
	public void setTime(String iTime) {
			time = iTime;
	}

	public String getTime() {
			return time;
	}
		
	public void setMultiple(String iMultiple) {
			multiple = iMultiple;
	}

	public String getMultiple() {
			return multiple;
	}
		
	public void setAmount(String iAmount) {
			amount = iAmount;
	}

	public String getAmount() {
			return amount;
	}			
	
	public void setJoinedPerson(String iJoinedPerson) {
			joinedPerson = iJoinedPerson;
	}

	public String getJoinedPerson() {
			return joinedPerson;
	}		
	
	/**
	 * Static, so no bean instance is needed. It appends, in order, Config.serverURL,
	 * Config.groupDetailFileStr, the Config.planNo prefix and the plan number, then passes that
	 * text with Config.reserveParams to Tool.getResultUrl and returns its result unchanged.
	 */
	public static String getBugTgItemInfoURL(String iPlanNo) {
		StringBuffer bugTgItemInfoURL = new StringBuffer();
		bugTgItemInfoURL.append(Config.serverURL);
		bugTgItemInfoURL.append(Config.groupDetailFileStr);
		bugTgItemInfoURL.append(Config.planNo);
		// The plan number is appended as given, with no encoding. A null argument becomes the text
		// "null", because StringBuffer.append(String) writes that for null.
		bugTgItemInfoURL.append(iPlanNo);
		return Tool.getResultUrl(bugTgItemInfoURL.toString(),Config.reserveParams);
	}
	
}
