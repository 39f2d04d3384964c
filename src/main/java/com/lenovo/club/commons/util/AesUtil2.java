package com.lenovo.club.commons.util;

import java.security.Key;

/**
 * Encrypts a page's payload with the key and iv the page hands over (Base64), giving hex. init
 * keeps the device's private key; the payload itself is AES/CBC/PKCS5. Any failure gives "".
 */
public class AesUtil2 {

    private static volatile AesUtil2 instance;

    private Key privateKey;

    private AesUtil2() {
    }

    public static AesUtil2 getInstance() {
        if (instance == null) {
            synchronized (AesUtil2.class) {
                if (instance == null) {
                    instance = new AesUtil2();
                }
            }
        }
        return instance;
    }

    public void init(Key privateKey) {
        this.privateKey = privateKey;
    }

    public String encrypt(String data, String secretKey, String keyIV) {
        try {
            return AesCbc.encryptToHex(data, secretKey, keyIV);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
