/*
 * Parses a list response into a BugTgListInfoBean that holds a response code, a message and a
 * series of BuyTgBean entries. startElement creates a new entry each time an item element opens.
 * endElement fills that current entry from each closing child tag and passes it to setItemList
 * when the item closes. The buffer is created in startDocument and carries the text between
 * closing tags.
 */
package com.cysabex.sdk.xmlparser.hm;

import com.cysabex.sdk.data.hm.BugTgListInfoBean;
import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class BugTgListInfoParser extends BaseHandler {
	private BugTgListInfoBean bugTgInfoBean = new BugTgListInfoBean();
	private StringBuilder builder;
	/**
	 * The entry under construction. It is null until the first item opens, so an entry tag outside
	 * any item would throw a NullPointerException at its setter.
	 */
	private BugTgListInfoBean.BuyTgBean buyTgBean;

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
		if (bugTgInfoBean == null) {
			return;
		} else if (localName.equalsIgnoreCase(bugTgInfoBean.RESPCODE)) {
			bugTgInfoBean.setRespCode(builder.toString());
		} else if (localName.equalsIgnoreCase(bugTgInfoBean.RESPMESG)) {
			bugTgInfoBean.setRespMesg(builder.toString());
		} else if (localName.equalsIgnoreCase(bugTgInfoBean.ACCOUNT)) {
			buyTgBean.setAccount(builder.toString());
		} else if (localName.equalsIgnoreCase(bugTgInfoBean.TIME)) {
			buyTgBean.setTime(builder.toString());
		} else if (localName.equalsIgnoreCase(bugTgInfoBean.GAME)) {
			buyTgBean.setGameId(builder.toString());
		} else if (localName.equalsIgnoreCase(bugTgInfoBean.PLAYTYPE)) {
			buyTgBean.setPlayType(builder.toString());
		} else if (localName.equalsIgnoreCase(bugTgInfoBean.ISSUENO)) {
			buyTgBean.setIssueNo(builder.toString());
		} else if (localName.equalsIgnoreCase(bugTgInfoBean.PROCESS)) {
			buyTgBean.setProgress(builder.toString());
		} else if (localName.equalsIgnoreCase(bugTgInfoBean.PLANNO)) {
			buyTgBean.setPlanNo(builder.toString());
		} else if (localName.equalsIgnoreCase(bugTgInfoBean.ORDERNO)) {
			buyTgBean.setOrderNo(builder.toString());
		} else if (localName.equalsIgnoreCase(bugTgInfoBean.AMOUNT)) {
			buyTgBean.setAmount(builder.toString());
		} else if (localName.equalsIgnoreCase(bugTgInfoBean.SURPLUSPART)) {
			buyTgBean.setSurplusPart(builder.toString());
		} else if (localName.equalsIgnoreCase(bugTgInfoBean.RESERVERSCORE)) {
			buyTgBean.setReserverScore(builder.toString());
		} else if (localName.equalsIgnoreCase(bugTgInfoBean.TOP)) {
			buyTgBean.setTop(builder.toString());
		} else if (localName.equalsIgnoreCase(bugTgInfoBean.ITEM)) {
			// The entry is handed over at its closing tag, after its child tags have been applied.
			// The field still points to it until the next item opening replaces it.
			bugTgInfoBean.setItemList(buyTgBean);
		}
		builder.setLength(0);
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		builder = new StringBuilder();
	}

	@Override
	public void startElement(String uri, String localName, String name,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, name, attributes);
		if (localName.equalsIgnoreCase(bugTgInfoBean.ITEM)) {
			// A new inner-class instance bound to bugTgInfoBean for each item, so entries from
			// different items never share fields.
			buyTgBean = bugTgInfoBean.new BuyTgBean();
		}
	}

	@Override
	public BaseBean getDataBean() {
		return bugTgInfoBean;
	}

}
