/*
 * Builds a LoginBean from an XML login response. characters collects element text into a private
 * builder, endElement copies that text into the bean field chosen by the element's local name, and
 * getDataBean hands the bean back. startDocument has to run before any text or end-element
 * callback, because that is where the builder is created. The bean is created once in the
 * constructor, so parsing a second document with the same instance writes into the same bean. The
 * betToken element goes into the static SdkAppData.bettoken instead of the bean.
 */
package com.alrevik.k3xiaomi.xmlparsar;

import com.cysabex.sdk.data.SdkAppData;
import com.cysabex.sdk.data.user.LoginBean;
import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class LoginParser extends BaseHandler {
	/**
	 * One bean per parser instance, returned by getDataBean and not reset between documents.
	 */
	private LoginBean loginBean;
	/**
	 * Private to this class and separate from any buffer BaseHandler keeps; it is created in
	 * startDocument.
	 */
	private StringBuilder builder;

	public LoginParser() {
		super();
		loginBean = new LoginBean();
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);
		// SAX may deliver one element's text across several calls, so appending rather than
		// assigning keeps the whole value.
		builder.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String name)
			throws SAXException {
		super.endElement(uri, localName, name);
		if (loginBean != null) {
			// Most tag names come from LoginBean constants, while degreeCode and betToken are
			// matched by literal strings.
			if (localName.equalsIgnoreCase(LoginBean.RESPCODE)) {
				loginBean.setRespCode(builder.toString());
			} else if (localName.equalsIgnoreCase(LoginBean.RESPMESG)) {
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
			} else if (localName.equalsIgnoreCase("betToken")) {
				// The token is trimmed before it is stored, so surrounding whitespace or line
				// breaks in the element do not end up in the static field.
				SdkAppData.bettoken = builder.toString() != null ? builder
						.toString().trim() : "";
			} 
		}
		// Cleared after every closing tag so that the next element's value does not include this
		// one's text.
		builder.setLength(0);
	}

	@Override
	public BaseBean getDataBean() {
		return loginBean;
	}

	public void startDocument() throws SAXException {
		super.startDocument();
		builder = new StringBuilder();
	}

	public void startElement(String uri, String localName, String name,
			Attributes attributes) throws SAXException {
		// Adds nothing to the base behaviour; text is cleared only at element end, not here.
		super.startElement(uri, localName, name, attributes);
	}
}
