/*
 * Turns one SAX-parsed XML response into a single BugTgItemInfoBean. characters collects element
 * text into a buffer, and endElement copies it into the bean field whose tag name matches the
 * closing element's local name, then empties the buffer. Matching ignores case and nesting, so a
 * tag is recognized wherever it appears, and a later element with the same name overwrites the
 * earlier value. startDocument must run before the other callbacks because it creates the buffer;
 * getDataBean then returns the filled bean.
 */
package com.cysabex.sdk.xmlparser.hm;

import com.cysabex.sdk.data.hm.BugTgItemInfoBean;
import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class BugTgItemInfoParser extends BaseHandler {
	/**
	 * Created once per parser instance and never replaced by startDocument, so parsing a second
	 * document with the same instance writes into the same bean.
	 */
	private BugTgItemInfoBean bugTgItemInfoBean = new BugTgItemInfoBean();
	/**
	 * Holds the text seen since the last closing tag; it stays null until startDocument.
	 */
	private StringBuilder builder;

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);
		// SAX may split one text node across several calls, so pieces are appended rather than
		// assigned.
		builder.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String name)
			throws SAXException {
		super.endElement(uri, localName, name);
		if (bugTgItemInfoBean == null) {
			return;
		} else if (localName.equalsIgnoreCase(BaseBean.RESPCODE)) {
			bugTgItemInfoBean.setRespCode(builder.toString());
		} else if (localName.equalsIgnoreCase(BaseBean.RESPMESG)) {
			bugTgItemInfoBean.setRespMesg(builder.toString());
		} else if (localName.equalsIgnoreCase(bugTgItemInfoBean.GAME)) {
			bugTgItemInfoBean.setGame(builder.toString());
		} else if (localName.equalsIgnoreCase(bugTgItemInfoBean.ISSUENO)) {
			bugTgItemInfoBean.setIssueNo(builder.toString());
		} else if (localName.equalsIgnoreCase(bugTgItemInfoBean.ACCOUNT)) {
			bugTgItemInfoBean.setAccount(builder.toString());
		} else if (localName.equalsIgnoreCase(bugTgItemInfoBean.RESERVERSCORE)) {
			bugTgItemInfoBean.setReserverScore(builder.toString());
		} else if (localName.equalsIgnoreCase(bugTgItemInfoBean.PLAYTYPE)) {
			bugTgItemInfoBean.setPlayType(builder.toString());
		} else if (localName.equalsIgnoreCase(bugTgItemInfoBean.CONTENT)) {
			bugTgItemInfoBean.setContent(builder.toString());
		} else if (localName.equalsIgnoreCase(bugTgItemInfoBean.SURPLUESPART)) {
			bugTgItemInfoBean.setSurplusPart(builder.toString());
		} else if (localName.equalsIgnoreCase(bugTgItemInfoBean.PROCESS)) {
			bugTgItemInfoBean.setProcess(builder.toString());
		} else if (localName.equalsIgnoreCase(bugTgItemInfoBean.PLANSTATUS)) {
			bugTgItemInfoBean.setPlanStatus(builder.toString());
		} else if (localName.equalsIgnoreCase(bugTgItemInfoBean.PUBLICTYPE)) {
			bugTgItemInfoBean.setPublicType(builder.toString());
		} else if (localName.equalsIgnoreCase(bugTgItemInfoBean.TITLE)) {
			bugTgItemInfoBean.setTitle(builder.toString());
		} else if (localName.equalsIgnoreCase(bugTgItemInfoBean.DESC)) {
			bugTgItemInfoBean.setDesc(builder.toString());
		} else if (localName.equalsIgnoreCase(bugTgItemInfoBean.BETCONTENT)) {
			bugTgItemInfoBean.setBetContent(builder.toString());
		} else if (localName.equalsIgnoreCase(bugTgItemInfoBean.PUBLICTYPE)) {
			bugTgItemInfoBean.setPublicType(builder.toString());
		} else if (localName.equalsIgnoreCase(bugTgItemInfoBean.TOTALPART)) {
			bugTgItemInfoBean.setTotalPart(builder.toString());
		} else if (localName.equalsIgnoreCase(bugTgItemInfoBean.PERAMOUNT)) {
			bugTgItemInfoBean.setPerAmount(builder.toString());
		} else if (localName.equalsIgnoreCase(bugTgItemInfoBean.SOLDPART)) {
			bugTgItemInfoBean.setSoldPart(builder.toString());
		} else if (localName.equalsIgnoreCase(bugTgItemInfoBean.BUYPART)) {
			bugTgItemInfoBean.setBuyPart(builder.toString());
		} else if (localName.equalsIgnoreCase(bugTgItemInfoBean.RESERVEPART)) {
			bugTgItemInfoBean.setReservePart(builder.toString());
		} else if (localName.equalsIgnoreCase(bugTgItemInfoBean.TIME)) {
			bugTgItemInfoBean.setTime(builder.toString());
		} else if (localName.equalsIgnoreCase(bugTgItemInfoBean.MULTIPLE)) {
			bugTgItemInfoBean.setMultiple(builder.toString());
		} else if (localName.equalsIgnoreCase(bugTgItemInfoBean.AMOUNT)) {
			bugTgItemInfoBean.setAmount(builder.toString());
		} else if (localName.equalsIgnoreCase(bugTgItemInfoBean.PRIZEDEDUCT)) {
			bugTgItemInfoBean.setPrizeDeduct(builder.toString());
		} else if (localName.equalsIgnoreCase(bugTgItemInfoBean.ORGAMOUT)) {
			bugTgItemInfoBean.setOrgAmount(builder.toString());
		} else if (localName.equalsIgnoreCase(bugTgItemInfoBean.JOINEDPERSON)) {
			bugTgItemInfoBean.setJoinedPerson(builder.toString());
		}
		// Cleared after every closing tag, matched or not. Nothing clears it at an opening tag, so
		// text between a closing tag and the next element joins that element's value: in
		// "<title>A</title> <desc>B</desc>" desc becomes " B", with its leading space.
		builder.setLength(0);
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		// A fresh buffer for each document, so leftover text from an earlier parse is dropped.
		builder = new StringBuilder();
	}

	@Override
	public void startElement(String uri, String localName, String name,
			Attributes attributes) throws SAXException {
		// No setup is needed at an opening tag because the bean is flat.
		super.startElement(uri, localName, name, attributes);
	}

	@Override
	public BaseBean getDataBean() {
		// Returns the same instance that is being filled, so reading it before parsing finishes
		// gives a partly populated bean.
		return bugTgItemInfoBean;
	}

}
