/*
 * Plain public-field holder for app data, with no logic or defaults.
 */
package com.alrevik.k3xiaomi;

public class AppBean {
	public String AppId;
	public String Del;
	public String PushKey;
	public String Remark;
	public String Url;
	public String ShowWeb;
	public int AcceptCount;
}
