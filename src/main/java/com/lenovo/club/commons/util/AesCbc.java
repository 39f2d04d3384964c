/*
 * Called by AesUtil, by AesUtil2, and by AesUtil3 when it has no IDecyption. encryptToHex does the
 * encryption and asHex formats its output.
 */
package com.lenovo.club.commons.util;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5 with a Base64 key and iv; the cipher text as lowercase hex.
 */
final class AesCbc {

    private AesCbc() {
    }

    static String encryptToHex(String data, String secretKey, String keyIV) throws InvalidKeyException {
        // A null data or an empty key or iv returns "" without encrypting. An empty data still
        // encrypts to one padded block, which is 32 hex characters.
        if (data == null || StringUtils.isEmpty(secretKey) || StringUtils.isEmpty(keyIV)) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(Base64.decodeBase64(secretKey), "AES"),
                    new IvParameterSpec(Base64.decodeBase64(keyIV)));
            return asHex(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (InvalidKeyException e) {
            throw e;
        } catch (Exception e) {
            // Any other failure, such as an iv of the wrong length or invalid Base64, is reported
            // as InvalidKeyException with the original as its cause.
            throw new InvalidKeyException("error:" + e.getMessage(), e);
        }
    }

    static String asHex(byte[] buf) {
        StringBuilder sb = new StringBuilder(buf.length * 2);
        for (byte b : buf) {
            // Pads each byte to two digits: byte 5 gives "05" and byte -1 gives "ff".
            if ((b & 0xff) < 0x10) sb.append('0');
            sb.append(Integer.toHexString(b & 0xff));
        }
        return sb.toString();
    }
}
