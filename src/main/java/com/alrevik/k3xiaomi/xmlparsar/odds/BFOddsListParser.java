/*
 * Parses a paged odds list from a SAX stream into a BFOddsListBean with paging numbers, a raw
 * leagueList JSON string and one BFOddsBean per league element. A league start tag creates the
 * entry, its child end tags fill scores, team names, indices and status, and its end tag appends
 * it. Text collects in a buffer that each end tag reads and clears. The result bean is created
 * once, in the constructor, rather than per document.
 */
package com.alrevik.k3xiaomi.xmlparsar.odds;

import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseHandler;
import com.alrevik.k3xiaomi.data.odds.BFOddsListBean;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class BFOddsListParser extends BaseHandler {

	private BFOddsListBean bFOddsListBean;
	private StringBuilder builder;
	private BFOddsListBean.BFOddsBean bFOddsBean;

	public BFOddsListParser() {
		super();
		// Made here, not in startDocument, so parsing a second document with the same instance
		// adds to the same result bean.
		bFOddsListBean = new BFOddsListBean();
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		{
			super.startElement(uri, localName, qName, attributes);
			if (qName.equalsIgnoreCase(BFOddsListBean.LEAGUE)) {
				// Start tags are matched on qName, while end tags below are matched on localName.
				bFOddsBean = bFOddsListBean.new BFOddsBean();
			}
		}

	}

	@Override
	public void endElement(String uri, String localName, String name) throws SAXException {
		{
			super.endElement(uri, localName, name);
			if (bFOddsListBean == null) {
				return;
			}
			if (localName.equalsIgnoreCase(BFOddsListBean.RESPCODE)) {
				bFOddsListBean.setRespCode(builder.toString());
			} else if (localName
					.equalsIgnoreCase(BFOddsListBean.RESPMESG)) {
				bFOddsListBean.setRespMesg(builder.toString());
			} else if (localName.equalsIgnoreCase("ps")) {
				// ps, pn and tp go through Integer.parseInt without a catch, so non-numeric or
				// padded text throws NumberFormatException out of the handler.
				bFOddsListBean.setPs(Integer.parseInt(builder.toString()));
			} else if (localName.equalsIgnoreCase("pn")) {
				bFOddsListBean.setPn(Integer.parseInt(builder.toString()));
			} else if (localName.equalsIgnoreCase("tp")) {
				bFOddsListBean.setTp(Integer.parseInt(builder.toString()));
			} else if (localName.equalsIgnoreCase(BFOddsListBean.LEAGUEID)) {
				bFOddsBean.setLeagueId(builder.toString());
			} else if (localName
					.equalsIgnoreCase(BFOddsListBean.LEAGUENAME)) {
				bFOddsBean.setLeagueName(builder.toString());
			} else if (localName
					.equalsIgnoreCase(BFOddsListBean.MATCHTIME)) {
				bFOddsBean.setMatchTime(builder.toString());
			} else if (localName
					.equalsIgnoreCase(BFOddsListBean.HOSTSCORE)) {
				bFOddsBean.setHostScore(builder.toString());
			} else if (localName
					.equalsIgnoreCase(BFOddsListBean.HOSTHALFSCORE)) {
				bFOddsBean.setHostHalfScore(builder.toString());
			} else if (localName
					.equalsIgnoreCase(BFOddsListBean.GUESTSCORE)) {
				bFOddsBean.setGuestScore(builder.toString());
			} else if (localName.equalsIgnoreCase("guestTeamName")) {
				bFOddsBean.setGuestTeamName(builder.toString());
			} else if (localName.equalsIgnoreCase("hostTeamName")) {
				bFOddsBean.setHostTeamName(builder.toString());
			} else if (localName
					.equalsIgnoreCase(BFOddsListBean.GUESTHALFSCORE)) {
				bFOddsBean.setGuestHalfScore(builder.toString());
			} else if (localName
					.equalsIgnoreCase(BFOddsListBean.HOMEINDEX)) {
				bFOddsBean.setHomeIndex(builder.toString());
			} else if (localName
					.equalsIgnoreCase(BFOddsListBean.DRAWINDEX)) {
				bFOddsBean.setDrawIndex(builder.toString());
			} else if (localName
					.equalsIgnoreCase(BFOddsListBean.AWAYINDEX)) {
				bFOddsBean.setAwayIndex(builder.toString());
			} else if (localName
					.equalsIgnoreCase(BFOddsListBean.STATUS)) {
				try {
					// Status text is trimmed before parsing; empty or non-numeric text falls back
					// to 101.
					bFOddsBean.setStatus(Integer.parseInt(builder.toString().trim()));
				} catch (Exception e) {
					bFOddsBean.setStatus(101);
				}
			} else if (localName
					.equalsIgnoreCase(BFOddsListBean.LEAGUE)) {
				bFOddsListBean.addbFOddsBean(bFOddsBean);
			}else if (localName
					.equalsIgnoreCase("leagueList")) {
				// The leagueList text is stored unparsed as a JSON string.
				bFOddsListBean.setLeagueListJsonString(builder.toString());
			} 
			builder.setLength(0);
		}

	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		{ builder.append(ch, start, length); }
	}

	@Override
	public void startDocument() throws SAXException {
		// Only the buffer is reset; super.startDocument is not called here and the result bean is
		// kept.
		builder = new StringBuilder();
	}

	@Override
	public BaseBean getDataBean() {
		return bFOddsListBean;
	}
}
