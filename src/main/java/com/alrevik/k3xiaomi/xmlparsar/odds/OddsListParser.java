/*
 * Builds a MatchOddsListBean from an XML odds-list response as a SAX handler. startDocument
 * creates the text buffer, startElement opens a new match, marks its odds type or starts a new
 * item map, and characters appends text. endElement then routes the buffered text into the
 * response bean, the current match or the current item map by element name, and attaches finished
 * items and matches. The fields builder, matchBean and hashMap carry state between callbacks, so
 * startDocument must run before any text or end tag, and getDataBean returns the result.
 */
package com.alrevik.k3xiaomi.xmlparsar.odds;

import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseHandler;
import com.alrevik.k3xiaomi.data.odds.MatchOddsListBean;

import java.util.HashMap;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * 
 * 赔率列表解析器
 * 
 */
public class OddsListParser extends BaseHandler {
	/**
	 * The single result for the whole parse, returned by getDataBean; its constants also supply
	 * the tag names that every branch compares against.
	 */
	private MatchOddsListBean matchOddsListBean = new MatchOddsListBean();// 这个文件的基础实体类
	/**
	 * Collects the text of the element being closed; created in startDocument and emptied after
	 * each end tag.
	 */
	private StringBuilder builder;// 文本
	/**
	 * Fields of the current Item, keyed by the bean's tag-name constants; a later tag with the
	 * same name overwrites the earlier value.
	 */
	HashMap<String, String> hashMap;// 按照Item描述的循环字段
	/**
	 * The match being filled, replaced at each Match start tag; status, match fields and the
	 * odds-list tags must appear after a Match start, or these calls have no match to write to.
	 */
	private MatchOddsListBean.MatchBean matchBean;

	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		// Start tags are matched on qName and without regard to case; the inner-class instance is
		// bound to matchOddsListBean.
		if (qName.equalsIgnoreCase(matchOddsListBean.MATCH)) {// Match标签开始解析
			matchBean = matchOddsListBean.new MatchBean();
		} else if (qName.equalsIgnoreCase(matchOddsListBean.EUROPODDSLIST)) {//欧赔
			// The list tags only stamp a type code on the current match: 101, 102 or 103 by the
			// branch taken.
			matchBean.setOddsType(101);
		} else if (qName.equalsIgnoreCase(matchOddsListBean.ASIAODDSLIST)) {//亚盘
			matchBean.setOddsType(102);
		} else if (qName.equalsIgnoreCase(matchOddsListBean.DAXIAOODDSLIST)) {//大小球
			matchBean.setOddsType(103);
		} else if (qName.equalsIgnoreCase(matchOddsListBean.ITEM)) {
			// A new map per Item, so maps already added to a match are not changed by later items.
			hashMap = new HashMap<String, String>();
		}
	}

	public void endElement(String uri, String localName, String name)
			throws SAXException {
		super.endElement(uri, localName, name);
		// End tags are matched on localName, not qName as in startElement.
		if (matchOddsListBean != null) {
			// The buffer is not cleared at start tags, so it holds all text since the previous end
			// tag, including whitespace between tags; only leagueList is trimmed.
			if (localName.equalsIgnoreCase(matchOddsListBean.RESPCODE)) {
				matchOddsListBean.setRespCode(builder.toString());
			} else if (localName.equalsIgnoreCase(matchOddsListBean.RESPMESG)) {
				matchOddsListBean.setRespMesg(builder.toString());
			}else if (localName.equalsIgnoreCase("ps")) {
				// ps, pn, tp and status go through Integer.parseInt, which throws
				// NumberFormatException on empty or non-numeric text.
				matchOddsListBean.setPs(Integer.parseInt(builder.toString()));
			}else if (localName.equalsIgnoreCase("pn")) {
				matchOddsListBean.setPn(Integer.parseInt(builder.toString()));
			}else if (localName.equalsIgnoreCase("tp")) {
				matchOddsListBean.setTp(Integer.parseInt(builder.toString()));
			}
			else if (localName.equalsIgnoreCase("status")) {
				// status is stored on the current match, not on the response bean.
				matchBean.setStatus(Integer.parseInt(builder.toString()));
			}
		//match
			else if(localName.equalsIgnoreCase(matchOddsListBean.ID)){
				matchBean.setId(builder.toString());
			}
			else if(localName.equalsIgnoreCase(matchOddsListBean.LEAGUEID)){
				matchBean.setLeagueId(builder.toString());
			}
			else if(localName.equalsIgnoreCase(matchOddsListBean.LEAGUENAME)){
				matchBean.setLeagueName(builder.toString());
			}
			else if(localName.equalsIgnoreCase(matchOddsListBean.MATCHTIME)){
				matchBean.setMatchTime(builder.toString());
			}
			else if(localName.equalsIgnoreCase(matchOddsListBean.LETPOINT)){
				matchBean.setLetPoint(builder.toString());
			}
			else if(localName.equalsIgnoreCase(matchOddsListBean.MATCHBETID)){
				matchBean.setMatchBetId(builder.toString());
			}
			else if(localName.equalsIgnoreCase(matchOddsListBean.HOSTRANK)){
				matchBean.setHostRank(builder.toString());
			}
			else if(localName.equalsIgnoreCase(matchOddsListBean.GUESTRANK)){
				matchBean.setGuestRank(builder.toString());
			}
			else if(localName.equalsIgnoreCase(matchOddsListBean.HOSTTEAMNAME)){
				matchBean.setHostTeamName(builder.toString());
			}
			else if(localName.equalsIgnoreCase(matchOddsListBean.GUESTTEAMNAME)){
				matchBean.setGuestTeamName(builder.toString());
			}
			else if(localName.equalsIgnoreCase(matchOddsListBean.HOSTSCORE)){
				matchBean.setHostScore(builder.toString());
			}
			else if(localName.equalsIgnoreCase(matchOddsListBean.HOSTHALFSCORE)){
				matchBean.setHostHalfScore(builder.toString());
			}
			else if(localName.equalsIgnoreCase(matchOddsListBean.GUESTSCORE)){
				matchBean.setGuestScore(builder.toString());
			}
			else if(localName.equalsIgnoreCase(matchOddsListBean.GUESTHALFSCORE)){
				matchBean.setGuestHalfScore(builder.toString());
			}
			//item
			else if(localName.equalsIgnoreCase(matchOddsListBean.COMPANYNAME)){
				// From here each item field is stored as raw text in the current map under its
				// constant name.
				hashMap.put(matchOddsListBean.COMPANYNAME, builder.toString());
			}
			else if(localName.equalsIgnoreCase(matchOddsListBean.CREATETIME)){
				hashMap.put(matchOddsListBean.CREATETIME, builder.toString());
			}
			else if(localName.equalsIgnoreCase(matchOddsListBean.LASTUPDATETIME)){
				hashMap.put(matchOddsListBean.LASTUPDATETIME, builder.toString());
			}
			else if(localName.equalsIgnoreCase(matchOddsListBean.FIRSTWINODDS)){
				hashMap.put(matchOddsListBean.FIRSTWINODDS, builder.toString());
			}
			else if(localName.equalsIgnoreCase(matchOddsListBean.FIRSTDROWODDS)){
				hashMap.put(matchOddsListBean.FIRSTDROWODDS, builder.toString());
			}
			else if(localName.equalsIgnoreCase(matchOddsListBean.FIRSTLOSEODDS)){
				hashMap.put(matchOddsListBean.FIRSTLOSEODDS, builder.toString());
			}
			else if(localName.equalsIgnoreCase(matchOddsListBean.WINODDS)){
				hashMap.put(matchOddsListBean.WINODDS, builder.toString());
			}
			else if(localName.equalsIgnoreCase(matchOddsListBean.DROWODDS)){
				hashMap.put(matchOddsListBean.DROWODDS, builder.toString());
			}
			else if(localName.equalsIgnoreCase(matchOddsListBean.LOSEODDS)){
				hashMap.put(matchOddsListBean.LOSEODDS, builder.toString());
			}
			else if(localName.equalsIgnoreCase(matchOddsListBean.WINSTATE)){
				hashMap.put(matchOddsListBean.WINSTATE, builder.toString());
			}
			else if(localName.equalsIgnoreCase(matchOddsListBean.DROWSTATE)){
				hashMap.put(matchOddsListBean.DROWSTATE, builder.toString());
			}
			else if(localName.equalsIgnoreCase(matchOddsListBean.LOSESTATE)){
				hashMap.put(matchOddsListBean.LOSESTATE, builder.toString());
			}

			else if(localName.equalsIgnoreCase(matchOddsListBean.COMPANYNAME)){
				hashMap.put(matchOddsListBean.COMPANYNAME, builder.toString());
			}
			else if(localName.equalsIgnoreCase(matchOddsListBean.CREATETIME)){
				hashMap.put(matchOddsListBean.CREATETIME, builder.toString());
			}
			else if(localName.equalsIgnoreCase(matchOddsListBean.FIRSTTAPE)){
				hashMap.put(matchOddsListBean.FIRSTTAPE, builder.toString());
			}
			else if(localName.equalsIgnoreCase(matchOddsListBean.FIRSTHOSTODDS)){
				hashMap.put(matchOddsListBean.FIRSTHOSTODDS, builder.toString());
			}
			else if(localName.equalsIgnoreCase(matchOddsListBean.FIRSTAWAYODDS)){
				hashMap.put(matchOddsListBean.FIRSTAWAYODDS, builder.toString());
			}
			else if(localName.equalsIgnoreCase(matchOddsListBean.TAPE)){
				hashMap.put(matchOddsListBean.TAPE, builder.toString());
			}
			else if(localName.equalsIgnoreCase(matchOddsListBean.HOSTODDS)){
				hashMap.put(matchOddsListBean.HOSTODDS, builder.toString());
			}
			else if(localName.equalsIgnoreCase(matchOddsListBean.AWAYODDS)){
				hashMap.put(matchOddsListBean.AWAYODDS, builder.toString());
			}
			else if(localName.equalsIgnoreCase(matchOddsListBean.FIRSTTAPESTR)){
				hashMap.put(matchOddsListBean.FIRSTTAPESTR, builder.toString());
			}
			else if(localName.equalsIgnoreCase(matchOddsListBean.TAPESTR)){
				hashMap.put(matchOddsListBean.TAPESTR, builder.toString());
			}
			else if(localName.equalsIgnoreCase(matchOddsListBean.TAPESTATE)){
				hashMap.put(matchOddsListBean.TAPESTATE, builder.toString());
			}
			else if(localName.equalsIgnoreCase(matchOddsListBean.HOSTODDSSTATE)){
				hashMap.put(matchOddsListBean.HOSTODDSSTATE, builder.toString());
			}
			else if(localName.equalsIgnoreCase(matchOddsListBean.AWAYODDSSTATE)){
				hashMap.put(matchOddsListBean.AWAYODDSSTATE, builder.toString());
			}
			
			
			
			//Item
			else if(localName.equalsIgnoreCase(matchOddsListBean.ITEM)){
				// Item end hands the filled map to the current match; the map must have been
				// opened by an Item start tag.
				matchBean.addOddslist(hashMap);
			}
			//Match
			else if(localName.equalsIgnoreCase(matchOddsListBean.MATCH)){//结束 放进去
				// Match end adds the finished match; matchBean keeps pointing at it until the next
				// Match start replaces it.
				matchOddsListBean.addMatchBeans(matchBean);
			}
			//LeagueList
			else if (localName.equalsIgnoreCase("leagueList")) {
				// The leagueList content is kept as one trimmed string rather than parsed further.
				matchOddsListBean.setLeagueListJsonString(builder.toString().trim());
			}
			
			// Runs after every end tag so the next element's value does not start with this one's
			// text; without it values would run together.
			builder.setLength(0);
		}
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		// A parser may split one text node over several calls, so text is appended rather than
		// replaced.
		builder.append(ch, start, length);// 记录文本
	}

	@Override
	public void startDocument() throws SAXException {
		// Only the buffer is recreated; matchOddsListBean is not, so a second document parsed with
		// this handler adds to the same bean.
		builder = new StringBuilder();
	}

	@Override
	public BaseBean getDataBean() {
		// Returns the same bean object throughout, fully filled only once parsing has ended.
		return matchOddsListBean;
	}
}
