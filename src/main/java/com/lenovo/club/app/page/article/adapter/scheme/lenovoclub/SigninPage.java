/*
 * Opens the new sign-in screen for a logged-in user, passing it an autoSignin flag taken from the
 * autosignin query parameter. A logged-out user gets a login broadcast without extras instead.
 * doEvent returns true on both paths.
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
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;

/**
 * 跳转签到页面
 */

public class SigninPage extends AbsEvent {
    private final static String AUTO_SIGNIN = "autosignin";

    @Override
    public boolean doEvent(Context context, View webView, Uri uri, Object bean, String sourcePage) {
        //是否自动签到，0，不是，1：是自动签到
        String queryAutoSignin = uri.getQueryParameter(AUTO_SIGNIN);
        // A value that StringUtils.isEmpty reports as empty falls back to "0". Any other text,
        // such as "1" or even "yes", is passed on unchanged, so the receiving screen decides how
        // to read it.
        String autoSignin = StringUtils.isEmpty(queryAutoSignin) ? "0" : queryAutoSignin;
        openSignInPage(context, sourcePage, autoSignin);
        return true;
    }

    private void openSignInPage(Context context, String sourcePage, String autoSignin) {
        if (!LoginUtils.isLogined(context)) {
            Intent intent = new Intent("com.lenovo.club.action.LOGIN");
            intent.setPackage("com.lenovo.club.app");
            LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("autoSignin", autoSignin);
            UIHelper.showSimpleBack(context, SimpleBackPage.NEW_SIGN_PAGE, bundle);
        }
    }
}
