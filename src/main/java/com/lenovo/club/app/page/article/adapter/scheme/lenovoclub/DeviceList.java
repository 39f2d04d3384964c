/*
 * Opens the user device page once the user is logged in, passing KEY_PAGE_SHOW from the
 * isBindSuccess query parameter and KEY_MSG_PAGE as 0. Without a login it broadcasts a login
 * request instead and still returns true.
 */
package com.lenovo.club.app.page.article.adapter.scheme.lenovoclub;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.UIHelper;

public class DeviceList extends AbsEvent {


    @Override
    public boolean doEvent(Context context, View clickView, Uri uri, Object o, String threadId) {
        if (!LoginUtils.isLogined(context)) {
            sendLoginBroad(context, threadId);
            return true;
        }
        try {
            String isBindSuccess = uri.getQueryParameter("isBindSuccess");
            Bundle args = new Bundle();

            // "1" sets true and "0" sets false. An absent parameter also sets false, while any
            // other value leaves KEY_PAGE_SHOW unset in the Bundle.
            if (isBindSuccess != null) {

                switch (isBindSuccess) {

                    case "1":
                        args.putBoolean("KEY_PAGE_SHOW", true);
                        break;

                    case "0":
                        args.putBoolean("KEY_PAGE_SHOW", false);
                        break;
                }
            } else {
                args.putBoolean("KEY_PAGE_SHOW", false);
            }
            args.putInt("KEY_MSG_PAGE", 0);
            UIHelper.showSimpleBack(context, SimpleBackPage.USER_DEVICE, args);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when reading the Uri or opening the page throws, for example
        // getQueryParameter on an opaque Uri.
        return false;
    }

    /**
     * The same login broadcast as in ClubCenter: the action, package and page type are fixed, and
     * threadId becomes the source page.
     */
    private void sendLoginBroad(Context context, String source) {
        Intent intent = new Intent("com.lenovo.club.action.LOGIN");
        intent.setPackage("com.lenovo.club.app");
        intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
        intent.putExtra("KEY_SOURCE_PAGE", source);
        LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
    }
}
