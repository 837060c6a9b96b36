package com.alrevik.k3xiaomi.tools;

/**
 * Base64编码和解码(标准字母表，带=补位，不换行)，用系统的android.util.Base64实现。
 */
public class Base64 {

	public static String encode(byte[] data) {
		return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
	}

	public static byte[] decode(String str) {
		return android.util.Base64.decode(str, android.util.Base64.DEFAULT);
	}
}
