/*
 * Builds a DataSearchBean from a SAX stream of a league search response: a response code and
 * message plus one CountryLeaguesBean per league element. Element text accumulates in a
 * StringBuilder and is read and cleared at every end tag, so each field receives only the text
 * since the previous end tag. A league start tag opens a fresh bean, its child end tags fill that
 * bean, and the league end tag appends it to the result, which getDataBean returns once parsing
 * ends.
 */
package com.alrevik.k3xiaomi.xmlparsar.db;

import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseHandler;
import com.alrevik.k3xiaomi.data.db.CountryLeaguesBean;
import com.alrevik.k3xiaomi.data.db.DataSearchBean;
import com.alrevik.k3xiaomi.data.score.MatchAnalysisBean;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class DataSearchParser extends BaseHandler {

	private DataSearchBean searchBean;
	private StringBuilder builder;

	@Override
	public void startDocument() throws SAXException {
		{
			super.startDocument();
			// A new result and buffer per document keep a reused parser from mixing results across
			// parses.
			searchBean = new DataSearchBean();
			builder = new StringBuilder();
		}

	}

	/**
	 * The league currently being filled; it is replaced at each league start tag and holds the
	 * last one after the document ends.
	 */
	private CountryLeaguesBean bean;

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		{
			super.startElement(uri, localName, qName, attributes);
			if (qName.equalsIgnoreCase("league")) {
				bean = new CountryLeaguesBean();
			}
		}

	}

	@Override
	public void endElement(String uri, String localName, String name) throws SAXException {
		{
			super.endElement(uri, localName, name);
			if (searchBean == null) {
				return;
			}
			// The response code and message tags are matched with MatchAnalysisBean's constants;
			// the remaining tags are plain literals.
			if (localName.equalsIgnoreCase(MatchAnalysisBean.RESPCODE)) {
				searchBean.setRespCode(builder.toString());
			} else if (localName.equalsIgnoreCase(MatchAnalysisBean.RESPMESG)) {
				searchBean.setRespMesg(builder.toString());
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
				// The bean is appended only at its closing tag, after its child fields have been
				// set.
				searchBean.addVectorSearch(bean);
			}
			// Clearing after every end tag, matched or not, stops text from one element leaking
			// into the next.
			builder.setLength(0);
		}

	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		{ builder.append(ch, start, length); }
	}

	@Override
	public BaseBean getDataBean() {
		return searchBean;
	}

}
