package com.alrevik.k3xiaomi.xmlparsar.db;

import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseHandler;
import com.alrevik.k3xiaomi.data.db.DataCountrysBean;
import com.alrevik.k3xiaomi.data.score.MatchAnalysisBean;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * 一个大洲的国家和地区: one country element per entry, each with id and name.
 */
public class DataCountrysParser extends BaseHandler {
	private DataCountrysBean countrysBean;
	private DataCountrysBean.CountrysBean bean;
	private StringBuilder builder;

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		builder.append(ch, start, length);
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		countrysBean = new DataCountrysBean();
		builder = new StringBuilder();
	}

	@Override
	public BaseBean getDataBean() {
		return countrysBean;
	}

	@Override
	public void startElement(String uri, String localName, String name,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, name, attributes);
		if (name.equalsIgnoreCase("country")) {
			bean = countrysBean.new CountrysBean();
		}
	}

	@Override
	public void endElement(String uri, String localName, String name)
			throws SAXException {
		super.endElement(uri, localName, name);
		if (countrysBean != null) {
			if (localName.equalsIgnoreCase(MatchAnalysisBean.RESPCODE)) {
				countrysBean.setRespCode(builder.toString());
			} else if (localName.equalsIgnoreCase(MatchAnalysisBean.RESPMESG)) {
				countrysBean.setRespMesg(builder.toString());
			} else if (localName.equalsIgnoreCase("id")) {
				bean.setId(builder.toString());
			} else if (localName.equalsIgnoreCase("name")) {
				bean.setName(builder.toString());
			} else if (localName.equalsIgnoreCase("country")) {
				countrysBean.addVectorCountrys(bean);
			}
		}
		builder.setLength(0);
	}
}
