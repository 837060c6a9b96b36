/*
 * Parses the login response into a LoginBean by buffering text and dispatching on closing tags.
 * Text accumulates in builder, each closing tag is matched without regard to case against the
 * bean's tag names, its text is stored through the matching setter, and the buffer is then
 * cleared. One value, betToken, bypasses the bean and is written to the static
 * SdkAppData.bettoken, so a parse changes app-wide state as well as the returned bean.
 */
package com.cysabex.sdk.xmlparser.user;

import com.cysabex.sdk.data.SdkAppData;
import com.cysabex.sdk.data.user.LoginBean;
import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class LoginParser extends BaseHandler {
	private LoginBean loginBean = new LoginBean();
	private StringBuilder builder;

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);
		builder.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String name)
			throws SAXException {
		super.endElement(uri, localName, name);
		if (loginBean == null) {
			return;
		} else if (localName.equalsIgnoreCase(loginBean.RESPCODE)) {
			loginBean.setRespCode(builder.toString());
		} else if (localName.equalsIgnoreCase(loginBean.RESPMESG)) {
			loginBean.setRespMesg(builder.toString());
		} else if (localName.equalsIgnoreCase(loginBean.SESSIONID)) {
			loginBean.setSessionId(builder.toString());
		} else if (localName.equalsIgnoreCase(loginBean.ACCOUNT)) {
			loginBean.setAccount(builder.toString());
		} else if (localName.equalsIgnoreCase(loginBean.NAME)) {
			loginBean.setName(builder.toString());
		} else if (localName.equalsIgnoreCase("degreeCode")) {
			loginBean.setDegreeCode(builder.toString());
		} else if (localName.equalsIgnoreCase(loginBean.PHONE)) {
			// Several tags land in setters with different names: PHONE goes to setMobile,
			// ABLEBalance to setYuE, BANK to setYlfl and APIPAY to setAlipay. Renaming either side
			// means checking this mapping.
			loginBean.setMobile(builder.toString());
		} else if (localName.equalsIgnoreCase(loginBean.CERTNO)) {
			loginBean.setCertNo(builder.toString());
		} else if (localName.equalsIgnoreCase(loginBean.BankId)) {
			loginBean.setKhBankId(builder.toString());
		} else if (localName.equalsIgnoreCase(loginBean.BankName)) {
			loginBean.setKhBank(builder.toString());
		} else if (localName.equalsIgnoreCase(loginBean.BankCardNo)) {
			loginBean.setKhBankNo(builder.toString());
		} else if (localName.equalsIgnoreCase(loginBean.ABLEBalance)) {
			loginBean.setYuE(builder.toString());
		} else if (localName.equalsIgnoreCase(loginBean.FREEZEGiftBalance)) {
			loginBean.setDongjieYuE(builder.toString());
		} else if (localName.equalsIgnoreCase(loginBean.ABLEGiftBalance)) {
			loginBean.setAbleGiftBalance(builder.toString());
		} else if (localName.equalsIgnoreCase(loginBean.HISTORYConsumption)) {
			loginBean.setLishiXF(builder.toString());
		} else if (localName.equalsIgnoreCase(loginBean.HISTORYGift)) {
			loginBean.setHistoryGift(builder.toString());
		} else if (localName.equalsIgnoreCase(loginBean.HISTORYPrize)) {
			loginBean.setHistoryPrize(builder.toString());
		} else if (localName.equalsIgnoreCase(loginBean.YIDONG)) {
			loginBean.setYidong(builder.toString());
		} else if (localName.equalsIgnoreCase(loginBean.LIANTONG)) {
			loginBean.setLiantong(builder.toString());
		} else if (localName.equalsIgnoreCase(loginBean.DIANXIN)) {
			loginBean.setDianxin(builder.toString());
		} else if (localName.equalsIgnoreCase(loginBean.BANK)) {
			loginBean.setYlfl(builder.toString());
		} else if (localName.equalsIgnoreCase(loginBean.APIPAY)) {
			loginBean.setAlipay(builder.toString());
		} else if (localName.equalsIgnoreCase(loginBean.BINDBANKINFO)) {
			loginBean.setBindBankInfo(builder.toString());
		} else if (localName.equalsIgnoreCase(loginBean.ABLEPOINT)) {
			loginBean.setAblePoint(builder.toString());
		} else if (localName.equalsIgnoreCase(loginBean.HEAPPOINT)) {
			loginBean.setHeapPoint(builder.toString());
		} else if (localName.equalsIgnoreCase("betToken")) {//投注密码
			// Only this value is trimmed; the bean fields keep surrounding whitespace. A response
			// without betToken leaves any value from an earlier login in place.
			SdkAppData.bettoken=builder.toString()!=null?builder.toString().trim():"";
		}else if (localName.equalsIgnoreCase("isBindPhone")) {
			loginBean.setIsBindPhone(builder.toString());
		}
		// Clearing happens here and not at the opening tag, so text after the previous closing tag
		// becomes part of the next value.
		builder.setLength(0);
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		// The buffer must exist before characters runs, and this is the only place it is created.
		builder = new StringBuilder();
	}

	@Override
	public void startElement(String uri, String localName, String name,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, name, attributes);
	}

	@Override
	public BaseBean getDataBean() {
		// Returns the bean itself. betToken is not stored in it and must be read from SdkAppData.
		return loginBean;
	}

}
