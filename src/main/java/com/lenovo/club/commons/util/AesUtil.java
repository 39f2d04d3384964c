package com.lenovo.club.commons.util;

/**
 * Signs a request text with AES/CBC/PKCS5 under the key and iv given to init (Base64), giving
 * hex. Without a key, or on any failure, the sign is "".
 */
public class AesUtil {

    private static volatile AesUtil instance;

    private volatile String secretKey;
    private volatile String keyIV;

    private AesUtil() {
    }

    public static AesUtil getInstance() {
        if (instance == null) {
            synchronized (AesUtil.class) {
                if (instance == null) {
                    instance = new AesUtil();
                }
            }
        }
        return instance;
    }

    public void init(String secretKey, String keyIV) {
        this.secretKey = secretKey;
        this.keyIV = keyIV;
    }

    public String encrypt(String data) {
        try {
            return AesCbc.encryptToHex(data, secretKey, keyIV);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
