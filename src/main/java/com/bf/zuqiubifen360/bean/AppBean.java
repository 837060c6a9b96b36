/*
 * Plain data holder of public fields, all strings except the int AcceptCount; no logic.
 */
package com.bf.zuqiubifen360.bean;

public class AppBean
{
	public String Del;
	public String Remark;
	public String AppId;
	public String Url;
	public int AcceptCount;
	public String PushKey;
	public String ShowWeb;

}
