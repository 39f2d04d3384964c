/*
 * Static helpers that report device and app facts: a device id type, build vendor and model, OS
 * version, language tag, app version and source string, and whether the Weibo or QQ apps are
 * installed for single sign-on. Most of them read Build fields or PackageManager. getDeviceidType
 * differs: it reads the first line of a config file inside another installed package's data
 * directory and caches the answer in a static field. Lookup failures fall back to values such as
 * "unknown", "imei", an empty string, null or false.
 */
package com.lenovo.club.app.page.user.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

@SuppressWarnings("deprecation")
public class DeviceUtils {
    private final static String UNKONWN = "unknown";
    private final static String OS_NAME = "Android";

    public static final int GEMINI_SIM_1 = 0;
    public static final int GEMINI_SIM_2 = 1;

    private static volatile String deviceID;

    /**
     * Cached result of getDeviceidType; once it is non-null, later calls return it without
     * touching the file.
     */
    private static volatile String deviceType;

    private static String source;

    public final static String LENOVOID_APK_PACKAGE_NAME = "com.lenovo.lsf.user";

    private DeviceUtils() {
    }

    /**
     * synchronized, so concurrent first callers do not each read the file and race on the cache.
     */
    public static synchronized String getDeviceidType(Context context) {

        if (deviceType != null) {
            return deviceType;
        }
        BufferedReader br = null;
        try {
            // The path comes from the data directory of the com.lenovo.lsf.user package; if that
            // package is missing, the lookup throws and the catch falls back to "imei".
            final String fileDeviceCfg = context.getPackageManager().getApplicationInfo(LENOVOID_APK_PACKAGE_NAME,
                    PackageManager.GET_META_DATA).dataDir + "/files/device.cfg";

            File file = new File(fileDeviceCfg);
            if (!file.exists()) {
                deviceType = getInternalDiviceIdType(context);
                return deviceType;
            }
            br = new BufferedReader(new FileReader(file));
            // Only the first line is read, and the text before the first "=" becomes the type, so
            // "abc=123" gives "abc". An empty file leaves deviceType null, and the next call reads
            // the file again.
            String deviceConfig = br.readLine();
            String[] configs = null;
            if (null != deviceConfig) {
                configs = deviceConfig.split("=");
                deviceType = configs[0];
            }

            return deviceType;
        } catch (Exception e) {
            deviceType = getInternalDiviceIdType(context);
            return deviceType;
        } finally {
            // A failure while closing is ignored, since the return value is already decided.
            try {
                if (null != br) {
                    br.close();
                }
            } catch (Exception e) {
            }

        }
    }

    public static String getDeviceVendor(Context context) {
        return android.os.Build.MANUFACTURER;
    }

    public static String getDeviceModel(Context context) {
        return android.os.Build.MODEL;
    }

    public static String getDeviceCategory(Context context) {
        return UNKONWN;
    }

    public static String getDeviceFamily(Context context) {
        return UNKONWN;
    }

    public static String getOsVersion(Context context) {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * 取SOURCE的值，格式为 android:应用包名-版本号
     */
    public static String getSource(Context context) {
        // The result has the form "android:<package>-<version>", for example
        // "android:com.example-1.2"; if the package lookup fails, the version part is "unknown".
        if (source == null) {
            String pkgName = context.getPackageName();
            String versionName = UNKONWN;
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(pkgName, 0);
                versionName = info.versionName;
            } catch (Exception e) {
            }
            return "android:" + pkgName + "-" + versionName;
        } else {
            return source;
        }
    }

    public static String getLanguage(Context context) {
        // Locale.toString joins parts with underscores, so "zh_CN" becomes "zh-CN" here.
        String systemLanguage = context.getResources().getConfiguration().locale.toString().replace('_', '-');

        if (systemLanguage.contains("#")) {
            // Cutting at '#' and dropping the trailing separators: "zh-CN-#Hans" becomes
            // "zh-CN" and "zh--#Hans" becomes "zh".
            systemLanguage = systemLanguage.substring(0, systemLanguage.indexOf("#")).replaceAll("-+$", "");
        }
        return systemLanguage;
    }

    public static String getAppVersion(Context context) {

        try {
            // If the lookup fails, the stack trace is printed and an empty string is returned.
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return "";
    }


    public static boolean canWeiSsoLogin(Context context) {
        String versionName = getWeiboVersion(context);
        if (versionName == null) {
            return false;
        }

        try {
            // Splits on literal dots, so fewer than two parts, or parts that are not integers,
            // give false. A major version above 3, or major 3 with minor at least 3, passes:
            // "3.3.0" and "4.0" give true, while "3.2.9" gives false.
            String[] array = versionName.split("\\.");
            if (array == null || array.length == 0 || array.length < 2) {
                return false;
            }
            int i1 = Integer.parseInt(array[0]);
            int i2 = Integer.parseInt(array[1]);
            if (i1 > 3) {
                return true;
            }
            if (i1 == 3 && i2 >= 3) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean canQQSsoLogin(Context context) {
        boolean canUse = false;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    "com.tencent.mobileqq", PackageManager.GET_SIGNATURES);
            // QQ counts as usable only when it is installed and reports a non-empty version name;
            // a missing package throws and ends in the catch with false.
            if (packageInfo == null) {
                return false;
            }
            String versionName = packageInfo.versionName;
            if (TextUtils.isEmpty(versionName)) {
                canUse = false;
            } else {
                canUse = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
            canUse = false;
        }
        return canUse;
    }


    public static IWXAPI wx_api;

    /**
     * Returns null when Weibo is not installed, which canWeiSsoLogin treats as not usable.
     */
    private static String getWeiboVersion(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo("com.sina.weibo", PackageManager.GET_SIGNATURES);
            return pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String getInternalDiviceIdType(Context context) {
        return "imei";
    }

}
