/*
 * Wraps one native method from the sn-code library that returns a String.
 */
package com.lenovo.sncode;

import android.content.Context;

public class SnCode {

    static {
        System.loadLibrary("sn-code");
    }

    /**
     * 获取SN码（本地实现）
     */
    public static native String getSn(Context context);
}
