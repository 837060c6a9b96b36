/*
 * Copies the plan number, balance, freeze amount, history consumption and term from the closing
 * tags of a purchase response. They go into the BaseShoppingBean that the constructor places in
 * the inherited bean field. Tag names are matched ignoring case, and the inherited buffer is
 * cleared after each end tag.
 */
package com.cysabex.sdk.xmlparser.bet;

import com.cysabex.sdk.data.SdkAppData;
import com.cysabex.sdk.data.bet.BaseShoppingBean;
import com.velteren.basexml.BaseHandler;

import org.xml.sax.SAXException;

/**
 * 购彩的 XML解析器
 * 
 */
public class ShoppingParser extends BaseHandler {	
	public ShoppingParser(){
		bean=new BaseShoppingBean();
	}
	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);
		BaseShoppingBean  baseShoppingBean=(BaseShoppingBean)bean;
		if (baseShoppingBean != null) {
			if (localName.equalsIgnoreCase(baseShoppingBean.PLANNO)) {
				baseShoppingBean.setPlanNo(builder.toString());
			} else if (localName.equalsIgnoreCase(baseShoppingBean.BALANCE)) {
				baseShoppingBean.setBalance(builder.toString());
			} else if (localName.equalsIgnoreCase(baseShoppingBean.FREEZEAMOUNT)) {
				baseShoppingBean.setFreezeAmount(builder.toString());
			} else if (localName.equalsIgnoreCase(baseShoppingBean.HISTORYConsumption)) {
				baseShoppingBean.setHistoryConsumption(builder.toString());
			}else if (localName.equalsIgnoreCase(baseShoppingBean.TERM)) {
				baseShoppingBean.setTerm(builder.toString());				
			}else if(localName.equalsIgnoreCase("betToken")){
				// The bet token is not kept on the bean but is written, trimmed, to the static
				// SdkAppData.bettoken. It therefore outlives this parse, and each later response
				// with a betToken tag overwrites it.
				SdkAppData.bettoken= builder.toString()!=null?builder.toString().trim():"";
			}	
		}
		builder.setLength(0);
	}		
}
