package com.cysabex.sdk.xmlparser.hm;

import com.cysabex.sdk.data.hm.PartBuyTgBean;
import com.cysabex.sdk.xmlparser.bet.ShoppingParser;

/**
 * 合买跟单的XML解析器：回应与购彩相同（planNo、balance、freezeAmount、historyConsumption、issueNo、betToken），
 * 结果放在 PartBuyTgBean 中。
 */
public class PartBuyTgParser extends ShoppingParser {
	public PartBuyTgParser(){
		bean=new PartBuyTgBean();
	}
}
