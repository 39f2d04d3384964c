/*
 * Stand-in for com.meituan.android.walle.WalleChannelReader (APK channel library, not served): the
 * channel that a release build writes into the APK's signing block. This build writes none, so
 * there is no channel: null.
 */
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
