/*
 * Opens the shake lottery for a logged-in user, or otherwise broadcasts a login request tagged
 * with the page type and the source page. The work sits in a static helper that needs no instance
 * state, and doEvent returns its result, which is true on both paths.
 */
package com.lenovo.club.app.page.article.adapter.scheme.lenovoclub;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.UIHelper;

public class Shake extends AbsEvent {
    @Override
    public boolean doEvent(Context context, View webView, Uri uri, Object bean, String sourcePage) {
        return showShakeLottory(context, sourcePage);
    }

    private static boolean showShakeLottory(Context context, String sourcePage) {
        if (!LoginUtils.isLogined(context)) {
            Intent intent = new Intent("com.lenovo.club.action.LOGIN");
            intent.setPackage("com.lenovo.club.app");
            intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            intent.putExtra("KEY_SOURCE_PAGE", sourcePage);
            // Because of this early return, the lottery is not shown on this call when the user is
            // logged out.
            LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
            return true;
        }
        UIHelper.showShakeLottory(context);
        return true;
    }
}
