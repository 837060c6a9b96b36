/*
 * Builds a JjcAgainstBean from a match-list response: response code, message, total, issue number,
 * maper name/value pairs, league names, end times, and one MatchBean per item carrying its SP
 * values. startDocument creates the text buffer. startElement creates a new Maper, SPValue or
 * MatchBean when a maper, sp or item element opens. endElement fills the current object from its
 * child tags and attaches it when the enclosing tag closes. The lotteryId given to the constructor
 * decides which time element feeds the end-time list.
 */
package com.cysabex.sdk.xmlparser.bet;

import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseHandler;
import com.velteren.commontool.CommonConfig;
import com.velteren.logic.JjcAgainstBean;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JjcAgainstParser extends BaseHandler {
	/**
	 * The field shares its name with its type, so JjcAgainstBean.new Maper() below creates
	 * inner-class objects whose enclosing instance is this bean.
	 */
	private JjcAgainstBean JjcAgainstBean;
	private JjcAgainstBean.Maper maper;
	private JjcAgainstBean.MatchBean matchBean;
	private JjcAgainstBean.SPValue spValue;
	private StringBuilder builder;
	/**
	 * Compared with CommonConfig.BJDC: a match sends endTime to the end-time list, and any other
	 * value sends publishTime instead.
	 */
	private String lotteryId;
	private String tmp;
	
	public JjcAgainstParser(String lotteryId){
		this.lotteryId=lotteryId;
		JjcAgainstBean=new JjcAgainstBean();
	}
	
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);
		builder.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);
		if (JjcAgainstBean != null) {
			if (localName.equalsIgnoreCase(BaseBean.RESPCODE)) {
				JjcAgainstBean.setRespCode(builder.toString());
			} else if (localName.equalsIgnoreCase(BaseBean.RESPMESG)) {
				JjcAgainstBean.setRespMesg(builder.toString());
			}else if (localName.equalsIgnoreCase("total")) {
				JjcAgainstBean.setTotal(builder.toString());
			}else if (localName.equalsIgnoreCase("issueNo")) {
				JjcAgainstBean.setISSueNo(builder.toString());
			}else if (localName.equalsIgnoreCase("name")) {
				// Any element named name is taken as a maper field, so it must come after a maper
				// start tag; otherwise maper is still null and this throws NullPointerException.
				maper.setName(builder.toString());
			}else if (localName.equalsIgnoreCase("mvalue")) {
				maper.setValue(builder.toString());
			}else if (localName.equalsIgnoreCase("maper")) {
				JjcAgainstBean.setMaperList(maper);
			}else if (localName.equalsIgnoreCase("leagueName")) {
				JjcAgainstBean.setLeagueNameList(builder.toString().trim());
			}else if (localName.equalsIgnoreCase("matchNo")) {
				matchBean.setMatchNo(builder.toString());
			}else if (localName.equalsIgnoreCase("betId")) {
				matchBean.setBetId(builder.toString());
			}else if (localName.equalsIgnoreCase("matchName")) {
				matchBean.setMatchName(builder.toString());
				JjcAgainstBean.setMatchNameList(builder.toString());
			}else if (localName.equalsIgnoreCase("match")) {
				// A match element also sets the match name, but unlike matchName it is not passed
				// to the name list.
				matchBean.setMatchName(builder.toString());
			}else if (localName.equalsIgnoreCase("id")) {
				matchBean.setId(builder.toString());
			}else if (localName.equalsIgnoreCase("homeTeam")) {
				matchBean.setHomeTeam(builder.toString());
			}else if (localName.equalsIgnoreCase("concede")) {
				matchBean.setConcede(builder.toString());
			}else if (localName.equalsIgnoreCase("guestTeam")) {
				matchBean.setGuestTeam(builder.toString());
			}else if (localName.equalsIgnoreCase("endTimeVo")) {
				tmp = builder.toString();
				// Only values longer than ten characters are kept, and substring(11) drops the
				// first eleven characters; "yyyy-MM-dd HH:mm" (16 chars) gives "HH:mm", while an
				// 11-character value yields an empty string.
				if(tmp!=null && tmp.length() > 10){
					matchBean.setEndTimeVo(tmp);
					matchBean.setEndTimeHM(tmp.substring(11));
				}
			}else if (localName.equalsIgnoreCase("matchTimeHM")) {
				matchBean.setMatchTimeHM(builder.toString());
			}else if (localName.equalsIgnoreCase("matchTime")) {
				matchBean.setMatchTime(builder.toString());
			}else if (localName.equalsIgnoreCase("endTime")) {
				matchBean.setEndTime(builder.toString());
				if (CommonConfig.BJDC.equals(lotteryId)) {
					JjcAgainstBean.setEndTimeList(builder.toString());
				}
			}else if (localName.equalsIgnoreCase("publishTime")) {
				matchBean.setPublishTime(builder.toString());
				if (!CommonConfig.BJDC.equals(lotteryId)) {
					JjcAgainstBean.setEndTimeList(builder.toString());
				}
			}else if (localName.equalsIgnoreCase("win")) {
				matchBean.setWin(builder.toString());
			}else if (localName.equalsIgnoreCase("loss")) {
				matchBean.setLoss(builder.toString());
			}else if (localName.equalsIgnoreCase("draw")) {
				matchBean.setDraw(builder.toString());
			}else if (localName.equalsIgnoreCase("spValue")) {
				// The same text goes trimmed to the SPValue and untrimmed to the match, so the two
				// can differ by surrounding whitespace.
				spValue.setSpValue(builder.toString().trim());
				matchBean.setMoreSpValue(builder.toString());
			}else if (localName.equalsIgnoreCase("value")) {
				spValue.setValue(builder.toString().trim());
			}else if (localName.equalsIgnoreCase("sp")) {
				// The SPValue is attached when sp closes, after its spValue and value children
				// were set; the next sp start replaces the field with a fresh object.
				matchBean.setSpValue(spValue);
			}else if (localName.equalsIgnoreCase("item")) {
				// The match is handed over only when item closes, after all of its child fields
				// have been filled.
				JjcAgainstBean.setMatchList(matchBean);
			}
			// Each value is the text since the previous end tag, so untrimmed values may include
			// whitespace that came before the start tag.
			builder.setLength(0);
		}
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		builder = new StringBuilder();
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		if (JjcAgainstBean != null) {
			if (localName.equalsIgnoreCase("maper")) {
				maper = JjcAgainstBean.new Maper();
			}
			if (localName.equalsIgnoreCase("sp")) {
				spValue =JjcAgainstBean.new SPValue();
			}
			if (localName.equalsIgnoreCase("item")) {
				matchBean = JjcAgainstBean.new MatchBean();
			}
		}
	}

	@Override
	public BaseBean getDataBean() {
		return JjcAgainstBean;
	}
}
