/*
 * Provides one process-wide encryptor. It uses the native Decryption once init has supplied one,
 * and otherwise falls back to a pure Java AES path. The Java path takes a Base64 key and IV and
 * returns lowercase hex ciphertext, or an empty string on any failure.
 */
package com.lenovo.club.app.network.codec;

import java.security.InvalidKeyException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtil {
    private static volatile EncryptUtil aes = null;

    public static synchronized EncryptUtil getInstance() {
        if (aes == null) {
            synchronized (EncryptUtil.class) {
                if (aes == null) {
                    aes = new EncryptUtil();
                }
            }
        }
        return aes;
    }

    private EncryptUtil() {

    }

    private Decryption decryptionInstance;

    public void init(Decryption decryption) {
        this.decryptionInstance = decryption;
    }

    public String encrypt(String data, String secretKey, String keyIV) throws InvalidKeyException {
        // The field is read once into a local, so the null check and the call see the same
        // instance even if init runs concurrently.
        Decryption decryption = this.decryptionInstance;
        if (decryption == null) {
            return testEncrypt(data, secretKey, keyIV);
        }
        return decryption.encrypt(data, secretKey, keyIV);
    }

    public String testEncrypt(String data, String secret, String iv) {
        try {
            // AES needs a decoded key of 16, 24 or 32 bytes, and CBC needs a 16-byte IV; any other
            // length throws inside the try and yields "".
            byte[] key = Base64.decodeBase64(secret);
            byte[] mKeyIV = Base64.decodeBase64(iv);
            IvParameterSpec mIv = new IvParameterSpec(mKeyIV);
            SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, mIv);
            // PKCS5 padding rounds up to whole 16-byte blocks, so 5 bytes of input give 16 bytes
            // of ciphertext and 32 hex characters. getBytes uses the platform default charset.
            byte[] original = cipher.doFinal(data.getBytes());
            return asHex(original);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private String asHex(byte buf[]) {
        StringBuffer strbuf = new StringBuffer(buf.length * 2);
        int i;
        for (i = 0; i < buf.length; i++) {
            if (((int) buf[i] & 0xff) < 0x10)
                strbuf.append("0");
            strbuf.append(Long.toString((int) buf[i] & 0xff, 16));
        }
        return strbuf.toString();
    }

    private static final int MAX_DECRYPT_BLOCK = 256;

    private static final String RSA_MODE_OAEP = "RSA/ECB/PKCS1Padding";


}
