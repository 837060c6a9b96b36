/*
 * A SAX handler that builds a MatchOddsInfoBean from an odds XML response. startDocument creates a
 * fresh bean and text buffer, characters collects element text, and startElement clears that
 * buffer, notes which odds-list section is open and starts a new map for each item. endElement
 * stores the buffered text in the bean or in the current item's map. When an item ends, it files
 * the map under the open section. getDataBean hands back the bean once parsing is done, and
 * startDocument must run first because the buffer is created there.
 */
package com.alrevik.k3xiaomi.xmlparsar.odds;

import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseHandler;
import com.alrevik.k3xiaomi.data.odds.MatchOddsInfoBean;

import java.util.HashMap;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class OddsInfoParser extends BaseHandler {
	private HashMap<String, String> hashMap;
	private MatchOddsInfoBean matchOddsInfoBean;
	private StringBuilder builder;
	
	/**
	 * Holds the section opened most recently; it stays 0 until a section starts, and items read
	 * then go only into the general vector.
	 */
	private int oddsflag;  // 2-europ, 3-asia, 4-daxiao
	
	public OddsInfoParser() {
		super();
	}
	
	@Override
	public void startDocument() throws SAXException {
		builder = new StringBuilder();
		matchOddsInfoBean = new MatchOddsInfoBean();
	}
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		// A parser may deliver one element's text in several chunks, so the chunks are appended,
		// not assigned.
		builder.append(ch, start, length);
	}
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		// Clearing here drops whitespace or text left over from earlier siblings before this
		// element's own text arrives.
		builder.setLength(0);
		if (qName.equalsIgnoreCase(MatchOddsInfoBean.EUROPODDSLIST)){
			// The first section seen sets queryType to its code, and any later section sets it to
			// 1. For example, a European list followed by an Asian list gives 0 → 2, then 2 → 1.
			matchOddsInfoBean.setQueryType(matchOddsInfoBean.getQueryType()==0?2:1);
			oddsflag = 2;
		}else if (qName.equalsIgnoreCase(MatchOddsInfoBean.ASIAODDSLIST)){
			matchOddsInfoBean.setQueryType(matchOddsInfoBean.getQueryType()==0?3:1);
			oddsflag = 3;
		}else if(qName.equalsIgnoreCase(MatchOddsInfoBean.DAXIAOODDSLIST)){
			matchOddsInfoBean.setQueryType(matchOddsInfoBean.getQueryType()==0?4:1);
			oddsflag = 4;
		} else if (qName.equalsIgnoreCase(MatchOddsInfoBean.ITEM)){
			// A fresh map for each item; the field branches in endElement fill this map until the
			// item's end tag.
			hashMap = new HashMap<String,String>();
		}
	}
	
	@Override
	public void endElement(String uri, String localName, String name)
			throws SAXException {
		super.endElement(uri, localName, name);
		// Skips work if startDocument never created the bean.
		if (matchOddsInfoBean == null)
			return;
		// End tags are matched on localName, ignoring case, against the bean's constant names; the
		// first matching branch wins.
		if (localName.equalsIgnoreCase(MatchOddsInfoBean.RESPCODE)){
			matchOddsInfoBean.setRespCode(builder.toString());
		} else if (localName.equalsIgnoreCase(MatchOddsInfoBean.RESPMESG)){
			matchOddsInfoBean.setRespMesg(builder.toString());
		} else if (localName.equalsIgnoreCase(MatchOddsInfoBean.BETPROPORTION)){
			matchOddsInfoBean.setBetProportion(builder.toString());
		} else if (localName.equalsIgnoreCase(MatchOddsInfoBean.COMPANYNAME)){
			hashMap.put(MatchOddsInfoBean.COMPANYNAME, builder.toString());
		} else if (localName.equalsIgnoreCase(MatchOddsInfoBean.CREATETIME)){
			hashMap.put(MatchOddsInfoBean.CREATETIME, builder.toString());
		} else if (localName.equalsIgnoreCase(MatchOddsInfoBean.LASTUPDATETIME)){
			hashMap.put(MatchOddsInfoBean.LASTUPDATETIME, builder.toString());
		} else if (localName.equalsIgnoreCase(MatchOddsInfoBean.FIRSTWINODDS)){
			hashMap.put(MatchOddsInfoBean.FIRSTWINODDS, builder.toString());
		} else if (localName.equalsIgnoreCase(MatchOddsInfoBean.FIRSTDROWODDS)){
			hashMap.put(MatchOddsInfoBean.FIRSTDROWODDS, builder.toString());
		} else if (localName.equalsIgnoreCase(MatchOddsInfoBean.FIRSTLOSEODDS)){
			hashMap.put(MatchOddsInfoBean.FIRSTLOSEODDS, builder.toString());
		} else if (localName.equalsIgnoreCase(MatchOddsInfoBean.WINODDS)){
			hashMap.put(MatchOddsInfoBean.WINODDS, builder.toString());
		} else if (localName.equalsIgnoreCase(MatchOddsInfoBean.DROWODDS)){
			hashMap.put(MatchOddsInfoBean.DROWODDS, builder.toString());
		} else if (localName.equalsIgnoreCase(MatchOddsInfoBean.LOSEODDS)){
			hashMap.put(MatchOddsInfoBean.LOSEODDS, builder.toString());
		} else if (localName.equalsIgnoreCase(MatchOddsInfoBean.WINSTATE)){
			hashMap.put(MatchOddsInfoBean.WINSTATE, builder.toString());
		} else if (localName.equalsIgnoreCase(MatchOddsInfoBean.DROWSTATE)){
			hashMap.put(MatchOddsInfoBean.DROWSTATE, builder.toString());
		} else if (localName.equalsIgnoreCase(MatchOddsInfoBean.LOSESTATE)){
			hashMap.put(MatchOddsInfoBean.LOSESTATE, builder.toString());
		} else if (localName.equalsIgnoreCase(MatchOddsInfoBean.DROWODDS)){
			hashMap.put(MatchOddsInfoBean.DROWODDS, builder.toString());
		}else if (localName.equalsIgnoreCase(MatchOddsInfoBean.DROWODDS)){
			hashMap.put(MatchOddsInfoBean.DROWODDS, builder.toString());
		} else if (localName.equalsIgnoreCase(MatchOddsInfoBean.LASTUPDATETIME)){
			hashMap.put(MatchOddsInfoBean.LASTUPDATETIME, builder.toString());
		} else if (localName.equalsIgnoreCase(MatchOddsInfoBean.FIRSTTAPE)){
			hashMap.put(MatchOddsInfoBean.FIRSTTAPE, builder.toString());
		} else if (localName.equalsIgnoreCase(MatchOddsInfoBean.FIRSTHOSTODDS)){
			hashMap.put(MatchOddsInfoBean.FIRSTHOSTODDS, builder.toString());
		} else if (localName.equalsIgnoreCase(MatchOddsInfoBean.FIRSTAWAYODDS)){
			hashMap.put(MatchOddsInfoBean.FIRSTAWAYODDS, builder.toString());
		} else if (localName.equalsIgnoreCase(MatchOddsInfoBean.TAPE)){ 
			hashMap.put(MatchOddsInfoBean.TAPE, builder.toString());
		} else if (localName.equalsIgnoreCase(MatchOddsInfoBean.TAPESTR)){ 
			hashMap.put(MatchOddsInfoBean.TAPESTR, builder.toString());
		} else if (localName.equalsIgnoreCase(MatchOddsInfoBean.FIRSTTAPESTR)){ 
			hashMap.put(MatchOddsInfoBean.FIRSTTAPESTR, builder.toString());
		} else if (localName.equalsIgnoreCase(MatchOddsInfoBean.HOSTODDS)){ 
			hashMap.put(MatchOddsInfoBean.HOSTODDS, builder.toString());
		} else if (localName.equalsIgnoreCase(MatchOddsInfoBean.AWAYODDS)){ 
			hashMap.put(MatchOddsInfoBean.AWAYODDS, builder.toString());
		} else if (localName.equalsIgnoreCase(MatchOddsInfoBean.TAPESTATE)){ 
			hashMap.put(MatchOddsInfoBean.TAPESTATE, builder.toString());
		} else if (localName.equalsIgnoreCase(MatchOddsInfoBean.HOSTODDSSTATE)){ 
			hashMap.put(MatchOddsInfoBean.HOSTODDSSTATE, builder.toString());
		} else if (localName.equalsIgnoreCase(MatchOddsInfoBean.AWAYODDSSTATE)){ 
			hashMap.put(MatchOddsInfoBean.AWAYODDSSTATE, builder.toString());
		}  else if (localName.equalsIgnoreCase(MatchOddsInfoBean.ITEM)){
			// The same map object goes into both the general vector and the per-section list, so
			// changing it through one also changes it in the other.
			matchOddsInfoBean.addVector(hashMap);
			// Any flag value other than 2, 3 or 4 leaves the item only in the vector.
			switch (oddsflag) {
			case 2:
				matchOddsInfoBean.addEuropOddsList(hashMap);
				break;
			case 3:
				matchOddsInfoBean.addAsiaOddsList(hashMap);
				break;
			case 4:
				matchOddsInfoBean.addDaxiaoOddsList(hashMap);
				break;
			}
		}
		// The buffer is cleared at start and end tags, so a value holds only the text after its
		// own start tag.
		builder.setLength(0);
	}
	
	@Override
	public BaseBean getDataBean() {
		return matchOddsInfoBean;
	}
}
