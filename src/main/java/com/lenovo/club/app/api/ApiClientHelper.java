/*
 * Builds the User-Agent sent on every API request by joining tokens with slashes, e.g.
 * ClubApp.NET/<versionName>_<versionCode>/Android/<appId>.
 */
package com.lenovo.club.app.api;

import android.os.Build;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.util.TDevice;

/**
 * API客户端辅助类
 */
public class ApiClientHelper {

    /**
     * 获取User-Agent
     * @return
     */
    public static String getUserAgent(AppContext appContext) {
        StringBuilder ua = new StringBuilder("ClubApp.NET");
        ua.append('/' + appContext.getPackageInfo().versionName + '_' + appContext.getPackageInfo().versionCode);// app版本信息
        ua.append("/Android");// 手机系统平台
        // OS release and device model are inserted before the id only when this returns true.
        if (TDevice.isALLMode()) {
            ua.append("/" + Build.VERSION.RELEASE);// 手机系统版本
            ua.append("/" + Build.MODEL); // 手机型号
        }
        ua.append("/" + appContext.getAppId());// 客户端唯一标识
        return ua.toString();
    }

}
