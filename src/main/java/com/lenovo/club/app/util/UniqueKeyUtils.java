package com.lenovo.club.app.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.zxing.util.Md5Utils;

import play.club.clubtag.utils.RandomUtils;

/**
 * 唯一码工具类。
 * 唯一Key优先使用OAID，获取不到时使用本地存储的一个随机数作为唯一值。
 */

public class UniqueKeyUtils {
    private static final String KEY_ANDROID_ID = "UniqueKeyUtils_KEY_ANDROID_ID";
    private static final String KEY_OAID = "UniqueKeyUtils_KEY_OAID";
    private static final String KEY_RANDOM_CODE = "UniqueKeyUtils_KEY_RANDOM_CODE";
    private static final String KEY_RANDOM_CODE_AID = "UniqueKeyUtils_KEY_RANDOM_CODE_AID";
    private static final String KEY_UNIQUE_INDEX = "UniqueKeyUtils_KEY_UNIQUE_INDEX";

    private static final String TAG = "UniqueKeyUtils";

    /**
     * 删除OAID缓存，代表下次Key变化
     */
    public static void removeCache() {
        AppContext.remove(KEY_UNIQUE_INDEX);
        AppContext.remove(KEY_OAID);
        AppContext.remove(KEY_RANDOM_CODE);
    }

    public interface Callback {
        void callbackOAID(String oaid);

        void certValid();
    }


    /**
     * 获取Android ID，走androidId计算方式得到。
     */
    public static String getAndroidId() {
        if (!TDevice.isALLMode()) {
            return getLocalUniqueKey();
        }
        String androidId = AppContext.get(KEY_ANDROID_ID, "");
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        androidId = Settings.System.getString(AppContext.context().getContentResolver(), Settings.Secure.ANDROID_ID);
        androidId += "." + Build.MODEL + "." + Build.MANUFACTURER + "." + Build.HARDWARE;
        androidId = Md5Utils.getMd5(androidId);
        AppContext.set(KEY_ANDROID_ID, androidId);
        return androidId;
    }

    /**
     * 获取唯一码，优先获取OAID，没有就读取本地存储的随机数。
     */
    public static String getUniqueKey() {
        String key;
        if (!TDevice.isALLMode()) {
            return getLocalUniqueKey();
        }
        key = AppContext.get(KEY_UNIQUE_INDEX, "");
        if (TextUtils.isEmpty(key)) {
            key = getOAID();
            AppContext.set(KEY_UNIQUE_INDEX, key);
        }

        return key;
    }

    /**
     * 获取OAID，没有就读取本地存储的随机数。如果进入首页之前，调用了准备OAID方法，
     * 请ready完成之后在调用此方法，可以确保拿到确定的OAID
     */
    public static String getOAID() {
        String oaid = AppContext.get(KEY_OAID, "");
        if (!TextUtils.isEmpty(oaid)) {
            return oaid;
        }
        oaid = getLocalUniqueKey();
        AppContext.set(KEY_OAID, oaid);
        return oaid;
    }

    /**
     * 准备OAID，获取到了，才会执行{@link Callback#callbackOAID(String)}，之后再获取就是确定的值了
     */
    public static void readyOAID(Context context, Callback callback, boolean isCheckPkg) {
        readyOAID(context, callback, "", isCheckPkg, true);
    }

    /**
     * 准备OAID，获取到了，才会执行{@link Callback#callbackOAID(String)}，之后再获取就是确定的值了
     */
    public static void readyOAID(Context context, Callback callback, String pkgName, boolean isCheckPkg, boolean isUseCache) {
        // 允许使用缓存且已有缓存时直接返回
        String value = AppContext.get(KEY_OAID, "");
        if (!TextUtils.isEmpty(value) && isUseCache) {
            callback.callbackOAID(value);
            return;
        }
        try {
            OAIDHelper helper = new OAIDHelper(new OAIDHelper.AppIdsUpdater() {
                @Override
                public void onCertValid(boolean isValid) {
                    Logger.debug(TAG, "onCertValid---> " + isValid);
                    if (isValid && isCheckPkg) {
                        callback.certValid();
                    } else {
                        onIdsValid(new IdSupplierImpl());
                    }
                }

                @Override
                public void onIdsValid(IdSupplier mIdSupplier) {
                    if (!mIdSupplier.isSupported() || mIdSupplier.isLimited()) {
                        String key = getLocalUniqueKey();
                        AppContext.set(KEY_OAID, key);
                        Logger.debug(TAG, "onIdsValid---error---> " + key);
                        callback.callbackOAID(key);
                        return;
                    }
                    String oaid = mIdSupplier.getOAID();
                    if (StringUtils.isEmpty(oaid)) {
                        String key = getLocalUniqueKey();
                        AppContext.set(KEY_OAID, key);
                        Logger.debug(TAG, "onIdsValid---empty---> " + key);
                        callback.callbackOAID(key);
                        return;
                    }
                    AppContext.set(KEY_OAID, oaid);
                    Logger.debug(TAG, "onIdsValid---success---> " + oaid);
                    callback.callbackOAID(oaid);
                }
            });
            helper.getDeviceIds(context, pkgName);
        } catch (Exception e) {
            String key = getLocalUniqueKey();
            AppContext.set(KEY_OAID, key);
            Logger.debug(TAG, "onIdsValid---error---> " + key);
            callback.callbackOAID(key);
        }
    }

    public static String getAid() {
        String afu = AppContext.get(KEY_RANDOM_CODE_AID, "");
        if (!TextUtils.isEmpty(afu)) {
            return afu;
        }
        afu = System.currentTimeMillis() + "" + RandomUtils.getRandomNumbers(4);
        AppContext.set(KEY_RANDOM_CODE_AID, afu);
        return afu;
    }

    public static String getImeiAndLenovoId() {
        StringBuilder sb = new StringBuilder();
        String imei = UniqueKeyUtils.getUniqueKey();
        if (!TextUtils.isEmpty(imei)) {
            sb.append(imei).append("_");
        } else {
            sb.append("0000").append("_");
        }
        String uid = AppContext.getInstance().getLoginUid();
        if (!TextUtils.isEmpty(uid)) {
            sb.append(uid);
        } else {
            sb.append("0000");
        }
        return sb.toString();
    }


    /**
     * 获取本地的唯一码，并本地保存。
     */
    private static String getLocalUniqueKey() {
        String key = AppContext.get(KEY_RANDOM_CODE, "");
        if (!TextUtils.isEmpty(key)) {
            return key;
        }
        key = System.currentTimeMillis() + "" + RandomUtils.getRandomNumbers(4);
        AppContext.set(KEY_RANDOM_CODE, key);
        return key;
    }

    private static boolean isValidateKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        try {
            if (Long.valueOf(key) != 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
