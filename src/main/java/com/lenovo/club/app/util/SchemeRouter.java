/*
 * Routes a link string to an app screen. Links whose scheme is not lenovoclub go to the mall web
 * view when they start with "http", and are otherwise handed to the jump helper wrapped in a
 * banner. Only links whose host is com.lenovo.app (case-insensitive) reach the path switch. There,
 * /search opens the mall search page with its query values, and /invitation loads the invite
 * activity before a page is chosen. Other paths do nothing.
 */
package com.lenovo.club.app.util;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.core.share.ShareInviteActivityContract;
import com.lenovo.club.app.core.share.impl.ShareInviteActivityPresenterImpl;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.search.Banner;
import com.lenovo.club.share.InviteActivity;

/**
 * scheme 路由表
 */
public class SchemeRouter {

    /**
     * Compared case-insensitively with the parsed scheme, so "LenovoClub" also counts as the app's
     * own.
     */
    private static final String SCHEME = "lenovoclub";

    private static final String HOST = "com.lenovo.app";
    private static final String PATH_SEARCH = "/search";

    private static final String PATH_INVITE = "/invitation";
    private static final String PARAM_KEY = "key";
    private static final String PARAM_COUPON_ID = "couponId";
    private static final String PARAM_GIFT_COUPON_ID = "giftCouponId";

    private static final String PARAM_ACTIVITY_ID = "activityId";

    public static void open(Context context, View view, String url) {
        if (TextUtils.isEmpty(url)) return;
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // This branch has no return, so an external link is opened here and then still passes
        // through the host and path checks below.
        if (!SCHEME.equalsIgnoreCase(scheme)) {
            //如果不是本应用的scheme，http链接直接webview打开
            if (url.startsWith("http")) {
                UIHelper.openMallWeb(context, url);
            } else {
                //其余scheme，跳入详情
                Banner b = new Banner();
                b.setUrl(url);
                ButtonHelper.doJump(context, view, b, null);
            }
        }
        String host = uri.getHost();
        System.out.println(host);
        if (!HOST.equalsIgnoreCase(host)) return;
        String path = uri.getPath();
        switch (path) {
            case PATH_SEARCH: {
                // A missing query parameter comes back as null and is put into the bundle as null;
                // for the example above the gift coupon id is null.
                String keyword = uri.getQueryParameter(PARAM_KEY);
                String couponId = uri.getQueryParameter(PARAM_COUPON_ID);
                String giftCouponId = uri.getQueryParameter(PARAM_GIFT_COUPON_ID);
                Bundle bundle = new Bundle();
                bundle.putString("KEY_SEARCH_KEYWORD", keyword);
                bundle.putString("KEY_SEARCH_COUPON", couponId);
                bundle.putString("KEY_SEARCH_GIFT_COUPON_ID", giftCouponId);
                UIHelper.showSimpleBack(context, SimpleBackPage.SEARCH_MALL, bundle);
                break;
            }
            case PATH_INVITE: {
                String activityId = uri.getQueryParameter(PARAM_ACTIVITY_ID);
                openInvitePage(context, activityId);
                break;
            }

        }
    }

    /**
     * Creates a presenter, attaches a callback view, then requests the activity. Attaching comes
     * first so the result has a view to be delivered to, and the page is chosen only when that
     * result arrives.
     */
    private static void openInvitePage(Context context, String activityId) {
        ShareInviteActivityContract.Presenter presenter = new ShareInviteActivityPresenterImpl();
        presenter.attachView(new ShareInviteActivityContract.View() {
            @Override
            public void showWaitDailog() {

            }

            @Override
            public void hideWaitDailog() {

            }

            @Override
            public void showError(ClubError error, int requestId) {
                AppContext.showToast(error.getErrorMessage());
            }

            @Override
            public void showInviteActivity(InviteActivity activity) {
                // A null activity opens nothing. A user who is joining goes to the detail page;
                // anyone else goes to the home page, marked as home or ended by whether the
                // activity is still valid, and the activity id is passed along.
                if (activity != null) {
                    if (activity.isJoining()) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("inviteActivity", activity);
                        UIHelper.showSimpleBack(context, SimpleBackPage.SHARE_INVITE_DETAIL, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("inviteActivity", activity);
                        if (activity.isValidActivity()) {
                            bundle.putString("pageType", "KEY_ACTIVITY_HOME");
                        } else {
                            bundle.putString("pageType", "KEY_ACTIVITY_END");
                        }
                        bundle.putString("activityId", activityId);
                        UIHelper.showSimpleBack(context, SimpleBackPage.SHARE_INVITE_HOME, bundle);
                    }
                }
            }
        });
        presenter.getInviteActivity(activityId);
    }
}
