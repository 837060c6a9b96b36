package com.alrevik.k3xiaomi.tools;

/**
 * Shared static settings of the score app: server address, request keys and codes, screen
 * parameters and the few values that screens share.
 */
public class Config {

	/**
	 * 比分服务器地址, a setting (system property server.url): it defaults to the stand-in server on this machine.
	 */
	public static String serverURL = System.getProperty("server.url", "http://127.0.0.1:8088");

	/**
	 * 彩票SDK服务器地址; boot copies it into SdkAppData.serverURL.
	 */
	public static String serverSDKURL = serverURL;

	public static String agentIdValue = "1";// 渠道号

	public static String signValue = "";// 签名密钥

	public static String macAdrs = "";// 本机mac地址，启动时写入

	public static final Boolean debugFlag = true;

	/**
	 * 0 足球, 1 篮球
	 */
	public static int bollType = 0;

	public static String seasonInfo = "2018";// 世界杯届数, the edition WorldCupScheduleUI shows

	public static boolean isFlush = false;

	/**
	 * Intent extra keys. fromWhere is the key LoginUI reads.
	 */
	public static String fromWhere = "loginType";

	public static String oddsNum = "oddsNum";

	public static String username = "";
	public static String userpwd = "";

	public static int scrWidth = 480;
	public static int scrHeight = 800;
	public static int scrDensity = 240;
	public static int scrDeskHeight = 770;
	public static int scrStatusBar = 30;

	public static String clientBootFileStr = "/support/clientboot.do?";// 开机配置

	public static String checkVersionFileStr = "/support/checkversion.do?";// 版本检查

	public static String loginFileStr = "/member/login.do";// 用户登录

	public static String signoutFileStr = "/member/signout.do";// 用户注销

	public static String accountFileStr = "/member/account.do";// 获取用户信息

	public static String registeFileStr = "/member/memberRegiste.do";// 注册接口

	public static String rebackFileStr = "/support/feedback.do";// 意见反馈

	public static String respCode_ok = "0000"; // 成功
	public static String respCode_fail = "9999"; // 失败
	public static String respCode_logout = "1111"; // 需要登录

	public static int reserveParams = 0;// 预留参数

	public static String pn = "&pn="; // 页码
	public static String pn2 = "pn="; // 页码，紧跟在?之后
	public static String ps = "&ps="; // 每页条数

	public static String type = "&type=";

	public static String sign = "&sign=";

	public static String account = "&account=";

	public static String password = "&password=";

	public static String name = "&name=";

	public static String certNo = "&certNo=";

	public static String mobile = "&phone=";

	public static String content = "&content=";

	public static String baiduuserid = "&bdUserId=";

	public static String baiduchannelid = "&channel=";

	public static String agentId = "agentId=";

	public static String sessionId = "&sid=";

	public static String version = "&version=";

	public static String android_client = "&clientType=";

	public static String imeiStr = "&imei=";

	public static String appType = "&appType=";

	public static String token = "&token=";

	public static String iv = "&iv=";

	public static String macadrStr = "&macAdrs=";

	public static String timeTag = "&timeTag=";

	/**
	 * 固定参数顺序; the keys match Tool.getFixedParamsForURL. Keep this line after every field it
	 * lists.
	 */
	public static String[] fixedParams = { agentId, sessionId, version, android_client, imeiStr, appType, token, iv, macadrStr, timeTag };
}
