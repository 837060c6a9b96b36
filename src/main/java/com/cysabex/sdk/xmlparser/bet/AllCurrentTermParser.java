/*
 * Collects a SAX-parsed response into one AllCurrentTermBean that holds the response code and
 * message plus one CurrentTermBean per ITEM element. startDocument must run first, because it
 * creates the buffer that characters fills. startElement opens a fresh CurrentTermBean at each
 * ITEM start. endElement copies each closed child's text onto it and, when ITEM closes, hands it
 * over with the latest gameId. getDataBean returns the collected result.
 */
package com.cysabex.sdk.xmlparser.bet;

import com.cysabex.sdk.data.bet.AllCurrentTermBean;
import com.cysabex.sdk.data.bet.CurrentTermBean;
import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class AllCurrentTermParser extends BaseHandler{
	private AllCurrentTermBean allCurrentTermBean;
	private StringBuilder builder;
	private CurrentTermBean currentTermBean;
	/**
	 * Holds the text of the last GAMEID element and is not reset per item, so an ITEM that closes
	 * without its own GAMEID is filed under the previous one.
	 */
	private String gameId;	
	public AllCurrentTermParser(){
		allCurrentTermBean = new AllCurrentTermBean();
	}


	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);
		// SAX may deliver one element's text in several chunks, so the chunks are appended rather
		// than assigned.
		builder.append(ch, start, length);
	}

	@Override
	public void endElement(String url, String localName, String qName)
			throws SAXException {
		super.endElement(url, localName, qName);		
		if (allCurrentTermBean != null) {
			if (localName.equalsIgnoreCase(CurrentTermBean.RESPCODE)) {
				allCurrentTermBean.setRespCode(builder.toString());
			} else if (localName.equalsIgnoreCase(CurrentTermBean.RESPMESG)) {
				allCurrentTermBean.setRespMesg(builder.toString());	
			} else if (localName.equalsIgnoreCase(allCurrentTermBean.GAMEID)) {
				gameId = builder.toString();
			} else if(localName.equalsIgnoreCase("issueNo")) {
				// Guarded because these children may close before any ITEM has started;
				// currentTermBean is then still null and the value is dropped.
				if (currentTermBean != null) {
					currentTermBean.setPeriodicalNum(builder.toString());
				}
			} else if(localName.equalsIgnoreCase("endTime")) {
				if (currentTermBean != null) {
					currentTermBean.setDeadLine(builder.toString());
				}
			} else if(localName.equalsIgnoreCase((allCurrentTermBean.STOPTYPE))) {
				if (currentTermBean != null) {
					currentTermBean.setStopType(builder.toString());
				}
			} else if(localName.equalsIgnoreCase((allCurrentTermBean.PRIZEPOOL))) {
				if (currentTermBean != null) {
					currentTermBean.setPrizePool(builder.toString());
				}
			} else if(localName.equalsIgnoreCase((allCurrentTermBean.DESC))) {
				if (currentTermBean != null) {
					currentTermBean.setDesc(builder.toString());
				}
			} else if(localName.equalsIgnoreCase((allCurrentTermBean.TITLE))) {
				if (currentTermBean != null) {
					currentTermBean.setTitle(builder.toString());
				}
			}
			 else if(localName.equalsIgnoreCase((allCurrentTermBean.SMALLICON))) {
				if (currentTermBean != null) {
					currentTermBean.smallIcon=builder.toString();
				}
			}
			 else if(localName.equalsIgnoreCase((allCurrentTermBean.ICONSTATUS))) {
				if (currentTermBean != null) {
					currentTermBean.iconStatus=builder.toString();
				}
			}
			else if (localName.equalsIgnoreCase(allCurrentTermBean.ITEM)) {
				// The bean passed is the one begun at the matching ITEM start, and gameId is
				// whatever GAMEID closed last before this point.
				allCurrentTermBean.setAllTermInfo(gameId, currentTermBean);
			}		
			// Each value is the text gathered since the previous end tag, so it can carry
			// whitespace that came before this element's start tag; nothing in this parser trims
			// it.
			builder.setLength(0);
		}
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		builder = new StringBuilder();
	}

	@Override
	public void startElement(String url, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(url, localName, qName, attributes);
	 if (localName.equalsIgnoreCase(allCurrentTermBean.ITEM)) {
			currentTermBean = new CurrentTermBean();
		}
	}
	@Override
	public BaseBean getDataBean() {
		return allCurrentTermBean;
	}
	
	
}
