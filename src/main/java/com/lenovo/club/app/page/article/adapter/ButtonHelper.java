/*
 * Turns a banner click into navigation. Every doJump overload ends in the six-argument version.
 * When the main screen is not running or the context is not an Activity, that version starts
 * MainActivity with the banner in intent extras. Otherwise it may redirect to login through a
 * local broadcast, reports clicks that come from main tab pages, and hands the banner to the
 * handler that Scheme.ofUri picks, returning that handler's result. Scheme ties each URL scheme to
 * one AbsOperate instance.
 */
package com.lenovo.club.app.page.article.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.AppManager;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.article.adapter.scheme.AbsOperate;
import com.lenovo.club.app.page.article.adapter.scheme.ActOperate;
import com.lenovo.club.app.page.article.adapter.scheme.ArticleOperate;
import com.lenovo.club.app.page.article.adapter.scheme.ArticleSearchOperate;
import com.lenovo.club.app.page.article.adapter.scheme.EmptyOperate;
import com.lenovo.club.app.page.article.adapter.scheme.HttpOperate;
import com.lenovo.club.app.page.article.adapter.scheme.LClubAPPOperate;
import com.lenovo.club.app.page.article.adapter.scheme.LUrlOperate;
import com.lenovo.club.app.page.article.adapter.scheme.LenovoCLubOperate;
import com.lenovo.club.app.page.article.adapter.scheme.LenovoClubActOperate;
import com.lenovo.club.app.page.article.adapter.scheme.LenovoClubArticleOperate;
import com.lenovo.club.app.page.article.adapter.scheme.LenovoClubUrlOperate;
import com.lenovo.club.app.page.article.adapter.scheme.MallKeywordOperate;
import com.lenovo.club.app.page.article.adapter.scheme.MallSearchOperate;
import com.lenovo.club.app.page.article.adapter.scheme.PicOperate;
import com.lenovo.club.app.page.article.adapter.scheme.UnKnownOperate;
import com.lenovo.club.app.pageinfo.chuda.ClickEvent;
import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.search.Banner;

public class ButtonHelper {
    private static final String TAG = "ButtonHelper";

    /**
     * These overloads fill in defaults (no area id, isNative false) and, for a bare URL, wrap it
     * in a new Banner with only its URL set.
     */
    public static boolean doJump(Context context, View v, String url, String sourcePage) {
        Banner banner = new Banner();
        banner.setUrl(url);
        return doJump(context, v, banner, sourcePage, null, false);
    }

    public static boolean doJump(Context context, View v, String url, String sourcePage, ExData.AreaID areaID) {
        Banner banner = new Banner();
        banner.setUrl(url);
        return doJump(context, v, banner, sourcePage, areaID, false);
    }

    public static boolean doJump(Context context, View v, Banner banner, String sourcePage) {
        return doJump(context, v, banner, sourcePage, null,false);
    }

    public static boolean doJump(Context context, View v, Banner banner, String sourcePage, ExData.AreaID areaID) {
        return doJump(context, v, banner, sourcePage, areaID,false);
    }

    public static boolean doJump(Context context, View v, Banner banner, String sourcePage, boolean isNative) {
        return doJump(context, v, banner, sourcePage, null, isNative);
    }

