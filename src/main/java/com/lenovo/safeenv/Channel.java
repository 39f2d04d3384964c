/*
 * Gets the distribution channel name from WalleChannelReader and falls back to "testing" when none
 * is found. It then compares that name with three preinstall channel names. Each is* check calls
 * getChannelName again and ignores case, so "PreInstall" matches the first constant.
 */
package com.lenovo.safeenv;

import android.content.Context;

import com.meituan.android.walle.WalleChannelReader;

public class Channel {

    public static final String PREINSTALL_MOTO_CHANNEL_NAME = "preinstall";
    public static final String PREINSTALL_LENOVO_CHANNEL_NAME = "preinstalllenovo";
    public static final String PREINSTALL_LENOVO_PAD_CHANNEL_NAME = "lenovopad";

    public static String getChannelName(Context context) {
        String channel = WalleChannelReader.getChannel(context);
        // Because of this fallback, the is* checks never compare against null.
        if (channel == null) {
            channel = "testing";
        }
        return channel;
    }

    public static boolean isPreInstallVersion(Context context) {
        if (getChannelName(context).equalsIgnoreCase(PREINSTALL_MOTO_CHANNEL_NAME)) {
            return true;
        }
        return false;
    }

    public static boolean isPreInstallLenovoVersion(Context context) {
        if (getChannelName(context).equalsIgnoreCase(PREINSTALL_LENOVO_CHANNEL_NAME)) {
            return true;
        }
        return false;
    }

    public static boolean isPreInstallPadVersion(Context context) {
        if (getChannelName(context).equalsIgnoreCase(PREINSTALL_LENOVO_PAD_CHANNEL_NAME)) {
            return true;
        }
        return false;
    }
}
