/*
 * Stand-in for com.chinaums.pppay.R, a payment SDK's resource class (not served), for the one
 * field the app names. The SDK's colour is not in this build and the app has none of that name:
 * a plain constant, not a resource id of this build (a lookup of it finds nothing).
 */
package com.chinaums.pppay;

public final class R {
    public static final class color {
        public static final int black_333333 = 0x7f0fff02;
    }
}