    /**
     * Returns false only for a null context; the cold-start path and the login redirect both
     * return true, and otherwise the scheme handler's result is returned.
     */
    public static boolean doJump(Context context, View v, Banner banner, String sourcePage,ExData.AreaID areaID, boolean isNative) {
        Logger.debug("ButtonHelper", "doJump----> ");
        if (context == null) {
            return false;
        }

        // Cold path: MainActivity receives the banner, the source page and isNative in extras and
        // is expected to do the jump. NEW_TASK is needed to start an activity from a non-Activity
        // context, and CLEAR_TOP removes activities above an existing MainActivity.
        if (!isStart() || (!(context instanceof Activity))) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("BUNDLE_KEY_ACTIVE_TYPE",
                    "BUNDLE_KEY_ACTIVE_TYPE_VALUE_SCHEME_JUMP");
            intent.putExtra(
                    "BUNDLE_KEY_ACTIVE_TYPE_VALUE_SCHEME_JUMP_BANNER", banner);
            intent.putExtra("BUNDLE_KEY_ACTIVE_TYPE_VALUE_SCHEME_JUMP_SOURCE",
                    sourcePage);
            intent.putExtra("BUNDLE_KEY_ACTIVE_TYPE_VALUE_SCHEME_JUMP_LOGIN",
                    isNative);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);

        } else {
            // Login gates run before reporting and dispatch: a native page, or a banner flagged as
            // needing login, with no logged-in user sends a local login broadcast and returns
            // without jumping.
            if (isNative && !LoginUtils.isLogined(context)) {
                Intent intent = new Intent("com.lenovo.club.action.LOGIN");
                intent.setPackage("com.lenovo.club.app");
                intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                intent.putExtra("KEY_SOURCE_PAGE", sourcePage);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                return true;
            }
            if (banner.isLogin() && !LoginUtils.isLogined(context)) {
                Intent intent = new Intent("com.lenovo.club.action.LOGIN");
                intent.setPackage("com.lenovo.club.app");
                intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                intent.putExtra("KEY_SOURCE_PAGE", sourcePage);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                return true;
            }
            //主Tab页面的点击事件上报
            if (PropertyID.VALUE_PAGE_NAME.首页.name().equals(sourcePage) || PropertyID.VALUE_PAGE_NAME.分类.name().equals(sourcePage)
                    || PropertyID.VALUE_PAGE_NAME.社区.name().equals(sourcePage) || PropertyID.VALUE_PAGE_NAME.服务页.name().equals(sourcePage)
                    || PropertyID.VALUE_PAGE_NAME.购物车.name().equals(sourcePage) || PropertyID.VALUE_PAGE_NAME.我的.name().equals(sourcePage)){
                // Only clicks whose source is one of the six main tab pages are reported here; all
                // other sources go straight to dispatch.
                EventInfo eventInfo = EventCompat.creatMainPageEventInfo(banner.getUrl(),areaID);
                new ClickEvent(eventInfo).pushEvent();
            }

            // ofUri never returns null: empty URLs get EMPTY's handler and unmatched ones get
            // UNKNOWN's.
            AbsOperate op = Scheme.ofUri(banner.getUrl());
            Logger.debug("ButtonHelper", "AbsOperate---> " + op.getClass().getSimpleName());
            return op.operate(context, v, banner, sourcePage);
        }

        return true;
    }

    /**
     * True when the app manager holds a class named MainActivity; doJump treats false as the main
     * screen not being up yet.
     */
    public static boolean isStart() {
        return AppManager.getAppManager().containClass("MainActivity");
    }

    /**
     * Each constant holds one handler instance, created with the enum and shared by every
     * dispatch.
     */
    public enum Scheme {
        LENOVO_CLUB_ACT(new LenovoClubActOperate("act:lenovoclub")),
        LENOVO_CLUB_URL(new LenovoClubUrlOperate("url:lenovoclub")),
        LENOVO_CLUB_ARTICLE(new LenovoClubArticleOperate("article:lenovoclub")),
        ACT(new ActOperate("act")), HTTP(new HttpOperate("url")), PIC(
                new PicOperate("pic")), ARTICLE(new ArticleOperate("article")),
        MALL_SEARCH(new MallSearchOperate("mall_search")),
        ARTICLE_SEARCH(new ArticleSearchOperate("article_search")),
        MALL_KEYWORD(new MallKeywordOperate("mall_keyword")),
        EMPTY(new EmptyOperate("empty")),
        UNKNOWN(new UnKnownOperate("unknown")),

        LENOVO_CLUB(new LenovoCLubOperate("lenovoclub")),
        L_CLUB_APP(new LClubAPPOperate("lclubapp")),
        L_URL(new LUrlOperate("l_url"));

        private AbsOperate operate;

        Scheme(AbsOperate operate) {
            this.operate = operate;
        }

        public AbsOperate getOperate() {
            return operate;
        }

        /**
         * Constants are tried in declaration order and the first whose handler's belongsTo accepts
         * the uri wins, so the lenovoclub-qualified act, url and article entries are checked
         * before the plain ones; reordering can change which handler runs.
         */
        public static AbsOperate ofUri(String uri) {
            Logger.debug("ButtonHelper", "uri---> " + uri);
            if (StringUtils.isEmpty(uri)) {
                return EMPTY.operate;
            }
            for (Scheme s : values()) {
                if (s.operate.belongsTo(uri)) {
                    return s.operate;
                }
            }
            return UNKNOWN.operate;
        }
    }

}
