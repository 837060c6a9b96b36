/*
 * Gathers the SDK's shared settings as static fields: server paths, "&key=" query fragments,
 * result codes, split patterns, screen defaults and mutable holders for login and lottery state.
 * Request URLs are built by joining serverURL, a path from here and fragment-value pairs, as
 * LoginBean.getLoginURL does with loginFileStr, account and password. Most fields are not final,
 * so any code can reassign them at runtime and every later reader sees the new value. Fields
 * computed from others, such as aicaiWapURL and fixedParams, keep the values they had at class
 * initialisation.
 */
package com.cysabex.sdk.tool;

import com.cysabex.sdk.data.CPObject;
import com.cysabex.sdk.data.LotteryBean;
import com.cysabex.sdk.data.SdkAppData;

import java.util.ArrayList;
import java.util.HashMap;

public class Config
{
	public static final String UserTraceFileName = "ACP_UserTrack";
	
	public static final String AICAI_PARAM_TYPE = "AICAI_PARAM_TYPE";
	
	public static final String AICAI_PARAM_USER = "AICAI_PARAM_USER";

    /**
     * Shared across the process and null until some code assigns it.
     */
    public static CPObject cPObject;
	
	public static final String CP_PARAM_USER = "cPObject";
	
	public static final String CP_PARAM_MACTH = "cPMatchObject";
	
	public static final String CP_PARAM_PAGEID = "pageId";

	//规定静态的Action名称
	public static final String	ACTION_LOGIN = "COM.ACP.SDK.ACTION.LOGIN.INNER";

	public static final int ACTION_OK = 34;
	
	public static final int BANKCHARGE_OK = 3;//网银支付充值成功
	
	public static final int CARDCHARGE_OK = 242;//充值卡充值成功
	
	public static final int RESG_OK = 0;

	public static final int Weibo_OK = 1112;
	
	public static final int LOGIN_OK = 1;
	
	public static final int CONNECT_OK = 2;
	
	public static final int CURRENTTERM_OK = 18;
	
	public static final int	CODE_LOGIN = 1000;
	
	public static final int	CODE_REG = 1005;
	
	/**
	 * Has the same value, 11, as BUYTG_LIST, so one switch cannot list both as separate cases.
	 */
	public static final int CP_MY = 11;
	
	public static final int BUYTG_LIST = 11;
	
	public static final int BUYTG_ITEMINFO = 12;
	
	public static final int PARTBUYTG = 13;
	
	/**
	 * Copies CommonConfig.HEMAI once when Config is initialised; later changes there are not seen
	 * here.
	 */
	public static String HEMAI = com.velteren.commontool.CommonConfig.HEMAI;//合买专区
	public static final String ThirdloginType ="0";//0为新浪微博登录，1为腾讯微博登录,
	
	public static final int BDAgainst_OK = 49;
	
	public static final int NET_ERROR = 999;//网络错误
	public static final int NET_SETERROR = 998;//网络错误
	public static final int NET_POINT_ERROR = 997;//网络错误	
	
	/**
	 * A regex, not a literal. "^" alone is a start-of-input anchor, so split("^") leaves "a^b"
	 * whole, while split(SPLITFLAG) gives "a" and "b". ClientSPLITFLAG below is the plain
	 * character for joining values.
	 */
	public static final String SPLITFLAG="\\^";
	
	public static final String ClientSPLITFLAG="^";
	
	public static final String ANDROID = "1";
	
	public static final int PSNUM = 10;
	
	public static final int PSNUM_200 = 200;
	
	/**
	 * An unescaped "|" is the regex alternation sign, so as a split pattern it matches the empty
	 * string and cuts between every character; as written it suits joining or indexOf.
	 */
	public static final String CONTENTSPLITEFLAG_ShuXian="|";
	
	public static final String CONTENTSPLITEFLAG_DouHao=",";
	
	public static final String appTypeValue = "3";//手机端版本的sdk
	
	public static final String GiftSate = "0";   //新赠送的状态；
	public static final String GiftFlag = "1"; //有赠送标志

