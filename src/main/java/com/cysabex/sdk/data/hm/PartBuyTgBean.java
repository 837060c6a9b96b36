/*
 * Builds the URL for joining a group-buy plan by buying parts of it. The static getPartBuyTgURL
 * appends the plan number, session id and part count, each after its Config prefix. It then passes
 * that text with Config.reserveParams to Tool.getResultUrl.
 */
package com.cysabex.sdk.data.hm;

import com.cysabex.sdk.data.bet.BaseShoppingBean;
import com.cysabex.sdk.tool.Config;
import com.cysabex.sdk.tool.Tool;

public class PartBuyTgBean extends BaseShoppingBean {
	
	/**
	 * 合买跟单的URL
	 * @param iPlanNo
	 * @param iSessionId
	 * @param iPart
	 * @return
	 */
	public static String getPartBuyTgURL(String iPlanNo,String iSessionId,String iPart) {
		StringBuffer partBuyTgURL = new StringBuffer();
		partBuyTgURL.append(Config.serverURL);
		partBuyTgURL.append(Config.groupFollowFileStr);
		partBuyTgURL.append(Config.planNo);
		partBuyTgURL.append(iPlanNo);
		partBuyTgURL.append(Config.sessionId);
		partBuyTgURL.append(iSessionId);
		partBuyTgURL.append(Config.part);
		partBuyTgURL.append(iPart);
		return Tool.getResultUrl(partBuyTgURL.toString(),
				Config.reserveParams);
	}
	
	
}
