/*
 * Holds a user's account, wallet, bank-card and recharge-flag values, and builds the login, logout
 * and account-refresh URLs. setMemberInfo, setWalletInfo, setYlPayInfo and setWithdraw each trim a
 * whole server field, keep it raw, split it on Config.SPLITFLAG and hand the pieces by position to
 * single-value setters that trim again. The upper-case public strings are per-instance key names,
 * several equal to field names such as "memberInfo". The static builders join Config.serverURL, a
 * path and "&key=value" fragments, then pass the result through Tool.getResultUrl.
 */
package com.cysabex.sdk.data.user;

import com.cysabex.sdk.tool.Config;
import com.cysabex.sdk.tool.Tool;
import com.velteren.basedata.BaseBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class LoginBean extends BaseBean {

	public LoginBean() {
	}

	public String MEMBER="memberInfo";//用户信息
	public String WALLET="walletInfo";//钱包信息
	public String YLPAY="ylPayInfo";//银联充值卡及银行卡信息
	public String WITHDRAW="withdraw";//提款银行卡信息
	public String SESSIONID="sessionId";
    private String isBindPhone="";
	
	private String memberInfo;//用户信息
	private String walletInfo;//钱包信息
	private String ylPayInfo;//银联充值卡及银行卡信息
	private String withdraw;//提款银行卡信息
	/**
	 * Starts as "" so getSessionId returns an empty string, not null, until setSessionId runs;
	 * setSessionId(null) throws NullPointerException from trim.
	 */
	private String sessionId="";
	/**
	 * Public and also filled by setWalletInfo from the second wallet piece, so a direct write
	 * skips the trim.
	 */
	public String dongjieYuE;//冻结余额
	
	public String ABLEBalance="balance";//可用余额
	public String ABLEGiftBalance="giftBalance";//已有积分
	public String FREEZEGiftBalance="freezeAmount";//冻结积分
	public String HISTORYConsumption="historyConsumption";//历史消费总额
	
	private String historyGift;//历史参与赠送总额
	private String historyPrize;//历史参与中奖总额
	private String ableGiftBalance;//可使用的积分
	
	private String degreeCode="0";//用户信用等级
	
	public String getIsBindPhone() {
		return isBindPhone;
	}

	public void setIsBindPhone(String isBindPhone) {
		this.isBindPhone = isBindPhone;
	}
	
	public String getDegreeCode() {
		return degreeCode;
	}

	public void setDegreeCode(String degreeCode) {
		this.degreeCode = degreeCode;
	}
	
	
	public String HISTORYGift="historyGift";//历史参与赠送总额
	public String HISTORYPrize="historyPrize";//历史参与中奖总额


	public String ACCOUNT="account";//用户账号
	public String NAME="name";//用户姓名
	/**
	 * Public like certNo, mobile and name below; setMemberInfo writes them through trimming
	 * setters, but direct assignment bypasses that.
	 */
	public String account;
	
	/**
	 * 身份证号
	 */
	public String certNo;
	/**
	 * 手机号码
	 */
	public String mobile;
	
	public String name;
	
	public String yuE;
	private String lishiXF;
	
	public String ABLEPOINT="ablePoint";//已有积分
	public String HEAPPOINT="heapPoint";
	
	private String ablePoint;
	private String heapPoint;
	
	public String BINDBANKINFO="bindBankInfo";//绑定银行卡
	public String PHONE="phone";//手机号
	public String CERTNO="certNo";//身份证
	
	private  String khBank;
	/**
	 * setYlPayInfo fills khBank and khBankNo only; this one changes just through setKhBankId.
	 */
	private  String khBankId;
	private  String khBankNo;
	private  String skBank;
	/**
	 * Spelled with a capital O, while its accessors are getSkBankNo and setSkBankNo.
	 */
	private  String skBankNO;
	public String BankId="bankId";
	public String BankName="bankName";
	public String BankCardNo="bankCardNo";
	//---------绑定银行卡------//
	
	public String YL="yl";//银联卡充值标志
	
	private String yidong; // 移动短信标志位
	private String liantong; // 联通短信卡充值标志
	private String dianxin; // 电信卡充值标志
	public String YIDONG="yidong";
	public String LIANTONG="liantong";
	public String DIANXIN="dianxin";
	
	private String yl; //编辑框下面的银联按钮
	private String ylfl; // 银行卡充值
	public  String BANK="ylfl";
	private String alipay; // 支付宝充值
	public  String APIPAY="alipay";
	
	/**
	 * Example: " u1^Ann^555^X9 " trims to four pieces and sets account "u1", name "Ann", mobile
	 * "555" and certNo "X9". Three pieces set all but certNo. Fewer leave those fields as they
	 * were; "" splits to one empty piece, and null throws NullPointerException.
	 */
	public void setMemberInfo(String iMemeber)
	{
		memberInfo=iMemeber.trim();
		String []array=memberInfo.split(Config.SPLITFLAG);
		// String.split removes trailing empty pieces, so "u1^Ann^" has length 2 and sets nothing
		// beyond memberInfo.
		if (array.length>2) {
			setAccount(array[0]);
			setName(array[1]);
			setMobile(array[2]);
			// split drops a trailing empty certNo
			if (array.length>3) {
				setCertNo(array[3]);
			}
		}
	}
	
	public String getMemberInfo()
	{
		return memberInfo;
	}
	
	/**
	 * Needs at least three pieces, in order balance, frozen balance and historical spending;
	 * extras are ignored. Example: "100^5^300" sets yuE "100", dongjieYuE "5" and lishiXF "300",
	 * while "100^5" only updates walletInfo.
	 */
	public void setWalletInfo(String iWallet)
	{
		  iWallet = iWallet.trim();
		  walletInfo=iWallet;
		  String []array=iWallet.split(Config.SPLITFLAG);
		  if (array.length>2) {
			  setYuE(array[0]);
			  setDongjieYuE(array[1]);
			  setLishiXF(array[2]);
		  }
	}
	
	public String getWalletInfo()
	{
		return walletInfo;
	}
	
	/**
	 * Needs two pieces, the first becoming khBank and the second khBankNo; a single piece such as
	 * "X" only updates ylPayInfo.
	 */
	public void setYlPayInfo(String iYlPay)
	{
		ylPayInfo=iYlPay.trim();
		String []array=ylPayInfo.split(Config.SPLITFLAG);
		if (array.length > 1) {			
			setKhBank(array[0]);
			setKhBankNo(array[1]);
		}
	}
	
	public String getYlPayInfo()
	{
		return ylPayInfo;
	}
	
	
	/**
	 * Same two-piece rule as setYlPayInfo, filling skBank and skBankNo from a field such as
	 * "X^123".
	 */
	public void setWithdraw(String iWithdraw)
	{
		 iWithdraw = iWithdraw.trim();
		 withdraw=iWithdraw;
		 String []array=iWithdraw.split(Config.SPLITFLAG);
		if (array.length > 1) {		  
			setSkBank(array[0]);
			setSkBankNo(array[1]);
		}
	}
	
	public String getWithdraw()
	{
		return withdraw;		
	}
	
	public void setSessionId(String iSessionId)
	{
		sessionId=iSessionId.trim();
	}
	
	public String getSessionId()
	{
		return sessionId;
	}
	
	public void setYl(String iYl)
	{
		yl=iYl.trim();
	}
	
	public String getYl()
	{
		return yl;
	}
	/**
	 * The parsers call these trimming setters, so each piece loses surrounding spaces; a null
	 * argument throws NullPointerException.
	 */
	public void setAccount(String iAccount)
	{
		account=iAccount.trim();
	}
	
	public String getAccount()
	{
		return account;
	}
	
	public void setName(String iName)
	{
		name=iName.trim();
	}
	
	public String getName()
	{
		return name;
	}
	
	public void setCertNo(String iCertNo)
	{
		certNo=iCertNo.trim();
	}
	
	public String getCertNo()
	{
		return certNo;
	}
	
	public void setMobile(String iMobile)
	{
		mobile=iMobile.trim();
	}
	
	public String getMobile()
	{
		return mobile;
	}

	public void setYuE(String iYuE)
	{
		yuE=iYuE.trim();
	}
	
	public String getYuE()
	{
		return yuE;
	}
	
	public void setDongjieYuE(String iDongjieYuE)
	{
		dongjieYuE=iDongjieYuE.trim();
	}
	
	public String getDongjieYuE()
	{
		return dongjieYuE;
	}
	
	public void setLishiXF(String iLishiXF)
	{
		lishiXF=iLishiXF.trim();
	}
	
	public String getLishiXF()
	{
		return lishiXF;
	}
	
	public void setKhBank(String iKhBank)
	{
		khBank=iKhBank.trim();
	}
	
	public String getKhBank()
	{
		return khBank;
	}
	
	public void setKhBankNo(String iKhBankNo)
	{
		khBankNo=iKhBankNo.trim();
	}
	
	public String getKhBankNo()
	{
		return khBankNo;
	}
	
	public void setKhBankId(String iKhBankId)
	{
		khBankId=iKhBankId.trim();
	}
	
	public String getKhBankId()
	{
		return khBankId;
	}
	
	public void setSkBank(String iSkBank)
	{
		skBank=iSkBank.trim();
	}
	
	public String getSkBank()
	{
		return skBank;
	}
	
	public void setSkBankNo(String iSkBankNo)
	{
		skBankNO=iSkBankNo.trim();
	}
	
	public String getSkBankNo()
	{
		return skBankNO;
	}
	
	/**
	 * 设置历史参与赠送总额
	 * @param iHistoryGift
	 */
	public void setHistoryGift(String iHistoryGift)
	{
		historyGift=iHistoryGift.trim();
	}
	
	public String getHistoryGift()
	{
		return historyGift;
	}
	
	public void setHistoryPrize(String iHistoryPrize)
	{
		historyPrize=iHistoryPrize.trim();
	}
	
	public String getHistoryPrize()
	{
		return historyPrize;
	}
	
	public void setAbleGiftBalance(String iAbleGiftBalance)
	{
		ableGiftBalance=iAbleGiftBalance.trim();
	}
	
	public String getAbleGiftBalance()
	{
		return ableGiftBalance;
	}
	

	public String getYidong() {
		return yidong;
	}

	/**
	 * Unlike the setters above, this and the later setters down to setHeapPoint store the value
	 * untrimmed and accept null.
	 */
	public void setYidong(String yidong) {
		this.yidong = yidong;
	}

	public String getLiantong() {
		return liantong;
	}

	public void setLiantong(String liantong) {
		this.liantong = liantong;
	}

	public String getDianxin() {
		return dianxin;
	}

	public void setDianxin(String dianxin) {
		this.dianxin = dianxin;
	}

	public String getYlfl() {
		return ylfl;
	}

	public void setYlfl(String ylfl) {
		this.ylfl = ylfl;
	}

	public String getAlipay() {
		return alipay;
	}

	public void setAlipay(String alipay) {
		this.alipay = alipay;
	}
	
	public String getBindBankInfo() {
		return bindBankInfo;
	}

	public void setBindBankInfo(String bindBankInfo) {
		this.bindBankInfo = bindBankInfo;
	}

    private String bindBankInfo;
	

	public String getAblePoint() {
		return ablePoint;
	}

	public void setAblePoint(String ablePoint) {
		this.ablePoint = ablePoint;
	}

	public String getHeapPoint() {
		return heapPoint;
	}

	public void setHeapPoint(String heapPoint) {
		this.heapPoint = heapPoint;
	}

	/**
	 * 用户登录
	 * @Title: getLoginURL 
	 * @param iAccount
	 * @param iPassword
	 * @return String
	 */
	public static String getLoginURL(String iAccount,String iPassword)
	{
		// Each value is URL-encoded as UTF-8 before joining, so "a b" is sent as "a+b" and "&" as
		// "%26", which keeps a value from starting a new parameter. The literal 0 equals
		// Config.reserveParams only while that non-final field stays 0.
		String logonURL=Config.serverURL+Config.loginFileStr+Config.account+encodeParam(iAccount)+Config.password+encodeParam(iPassword);
		return Tool.getResultUrl(logonURL,0);
	}

	/**
	 * String.valueOf turns null into the text "null", so a null value is sent as that word. Every
	 * Java platform must support UTF-8, so the catch only turns the checked exception into an
	 * unchecked one.
	 */
	private static String encodeParam(String value)
	{
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Sends the account under "&account=" and the session under "&sid=", both encoded the same way
	 * as the login values.
	 */
	public static String getLogoutURL(String iAccount,String iSession)
	{
		String logonURL=Config.serverURL+Config.signoutFileStr+Config.account+encodeParam(iAccount)+Config.sessionId+encodeParam(iSession);
		return Tool.getResultUrl(logonURL,Config.reserveParams);
	}
	
	/**
	 * Carries no parameters; the path Config.accountFileStr goes to Tool.getResultUrl as it is.
	 */
	public static String getRefreshURL()
	{
		StringBuffer refreshURL=new StringBuffer();
		refreshURL.append(Config.serverURL);
		refreshURL.append(Config.accountFileStr);
		return Tool.getResultUrl(refreshURL.toString(), Config.reserveParams);
	}


}
