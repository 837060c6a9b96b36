package com.bf.zuqiubifen360;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 字符串工具
 */
public class StringTool {

	/**
	 * 非空且长度大于0
	 */
	public static boolean isNotNull(String str) {
		return str != null && str.length() > 0;
	}

	/**
	 * 毫秒时间按格式转成字符串, e.g. "yyyy-MM-dd HH:mm:ss"
	 */
	public static String parseDateToString(long time, String pattern) {
		return new SimpleDateFormat(pattern).format(new Date(time));
	}
}