	/**
	 * Copied from SdkAppData.serverURL when Config is initialised; reassigning either one
	 * afterwards does not update the other.
	 */
	public static String serverURL = SdkAppData.serverURL;
	
	public static String sinaWeiboURL="http://api.t.sina.com.cn";
	
	
	public static String aicaiWap="http://wap.lottery.example";
	
	/**
	 * Built from aicaiWap at initialisation, so changing aicaiWap later leaves this URL as it was.
	 */
	public static String aicaiWapURL= aicaiWap+"/index.do?vt=3";//彩综首页
	
	/**
	 * A shared mutable list with no synchronisation, so concurrent writers need their own locking.
	 */
	public static ArrayList<LotteryBean> Lottery_List = new ArrayList<LotteryBean>();
	
	/**
	 * 彩种所属页面
	 */
	public static HashMap<String, Class<?>[]> CaizhongCenter = new HashMap<String, Class<?>[]>();
	
	/**
	 * 标识 
	 */
	public static String AICAI_TYPE = "0";
	
	/**
	 * Start empty rather than null, so reads need no null check unless something assigns null.
	 */
	public static String username = "" ;
	public static String userpwd = "" ;
	
	public static int spanTime = 10 ;
	
	public static int max_count = 40 ;
	public static int BET_TIME_OUT = 15000 ;
	
	/**
	 * Defaults until overwritten: a 480 by 800 screen at density 240, with scrDeskHeight 770 equal
	 * to 800 minus the 30 of scrStatusBar.
	 */
	public static int scrWidth = 480;
	public static int scrHeight = 800;
	public static int scrDensity = 240;
	public static int scrDeskHeight = 770;
	public static int scrStatusBar = 30;
	
	public static String registeFileStr="/member/memberRegiste.do";//注册接口
	
	public static String billStr="/push/billUrl.do";//根据AppId获取账单数据
	
	public static String modifyPhoneFileStr="/member/modifyphone.do";//修改手机号
	
	public static String accountFileStr="/member/account.do";//获取用户信息 
	
	public static String groupListFileStr="/group/grouplist.do";//获取跟单
	
	public static String groupDetailFileStr="/group/groupdetail.do";//获取合买详细
	
	public static String groupFollowFileStr="/group/follow.do";//跟单投注
	
	public static String loginFileStr="/member/login.do";//用户登录 
	
	public static String signoutFileStr="/member/signout.do";//用户注销
	
	public static String gameissueFileStr="/support/gameissue.do";//彩种期号 视需要后端转化
	/**
	 * Unlike most paths these two end with "?", so appending a fragment such as "&pn=1" gives
	 * "?&pn=1".
	 */
	public static String openFileStr="/support/openlist.do?";//开奖列表
	public static String lastOpenStr="/support/lastopen.do?";//最新开奖公告
	
	public static String gameStopTypeStr="/info/gameStopType.do";//即将截止的彩种
	
	public static String betFileStr="/bet/bet.do?";//传票单投注从服务器获取数据 隔断敏捷计算 通用模式
	
	public static String betNewStr="/bet/betPlan.do?";//投注新接口
	
	public static String groupFollowerListFileStr="/group/followerlist.do";//跟单列表 
	
	public static String hemai_gendan_chaxun="/member/q/follow.do";//合买跟单查询
	
	public static String matchlistFileStr="/support/matchlist.do";//赛程信息
	
	public static String chargeexplain="/support/chargeexplain.do";//充值说明
	
	public static String betbdFileStr="/bet/bd.do";//串关
	
	public static String weiboStr="/member/bindWeibo.do?";//设置新浪手机微博号
	
	public static String giftInfoStr="/member/listGift.do";//用户赠送记录
	
	/**
	 * These two paths already carry query strings, so fragments starting with "&" extend them
	 * directly.
	 */
	public static String moreChargeBankFileStr="/51epay.do?&isClient=1&vt=5";//充值
	
	public static String moreChargeotherFileStr="/jxCharge.do?chargeWay=WAP_MB_CARD&isClient=1&vt=5";//充值
	
