package com.velteren.basedata;

/**
 * Holds the response code, the message and a parsed payload. RESPCODE and RESPMESG are the element
 * names BaseHandler matches.
 */
public class BaseBean {

	/**
	 * 用于解析基础界面中响应码转换的常量
	 */
	public static String RESPCODE = "respCode", RESPMESG = "respMesg";
	
	/**
	 * 用于存储解析的响应码的变量
	 */
	private String respCode;

	/**
	 * 用于存储解析的响应消息的变量
	 */
	private String respMesg;
	
	/**
	 * 解析出来的对象变量
	 */
	private Object obj;
	
	/**
	 * @return the obj
	 */
	public Object getObj() {
		return obj;
	}

	/**
	 * @param obj the obj to set
	 */
	public void setObj(Object obj) {
		this.obj = obj;
	}

	/**
	 * 为解析的响应码赋值的方法
	 * @param iRespCode 需要赋值的响应码
	 */
	public void setRespCode(String iRespCode) {
		// Trims the surrounding whitespace that XML text often carries. A null input stays null
		// and does not become an empty string.
		respCode = iRespCode != null ? iRespCode.trim() : null;
	}

	/**
	 * 返回解析的响应码的方法
	 * @return 返回解析的响应码
	 */
	public String getRespCode() {
		return respCode;
	}
	
	/**
	 * 为解析的响应消息赋值的方法
	 * @param iRespMesg 需要赋值的响应消息
	 */
	public void setRespMesg(String iRespMesg) {
		respMesg = iRespMesg != null ? iRespMesg.trim() : null;
	}
	
	/**
	 * 返回解析的响应消息
	 * @return 返回解析的响应消息
	 */
	public String getRespMesg() {
		return respMesg;
	}

}
