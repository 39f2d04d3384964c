/*
 * Performs a sign-in from a scheme. A logged-out user gets only a login broadcast. Otherwise a
 * SignActionImpl is built around an anonymous SignView, and signin is called with a unique key and
 * the logged-in uid. Errors become a toast, and results go through showSigninSuccess. doEvent
 * returns true whatever the outcome.
 */
package com.lenovo.club.app.page.article.adapter.scheme.lenovoclub;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.core.sign.impl.SignActionImpl;
import com.lenovo.club.app.core.sign.view.SignView;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.article.signin.SigninBonusDialog;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UniqueKeyUtils;
import com.lenovo.club.search.Banner;

/**
 * 签到
 */

public class Signin extends AbsEvent {

    @Override
    public boolean doEvent(Context context, View webView, Uri uri, Object bean, String sourcePage) {
        doSigninAction(context, sourcePage);
        return true;
    }
    private void doSigninAction(Context context, String source) {
        if (!LoginUtils.isLogined(context)) {
            Intent intent = new Intent("com.lenovo.club.action.LOGIN");
            intent.setPackage("com.lenovo.club.app");
            LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
        } else {
            // The wait-dialog callbacks are left empty, so no progress indicator appears while
            // signing in.
            SignActionImpl action = new SignActionImpl(context, new SignView() {

                @Override
                public void showWaitDailog() {
                }

                @Override
                public void hideWaitDailog() {
                }

                @Override
                public void showSigninError(ClubError e) {
                    AppContext.showToast(e.getErrorMessage());
                }

                @Override
                public void showSigninSuccess(com.lenovo.club.general.signin.Signin data) {
                    // When the source equals the fixed sign-in page label, DO_SIGNIN_FOR_REFRESH
                    // is broadcast first. A successful result then opens the dialog with
                    // setCantJump(true). The return skips the handling below, so an unsuccessful
                    // result on this path shows nothing more.
                    if (!StringUtils.isEmpty(source) && "签到原生页面".equals(source)) {
                        Intent intent = new Intent("DO_SIGNIN_FOR_REFRESH");
                        intent.setPackage("com.lenovo.club.app");
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        if (data.isSuccess()) {
                            SigninBonusDialog dialog = new SigninBonusDialog(context,
                                    R.style.AwakenDialog, data);
                            dialog.setCantJump(true);
                            dialog.show();
                            Intent itt = new Intent("DO_SIGN_REFRESH_STATUS");
                            itt.setPackage("com.lenovo.club.app");
                            LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(itt);
                        }
                        return;
                    }
                    // For any other source, a successful result shows the bonus dialog and
                    // broadcasts DO_SIGN_REFRESH_STATUS. An unsuccessful one wraps getDetailUrl in
                    // a Banner and hands it to ButtonHelper.doJump.
                    if (data.isSuccess()) {
                        SigninBonusDialog dialog = new SigninBonusDialog(context,
                                R.style.AwakenDialog, data);
                        dialog.show();
                        Intent itt = new Intent("DO_SIGN_REFRESH_STATUS");
                        itt.setPackage("com.lenovo.club.app");
                        LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(itt);
                    } else {
                        Banner banner = new Banner();
                        banner.setUrl(data.getDetailUrl());
                        ButtonHelper.doJump(context, null, banner, "");
                    }
                }
            });
            // Sign-in starts only after the callback view is wired in. The key comes from
            // UniqueKeyUtils and the uid from the logged-in session.
            action.signin(UniqueKeyUtils.getUniqueKey(), AppContext.getInstance()
                    .getLoginUid());
        }
    }
}
