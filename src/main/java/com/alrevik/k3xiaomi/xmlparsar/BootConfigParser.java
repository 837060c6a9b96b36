/*
 * Copies the text of each closing XML element into a BootConfigBean field. The field is chosen by
 * comparing the element's local name, ignoring case, with the tag names held by the bean itself.
 * The bean is created once in the constructor and stored in the inherited bean field, and the text
 * comes from the inherited builder, so one parser instance fills one bean.
 */
package com.alrevik.k3xiaomi.xmlparsar;

import com.velteren.basexml.BaseHandler;
import com.alrevik.k3xiaomi.data.BootConfigBean;

import org.xml.sax.SAXException;

public class BootConfigParser extends BaseHandler {

	@Override
	public void endElement(String uri, String localName, String name)
			throws SAXException {
		super.endElement(uri, localName, name);
		BootConfigBean bootConfigBean = (BootConfigBean) bean;
		if (bootConfigBean != null) {
			// Only the first matching tag is used. An element whose name matches none of these
			// leaves the bean unchanged, but its text is still cleared below.
			if (localName.equalsIgnoreCase(bootConfigBean.Clienttype)) {
				bootConfigBean.setClient_type(builder.toString());
			} else if (localName.equalsIgnoreCase(bootConfigBean.OldVersion)) {
				bootConfigBean.setOld_version(builder.toString());
			} else if (localName.equalsIgnoreCase(bootConfigBean.CurVersion)) {
				bootConfigBean.setCur_version(builder.toString());
			} else if (localName.equalsIgnoreCase(bootConfigBean.IsUpdate)) {
				bootConfigBean.setIs_update(builder.toString());
			} else if (localName.equalsIgnoreCase(bootConfigBean.UpdateUrl)) {
				bootConfigBean.setUpdate_url(builder.toString());
			} else if (localName.equalsIgnoreCase(bootConfigBean.IsTips)) {
				bootConfigBean.setIs_tips(builder.toString());
			} else if (localName.equalsIgnoreCase(bootConfigBean.TipsTitle)) {
				bootConfigBean.setTipsTitle(builder.toString());
			} else if (localName.equalsIgnoreCase(bootConfigBean.TipsContent)) {
				bootConfigBean.setTips_content(builder.toString());
			} else if (localName.equalsIgnoreCase(bootConfigBean.IsGetClientContact)) {
				bootConfigBean.setIs_get_client_contact(builder.toString());
			} else if (localName.equalsIgnoreCase(bootConfigBean.IsGetClientInfo)) {
				bootConfigBean.setIs_get_client_info(builder.toString());
			} else if (localName.equalsIgnoreCase(bootConfigBean.IsClientPv)) {
				bootConfigBean.setIs_get_user_path(builder.toString());
			} else if (localName.equalsIgnoreCase(bootConfigBean.FEATURE)) {
				bootConfigBean.setFeature(builder.toString());
			}
		}
		// Clearing after every closing tag means each element's value is only the text read since
		// the previous closing tag.
		builder.setLength(0);
	}

	public BootConfigParser() {
		super();
		bean = new BootConfigBean();
	}

}
