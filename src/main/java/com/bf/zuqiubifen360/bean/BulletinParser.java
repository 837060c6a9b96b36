/*
 * SAX handler that fills a BulletinListBean from bulletin XML. startElement creates a fresh item
 * each time an item tag opens. endElement takes the text gathered in the inherited builder and
 * stores it in the current item or in the response fields. When the item tag closes, it adds the
 * item to the list. Because an item is added only when its tag closes, items appear in document
 * order, and getDataBean returns the filled bean.
 */
package com.bf.zuqiubifen360.bean;

import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class BulletinParser extends BaseHandler {

	private BulletinListBean bulletinBean=new BulletinListBean();
	private BulletinListBean.BulletinBean lotteryBean;
	
	public void endElement(String uri, String localName, String name)
			throws SAXException {
		super.endElement(uri, localName, name);
		if(bulletinBean!=null){
			if(localName.equalsIgnoreCase(BaseBean.RESPCODE)){
				bulletinBean.setRespCode(builder.toString());
			}else if(localName.equalsIgnoreCase(BaseBean.RESPMESG)){
				bulletinBean.setRespMesg(builder.toString());
			}else if(localName.equalsIgnoreCase(bulletinBean.ID)){
				lotteryBean.setId(builder.toString());
			}else if(localName.equalsIgnoreCase(bulletinBean.ISSUE)){
				lotteryBean.setIssuse(builder.toString());
			}else if(localName.equalsIgnoreCase(bulletinBean.RESULT)){
				lotteryBean.setResult(builder.toString());
			}else if(localName.equalsIgnoreCase(bulletinBean.GAMENAME)){
				lotteryBean.setGameName(builder.toString());
			}else if(localName.equalsIgnoreCase(bulletinBean.ITEM)){
				bulletinBean.setItemList(lotteryBean);
			}
			// Clearing after every end tag keeps one element's text from running into the next
			// element's value.
			builder.setLength(0);
		}
	}
	 
	public void startElement(String uri, String localName, String name,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, name, attributes);
		if(localName.equalsIgnoreCase(bulletinBean.ITEM)){
			lotteryBean=bulletinBean.new BulletinBean();
		}
	}

	@Override
	public BaseBean getDataBean() {
		return bulletinBean;
	}

}
