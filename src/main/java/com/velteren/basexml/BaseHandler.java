/*
 * SAX handler base that collects character data into builder. At the end of a respCode or respMesg
 * element, matched case-insensitively on localName, it copies the collected text into the BaseBean
 * that a subclass must assign to bean.
 */
package com.velteren.basexml;

import com.velteren.basedata.BaseBean;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 基础解析XML处理类
 * 处理接口基础数据解析的类，使用方法：
 * 业务处理类实现这个基类即可
 */
public class BaseHandler extends DefaultHandler {

	/**
	 * 对外显示内容对象
	 */
	protected BaseBean bean;

	/**
	 * 存储解析出来的数据
	 */
	protected StringBuilder builder;

	public void endElement(String uri, String localName, String name)
			throws SAXException {
		// With bean left null, elements are parsed but nothing is stored, and getDataBean returns
		// null.
		if (bean != null) {
			if (localName.equalsIgnoreCase(BaseBean.RESPCODE)) {
				bean.setRespCode(builder.toString());
			} else if (localName.equalsIgnoreCase(BaseBean.RESPMESG)) {
				bean.setRespMesg(builder.toString());
			}
		}
	}

	public void characters(char[] ch, int start, int length)
			throws SAXException {
		builder.append(ch, start, length);
	}

	public void startDocument() throws SAXException {
		// startDocument must run before characters, which would otherwise append to a null
		// builder.
		builder = new StringBuilder();
	}

	public BaseBean getDataBean() {
		return bean;
	}
}
