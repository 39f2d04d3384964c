/*
 * Encrypts data through a native routine that receives the Android context and a private key.
 * Missing inputs give an empty result, and native failures become InvalidKeyException. A
 * byte-to-hex helper is also provided.
 */
package com.lenovo.club.app.network.codec;

import android.content.Context;

import com.lenovo.club.app.network.utils.StringUtils;

import java.security.InvalidKeyException;
import java.security.Key;

public class Decryption {
    private Context mContext;
    private Key mPrivateKey;

    public Decryption(Context context, Key privateKey) {
        this.mContext = context;
        this.mPrivateKey = privateKey;
    }

    static {
        // Runs once when the class is loaded; a missing native library makes class initialisation
        // fail with an error.
        System.loadLibrary("decryption");
    }

    public String encrypt(String data, String secretKey, String keyIV) throws InvalidKeyException {
        if (mContext == null || mPrivateKey == null ||
                StringUtils.isEmpty(secretKey) || StringUtils.isEmpty(keyIV)) {
            return "";
        }
        try {
            return encrypt(mContext, mPrivateKey, data, secretKey, keyIV);
        } catch (Exception e) {
            throw new InvalidKeyException("error:" + e.getMessage(), e);
        }
    }

    /**
     * Because this method is synchronized, calls on one instance run one at a time.
     */
    private synchronized native String encrypt(Context mContext, Key mPrivateKey, String data, String key, String keyIV);

    public static String asHex(byte buf[]) {
        StringBuffer strbuf = new StringBuffer(buf.length * 2);
        int i;
        for (i = 0; i < buf.length; i++) {
            // Masking with 0xff turns a negative byte such as -1 into 255, giving "ff". Values
            // below 16 get a leading zero, so 10 becomes "0a" and every byte yields exactly two
            // digits.
            if (((int) buf[i] & 0xff) < 0x10)
                strbuf.append("0");
            strbuf.append(Long.toString((int) buf[i] & 0xff, 16));
        }
        return strbuf.toString();
    }
}
