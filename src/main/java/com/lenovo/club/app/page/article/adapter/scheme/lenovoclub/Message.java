/*
 * Handles a scheme event by opening the message center screen for a logged-in user, or else by
 * broadcasting a login request tagged with the page type and the source page. Both paths return
 * true.
 */
package com.lenovo.club.app.page.article.adapter.scheme.lenovoclub;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.UIHelper;

public class Message extends AbsEvent {
    @Override
    public boolean doEvent(Context context, View webView, Uri uri, Object bean, String sourcePage) {
        // The login check has to come first: its early return stops both the message screen and
        // the openMeMsg tracking event for a logged-out user.
        if (!LoginUtils.isLogined(context)) {
            Intent intent = new Intent("com.lenovo.club.action.LOGIN");
            intent.setPackage("com.lenovo.club.app");
            intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            intent.putExtra("KEY_SOURCE_PAGE", sourcePage);
            LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
            return true;
        }
        UIHelper.showSimpleBack(context, SimpleBackPage.MESSAGE_CENTER_FRAGMENT_V2);
        //埋点
        ClubMonitor.getMonitorInstance().eventAction("openMeMsg", EventType.COLLECTION, "(我的)", true);
        return true;
    }
}
