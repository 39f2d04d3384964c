package com.lenovo.club.app.network.codec;

import java.nio.charset.StandardCharsets;

/**
 * Base64编解码（标准字母表，编码不换行，解码时忽略非Base64字符）
 */
public class Base64 {

    public static byte[] decodeBase64(String base64) {
        if (base64 == null) {
            return null;
        }
        return java.util.Base64.getMimeDecoder().decode(base64.getBytes(StandardCharsets.US_ASCII));
    }

    public String encodeToString(byte[] data) {
        if (data == null) {
            return null;
        }
        return java.util.Base64.getEncoder().encodeToString(data);
    }
}
