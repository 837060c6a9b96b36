/*
 * Holds a logged-in account's data and builds the login, logout and account-refresh URLs. Several
 * server values arrive as one string joined by ^; setMemberInfo, setWalletInfo, setYlPayInfo and
 * setWithdraw trim it, keep it whole, split it, and pass each piece to a single-field setter that
 * trims again. Public string fields are fixed names, and private fields hold the values, all as
 * strings. The three URL builders are static and read the server address and path parts from
 * Config.
 */
package com.alrevik.k3xiaomi.data;

import com.velteren.basedata.BaseBean;
import com.alrevik.k3xiaomi.tools.Config;
import com.alrevik.k3xiaomi.tools.Tool;

/**
 * classname LoginBean
 * about :登录实体和帐号余额，体现记录实体
 */
public class LoginBean extends BaseBean {

    /**
     * These keep the trimmed, still-joined strings; the split pieces go into the separate fields
     * further down.
     */
    private String memberInfo;//帐号
    private String walletInfo;//余额
    private String ylPayInfo;//银联边界
    private String withdraw;//提现
    private String sessionId;

    private String yl;
    // 会员
    public String MEMBER = "memberInfo";
    // 余额
    public String WALLET = "walletInfo";
    // 银联边界
    public String YLPAY = "ylPayInfo";
    // 提现
    public String WITHDRAW = "withdraw";
    public String SESSIONID = "sessionId";
    //余额
    public String ABLEBalance = "balance";
    public String ABLEGiftBalance = "giftBalance";
    public String FREEZEGiftBalance = "freezeAmount";
    //历史消费
    public String HISTORYConsumption =  "historyConsumption";
    //历史礼金
    public String HISTORYGift =  "historyGift";
    //历史中奖
    public String HISTORYPrize =  "historyPrize";
    // 登录用户名
    public String ACCOUNT = "account";
    // 昵称
    public String NAME = "name";
    //可用积分
    public String ABLEPOINT =  "ablePoint";
    //累计积分
    public String HEAPPOINT = "heapPoint";
    //绑定银行卡
    public String BINDBANKINFO  = "bindBankInfo";
    // 手机号
    public String PHONE = "phone";
    // 身份证
    public String CERTNO = "certNo";

    public String BankId = "bankId";
    public String BankName = "bankName";
    public String BankCardNo = "bankCardNo";
    // 银联
    public String YL = "yl";

    public String YIDONG = "yidong";
    public String LIANTONG = "liantong";
    public String DIANXIN = "dianxin";
    public String BANK = "ylfl";
    public String APIPAY = "alipay";

    //帐号信息
    private String account;
    private String name;
    private String mobile;
    private String certNo;

    //余额信息
    private String yuE;
    private String dongjieYuE;
    private String lishiXF;

    //银联边界信息
    private String khBank;//开户行
    private String khBankNo;//卡号
    private String khBankId;//开户行ID

    //提现
    private String skBank;//银行
    private String skBankNO;//卡号

    //礼金账户
    private String ableGiftBalance; // 可用礼金
    //历史礼金
    private String historyGift; // 历史礼金
    //历史中奖
    private String historyPrize; // 历史中奖

    //免充值第三方信息
    private String yidong ;
    private String liantong;
    private String dianxin;
    private String ylfl;//bank
    //支付宝
    private String alipay;

    // 绑定银行卡
    private String bindBankInfo;

    // 积分
    private String ablePoint;
    private String heapPoint;

    /**
     * degreeCode starts as "0" instead of null, so its getter returns text before any setter runs.
     */
    private String degreeCode = "0";

    public String getDegreeCode() {
        return degreeCode;
    }

    public void setDegreeCode(String degreeCode) {
        this.degreeCode = degreeCode;
    }

//	 会员信息
    public void setMemberInfo(String iMemeber){
        // trim is called on the argument first, so a null value throws NullPointerException.
        // Pieces are applied only when there are at least three: a^b^c^d sets account a, name b,
        // mobile c and certNo d, while a^b changes only memberInfo and leaves the earlier account
        // fields as they were.
        memberInfo = iMemeber.trim();
        String[] v = memberInfo.split("\\^");
        if(v.length > 2){
            setAccount(v[0]);
            setName(v[1]);
            setMobile(v[2]);
            if(v.length > 3){
                setCertNo(v[3]);
            }
        }
    }
    public String getMemberInfo(){
        return memberInfo;
    }

    //余额
    public void setWalletInfo(String iWallet){
        walletInfo = iWallet.trim();
        // Needs three pieces. String.split drops trailing empty pieces, so 100^20^ yields two and
        // sets nothing beyond walletInfo, while 100^20^5 gives yuE 100, dongjieYuE 20 and lishiXF
        // 5.
        String[] v = walletInfo.split("\\^");
        if(v.length > 2){
            setYuE(v[0]);
            setDongjieYuE(v[1]);
            setLishiXF(v[2]);
        }
    }
    public String getWalletInfo(){
        return walletInfo;
    }

    //银联边界
    public void setYlPayInfo(String iYlPay){
        ylPayInfo = iYlPay.trim();
        // Two pieces are enough: the first fills khBank and the second khBankNo. Any further
        // pieces are ignored, and khBankId is not filled from this string.
        String[] v = ylPayInfo.split("\\^");
        if(v.length > 1){
            setKhBank(v[0]);
            setKhBankNo(v[1]);
        }
    }
    public String getYlPayInfo(){
        return ylPayInfo;
    }

