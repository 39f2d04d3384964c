/*
 * Opens the settings screen, records an openMeSetting collection event through the club monitor,
 * and returns true. The event is logged after navigation is requested, and no login check runs
 * first.
 */
package com.lenovo.club.app.page.article.adapter.scheme.lenovoclub;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.util.UIHelper;

/**
 * 设置
 */

public class Setting extends AbsEvent {
    @Override
    public boolean doEvent(Context context, View webView, Uri uri, Object bean, String sourcePage) {
        UIHelper.showSimpleBack(context, SimpleBackPage.MY_SETTINGS);
        //埋点
        ClubMonitor.getMonitorInstance().eventAction("openMeSetting", EventType.COLLECTION, "(我的)", true);
        return true;
    }
}
