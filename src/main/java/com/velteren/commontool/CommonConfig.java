/*
 * Central string identifiers for lotteries and their play types, plus a LotteryNameMap from
 * lottery id to display name. It also holds the separators used inside bet strings and the name of
 * the preferences file that CommonTool reads and writes. Sub-play ids of the match lotteries are
 * the lottery id plus one digit: BJDC "405" gives DCSFP "4051" through DCBQC "4055", LC "406"
 * gives 4061 to 4065, and JCZQ "407" gives 4071 to 4077. Play-type ids share the same number space
 * as lottery ids, so the two kinds must not be mixed in lookups.
 */
package com.velteren.commontool;

import java.util.HashMap;

/**
 * 公共变量配置查看类，用于将公共变量定义
 * 在此类中
 */
public class CommonConfig {

	/**
	 * 合买的彩种标识,合买专区
	 */
	public static String HEMAI = "10001";

	/**
	 * 福彩的彩种标识
	 */
	public static String SSQ = "101", FC3D = "102";
	
	/**
	 * 体彩的彩种标识
	 */
	public static String DLT = "201", PL3 = "202", PL5 = "203";
	
	/**
	 * 其他的彩种标识
	 */
	public static String SF14 = "401", R9 = "402";
	
	/**
	 * 全国充值的标识
	 */
	public static String AllCZ = "-1";
	
	//北单彩种标识为405 ，其中投注选项中四种玩法因为分别投注，所以投注串的产品标识进行了拆分，用于显示投注内容
	/**
	 * 北京单场彩种
	 */
	public static String BJDC = "405";
	/**
	 * 北单胜平负
	 */
	public static String DCSFP = "4051";
	/**
	 * 北单上下单双
	 */
	public static String DCSXDS = "4052";
	/**
	 * 北单总进球
	 */
	public static String DCZJQ = "4053";
	/**
	 * 北单比分
	 */
	public static String DCBF = "4054";
	/**
	 * 北单半全场
	 */
	public static String DCBQC = "4055";
	
	/**
	 * 篮彩彩种标识
	 */
	public static String LC = "406";
	/**
	 * 篮彩大小分彩种标识
	 */
	public static String LCDXF = "4064";
	/**
	 * 篮彩让分胜负彩种标识
	 */
	public static String LCRFSF = "4062";
	/**
	 * 篮彩胜负彩种标识
	 */
	public static String LCSF = "4061";
	/**
	 * 篮彩胜分差彩种标识
	 */
	public static String LCSFC = "4063";
	/**
	 * 篮彩混合彩种标识
	 */
	public static String LCHHTZ = "4065";
	
	/**
	 * 竞彩足球彩种标识
	 */
	public static String JCZQ = "407";
	/**
	 * 竞彩足球胜平负彩种标识
	 */
	public static String JCZQSPF = "4071";
	/**
	 * 竞彩足球总进球彩种标识
	 */
	public static String JCZQZJQ = "4072";
	/**
	 * 竞彩足球比分彩种标识
	 */
	public static String JCZQQC = "4073";
	/**
	 * 竞彩足球半全场彩种标识
	 */
	public static String JCZQBQC = "4074";
	/**
	 * 竞彩足球混合投注彩种标识
	 */
	public static String JCZQHHTZ = "4075";
	/**
	 * 竞彩足球(胜负过关)胜平负彩种标识
	 */
	public static String JCZQNSPF = "4076";
	/**
	 * 竞彩足球（全过关）混合投注彩种标识
	 */
	public static String JCZQHHTZ2 = "4077";
	
	/**
	 * 快3的彩种标识
	 */
	public static String K3 = "308";
	/**
	 * Named 老快3 in LotteryNameMap, while K3 "308" is named 新快3.
	 */
	public static String JSK3 = "311";
	/**
	 * 15选5的彩种标识
	 */
	public static String X155 = "103";
	
	/**
	 * 七乐彩的彩种标识
	 */
	public static String QLC = "104";
	
