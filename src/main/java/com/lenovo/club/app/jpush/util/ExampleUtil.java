package com.lenovo.club.app.jpush.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks for push tags and aliases.
 */
public class ExampleUtil {

    /**
     * Letters, digits, Chinese characters and _!@#$&*+=.| only; no spaces or other marks.
     */
    private static final Pattern TAG_ALIAS = Pattern.compile("^[\\u4E00-\\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");

    public static boolean isValidTagAndAlias(String s) {
        return !TextUtils.isEmpty(s) && TAG_ALIAS.matcher(s).matches();
    }
}
