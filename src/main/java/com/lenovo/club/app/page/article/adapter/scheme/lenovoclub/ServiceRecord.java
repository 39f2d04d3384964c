/*
 * Opens the service record screen for a logged-in user, or otherwise sends a login broadcast with
 * no extras. doEvent returns true either way.
 */
package com.lenovo.club.app.page.article.adapter.scheme.lenovoclub;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.UIHelper;

/**
 * 服务记录
 */

public class ServiceRecord extends AbsEvent {

    @Override
    public boolean doEvent(Context context, View webView, Uri uri, Object bean, String sourcePage) {
        openServiceRecord(context, uri);
        return true;
    }

    private void openServiceRecord(Context context, Uri uri) {
        if (!LoginUtils.isLogined(context)) {
            Intent intent = new Intent("com.lenovo.club.action.LOGIN");
            intent.setPackage("com.lenovo.club.app");
            LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
        } else {
            UIHelper.showFlutterActivity(context, uri.getPath(), null);
        }
    }
}
