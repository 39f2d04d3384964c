/*
 * Stand-in for com.bun.miitmdid.R, the OAID SDK's resource class (not served), for the one field
 * the app names: attr.colorPrimaryDark, the AppCompat attribute that the SDK's R repeats; it is the
 * app's own attribute of that name.
 */
package com.bun.miitmdid;

public final class R {
    public static final class attr {
        public static final int colorPrimaryDark = com.lenovo.club.app.R.attr.colorPrimaryDark;
    }
}
