/*
 * Holds one lottery's current-issue state: the issue number and deadline, the draw time, the
 * previous issue and its result, values per digit position and per play, and prize pool and
 * promotion text. Nearly all members are plain getter and setter pairs that store what they are
 * given; only the issue number and deadline setters first pass their input through
 * removeSpecialChar. The two getcut20 methods derive shortened issue numbers from the stored
 * values. The static getCurrentTermURL needs no instance and builds a request URL from Config
 * values and its three arguments.
 */
package com.cysabex.sdk.data.bet;

import com.cysabex.sdk.tool.Config;
import com.cysabex.sdk.tool.Tool;
import com.velteren.basedata.BaseBean;

public class CurrentTermBean extends BaseBean {
	/*
	 * 当前期结构
	 */
	public static final String PERIODICALNum = "issueNo";// 期号英文字符串
	public static final String DEADLINE = "endTime"; // 截止时间英文字符串
	
	private String PeriodicalNum;// 期号
	private String deadLine; // 截止时间
	private String openTime;  //开奖时间
	
	/**
	 * Starts as an empty string, so getcut20LastIssueNo works before setLastIssueNo is called; the
	 * other String fields start null.
	 */
	private String lastIssueNo = "";//上期期号
	private String result;  //开奖结果
	private String bai;  //百位
	private String shi;  //十位
	private String ge;  //个位
	
	private String qian;  //千位
	private String wan;  //万位
	private String rx;  //任选X
	private String dxshi;  //大小十位
	private String dxge; //大小个位
	
	private String sthtongxuan;  //三同号通选
	private String sthdanxuan;  //三同号单选
	private String etonghao;  //二同号
	private String dange;  //二不同单个
	private String sbutonghao;  //三不同号
	private String ebutonghao;  //二不同号
	private String slhtongxuan;  //三连号通选
	private String hezhi;
			
	/**
	 * These fields are public and also have getters and setters, so callers may read or write them
	 * either directly or through the accessors.
	 */
	public String Q2z;
	public String Q3z;
	
	public String getQ2z() {
		return Q2z;
	}
	public void setQ2z(String q2z) {
		Q2z = q2z;
	}
	public String getQ3z() {
		return Q3z;
	}
	public void setQ3z(String q3z) {
		Q3z = q3z;
	}
	public String getHezhi() {
		return hezhi;
	}
	public void setHezhi(String hezhi) {
		this.hezhi = hezhi;
	}
	/**
	 * Reached only through getNumber and setNumber; its key string is the one named MONEY.
	 */
	private String number;
	
	private String prizePool;  //奖池金额
	public String desc;  // 活动描述
	public String title;  // 活动标题
	public String stopType;  // 活动状态
	public String iconStatus;  // 标记图标状态  
	public String smallIcon;  // 活动图片远程路径 

	/**
	 * These key strings are instance fields, unlike the static PERIODICALNum and DEADLINE; nothing
	 * in this class reads them.
	 */
	public final String LASTTIME= "lastTime";
	public final String OPENTIME = "openTime";
	public final String PREISSUENO = "preIssueNo";
	public final String RESULT = "result";
	
	public final String MONEY = "number";
	
	public String BAI = "bai";
	public String SHI = "shi";
	public String GE = "ge";
	public String RX = "rx";
	
	public String WAN = "wan";
	public String QIAN = "qian";
	public String DXSHI = "dxshi";
	public String DXGE = "dxge"; 
	
	// --------------------------------------------------------------//	
	
	public String getSthtongxuan() {
		return sthtongxuan;
	}
	public void setSthtongxuan(String sthtongxuan) {
		this.sthtongxuan = sthtongxuan;
	}
	public String getSthdanxuan() {
		return sthdanxuan;
	}
	public void setSthdanxuan(String sthdanxuan) {
		this.sthdanxuan = sthdanxuan;
	}
	public String getEtonghao() {
		return etonghao;
	}
	public void setEtonghao(String etonghao) {
		this.etonghao = etonghao;
	}
	public String getDange() {
		return dange;
	}
	public void setDange(String dange) {
		this.dange = dange;
	}
	public String getSbutonghao() {
		return sbutonghao;
	}
	public void setSbutonghao(String sbutonghao) {
		this.sbutonghao = sbutonghao;
	}
	public String getEbutonghao() {
		return ebutonghao;
	}
	public void setEbutonghao(String ebutonghao) {
		this.ebutonghao = ebutonghao;
	}
	public String getSlhtongxuan() {
		return slhtongxuan;
	}
	public void setSlhtongxuan(String slhtongxuan) {
		this.slhtongxuan = slhtongxuan;
	}
	
	
	// ---------------------------------------------------------//	
	
	public String getPrizePool() {
		return prizePool;
	}
	public void setPrizePool(String prizePool) {
		this.prizePool = prizePool;
	}
	public String getStopType() {
		return stopType;
	}
	public void setStopType(String stopType) {
		this.stopType = stopType;
	}
	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
	
