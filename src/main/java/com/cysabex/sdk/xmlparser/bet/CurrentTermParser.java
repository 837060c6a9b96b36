/*
 * Fills a single CurrentTermBean from the end tags of one response, using the bean and text buffer
 * inherited from BaseHandler. The constructor places the bean before parsing starts. Each
 * endElement compares the closing tag's local name, ignoring case, against a fixed list of names
 * and passes the buffered text to the matching setter. It then empties the buffer so the next
 * element starts from nothing, and tags not in the list are ignored.
 */
package com.cysabex.sdk.xmlparser.bet;

import com.cysabex.sdk.data.bet.CurrentTermBean;
import com.velteren.basexml.BaseHandler;

import org.xml.sax.SAXException;

/**
 * 当前期的XML解析器
 */
public class CurrentTermParser extends BaseHandler {
    public CurrentTermParser(){
    	bean=new CurrentTermBean();
    }
	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);
    	// The cast relies on the constructor having stored a CurrentTermBean in bean; any other
    	// object there would throw ClassCastException here.
    	CurrentTermBean currentTermBean =(CurrentTermBean)bean;
		if (currentTermBean != null) {
			if (localName.equalsIgnoreCase(CurrentTermBean.RESPCODE)) {
				currentTermBean.setRespCode(builder.toString());
			} else if (localName.equalsIgnoreCase(CurrentTermBean.RESPMESG)) {
				currentTermBean.setRespMesg(builder.toString());
			}
			else if(localName.equalsIgnoreCase("issueNo")){
				currentTermBean.setPeriodicalNum(builder.toString());
			}
			else if(localName.equalsIgnoreCase("lastTime")){
				// lastTime and endTime both write the deadline, so when both occur, the one that
				// closes later wins.
				currentTermBean.setDeadLine(builder.toString());
			}
			else if(localName.equalsIgnoreCase("openTime")){
				currentTermBean.setOpenTime(builder.toString());
			}
			else if(localName.equalsIgnoreCase("preIssueNo")){
				// preIssueNo and lastIssueNo feed the same setter; if both appear, the later one
				// overwrites the earlier.
				currentTermBean.setLastIssueNo(builder.toString());
			}else if(localName.equalsIgnoreCase("lastIssueNo")){
				currentTermBean.setLastIssueNo(builder.toString());
			}
			else if(localName.equalsIgnoreCase("result")){
				currentTermBean.setResult(builder.toString());
			}
			else if(localName.equalsIgnoreCase(currentTermBean.BAI)){
				currentTermBean.setBai(builder.toString());
			}
			else if(localName.equalsIgnoreCase(currentTermBean.SHI)){
				currentTermBean.setShi(builder.toString());
			}
			else if(localName.equalsIgnoreCase(currentTermBean.GE)){
				currentTermBean.setGe(builder.toString());
			}
			else if(localName.equalsIgnoreCase(currentTermBean.RX)){
				currentTermBean.setRx(builder.toString());
			}
			else if(localName.equalsIgnoreCase(currentTermBean.WAN)){
				currentTermBean.setWan(builder.toString());
			}
			else if(localName.equalsIgnoreCase(currentTermBean.QIAN)){
				currentTermBean.setQian(builder.toString());
			}
			else if(localName.equalsIgnoreCase(currentTermBean.DXSHI)){
				currentTermBean.setDxshi(builder.toString());
			}
			else if(localName.equalsIgnoreCase(currentTermBean.DXGE)){
				currentTermBean.setDxge(builder.toString());
			}
			else if(localName.equalsIgnoreCase("number")){
				// The branches are tested top to bottom and the first matching name takes the
				// value.
				currentTermBean.setNumber(builder.toString());
			}			
			else if(localName.equalsIgnoreCase("endTime")){
				currentTermBean.setDeadLine(builder.toString());
			}
			else if(localName.equalsIgnoreCase("result")){
				currentTermBean.setResult(builder.toString());
			}		
			else if(localName.equalsIgnoreCase("hezhi")){
				currentTermBean.setHezhi(builder.toString());
			}
			else if(localName.equalsIgnoreCase("sthtongxuan")){
				currentTermBean.setSthtongxuan(builder.toString());
			}
			else if(localName.equalsIgnoreCase("sthdanxuan")){
				currentTermBean.setSthdanxuan(builder.toString());
			}
			else if(localName.equalsIgnoreCase("etonghao")){
				currentTermBean.setEtonghao(builder.toString());
			}
			else if(localName.equalsIgnoreCase("dange")){
				currentTermBean.setDange(builder.toString());
			}
			else if(localName.equalsIgnoreCase("sbutonghao")){
				currentTermBean.setSbutonghao(builder.toString());
			}
			else if(localName.equalsIgnoreCase("ebutonghao")){
				currentTermBean.setEbutonghao(builder.toString());
			}
			else if(localName.equalsIgnoreCase("slhtongxuan")){
				currentTermBean.setSlhtongxuan(builder.toString());
			}
		}
		// The buffer is reset even for unmatched tags, otherwise text from ignored elements would
		// prefix the next value.
		builder.setLength(0);
	}	
}
