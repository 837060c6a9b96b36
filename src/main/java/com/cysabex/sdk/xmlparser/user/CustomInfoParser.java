package com.cysabex.sdk.xmlparser.user;

import com.cysabex.sdk.data.user.CustomInfo;
import com.velteren.basexml.BaseHandler;

import org.xml.sax.SAXException;

/**
 * 主界面最佳投注信息的XML解析器：respCode、respMesg、mainBetId、mainBetInfo。
 */
public class CustomInfoParser extends BaseHandler {
	public CustomInfoParser(){
		bean=new CustomInfo();
	}
	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);
		CustomInfo customInfo=(CustomInfo)bean;
		if (localName.equalsIgnoreCase("mainBetId")) {
			customInfo.mainBetId=builder.toString().trim();
		} else if (localName.equalsIgnoreCase("mainBetInfo")) {
			customInfo.mainBetInfo=builder.toString().trim();
		}
		builder.setLength(0);
	}
}
