/*
 * Pairs a success flag with one AppBean of configuration fields.
 */
package com.alrevik.k3xiaomi.data;

public class NetBean {
	public boolean success;
	public AppBean AppConfig;
}
