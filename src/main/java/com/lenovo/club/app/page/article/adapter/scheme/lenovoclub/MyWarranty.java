/*
 * Opens the extended warranty screen for a logged-in user, or otherwise sends a login broadcast.
 * doEvent returns true in both cases, because the helper itself returns nothing.
 */
package com.lenovo.club.app.page.article.adapter.scheme.lenovoclub;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.UIHelper;

/**
 * 保修，保养
 */

public class MyWarranty extends AbsEvent {


    @Override
    public boolean doEvent(Context context, View webView, Uri uri, Object bean, String sourcePage) {
        openMyExWarranty(context, sourcePage);
        return true;
    }

    private void openMyExWarranty(Context context, String sourcePage) {
        // A logged-out user gets only the package-scoped login broadcast, with no page type or
        // source page extras, and the warranty screen opens only on the else branch.
        if (!LoginUtils.isLogined(context)) {
            Intent intent = new Intent("com.lenovo.club.action.LOGIN");
            intent.setPackage("com.lenovo.club.app");
            LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
        } else {
            UIHelper.showSimpleBack(context, SimpleBackPage.NEW_EXTENDED_WARRANTY_PAGE);
        }
    }
}
