/*
 * Derives a key from the app version and an openid: the digits of the version name are joined and
 * parsed as an int, the numeric openid is multiplied by it, and the MD5 of the product's decimal
 * text is returned as lowercase hex. Any exception along the way yields the literal "default".
 */
package com.lenovo.club.app.util;

import android.content.Context;

import java.security.MessageDigest;

/**
 * 用版本号中的数字与 openid 相乘后取 MD5 摘要；
 * 出错时返回 "default"。
 */
public class SafeKey {

    public static String base64(Context con, String openid){
        try {
            String showVersion = TDevice.getVersionName(con);
            showVersion = showVersion.trim();
            String versionString = "";
            if (showVersion != null && !"".equals(showVersion)) {
                for (int i = 0; i < showVersion.length(); i++) {
                    if (showVersion.charAt(i) >= '0' && showVersion.charAt(i) <= '9') {
                        versionString = versionString + showVersion.charAt(i);
                    }
                }
            }
            int versionsTemp = Integer.parseInt(versionString);

            MessageDigest localMessageDigest = MessageDigest.getInstance("MD5");
            // The product uses long arithmetic and wraps silently on overflow; e.g. version
            // "3.5.1" gives 351, and openid "1000" gives 351000, whose text is hashed.
            long openUid = Long.parseLong(openid) * versionsTemp;
            localMessageDigest.reset();
            localMessageDigest.update(String.valueOf(openUid).getBytes("UTF-8"));
            byte[] arrayOfByte = localMessageDigest.digest();
            StringBuffer localStringBuffer = new StringBuffer();
            for (int i = 0 ; i < arrayOfByte.length ; i++) {
                // The leading zero gives each of the 16 digest bytes two hex characters, so a
                // result is 32 long.
                if ((arrayOfByte[i] & 0xFF) < 16) {
                    localStringBuffer.append("0");
                }
                localStringBuffer.append(Long.toString((arrayOfByte[i] & 0xFF), 16));
            }

            return localStringBuffer.toString();
        } catch (Exception e) {
            return "default";
        }
    }

}