	/**
	 * 新时时彩的彩种标识
	 */
	public static String SSC = "307";

	/**
	 * 重庆时时彩的彩种标识
	 */
	public static String CQSSC = "301";
	
	/**
	 * 七星彩的彩种标识
	 */
	public static String QXC = "204";
	
	/**
	 * 11选5的彩种标识
	 */
	public static String XN115 = "304";
	/**
	 * The 11选5 family uses lottery ids 303, 304, 305, 309, 310 and 312, each with its own display
	 * name in the map below. X115 "303" shows as 11运夺金, while XN115 "304" shows as 11选5.
	 */
	public static String X115 = "303";
	public static String GDX115 = "305";
	public static String YUX115 = "309";
	public static String QYCX115 = "310";
	public static String AHX115 = "312";
	
	/**
	 * 福彩玩法类型标识
	 * 双色球奇偶单双玩法标识
	 * 双色球标准玩法标识
	 */
	public static String FC_Play_Single = "22";
	/**
	 * SSQ_PLAY_DT "104" equals QLC, so LotteryNameMap.get(SSQ_PLAY_DT) returns 七乐彩. Only lottery
	 * ids belong in that lookup.
	 */
	public static String SSQ_PLAY_BZ = "105", SSQ_PLAY_DT = "104", SSQ_PLAY_JX = "101";
	
	/**
	 * 福彩3D的标准玩法标识
	 * 福彩3D组3玩法标识
	 * 福彩3D组6玩法标识
	 */
	public static String FC3D_PLAY_BZ = "134", FC3D_PLAY_Z3 = "138", FC3D_PLAY_Z6 = "142",
	 FC3D_PLAY_JX = "131";
	
	/**
	 * 体彩的玩法类型标识
	 * 大乐透标准玩法标识
	 * 排列5标准玩法标识
	 * 排列3的标准玩法标识
	 * 排列3的组3玩法标识
	 * 排列3的组6玩法标识
	 */
	public static String DLT_PLAY_BZ = "115", DLT_PLAY_DT = "114",
	 DLT_PLAY_JX = "111";
	/**
	 * These id fields, like every id in this class, are public and not final, whereas the
	 * bet-string separators further down are final constants.
	 */
	public static String PL5_PLAY_BZ = "171", PL5_PLAY_JX = "170";
	public static String PL3_PLAY_BZ = "153", PL3_PLAY_Z3 = "157",
	 PL3_PLAY_Z6 = "161", PL3_PLAY_JX = "150";
	
	/**
	 * 十一运夺金的玩法标识
	 * 比赛前3标准玩法标识
	 * 比赛前5标准玩法标识
	 * 比赛前8标准玩法标识
	 * 比赛缺球标准玩法标识
	 * 直选前3标准玩法标识
	 * 直选前2标准玩法标识
	 * 直选前3胆拖玩法标识
	 * 直选前5胆拖玩法标识
	 * 直选前6胆拖玩法标识
	 * 直选前7胆拖玩法标识
	 * 直选前8胆拖玩法标识
	 * 直选缺球玩法标识
	 */
	public static String X115_PLAY_BZ_R3 = "204", X115_PLAY_BZ_R5 = "208",
	 X115_PLAY_BZ_R8 = "214", X115_PLAY_BZ_B3 = "216";
	
