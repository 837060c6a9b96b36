package com.bf.zuqiubifen360;

import com.alrevik.k3xiaomi.tools.Config;
import com.bf.zuqiubifen360.bean.Person;

/**
 * 全局变量: the logged-in person and the data addresses, which follow the server setting
 * Config.serverURL (the stand-in server on this machine by default).
 */
public class Global {

	/**
	 * 当前登录用户, null when nobody is logged in.
	 */
	public static Person person;

	/**
	 * 开奖历史 (params caipiaoid, start, num)
	 */
	public static String kaijiang_url = Config.serverURL + "/caipiao/history";

	/**
	 * 按分类取菜谱 (params classid, start, num)
	 */
	public static String tuijian_url = Config.serverURL + "/recipe/byclass";

	/**
	 * 菜谱分类
	 */
	public static String fenlei_url = Config.serverURL + "/recipe/class";

	/**
	 * 引导页当前页码
	 */
	public static int PAGENUMHOW = 0;
}
