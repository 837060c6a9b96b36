package com.alrevik.k3xiaomi.xmlparsar;

import com.velteren.basexml.BaseHandler;
import com.alrevik.k3xiaomi.data.CheckVersionBean;

import org.xml.sax.SAXException;

/**
 * 版本检查: copies the known child elements into a CheckVersionBean, matching tag names
 * case-insensitively against the bean's key names.
 */
public class CheckVersionParser extends BaseHandler {

	public CheckVersionParser() {
		super();
		bean = new CheckVersionBean();
	}

	@Override
	public void endElement(String uri, String localName, String name)
			throws SAXException {
		super.endElement(uri, localName, name);
		CheckVersionBean checkVersionBean = (CheckVersionBean) bean;
		if (localName.equalsIgnoreCase(checkVersionBean.CLIENTTYPE)) {
			checkVersionBean.setClientType(builder.toString());
		} else if (localName.equalsIgnoreCase(checkVersionBean.CURVERSION)) {
			checkVersionBean.setCurVersion(builder.toString());
		} else if (localName.equalsIgnoreCase(checkVersionBean.NEWVERSION)) {
			checkVersionBean.setNewVersion(builder.toString());
		} else if (localName.equalsIgnoreCase(checkVersionBean.ISUPDATE)) {
			checkVersionBean.setIsupdate(builder.toString());
		} else if (localName.equalsIgnoreCase(checkVersionBean.UPDATEURL)) {
			checkVersionBean.setUpdateURL(builder.toString());
		} else if (localName.equalsIgnoreCase(checkVersionBean.FEATURE)) {
			checkVersionBean.setFeature(builder.toString());
		}
		builder.setLength(0);
	}
}
