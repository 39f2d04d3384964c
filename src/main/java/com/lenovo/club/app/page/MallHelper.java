/*
 * Opens the mall page from any context and records a click event before navigating.
 */
package com.lenovo.club.app.page;

import android.content.Context;

import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.util.UIHelper;

/**
 * des : 打开商城的公共方法
 */
public class MallHelper {

    /**
     * 打开商城的公共方法
     * @param context
     */
    public static void openMall(Context context) {
        String mallUrl = "https://m.shop.example/";
        // The analytics event is sent before the page opens, so it is counted even if navigation
        // fails.
        ClubMonitor.getMonitorInstance().eventAction("openLenovoMall", EventType.Click);
        UIHelper.showMall(context, mallUrl);
    }
}