	/**
	 * 广东十一运夺金的玩法标识
	 * 比赛前3标准玩法标识
	 * 比赛前5标准玩法标识
	 * 比赛前6标准玩法标识
	 * 比赛后7标准玩法标识
	 * 比赛后8标准玩法标识
	 * 比赛任选1进入直选按钮
	 * 比赛任选2直选标准玩法标识
	 * 比赛任选3直选标准玩法标识
	 * 比赛缺球标准玩法标识
	 */
	public static String GDX115_PLAY_BZ_R3 = "204", GDX115_PLAY_BZ_R5 = "208",
	 GDX115_PLAY_BZ_Q1 = "200",GDX115_PLAY_BZ_Q2Z = "222",GDX115_PLAY_BZ_R6 = "210",GDX115_PLAY_BZ_R7 = "212",
	 GDX115_PLAY_BZ_R8 = "214",GDX115_PLAY_BZ_Q3Z = "218";
	/**
	 * X115_PLAY_ZHIX_Q3 holds the same "216" as X115_PLAY_BZ_B3, so an equals test against either
	 * constant matches the same play id.
	 */
	public static String X115_PLAY_ZHIX_Q3 = "216", X115_PLAY_ZHIX_Q2 = "220";
	 
	
	/**
	 * 十一运夺金的玩法标识
	 * 比赛前3胆拖玩法标识
	 * 比赛前5胆拖玩法标识
	 * 比赛前6胆拖玩法标识
	 * 比赛前7胆拖玩法标识
	 * 比赛前8胆拖玩法标识
	 */
	public static String X115_PLAY_DT_R3 = "225", X115_PLAY_DT_R5 = "227",
	 X115_PLAY_DT_R6 = "228", X115_PLAY_DT_R7 = "229", X115_PLAY_DT_R8 = "230";
	
	/**
	 * 胜负彩的玩法标识
	 * 标准玩法的标识
	 */
	public static String SFC14_PLAY_BZ = "264";
	/**
	 * 任选9场的玩法标识
	 * 标准玩法的标识
	 * 胆拖玩法的标识
	 */
	public static String R9_PLAY_BZ = "266",R9_PLAY_DT = "267";
	
	/**
	 * 七星彩的玩法表示
	 * 直选标准玩法标识
	 * 标准标准玩法标识
	 * 选号玩法标识
	 */
	public static String QXC_PLAY_JX = "231", QXC_PLAY_ZX = "232",
	 QXC_PLAY_HM = "235";
	
	/**
	 * 十五选五的玩法表示
	 * 标准玩法标识
	 * 直选标准玩法标识
	 * 胆拖玩法标识
	 * 选号玩法标识
	 */
	public static String X155_PLAY_JX = "120", X155_PLAY_ZX = "121",
	 X155_PLAY_DT = "337", X155_PLAY_HM = "124";
	
	/**
	 * 七乐彩的玩法表示
	 * 标准玩法标识
	 * 直选标准玩法标识
	 * 胆拖玩法标识
	 * 选号玩法标识
	 */
	public static String QLC_PLAY_JX = "125", QLC_PLAY_ZX = "126",
	 QLC_PLAY_DT = "127", QLC_PLAY_HM = "130";
	
	/**
	 * 新时时彩的玩法表示
	 * 5星直选玩法标识
	 * 3星直选玩法标识
	 * 2星直选玩法标识
	 * 1星直选玩法标识
     * 大小单双玩法标识
	 */
	public static String SSC_PLAY_ZX5 = "175", SSC_PLAY_ZX3 = "179",
	 SSC_PLAY_ZX2 = "186", SSC_PLAY_ZX1 = "190",SSC_PLAY_ZXDXDS = "192";
	
	/**
	 * 快三的玩法标识
	 * 和值玩法标识
	 * 二不同号标准玩法标识
	 * 三不同号标准玩法标识
	 * 二不同号黑蓝玩法标识
	 * 三同号单选标准玩法标识
	 * 三同号通选标准玩法标识
	 * 三不同号胆拖玩法标识
	 * 三不同号通选标准玩法标识
	 * 二不同号胆拖玩法标识
	 * 二不同号通选标准玩法标识
	 */
	public static String K3_PLAY_HZ = "280", K3_PLAY_ED = "281", K3_PLAY_EF = "282",
	 K3_PLAY_EBD = "283", K3_PLAY_SD = "284", K3_PLAY_ST = "285", K3_PLAY_SBD = "286",
	 K3_PLAY_SLT = "287", K3_PLAY_EBD_DT = "288", K3_PLAY_SBD_DT = "289";
	