    //提现
    public void setWithdraw(String iWithdraw){
        withdraw = iWithdraw.trim();
        // Same two-piece rule as setYlPayInfo, filling skBank and skBankNO.
        String[] v = withdraw.split("\\^");
        if(v.length > 1){
            setSkBank(v[0]);
            setSkBankNo(v[1]);
        }
    }
    public String getWithdraw(){
        return withdraw;
    }

    // session id
    public void setSessionId(String iSessionId){
        // Like most setters in this class, it calls trim directly, so it needs a non-null
        // argument.
        sessionId = iSessionId.trim();
    }
    public String getSessionId(){
        return sessionId;
    }

    //银联
    public void setYl(String iYl){
        yl = iYl.trim();
    }
    public String getYl(){
        return yl;
    }

    //帐号
    public void setAccount(String iAccount){
        account = iAccount.trim();
    }
    public String getAccount(){
        return account;
    }

    //昵称
    public void setName(String iName){
        name = iName.trim();
    }
    public String getName(){
        return name;
    }

    //身份证
    public void setCertNo(String iCertNo){
        certNo = iCertNo.trim();
    }
    public String getCertNo(){
        return certNo;
    }

    //手机号
    public void setMobile(String iMobile){
        mobile = iMobile.trim();
    }
    public String getMobile(){
        return mobile;
    }

    //余额
    public void setYuE(String iYuE){
        // Unlike the other trimming setters, the two balance setters first test the value with
        // Tool.isNotNull and store "0" when that test fails, instead of calling trim.
        yuE = Tool.isNotNull(iYuE)? iYuE.trim() : "0";
    }
    public String getYuE(){
        return yuE;
    }

    //冻结余额
    public void setDongjieYuE(String iDongjieYuE){
        dongjieYuE = Tool.isNotNull(iDongjieYuE) ?  iDongjieYuE.trim() :"0" ;
    }
    public String getDongjieYuE(){
        return dongjieYuE;
    }

    //历史消费
    public void setLishiXF(String iLishiXF){
        // The third wallet piece lands here without that test, so it is trimmed as is.
        lishiXF = iLishiXF.trim();
    }
    public String getLishiXF(){
        return lishiXF;
    }

    //开户行
    public void setKhBank(String iKhBank){
        khBank = iKhBank.trim();
    }
    public String getKhBank(){
        return khBank;
    }

    //卡号
    public void setKhBankNo(String iKhBankNo){
        khBankNo = iKhBankNo.trim();
    }
    public String getKhBankNo(){
        return khBankNo;
    }

    //开户行id
    public void setKhBankId(String iKhBankId){
        khBankId = iKhBankId.trim();
    }
    public String getKhBankId(){
        return khBankId;
    }

    //提现--银行
    public void setSkBank(String iSkBank){
        skBank = iSkBank.trim();
    }
    public String getSkBank(){
        return skBank;
    }

    //提现--卡号
    public void setSkBankNo(String iSkBankNo){
        skBankNO = iSkBankNo.trim();
    }
    public String getSkBankNo(){
        return skBankNO;
    }

    // 历史礼金
    public void setHistoryGift(String iHistoryGift){
        historyGift = iHistoryGift.trim();
    }
    public String getHistoryGift(){
        return historyGift;
    }

    // 历史中奖
    public void setHistoryPrize(String iHistoryPrize){
        historyPrize = iHistoryPrize.trim();
    }
    public String getHistoryPrize(){
        return historyPrize;
    }

    // 可用礼金
    public void setAbleGiftBalance(String iAbleGiftBalance){
        ableGiftBalance = iAbleGiftBalance.trim();
    }
    public String getAbleGiftBalance(){
        return ableGiftBalance;
    }

    /**
     * These payment fields, along with bindBankInfo, ablePoint, heapPoint and degreeCode, are
     * stored as given, without the trim the other setters apply, so they accept null.
     */
    public String getYidong() {
        return yidong;
    }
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

    //返回绑定银行卡信息
    public String getBindBankInfo() {
        return bindBankInfo;
    }
    public void setBindBankInfo(String bindBankInfo) {
        this.bindBankInfo = bindBankInfo;
    }

    // 积分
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

    public static String getLoginURL(){
        // Only the server URL plus the login file part: it skips Tool.getResultUrl, so
        // Config.reserveParams is not added here as it is for logout and refresh.
        String loginURL = Config.serverURL + Config.loginFileStr;
        return loginURL;
    }
    public static String getLogoutURL(String iAccount,String iSession){
        // The account and session id go into the URL as passed, each after its Config prefix and
        // unencoded; a null argument turns into the text null through string concatenation.
        String logoutURL = Config.serverURL + Config.signoutFileStr+Config.account+iAccount+Config.sessionId+iSession;
        return Tool.getResultUrl(logoutURL, Config.reserveParams);
    }

    public static String getRefreshURL(){
        // Refresh joins the server URL and the account file part, then finishes through
        // Tool.getResultUrl with Config.reserveParams, like logout.
        StringBuffer refreshURL = new StringBuffer();
        refreshURL.append(Config.serverURL);
        refreshURL.append(Config.accountFileStr);
        return Tool.getResultUrl(refreshURL.toString(),Config.reserveParams);
    }
}
