/*
 * Encrypts the UTF-8 bytes of data under a public key rebuilt on every call and returns the raw
 * cipher bytes, not text.
 */
package com.lenovo.club.commons.util;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with a Base64 X.509 public key.
 */
public class RSACoder {

    public static byte[] encyptionByPublicKey(String data, String publicKey) throws Exception {
        byte[] keyBytes = Base64.decodeBase64(publicKey);
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // PKCS#1 padding caps the input at the key size in bytes minus 11, for example 245 bytes
        // for a 2048-bit key; longer data throws.
        return cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
    }
}
