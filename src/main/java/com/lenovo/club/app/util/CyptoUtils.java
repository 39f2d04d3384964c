/*
 * Derives a short fingerprint from an X.509 certificate: getPublicKey parses it, pulls the modulus
 * out of the public key's text form and passes it to MD5, which returns 16 hex characters. The two
 * private helpers convert between bytes and upper-case hex text.
 */
package com.lenovo.club.app.util;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class CyptoUtils {


    @SuppressWarnings("unused")
    private static String byte2hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        String tmp = "";
        // Masking with 0xFF maps a negative byte to 0..255, and single digits get a leading zero,
        // so 0x0A becomes 0A.
        for (int n = 0; b != null && n < b.length; n++) {
            // 整数转成十六进制表示
            tmp = (Integer.toHexString(b[n] & 0XFF));
            if (tmp.length() == 1) {
                sb.append('0');
            }
            sb.append(tmp);
        }
        return sb.toString().toUpperCase();
        // 转成大写
    }

    @SuppressWarnings("unused")
    private static byte[] hex2byte(byte[] b) {
        // Two hex characters make one byte, so odd-length input is rejected; e.g. the pair 1F
        // parses to 31.
        if ((b.length % 2) != 0)
            throw new IllegalArgumentException();
        byte[] b2 = new byte[b.length / 2];
        for (int n = 0; n < b.length; n += 2) {
            String item = new String(b, n, 2);
            // 两位一组，表示一个字节,把这样表示的16进制字符串，还原成一个进制字节
            b2[n / 2] = (byte) Integer.parseInt(item, 16);
        }
        return b2;
    }

    /**
     * 取证书公钥的模数（取不到时为整个公钥字符串）做MD5摘要
     *
     * @param cert X.509证书数据
     * @return 证书解析失败时返回null
     */
    public static String getPublicKey(byte[] cert) {
        String modules = null;
        try {
            java.security.cert.CertificateFactory cf = java.security.cert.CertificateFactory
                    .getInstance("X.509");
            InputStream is = new ByteArrayInputStream(cert);

            X509Certificate cer = (X509Certificate) cf.generateCertificate(is);
            String key = cer.getPublicKey().toString();
            modules = key;
            // Two text layouts are handled: a value after "modulus: " ending at a newline, or
            // after "modulus=" ending at a comma; if neither marker is found past index 0, the
            // whole key text is hashed.
            int n = key.indexOf("modulus: ");
            if (n <= 0) {
                n = key.indexOf("modulus=");
                if (n > 0) {
                    // Adding 8 skips the marker "modulus=", just as the other branch adds 9 to
                    // skip "modulus: ".
                    modules = key.substring(n + 8,
                            key.indexOf(",", key.indexOf("modulus=")));
                }
            } else {
                modules = key.substring(n + 9,
                        key.indexOf("\n", key.indexOf("modulus:")));
            }
            return MD5(modules);
        } catch (CertificateException e) {
        }
        // Null means the bytes could not be parsed as a certificate.
        return null;
    }

    private static String MD5(String plain) {
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
        }
        // Null is returned when MD5 or UTF-8 is unavailable.
        if (digest == null)
            return null;
        try {
            digest.update(plain.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        byte data[] = digest.digest();
        StringBuilder buf = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            // Padding bytes below 16 keeps two characters per byte, so the 16-byte digest gives 32
            // characters, of which substring(8, 24) keeps 16.
            if ((data[i] & 0xff) < 16)
                buf.append("0");
            buf.append(Long.toString(data[i] & 0xff, 16));
        }
        // 保留中间16个字符
        return (buf.toString()).substring(8, 24);
    }

}
