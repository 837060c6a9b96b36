package com.alrevik.k3xiaomi.xmlparsar.db;

import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseHandler;
import com.alrevik.k3xiaomi.data.db.DataInterBean;
import com.alrevik.k3xiaomi.data.score.MatchAnalysisBean;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * 洲际赛事: one league element per entry, each with id and name.
 */
public class DataInterParser extends BaseHandler {
	private DataInterBean interBean;
	private DataInterBean.InterLeagueBean bean;
	private StringBuilder builder;

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		builder.append(ch, start, length);
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		interBean = new DataInterBean();
		builder = new StringBuilder();
	}

	@Override
	public BaseBean getDataBean() {
		return interBean;
	}

	@Override
	public void startElement(String uri, String localName, String name,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, name, attributes);
		if (name.equalsIgnoreCase("league")) {
			bean = interBean.new InterLeagueBean();
		}
	}

	@Override
	public void endElement(String uri, String localName, String name)
			throws SAXException {
		super.endElement(uri, localName, name);
		if (interBean != null) {
			if (localName.equalsIgnoreCase(MatchAnalysisBean.RESPCODE)) {
				interBean.setRespCode(builder.toString());
			} else if (localName.equalsIgnoreCase(MatchAnalysisBean.RESPMESG)) {
				interBean.setRespMesg(builder.toString());
			} else if (localName.equalsIgnoreCase("id")) {
				bean.setId(builder.toString());
			} else if (localName.equalsIgnoreCase("name")) {
				bean.setName(builder.toString());
			} else if (localName.equalsIgnoreCase("league")) {
				interBean.addVectorInter(bean);
			}
		}
		builder.setLength(0);
	}
}
