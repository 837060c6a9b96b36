/*
 * Static payment settings as string constants: partner and seller identifiers, the merchant RSA
 * private key, the platform's RSA public key in Base64 text, and the file name of a plugin APK.
 */
package com.velteren.alipay;

public class PartnerConfig {
	// 合作商户ID
	public static final String PARTNER = "";

	// 商户收款的支付宝账号
	public static final String SELLER = "";
	
	public static final String ALIPAY_PLUGIN_NAME = "alipay_plugin_20120428msp.apk";

	// 商户（RSA）私钥
	public static final String RSA_PRIVATE = "";

	// 支付宝（RSA）公钥
	public static final String RSA_ALIPAY_PUBLIC = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDKL2YeSAHXN56v2vS7Te9wfOOSzNmORo8M3tQ080rOOzwJcQcgKInDgTVnp6h0/gg+tKOBIi6vEMfqtTuVqc36dAbPTPoNPBYOo/8yukZcAGqG+Jh9diILyXT5YCEkddYb3v4JiZoJXpX3s8gtIr1MMq2lKga52J1cup0cVOnvGwIDAQAB";

}
