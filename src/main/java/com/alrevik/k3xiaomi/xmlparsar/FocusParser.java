package com.alrevik.k3xiaomi.xmlparsar;

import com.velteren.basexml.BaseHandler;
import com.alrevik.k3xiaomi.data.FocusBean;

import org.xml.sax.SAXException;

/**
 * 关注/取消关注的结果: respCode, respMesg and focusCount (the user's followed-match count).
 */
public class FocusParser extends BaseHandler {

	public FocusParser() {
		super();
		bean = new FocusBean();
	}

	@Override
	public void endElement(String uri, String localName, String name)
			throws SAXException {
		super.endElement(uri, localName, name);
		FocusBean focusBean = (FocusBean) bean;
		if (localName.equalsIgnoreCase(focusBean.TP)) {
			try {
				focusBean.setFocusCount(Integer.parseInt(builder.toString().trim()));
			} catch (NumberFormatException e) {
			}
		}
		builder.setLength(0);
	}
}