	public static String xinyongChargeStr="/transfer/wapldCharge.do";//信用卡充值
	
	public static String userGiftURL="/transfer/wapgiftCenter.do?state=0&hideHead=1";//礼券副文本
	
	public static String checkchargeURL="/support/checkCharge.do";//是否能显示充值接口		
	
	/**
	 * A full URL rather than a path, so putting serverURL in front would not give a valid address.
	 */
	public static String uservipURL="http://m.lottery.example/v/vipCenter.do?agentId=1&vt=5";
	
	public static String getoutmoneyURL="/transfer/wapdraw.do?hideHead=1";//用户提款
	
	public static String getgametypejiajiangURl="/info/gameStopType.do?switchType=2";//加奖彩种

	public static String chongzhiWap="/m/chargeIndex.do?vt=3";//充值
	
	/**
	 * 查询
	 */
	public static String queryOrder="/sdk/needSid/queryOrder.do";
	
	/**
	 * 交易
	 */
	public static String jiaoyi="/sdk/needSid/sdkTrans.do";
	
	/**
	 * 开奖
	 */
	public static String kaijiang="/sdk/open.do"; 

	/**
	 * Response codes are strings, so comparisons must use equals, not ==.
	 */
	public static String respCode_ok="0000"; // 成功
	public static String respCode_fail="9999"; // 失败
	public static String respCode_logout="1111"; // 需要登录
	public static String respCode_bind="1112"; // 需要绑定

	/**
	 * Each fragment starts with "&" and ends with "=", so a value goes right after it; for example
	 * account + "u1" gives "&account=u1". Several share one text: Offset and SIZE are "&size=",
	 * term and issueNo are "&issueNo=", type and CurrentType are "&type=".
	 */
	public static String Offset="&size=";//分页设置
	
	public static String sign="&sign=";
	
	public static String account="&account=";//用户注册信息
	
	public static String name="&name=";
	
	public static String certNo="&certNo=";
	
	public static String password="&password=";
	
	/**
	 * The mobile number goes under the key phone, not mobile.
	 */
	public static String mobile="&phone=";
	
	public static String android_client="&clientType=";
	
	public static String type="&type=";
	
	public static String sessionId="&sid=";
	
	public static String imeiStr="&imei=";
	
	public static String baiduuserid="&bdUserId=";
	
	public static String baiduchannelid = "&channel=";
	
	public static String configlogininfo="";
	
	public static String appType="&appType=";
	
	
	public static String token="&token=";
	
	public static String iv="&iv=";
	
	public static String timeTag="&timeTag=";
	
	public static String lotteryType="&lotteryType="; // ==标识==
	
	public static String term="&issueNo=";//期数
	
	public static String playType="&playType="; // == 玩法 ==
	
	public static String amount="&amount="; /// == 总金额 ==
	
	public static String content="&content="; // == 单注投注信息 ==
	
	public static String multiple="&multiple="; // == 投注倍数 ==
	
	public static String multiples="&multiples="; // == 投注倍数 == 合买
	
	public static String stopPrizeLevel="&stopPrizeLevel="; // == 是否追号 ==
	
	public static String extendInfo="&extendInfo="; // == 新疆体彩、广东快乐十分需要 ==
	
	public static String issueCount="&issueCount="; // == 追号期数 ==
	
	public static String passType="&passType="; // == 过关方式 ==
	
	public static String issueNo = "&issueNo="; // == 彩种期号 ==
	
	public static String weiboId = "&weiboId="; 
	
	public static String pn="&pn="; // == 页码 ==
	public static String ps="&ps="; // == 每页条数 ==
	
	public static String winStatus="&winStatus="; // == 状态 ==
	
	public static String planType="&planType="; // == 方案类型 ==
	
