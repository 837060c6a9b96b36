package com.cysabex.sdk.data.user;

import com.cysabex.sdk.tool.Config;
import com.cysabex.sdk.tool.Tool;

public class NameAuthenBean {

	public NameAuthenBean() {
	}
	
	/**
	 * 修改手机号
	 * @Title: getNameAuthenURL 
	 * @param name
	 * @param certNo
	 * @param mobile
	 * @return String
	 */
	public static String getNameAuthenURL(String name,String certNo,String mobile)
	{
		// Each value goes through encodeParam; mobile goes under the "&phone=" key held in Config.mobile.
		StringBuffer authenURL=new StringBuffer();
		authenURL.append(Config.serverURL);
		authenURL.append(Config.modifyPhoneFileStr);
		authenURL.append(Config.name);
		authenURL.append(encodeParam(name));
		authenURL.append(Config.certNo);
		authenURL.append(encodeParam(certNo));
		authenURL.append(Config.mobile);
		authenURL.append(encodeParam(mobile));
		return Tool.getResultUrl(authenURL.toString(),0);
	}
	
	public static String getResgURL(String iAccount,String iName,String iCertNo,String iPassword,String iMobile,String iWeiboId, String thirdtype)
	{
		// The URL carries account, weiboId and thirdType, and passes 0 rather than
		// reserveParams.
		String resgURL=Config.serverURL+Config.registeFileStr+Config.account+encodeParam(iAccount)+Config.weiboId+encodeParam(iWeiboId)+"&thirdType="+encodeParam(thirdtype);
		return Tool.getResultUrl(resgURL,0);
	}

	private static String encodeParam(String value)
	{
		// Tool.getResultUrl encodes the whole URL, so the value goes as it is (encoded here too, a
		// Chinese name reached the server as %E5...); null becomes "null".
		return String.valueOf(value);
	}
}
