/*
 * Opens the warranty center page for logged-in users. Otherwise it broadcasts a login request
 * carrying the page type and source page, and opens nothing. Either way the event returns true.
 */
package com.lenovo.club.app.page.article.adapter.scheme.lenovoclub;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.UIHelper;

/**
 * 联想一站通
 */
public class Warranty extends AbsEvent {
    @Override
    public boolean doEvent(Context context, View view, Uri uri, Object extra, String sourcePage) {
        if (!LoginUtils.isLogined(context)){
            // The request is sent through LocalBroadcastManager, so only receivers registered in
            // this process for this action get it; setPackage also limits it to the app's own
            // package.
            Intent intent = new Intent("com.lenovo.club.action.LOGIN");
            intent.setPackage("com.lenovo.club.app");
            intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            intent.putExtra("KEY_SOURCE_PAGE", sourcePage);
            LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
            return true;
        }
        UIHelper.showSimpleBack(context,SimpleBackPage.WARRANTY_CENTER);
        return true;
    }
}
