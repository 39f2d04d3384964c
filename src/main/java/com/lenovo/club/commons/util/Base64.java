package com.lenovo.club.commons.util;

import java.nio.charset.StandardCharsets;

/**
 * Base64 of the standard alphabet; decoding skips line breaks and other characters outside it.
 */
public class Base64 {

    public static byte[] decodeBase64(String base64) {
        if (base64 == null) return null;
        return java.util.Base64.getMimeDecoder().decode(base64.getBytes(StandardCharsets.US_ASCII));
    }

    public String encodeToString(byte[] data) {
        if (data == null) return null;
        return java.util.Base64.getEncoder().encodeToString(data);
    }
}
