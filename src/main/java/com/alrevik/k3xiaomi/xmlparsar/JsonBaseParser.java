/*
 * Abstract base for parsers that turn a string value into a bean whose BFBaseBean subtype the
 * subclass chooses.
 */
package com.alrevik.k3xiaomi.xmlparsar;

import com.alrevik.k3xiaomi.data.BFBaseBean;

public abstract class JsonBaseParser <T extends BFBaseBean>{
	
	public abstract T getBean(String value);
	
}