	/**
	 * Uses a capital T, so its text differs from the lower-case "&type=" used by type and
	 * CurrentType.
	 */
	public static String queryType="&Type="; // == 查询类型 ==
	
	
	public static String dateInterval="&dateInterval="; // == 日期区间 ==
	public static String GameId="&gameId="; // == 彩种标识 竞彩时  gameId和 rqs 必须传递==
	/**
	 * Has no leading "&", so it fits as the first parameter right after "?".
	 */
	public static String TrendGameId="gameId="; // == 彩种标识 ==
	public static String SIZE="&size="; // == 每期数据个
	public static String GameIds  = "&gameIds="; // == 彩种标识 多个标识逗号分割 ==
	public static String CurrentType = "&type="; // 仅限于号码期数
	
	public static String bank="&bank="; // == 用户银行 ==
	
	public static String partBank="&branchBank="; // == 用户银行分行 ==

	public static String bankCard="&bankCard="; // == 用户银行卡号 ==
	
	public static String part="&part="; // == 方案份数 ==
	public static String perAmount="&perAmount="; // == 每份价格 ==
	public static String founderPart="&founderPart="; // == 方案发起人认购份数 ==
	
	public static String reservePart="&reservePart="; // == 方案保份数 ==
	
	public static String publicType="&publicType="; // == 公开选项 ==
	
	public static String orderNo="&orderNo="; // == 方案编号 ==
	
	public static String planNo="&planNo="; // == 方案编号 ==
	
	public static String sortType="&sortType="; // == 排序类型 ==
	
	public static String hmAccount="&accountStr="; 
	
	public static String filters="&filters="; 
	
	public static String matchType="&matchType="; // == 赛程类型默认0(0=今日赛程，1=无比分赛程) ==
	
	
	public static String MATCHTYPEValue="1"; 
	
	public static int PRICE=2; // == 每注多少钱，暂时都用2 ==
	
	public static int PRICE_ZHUI=3; // == 追号每注多少钱，暂时都用3 ==
	
	
	/**
	 * Passed as the second argument of Tool.getResultUrl by builders such as
	 * InstructionBean.getInstructionURL and LoginBean.getLogoutURL; since it is not final,
	 * reassigning it changes every later call.
	 */
	public static int reserveParams=0;//预留参数
	
	public static String client="&client=";// 设备标识  1 安卓    2 IOS  
	
	public static String agentId="agentId=";
	
	/**
	 * Bare key names, for a parameter map or form body; the "&...=" forms of the same keys follow
	 * below.
	 */
	public static String processCode="processCode";
	public static String clientDataType="type";
	public static String clientDataType_User="1";
	public static String clientDataType_Contact="2";
	public static String postCon="content";
	public static String clientType="client";
	public static String clientTypeValue="1";
	
	public static String processCodeParam="&processCode=";
	public static String clientDataTypeParam="&type=";
	public static String clientParam="&client=";
	public static String postConParam="&content=";
	
	public static String displayStr="&display=mobile";
	public static String weiboIdStr="&weiboId=";
	public static String macadrStr="&macAdrs=";
	
	public static String ct="&ct=";
	public static String cv="&cv=";

	public static String phoneStyle="&phoneStyle=";
	
	public static String switchType="&switchType=";

	public static String version="&version=";

	/**
	 * Final and boxed, so it always holds true and unboxing it in a condition cannot fail.
	 */
	public static final Boolean debugFlag = true;
	
	/**
	 * Four day ranges as strings, in order 7, today ("0"), 30 and 90.
	 */
	public static String[] tranDate={"7","0","30","90"}; //check 7、本日、30 、90 天
	
	
	/**
	 * Holds ten fragments in a fixed order, copied from the fields' values when Config is
	 * initialised, so reassigning sessionId later does not change this array. agentId comes first
	 * and lacks "&", which suits the position right after "?".
	 */
	public static String[] fixedParams={agentId,sessionId,version,android_client,imeiStr,appType,token, iv, Config.macadrStr, timeTag}; // 固定参数顺序
	
	/**
	 * 15 is only the initial capacity; the map grows past it as entries are added.
	 */
	public static HashMap<String, String []> AllSellStatus = new HashMap<String, String[]>(15);
}
