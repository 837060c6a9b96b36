package com.alrevik.k3xiaomi.xmlparsar;

import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseHandler;

import org.xml.sax.SAXException;

/**
 * 只解析respCode和respMesg的通用解析器，结果是一个BaseBean。
 */
public class BeanParser extends BaseHandler {

	public BeanParser() {
		super();
		bean = new BaseBean();
	}

	@Override
	public void endElement(String uri, String localName, String name)
			throws SAXException {
		super.endElement(uri, localName, name);
		builder.setLength(0);
	}
}
