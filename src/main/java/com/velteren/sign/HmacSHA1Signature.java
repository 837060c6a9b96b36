package com.velteren.sign;

import java.net.URLEncoder;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HmacSHA1签名
 */
public class HmacSHA1Signature {

    private static final String ALGORITHM = "HmacSHA1";

    /**
     * 以key对data签名，返回转码后的Base64串
     */
    public static String qianMing(String data, String key) {
        try {
            // HMAC pads the key with zero bytes, so an empty key signs as one zero byte
            byte[] keyBytes = key == null || key.length() == 0 ? new byte[1] : key.getBytes("UTF-8");
            Mac mac = Mac.getInstance(ALGORITHM);
            mac.init(new SecretKeySpec(keyBytes, ALGORITHM));
            byte[] sign = mac.doFinal(data.getBytes("UTF-8"));
            return URLEncoder.encode(java.util.Base64.getEncoder().encodeToString(sign), "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
