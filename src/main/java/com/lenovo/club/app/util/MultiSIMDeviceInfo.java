/*
 * Lazy singleton that reads per-slot SIM data through reflection. The constructor has ReflectUtils
 * call getDefault(Context) on android.provider.MultiSIMUtils and keeps the returned object. Each
 * getter then passes its slot to invokeMethod, which calls the method of the same name on that
 * object with one int argument.
 */
package com.lenovo.club.app.util;

import android.content.Context;

/**
 * 双sim卡情况
 */

public class MultiSIMDeviceInfo {

    private static final String KEY_INVOCK_CLASS = "android.provider.MultiSIMUtils";
    private static final String KEY_INVOCK_INIT_METHOD = "getDefault";
    // 单例
    private static MultiSIMDeviceInfo instance = null;
    private Object multiSIMUtils;

    private MultiSIMDeviceInfo(Context context) {
        multiSIMUtils = ReflectUtils.invokeClass(KEY_INVOCK_CLASS, KEY_INVOCK_INIT_METHOD,
                new Class[]{Context.class}, context);
    }

    /**
     * 获取实例
     */

    public static synchronized MultiSIMDeviceInfo getInstance(Context context) {
        if (instance == null) {
            // Only the first caller's Context is used, and later calls ignore their argument.
            instance = new MultiSIMDeviceInfo(context);
        }
        return instance;
    }

    public String getSubscriberId(int slotId) {
        Object obj = invokeMethod("getSubscriberId", slotId);

        if (null != obj) {
            return (String) obj;
        } else {
            return null;
        }
    }

    public String getDeviceId(int slotId) {
        Object obj = invokeMethod("getDeviceId", slotId);

        if (null != obj) {
            return (String) obj;
        } else {
            return null;
        }

    }

    public int getSimState(int slotId) {
        Object obj = invokeMethod("getSimState", slotId);

        if (null != obj) {
            // The unboxing expects the reflected method to return an Integer.
            return (Integer) obj;
        } else {
            //返回TelephonyManager.SIM_STATE_ABSENT
            return 1;
        }
    }

    private Object invokeMethod(String methodName, int slotId) {
        // When the object could not be obtained or the call throws, this returns null, so getters
        // give null or 1.
        if (null != multiSIMUtils) {
            try {
                return ReflectUtils.invoke(multiSIMUtils, methodName,
                        new Class[]{int.class}, slotId);
            } catch (Exception e) {

            }
        }

        return null;
    }
}
