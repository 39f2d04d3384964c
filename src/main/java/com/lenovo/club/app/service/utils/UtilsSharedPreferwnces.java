/*
 * Stores and reads booleans, strings and ints in a private preferences file with a fixed name,
 * resolves the install channel, and reads a login account from a second, multi-process preferences
 * file. Each call fetches the preferences object again instead of caching it, and the writers
 * commit synchronously before returning.
 */
package com.lenovo.club.app.service.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meituan.android.walle.WalleChannelReader;

/**
 * Reads and writes one private preferences file.
 */
public class UtilsSharedPreferwnces {

    public static final String SP_EDIT_KEY_OF_SP_FILE_NAEM = "com.lenovo.club.app_CacheDataFileName";

    /**
     * Commits synchronously on the calling thread; the returned value is always true, whatever
     * commit reports.
     */
    public static Boolean saveBoolean2file(Context mContext, String key, Boolean value) {
        SharedPreferences sp = mContext.getSharedPreferences(SP_EDIT_KEY_OF_SP_FILE_NAEM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.commit();
        return true;
    }

    public static Boolean saveString2file(Context mContext, String key, String value) {
        SharedPreferences sp = mContext.getSharedPreferences(SP_EDIT_KEY_OF_SP_FILE_NAEM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
        return true;
    }

    public static Boolean saveInt2file(Context mContext, String key, int value) {
        SharedPreferences sp = mContext.getSharedPreferences(SP_EDIT_KEY_OF_SP_FILE_NAEM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.commit();
        return true;
    }

    /**
     * Missing keys and stored empty strings both come back as null, so callers cannot tell them
     * apart.
     */
    public static String readStringInfo(Context mContext, String key) {
        String rs;
        SharedPreferences sp = mContext.getSharedPreferences(SP_EDIT_KEY_OF_SP_FILE_NAEM, Context.MODE_PRIVATE);
        rs = sp.getString(key, null);
        if (TextUtils.isEmpty(rs)) {
            rs = null;
        }
        return rs;
    }

    public static String readStringInfo(Context mContext, String key, String defaultValue) {
        String rs;
        SharedPreferences sp = mContext.getSharedPreferences(SP_EDIT_KEY_OF_SP_FILE_NAEM, Context.MODE_PRIVATE);
        rs = sp.getString(key, defaultValue);
        // An empty result becomes null even when it came from defaultValue, so passing "" as the
        // default yields null.
        if (TextUtils.isEmpty(rs)) {
            rs = null;
        }

        return rs;
    }

    public static int readIntInfo(Context mContext, String key) {
        SharedPreferences sp = mContext.getSharedPreferences(SP_EDIT_KEY_OF_SP_FILE_NAEM, Context.MODE_PRIVATE);
        // Absent keys read as 0.
        return sp.getInt(key, 0);
    }
    public static int readIntInfo(Context mContext, String key,int defaultVlue) {
        SharedPreferences sp = mContext.getSharedPreferences(SP_EDIT_KEY_OF_SP_FILE_NAEM, Context.MODE_PRIVATE);
        return sp.getInt(key, defaultVlue);
    }

    public static Boolean readBooleanInfo(Context mContext, String key) {
        SharedPreferences sp = mContext.getSharedPreferences(SP_EDIT_KEY_OF_SP_FILE_NAEM, Context.MODE_PRIVATE);
        // Absent keys read as true, not false.
        return sp.getBoolean(key, true);
    }

    public static Boolean readBooleanInfo(Context mContext, String key, boolean defaultValue) {
        SharedPreferences sp = mContext.getSharedPreferences(SP_EDIT_KEY_OF_SP_FILE_NAEM, Context.MODE_PRIVATE);
        return sp.getBoolean(key, defaultValue);
    }

    public static String getChannelName(Context context) {
        // Asks WalleChannelReader for the channel; a null result becomes "testing".
        String channel = WalleChannelReader.getChannel(context);
        if (null == channel)
            channel = "testing";
        return channel;
    }

    /**
     * Second preferences file, separate from the one used by the save and read methods above.
     */
    private static final String PREF_NAME = "creativelocker.pref";

    public static SharedPreferences getPreferences(Context context){
        // Opened with MODE_MULTI_PROCESS instead of MODE_PRIVATE, unlike every other method here.
        return context.getSharedPreferences(PREF_NAME, Context.MODE_MULTI_PROCESS);
    }

    public static final String KEY_LENOVO_LOGIN_ACCOUNT = "KEY_LENOVO_LOGIN_ACCOUNT";
    public static String getKeyLenovoLoginAccount(Context context){
        // Returns an empty string, not null, when no account has been stored.
        return getPreferences(context).getString(KEY_LENOVO_LOGIN_ACCOUNT, "");
    }

}
