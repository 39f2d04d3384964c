/* Stand-in for com.wangyin.platform.a_2 (a payment security/encryption SDK, not served): the instance factory, its init and its encrypt call. Nothing is encrypted here: the result carries no success prefix, so callers treat it as a failure. */
package com.wangyin.platform;

import android.content.Context;

public class a_2 {
    private static a_2 instance;

    public static synchronized a_2 b(Context context) {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    public void g() {
    }

    public byte[] a(String plainText, long time) {
        return new byte[0];
    }
}
