/*
 * Checks whether the installed package is signed with one expected certificate. The constructor
 * computes, once, the SHA-1 digest of the first signing certificate and stores it as
 * colon-separated uppercase hex. verifySignature only compares that cached value with a fixed
 * string, so it can be called repeatedly.
 */
package com.lenovo.club.app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class SignatureVerify {
    private Context mContext;

    private String mCurCer;

    /**
     * 代码SHA1签名值，用于校验（防盗版）
     */
    private static final String CERTIFICATE_SHA1
            = "95:32:73:2E:11:DB:EB:27:AC:F9:69:9E:90:58:90:AF:77:FA:64:DC";


    public SignatureVerify(Context context) {
        this.mContext = context;
        // If the package lookup or digest fails, mCurCer stays null and verifySignature returns
        // false.
        this.mCurCer = getCertificateSha1();
    }

    /**
     * 获取打包方证书的SHA1值，失败时返回null
     */
    private String getCertificateSha1() {
        PackageManager pm = mContext.getPackageManager();
        String packageName = mContext.getPackageName();

        String sha1 = null;

        try {
            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;

            // Only the first signature is used, so any other signers are ignored.
            ByteArrayInputStream bais = new ByteArrayInputStream(signatures[0].toByteArray());
            CertificateFactory certFactory = CertificateFactory.getInstance("X509");
            X509Certificate cert = (X509Certificate) certFactory.generateCertificate(bais);

            MessageDigest md = MessageDigest.getInstance("sha1");
            byte[] digest = md.digest(cert.getEncoded());
            sha1 = byte2Hex(digest);
        } catch (Exception e) {
            // Any failure is swallowed here and leaves sha1 null.
            e.printStackTrace();
        }

        return sha1;
    }

    /**
     * 二进制转16进制
     */
    private String byte2Hex(byte[] bytes) {
        StringBuilder sha1 = new StringBuilder(bytes.length * 2);

        for (int i = 0; i < bytes.length; i++) {
            // A negative byte is sign-extended to an int, so (byte)0xAB gives "ffffffab"; the
            // substring step below keeps "ab".
            String hexString = Integer.toHexString(bytes[i]);
            int len = hexString.length();

            // A value like 0x05 gives "5" and is padded to "05".
            if (len == 1) hexString = "0" + hexString;

            if (len > 2) hexString = hexString.substring(len - 2, len);

            sha1.append(hexString.toUpperCase());

            // The colon goes between bytes only, matching the layout of CERTIFICATE_SHA1.
            if (i < bytes.length - 1) sha1.append(':');
        }

        return sha1.toString();
    }

    /***
     * 验证证书签名是否和本APP签名一致
     *
     */
    public boolean verifySignature() {
        // The comparison is case-sensitive, which is why byte2Hex upper-cases each pair.
        return !TextUtils.isEmpty(mCurCer) && TextUtils.equals(mCurCer.trim(),CERTIFICATE_SHA1);
    }

}
