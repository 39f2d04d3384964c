/*
 * Static helpers that report device, system and app details. Most return Build fields, fixed
 * strings or PackageManager data; getDeviceidType caches its result in a static field, and
 * getSource returns a value set through setSource or else builds one from the package name and
 * version.
 */
package com.lenovo.club.app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Locale;

import org.apache.commons.text.StringEscapeUtils;

@SuppressWarnings("all")
public class DeviceInfoUtil {

    /**
     * Only static methods are offered, so no instances are made.
     */
    private DeviceInfoUtil() {
    }

    private final static String TAG = "DeviceInfoUtil";
    private final static String OS_NAME = "Android";
    private final static String UNKONWN = "unknown";

    /**
     * Cache for getDeviceidType; once non-null it is returned without reading the file again.
     */
    private volatile static String deviceType;
    private volatile static String deviceID;


    /**
     * 获取设备ID类型
     *
     * @param context
     * @return
     */
    public static  String getDeviceidType(Context context) {
        if (deviceType != null){
            return deviceType;
        }
        try {
            // Throws when that package is absent, which the outer catch turns into the internal
            // fallback type.
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo("com.lenovo.lsf", android.content.pm.PackageManager.GET_META_DATA);
            String newFilePath = ai.dataDir + "/" + "files" + "/" + "device" + ".cfg";
            File file = new File(newFilePath);
            if (!file.exists()) {
                return deviceType = getInternalDiviceIdType(context);
            }
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(file));
                // Only the first line is used, HTML-escaped, and the text before its first '='
                // becomes the type; e.g. abc=xyz gives abc.
                String tempString = StringEscapeUtils.escapeHtml4(reader.readLine());
                // An empty file makes readLine return null, which the escape passes through, so
                // null is returned and nothing is cached.
                if (tempString != null) {
                    deviceType = tempString.split("=")[0];
                }
                return deviceType;
            } catch (Exception e) {
                // Any read error falls back to the internal type, which is then cached.
                return deviceType = getInternalDiviceIdType(context);
            } finally {
                try {
                    if (reader != null) reader.close();
                } catch (Exception e1) {
                }
            }
        } catch (Exception e) {
            return deviceType = getInternalDiviceIdType(context);
        }
    }


    /**
     * 获取设备厂商--格式：Feiteng
     *
     * @param context
     * @return
     */
    public static String getDeviceVendor(Context context) {
        return Build.MANUFACTURER;
    }

    /**
     * 获取设备Brand--格式：“Nexus 7”
     *
     * @param context
     * @return
     */
    public static String getDeviceBrand(Context context) {
        return Build.BRAND;
    }

    /**
     * 获取设备型号--“Nexus 7”
     *
     * @param context
     * @return
     */
    public static String getDeviceModel(Context context) {
        return Build.MODEL;
    }

    /**
     * 获取OS版本号 （API 19）；4.4.2
     *
     * @param context
     * @return
     */
    public static String getOsVersion(Context context) {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取OS名称 --(Android)
     *
     * @param context
     * @return
     */
    public static String getOsName(Context context) {
        return OS_NAME;
    }

    /**
     * 获取OS SDK 版本号
     *
     * @param context
     * @return
     */
    public static String getOsSdkVersion(Context context) {
        return Build.VERSION.SDK;
    }

    /**
     * 获取 SDK 版本号
     *
     * @return
     */
    public static String getSDKVersion() {
        return "SDKV4.3.020141108";
    }

    /**
     * When set through setSource, getSource returns this value instead of building one.
     */
    private static String source = null;

    /**
     * 获取来源，格式：android:包名-版本名
     *
     * @param context
     * @return
     */
    public static String getSource(Context context) {
        if (source == null) {
            String pkgName = "";
            String versionName = UNKONWN;
            try {
                pkgName = context.getPackageName();
                PackageInfo info = context.getPackageManager().getPackageInfo(pkgName, 0);
                versionName = info.versionName;
            } catch (Exception ex) {

            }
            // The built value is not stored, so it is rebuilt on each call; e.g. package
            // com.example.app at version 1.2 gives android:com.example.app-1.2, and a failed
            // lookup leaves the version as unknown.
            return "android" + ":" + pkgName + "-" + versionName;
        } else {
            return source;
        }
    }


    /**
     * 设置来源。
     *
     * @param pkg
     */
    public static void setSource(String pkg) {
        source = pkg;
    }

    /**
     * 获取设备的国家和语言，--格式:zh-CN,en-US等
     *
     * @param context
     * @return
     */
    public static String getLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        // Locale text such as zh_CN becomes zh-CN.
        return locale.toString().replace('_', '-');
    }

    /**
     * 获取SubscriberId
     *
     * @param context *
     * @return
     */
    public static String getSubscriberId(Context context) {
        return null;
    }

    public static String getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    private static String getWeiboVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.sina.weibo", PackageManager.GET_SIGNATURES);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取设备类别
     *
     * @param context
     * @return
     */
    public static String getDeviceCategory(Context context) {
        return UNKONWN;
    }

    /**
     * 获取操作系统类别
     *
     * @param context
     * @return
     */
    public static String getDeviceFamily(Context context) {
        return UNKONWN;
    }

    /**
     * 获取内部的设备ID类型
     *
     * @param context
     * @return
     */
    private static String getInternalDiviceIdType(Context context) {
        // Fallback type used when the other package or its config file is missing or the file
        // cannot be read.
        return "imei";
    }

    /**
     * Display name of a client (platform) type code, e.g. "app" shows as "APP".
     */
    public static String getClientDisplayType(String type) {
        // Locale.ROOT keeps the upper-casing independent of the device language; null gives an
        // empty string and " pc " gives PC.
        return type == null ? "" : type.trim().toUpperCase(Locale.ROOT);
    }
}
