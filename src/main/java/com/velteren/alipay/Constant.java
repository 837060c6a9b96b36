/*
 * Holds a single fixed HTTPS server URL as a public string constant.
 */
package com.velteren.alipay;

public class Constant {
	public static final String server_url = "https://msp.alipay.com/x.htm";
}
