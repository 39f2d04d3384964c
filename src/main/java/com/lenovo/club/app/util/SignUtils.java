/*
 * Produces hex digests: an HMAC-SHA256 request signature over sorted parameters, the MD5 of a
 * string, and the MD5 of the app's first signing certificate. getSign flattens the map with
 * requestMap2Str and hashes it with hmacSHA256Encrypt. That method formats the bytes in upper case
 * through bytesToHexString. The MD5 helpers build lower-case hex, and getPackageSign upper-cases
 * its result.
 */
package com.lenovo.club.app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SignUtils {

    /**
     * 拼接参与签名的字符串
     * 排序后执行Hmacsha256加密
     * @param params 待签参数
     * @param key 签名密钥
     */
    public static String getSign(Map<String, String> params, String key) {
        // Example: {b=2, a=1, sign=x} flattens to "a1b2", which is signed with key as the HMAC
        // secret. The result is 64 upper-case hex characters, or null if hashing fails.
        String originSignStr = requestMap2Str(params);
        return hmacSHA256Encrypt(originSignStr, key);
    }

    /**
     * Hmacsha256加密，失败时返回null
     */
    private static String hmacSHA256Encrypt(String encryptText, String encryptKey) {
        // Stays null on any exception, for instance a null key or text, and getSign passes that
        // null on.
        String result = null;
        try {
            SecretKeySpec secretKey = new SecretKeySpec(encryptKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256");
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(secretKey);
            byte[] text = encryptText.getBytes(StandardCharsets.UTF_8);
            result = bytesToHexString(mac.doFinal(text));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static String requestMap2Str(Map<String, String> params) {
        String textSrc = "";
        String[] keys = params.keySet().toArray(new String[]{});
        // Sorting in natural String order makes the signature independent of the map's iteration
        // order.
        Arrays.sort(keys);
        StringBuilder keyValue = new StringBuilder();
        for (String key : keys) {
            //过滤掉sign参数
            if ("sign".equals(key)) continue;
            // Key and value are joined with no separator, and a null value is appended as the text
            // "null".
            keyValue.append(key).append(params.get(key));
        }
        textSrc = keyValue.toString();
        return textSrc;
    }

    /**
     * 字节数组转16进制字符串
     *
     * @param bytes bytes
     * @return string
     */
    public static String bytesToHexString(byte[] bytes) {
        StringBuffer stringBuffer = new StringBuffer(bytes.length);
        String sTemp;
        for (byte aByte : bytes) {
            // Masking with 0xFF turns negative bytes into 0..255, and values below 16 give one
            // digit, so a leading zero is added. Example: byte -1 gives "FF"; byte 10 gives "a",
            // written as "0A".
            sTemp = Integer.toHexString(0xFF & aByte);
            if (sTemp.length() < 2) {
                stringBuffer.append(0);
            }
            stringBuffer.append(sTemp.toUpperCase());
        }
        return stringBuffer.toString();
    }

    /**
     * 计算字符串`MD5`签名
     */
    public static String md5(String value) {
        // Null or empty input returns "" without hashing, as does a missing MD5 algorithm.
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input hashes according to
            // it.
            byte[] result = digest.digest(value.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : result) {
                int number = b & 0xff;
                String str = Integer.toHexString(number);
                if (str.length() == 1) {
                    sb.append("0");
                }
                sb.append(str);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getPackageSign(Context context) {
        // "-1" marks failure here and below: no context, a failed package lookup, or no
        // signatures.
        if (context == null) return "-1";
        PackageManager pm = context.getPackageManager();
        PackageInfo pinfo = null;
        try {
            pinfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (pinfo != null && pinfo.signatures != null && pinfo.signatures.length > 0) {
            // has signature.
            byte[] signByte = pinfo.signatures[0].toByteArray();
            // Only the first signature is hashed; its lower-case hex from encryptionMD5 is
            // upper-cased, giving 32 characters.
            String rawMD5 = encryptionMD5(signByte);
            return rawMD5.toUpperCase();
        }
        return "-1";
    }

    private static String encryptionMD5(byte[] byteStr) {
        MessageDigest messageDigest = null;
        StringBuffer md5StrBuff = new StringBuffer();

        try {
            messageDigest = MessageDigest.getInstance("MD5");

            messageDigest.reset();

            messageDigest.update(byteStr);

            byte[] byteArray = messageDigest.digest();

            for (int i = 0; i < byteArray.length; i++) {
                if (Integer.toHexString(0xFF & byteArray[i]).length() == 1)
                    md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
                else
                    md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns whatever hex was built, which is empty if MD5 could not be obtained.
        return md5StrBuff.toString();
    }
}
