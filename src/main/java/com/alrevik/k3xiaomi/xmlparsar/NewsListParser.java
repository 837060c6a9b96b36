/*
 * Parses a news-list XML response into a NewsListBean holding a response code, a message, two
 * integer fields TP and PN, and a list of News entries. startDocument creates a fresh bean and
 * buffer for each document. startElement clears the buffer and, on an item tag, starts a new News.
 * endElement routes the text either to the bean or to that current News, and on the item's closing
 * tag adds the News to the list.
 */
package com.alrevik.k3xiaomi.xmlparsar;

import android.util.Log;

import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseHandler;
import com.alrevik.k3xiaomi.data.NewsListBean;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class NewsListParser extends BaseHandler {

	private StringBuilder builder;
	private NewsListBean newsListBean;
	/**
	 * The entry being filled. Child tags such as ID or TITLE write into it, so they are expected
	 * inside an item element.
	 */
	private NewsListBean.News news;

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		builder.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String name)
			throws SAXException {
		super.endElement(uri, localName, name);
		if (newsListBean != null) {
			if (localName.equalsIgnoreCase(newsListBean.RESPCODE)) {
				newsListBean.setRespCode(builder.toString());
			} else if (localName.equalsIgnoreCase(newsListBean.RESPMESG)) {
				newsListBean.setRespMesg(builder.toString());
			} else if (localName.equalsIgnoreCase(newsListBean.TP)) {
				// Integer.parseInt throws NumberFormatException on empty or non-numeric text; the
				// value is then left unset and parsing continues.
				try {
					newsListBean.setTP(Integer.parseInt(builder.toString()));
				} catch (NumberFormatException e) {
					Log.w("ee", "non-numeric TP: " + builder.toString());
				}
			} else if (localName.equalsIgnoreCase(newsListBean.PN)) {
				try {
					newsListBean.setPN(Integer.parseInt(builder.toString()));
				} catch (NumberFormatException e) {
					Log.w("ee", "non-numeric PN: " + builder.toString());
				}
			} else if (localName.equalsIgnoreCase(newsListBean.ID)) {
				// For example, <item><id>7</id><title>T</title></item> sets id "7" and title "T"
				// on the News created at <item>, and the closing </item> appends it.
				news.setId(builder.toString());
			} else if (localName.equalsIgnoreCase(newsListBean.TITLE)) {
				news.setTitle(builder.toString());
			} else if (localName.equalsIgnoreCase(newsListBean.GAMEID)) {
				news.setGameId(builder.toString());
			} else if (localName.equalsIgnoreCase(newsListBean.CONTENT)) {
				news.setContent(builder.toString());
			} else if (localName.equalsIgnoreCase(newsListBean.TYPEID)) {
				news.setTypeId(builder.toString());
			} else if (localName.equalsIgnoreCase(newsListBean.CREATEDATE)) {
				news.setCreateDate(builder.toString());
			} else if (localName.equalsIgnoreCase(newsListBean.VISITORURL)) {
				Log.i("ee", "xml........." + builder.toString());
				news.setVisitorUrl(builder.toString());
			} else if (localName.equalsIgnoreCase(newsListBean.NEWTYPE)) {
				news.setNewType(builder.toString());
			} else if (localName.equalsIgnoreCase(newsListBean.ITEM)) {
				// Appends the object the child tags just wrote to. The next item start replaces
				// the field with a fresh News, so entries already in the list are not overwritten.
				newsListBean.addList(news);
			}
		}
		builder.setLength(0);
	}

	@Override
	public BaseBean getDataBean() {
		return newsListBean;
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		newsListBean = new NewsListBean();
		builder = new StringBuilder();
	}

	@Override
	public void startElement(String uri, String localName, String name,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, name, attributes);
		// Clearing at element start as well as at end drops any whitespace between tags before the
		// element's own text.
		builder.setLength(0);
		if (localName.equalsIgnoreCase(newsListBean.ITEM)) {
			news = newsListBean.new News();
		}
	}
}
