package com.lenovo.club.commons.util;

import java.security.InvalidKeyException;

/**
 * Encrypts the SDK request payloads with the secret and iv of the session. Uses the IDecyption
 * given to init; without one, plain AES/CBC/PKCS5 with a Base64 key and iv, giving hex.
 */
public class AesUtil3 {

    private static volatile AesUtil3 instance;

    private volatile IDecyption decyption;

    private AesUtil3() {
    }

    public static AesUtil3 getInstance() {
        if (instance == null) {
            synchronized (AesUtil3.class) {
                if (instance == null) {
                    instance = new AesUtil3();
                }
            }
        }
        return instance;
    }

    public void init(IDecyption decyption) {
        this.decyption = decyption;
    }

    public String encrypt(String data, String secretKey, String keyIV) throws InvalidKeyException {
        IDecyption d = this.decyption;
        if (d != null) {
            return d.encrypt(data, secretKey, keyIV);
        }
        return AesCbc.encryptToHex(data, secretKey, keyIV);
    }
}
