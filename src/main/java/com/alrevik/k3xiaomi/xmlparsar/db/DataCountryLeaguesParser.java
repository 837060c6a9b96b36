/*
 * Builds a DataCountryLeaguesBean from an XML list of leagues. startElement clears the text buffer
 * and starts a new CountryLeaguesBean on each league tag. endElement copies child values such as
 * id, name and logoUrl into that league, and on the league's closing tag adds it to the list. The
 * response code and message go straight to the outer bean, matched against the tag names
 * MatchAnalysisBean defines.
 */
package com.alrevik.k3xiaomi.xmlparsar.db;

import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseHandler;
import com.alrevik.k3xiaomi.data.db.CountryLeaguesBean;
import com.alrevik.k3xiaomi.data.db.DataCountryLeaguesBean;
import com.alrevik.k3xiaomi.data.score.MatchAnalysisBean;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class DataCountryLeaguesParser extends BaseHandler {
	private DataCountryLeaguesBean leaguesBean;
	/**
	 * The league currently being filled. Child tags write into it, so they are expected inside a
	 * league element.
	 */
	private CountryLeaguesBean bean;
	private StringBuilder builder;

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		builder.append(ch, start, length);
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		leaguesBean = new DataCountryLeaguesBean();
		builder = new StringBuilder();
	}

	@Override
	public BaseBean getDataBean() {
		return leaguesBean;
	}

	@Override
	public void startElement(String uri, String localName, String name,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, name, attributes);
		builder.setLength(0);
		if (name.equalsIgnoreCase("league")) {
			bean = new CountryLeaguesBean();
		}
	}

	@Override
	public void endElement(String uri, String localName, String name)
			throws SAXException {
		super.endElement(uri, localName, name);
		if (leaguesBean != null) {
			if (localName.equalsIgnoreCase(MatchAnalysisBean.RESPCODE)) {
				leaguesBean.setRespCode(builder.toString());
			} else if (localName.equalsIgnoreCase(MatchAnalysisBean.RESPMESG)) {
				leaguesBean.setRespMesg(builder.toString());
			} else if (localName.equalsIgnoreCase("id")) {
				bean.setId(builder.toString());
			} else if (localName.equalsIgnoreCase("leagueArea")) {
				bean.setLeagueArea(builder.toString());
			} else if (localName.equalsIgnoreCase("orgId")) {
				bean.setOrgId(builder.toString());
			} else if (localName.equalsIgnoreCase("type")) {
				bean.setType(builder.toString());
			} else if (localName.equalsIgnoreCase("name")) {
				bean.setName(builder.toString());
			} else if (localName.equalsIgnoreCase("logoUrl")) {
				bean.setLogoUrl(builder.toString());
			} else if (localName.equalsIgnoreCase("league")) {
				// Each league tag gets its own bean, so appending here does not share one object
				// between entries.
				leaguesBean.addVectorLeagues(bean);
			}
		}
		// Cleared at both element start and end, so a value holds only the text directly inside
		// its own element.
		builder.setLength(0);
	}
}
