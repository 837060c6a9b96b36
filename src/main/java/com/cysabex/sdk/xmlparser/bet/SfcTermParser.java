package com.cysabex.sdk.xmlparser.bet;

import com.cysabex.sdk.data.bet.SfcTermBean;
import com.velteren.basexml.BaseHandler;

import org.xml.sax.SAXException;

/**
 * 胜负彩期次的XML解析器：每个 item 含 issueNo、endTime、isCur，
 * isCur 为 1（或 true）的是当前期，其余为下一期。
 */
public class SfcTermParser extends BaseHandler {
	private String issueNo;
	private String endTime;
	private String isCur;

	public SfcTermParser(){
		bean=new SfcTermBean();
	}
	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);
		SfcTermBean sfcTermBean=(SfcTermBean)bean;
		if (localName.equalsIgnoreCase(sfcTermBean.ISSUENO)) {
			issueNo=builder.toString().trim();
		} else if (localName.equalsIgnoreCase(sfcTermBean.ENDTIME)) {
			endTime=builder.toString().trim();
		} else if (localName.equalsIgnoreCase(sfcTermBean.ISCUR)) {
			isCur=builder.toString().trim();
		} else if (localName.equalsIgnoreCase("item")) {
			if ("1".equals(isCur) || "true".equalsIgnoreCase(isCur)) {
				sfcTermBean.setCurIssueNo(issueNo);
				sfcTermBean.setCurEndTime(endTime);
			} else {
				sfcTermBean.setNextIssueNo(issueNo);
				sfcTermBean.setNextEndTime(endTime);
			}
			issueNo=null;
			endTime=null;
			isCur=null;
		}
		builder.setLength(0);
	}
}