	public String getNumber() {
		return number;
	}
	public void setNumber(String number) {
		this.number = number;
	}

	// ---------------------------------------------------------//	
	
	public void setPeriodicalNum(String iPeriodicalNum)
	{
		// Newlines are stripped before the value is stored; a null argument throws
		// NullPointerException.
		this.PeriodicalNum = removeSpecialChar(iPeriodicalNum);
	}
	
	public String getPeriodicalNum()
	{
		return this.PeriodicalNum;
	}
	
	public void setDeadLine(String iDeadLine)
	{
		// Applies the same newline stripping as the issue number, whereas the other setters store
		// their argument unchanged.
		this.deadLine = removeSpecialChar(iDeadLine);
	}
	
	public String getDeadLine()
	{
		return this.deadLine;
	}

	public String getOpenTime() {
		return openTime;
	}
	public void setOpenTime(String openTime) {
		this.openTime = openTime;
	}
	
	/**
	 * 获得上期期号
	 */
	public String getLastIssueNo()
	{
		return this.lastIssueNo;
	}
	
	/**
	 * 获得当前期期号去掉开头"20"后的字符串
	 */
	public String getcut20PeriodicalNum()
	{
		// Throws NullPointerException if setPeriodicalNum was never called, because the field
		// starts null.
		String PeriodicalNum1 = this.PeriodicalNum;
		// Drops a leading "20" only once: "20123" becomes "123", while "12320" is returned
		// unchanged.
		if(PeriodicalNum1.startsWith("20"))
		{
			PeriodicalNum1 = PeriodicalNum1.substring(2);
		}
		return PeriodicalNum1;
	}
	
	/**
	 * 获得上期期号去掉开头"20"后的字符串
	 */
	public String getcut20LastIssueNo()
	{
		// On a fresh bean this returns an empty string, because lastIssueNo starts empty.
		String lastIssueNo1 = this.lastIssueNo;
		if(lastIssueNo1.startsWith("20"))
		{
			lastIssueNo1 = lastIssueNo1.substring(2);
		}
		return lastIssueNo1;
	}
	
	
	/**
	 * 设置上期期号
	 */
	public void setLastIssueNo(String iLastIssueNo)
	{
		this.lastIssueNo = iLastIssueNo;
	}
	
	 public String getResult() {
		return result;
	}
	public void setResult(String result) {
		this.result = result;
	}
	
	public String getBai() {
		return bai;
	}
	public void setBai(String bai) {
		this.bai = bai;
	}
	public String getShi() {
		return shi;
	}
	public void setShi(String shi) {
		this.shi = shi;
	}
	public String getGe() {
		return ge;
	}
	public void setGe(String ge) {
		this.ge = ge;
	}
	public String getRx() {
		return rx;
	}
	public void setRx(String rx) {
		this.rx = rx;
	}
	
	public String getWan() {
		return wan;
	}
	public void setWan(String wan) {
		this.wan = wan;
	}
	public String getQian() {
		return qian;
	}
	public void setQian(String qian) {
		this.qian = qian;
	}
	public String getDxshi() {
		return dxshi;
	}
	public void setDxshi(String dxshi) {
		this.dxshi = dxshi;
	}
	public String getDxge() {
		return dxge;
	}
	public void setDxge(String dxge) {
		this.dxge = dxge;
	}
		

	/**
	 * 移除字符中的换行符
	 * @param con 需要进行处理的字符串
	 * @return 移除换行符后的字符串
	 */
	public static String removeSpecialChar(String con)
	{
		// Removes only line-feed characters, so carriage returns and other whitespace are kept; a
		// null argument throws NullPointerException.
		return con.replaceAll("\\n","");
	}
	
	/**
	 * 获取当前期以及截止时间的URL
	 * @param iLotteryType 彩种ID
	 * @param iOffset 期次偏移
	 * @param playType 玩法种类
	 */
	public static String getCurrentTermURL(String iLotteryType, String iOffset, String playType)
	{
		// Concatenates, in this order, Config.serverURL, Config.gameissueFileStr, Config.GameId
		// with the lottery id, Config.Offset with the offset, and Config.CurrentType with the play
		// type; no value is encoded here.
		StringBuffer bulletinURL = new StringBuffer();
		bulletinURL.append(Config.serverURL);
		bulletinURL.append(Config.gameissueFileStr);
		bulletinURL.append(Config.GameId);
		bulletinURL.append(iLotteryType);
		bulletinURL.append(Config.Offset);
		bulletinURL.append(iOffset);
		bulletinURL.append(Config.CurrentType);
		bulletinURL.append(playType);
		// The assembled string and Config.reserveParams go to Tool.getResultUrl, and its return
		// value is the final URL.
		return Tool.getResultUrl(bulletinURL.toString(), Config.reserveParams);
	}
	
}
