/*
 * Encrypts and decrypts Base64 text with DES/CBC under a given key, and runs a random-number check
 * on top. getData makes a 20-digit string and stores it in the static key, and checkKey decrypts a
 * reply with a built-in key and accepts it only if it equals that string. getData must run before
 * checkKey, and each call to it replaces the value being checked.
 */
package tv.ixtavik.commentlib.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class CommonUtil {

    /**
     * Latest value from getData, shared by every caller of the class; null until getData first
     * runs.
     */
    private static String key;

    /**
     * 把密钥字符串转换成 DES KEY
     *
     * @param key 密钥字符串
     * @return KEY
     */
    private static Key toDesKey(String key) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException {
        // DESKeySpec uses only the first 8 bytes of the UTF-8 key and throws when there are fewer,
        // so keys that differ only after the eighth byte act as the same key.
        DESKeySpec keySpec = new DESKeySpec(key.getBytes("utf-8"));
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        Key secretKey = keyFactory.generateSecret(keySpec);
        return secretKey;
    }

    /**
     * 验证随机数
     *
     * @param data 加密后的随机数
     * @return 解密结果是否等于当前随机数
     */
    public static boolean checkKey(String data) {
        if (data == null) {
            return false;
        }
        String code;
        try {
            code = decryptData("DES_KEY_PLACEHOLDER", data);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        if (TextUtils.isEmpty(code)) {
            return false;
        }
        // Before any getData call getKey is null, so equals fails and the check returns false.
        if (code.equals(getKey())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 解密
     *
     * @param key  密钥，不少于8位
     * @param data Base64 编码的密文
     * @return 明文，解密失败时返回原数据
     */
    public static String decrypt(String key, String data) {
        if (key == null || key.length() < 8) {
            throw new RuntimeException("加密失败，key不能小于8位");
        }
        if (data == null)
            return null;
        try {
            return decryptData(key, data);
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the input comes back unchanged instead of an exception.
            return data;
        }
    }

    private static String decryptData(String key, String data) throws Exception {
        Key k = toDesKey(key);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        // Uses the same fixed IV as encrypt; both must match or data will not round-trip.
        cipher.init(Cipher.DECRYPT_MODE, k, new IvParameterSpec("88886666".getBytes("utf-8")));

        return new String(cipher.doFinal(Base64.decode(data.getBytes("utf-8"), Base64.DEFAULT)), "utf-8");
    }

    /**
     * 加密
     *
     * @param key  密钥，不少于8位
     * @param data 明文
     * @return Base64 编码的密文，加密失败时返回原数据
     */
    public static String encrypt(String key, String data) {
        if (key == null || key.length() < 8) {
            throw new RuntimeException("加密失败，key不能小于8位");
        }
        if (data == null)
            return null;
        try {
            Key k = toDesKey(key);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, k, new IvParameterSpec("88886666".getBytes("utf-8")));

            byte[] bytes = cipher.doFinal(data.getBytes("utf-8"));

            // Base64.DEFAULT ends the output with a newline: a 20-digit string pads to 24 bytes
            // and encodes to 32 characters plus that newline, which decode accepts.
            return new String(Base64.encode(bytes, Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
            return data;
        }
    }

    // 生成20位随机数字串并保存为当前随机数
    public static String getData() {
        StringBuilder sb = new StringBuilder();
        SecureRandom random = new SecureRandom();
        // Each pass appends one digit from nextInt(10), so the result always has 20 characters,
        // leading zeros included.
        for (int i = 0; i < 20; i++) {
            int num = random.nextInt(10);
            sb.append(num);
        }
        // The string is stored before returning so a later checkKey compares against this value.
        key = sb.toString();
        return sb.toString();
    }

    public static String getKey() {
        return key;
    }
}