	/**
	 * 彩种为<key,value>对的HashMap
	 */
	public static HashMap<String, String> LotteryNameMap = new HashMap<String, String>();
	
	static {
		// Runs once when the class initializes and copies the id values current at that moment.
		// Reassigning a public id field later does not change the key stored here.
		LotteryNameMap.put(SSQ, "双色球");
		LotteryNameMap.put(FC3D, "福彩3D");
		LotteryNameMap.put(DLT, "大乐透");
		LotteryNameMap.put(PL3, "排列3");
		LotteryNameMap.put(PL5, "排列5");
		LotteryNameMap.put(SF14, "胜负彩14场");
		LotteryNameMap.put(R9, "任选9场");
		LotteryNameMap.put(X115, "11运夺金");
		// HEMAI "10001" names an area rather than a lottery, yet it is keyed here like one. AllCZ
		// "-1" is absent, so get returns null for it.
		LotteryNameMap.put(HEMAI, "合买专区");
		LotteryNameMap.put(X155, "15选5");
		LotteryNameMap.put(QLC, "七乐彩");
		LotteryNameMap.put(QXC, "七星彩");
		LotteryNameMap.put(SSC, "新时时彩");
		LotteryNameMap.put(CQSSC, "时时彩");
		// Of the Beijing single-match sub-plays, only DCSFP and DCBF get names; DCSXDS, DCZJQ and
		// DCBQC map to null.
		LotteryNameMap.put(BJDC, "北京单场");
		LotteryNameMap.put(DCSFP, "北单-让球胜平负");
		LotteryNameMap.put(DCBF, "北单-全场比分");
		// LCSF, LCRFSF and LCDXF are named, but LCSFC "4063" and LCHHTZ "4065" are not, so get
		// returns null for those two.
		LotteryNameMap.put(LCSF, "篮彩-胜负");
		LotteryNameMap.put(LCRFSF, "篮彩-让分胜负");
		LotteryNameMap.put(LCDXF, "篮彩-大小分");
		LotteryNameMap.put(LC, "篮彩");
		LotteryNameMap.put(JCZQ, "竞彩足球");
		// Only JCZQSPF here and JCZQQC below are named among the 407x play ids. JCZQZJQ, JCZQBQC,
		// JCZQHHTZ, JCZQNSPF and JCZQHHTZ2 return null.
		LotteryNameMap.put(JCZQSPF, "竞足-让球胜平负");
		LotteryNameMap.put(GDX115, "广东11选5");
		LotteryNameMap.put(XN115, "11选5");
		LotteryNameMap.put(YUX115, "渝11选5");
		LotteryNameMap.put(AHX115, "皖11选5");
		LotteryNameMap.put(QYCX115, "辽11选5(全运彩)");
		LotteryNameMap.put(JCZQQC, "竞足-全场比分");
		LotteryNameMap.put(K3, "新快3");
		// There are 31 entries in total, and all keys are distinct, so no put overwrites an
		// earlier one.
		LotteryNameMap.put(JSK3, "老快3");
	}
	
	/**
	 * 代表了注单选号分隔的分号
	 */
	public static final String SPLIT_FenHao = ";";
	
	/**
	 * 代表了注单选号蓝红球分隔的竖线
	 */
	public static final String SPLIT_ShuXian = "|";
	
	/**
	 * 代表了注单选号球内部的逗号分隔
	 */
	public static final String SPLIT_DouHao = ",";
	
	/**
	 * 代表了注单选号散户投注的固定格式分隔的#
	 */
	public static final String SPLIT_JinHao = "#";
	
	/**
	 * 代表了注单选号红球胆码转换类型的标识
	 */
	public static final String SPLIT_HenXian = "-";
	
	/**
	 * 用户操作记录文件名
	 */
	public static final String UserTraceFileName = "ACP_UserTrack";
}
