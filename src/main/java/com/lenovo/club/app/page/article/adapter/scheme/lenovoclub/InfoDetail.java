/*
 * Opens the user's detail information page if the user is logged in. Otherwise it sends a login
 * broadcast and opens nothing. It returns true in both cases.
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

public class InfoDetail extends AbsEvent {

    @Override
    public boolean doEvent(Context context, View clickView, Uri uri, Object o, String mark) {
        openMyDetailInfo(context, mark);
        return true;
    }

    private void openMyDetailInfo(final Context context, String source) {
        if (!LoginUtils.isLogined(context)) {
            // Unlike the ClubCenter broadcast, this login broadcast carries only the action and
            // package, with no page type or source extras.
            Intent intent = new Intent("com.lenovo.club.action.LOGIN");
            intent.setPackage("com.lenovo.club.app");
            LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
            return;
        }

        // Reached only when LoginUtils reports a logged-in user.
        UIHelper.showSimpleBack(context, SimpleBackPage.MY_INFORMATION_DETAIL);
    }
}
