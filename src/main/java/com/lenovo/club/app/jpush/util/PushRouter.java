/*
 * Routes a push link string to an app screen. openRouter takes the text before the first colon as
 * the scheme. The ACTION_LENOVO_CLUB scheme goes to handleLenovoClub, "act" goes to handleAct,
 * which splits out a host and query and chooses a tab, search, club or order page, and any other
 * scheme is given to ButtonHelper.doJump as a Banner URL. When isStart() finds MainActivity and
 * the context is an Activity, pages open directly. Otherwise a PushContent with a TYPE_* code is
 * packed by buildIntent into a new-task MainActivity intent.
 */
package com.lenovo.club.app.jpush.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.AppManager;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.MainTab;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.push.model.PushContent;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.search.Banner;

import java.util.HashMap;

public class PushRouter {
    /**
     * Compared against the scheme in openRouter, not against a host.
     */
    private static final String HOST_ACT = "act";
    private static final String ACTION_CLUB = "club";
    private static final String ACTION_LENOVO_CLUB = "lenovoclub";
    private static final String ACTION_APP_HOME = "home";
    private static final String ACTION_APP_CLASSIFY = "classify";
    private static final String ACTION_APP_SEARCH = "search";
    private static final String ACTION_APP_USER_CENTER = "usercenter";
    private static final String ACTION_APP_ORDER_DETAIL = "orderDetail";
    private static final String ACTION_APP_ORDER_DETAIL_FOR_NODE = "appOrderDetail";
    private static final String ACTION_APP_ORDER_LIST = "orderList";
    private static final String ACTION_APP_ORDER_LIST_FOR_NODE = "appOrderList";
    private static final String ACTION_APP_SHOP_CART = "shopcart";
    private static final String PARAM_KEY = "key";
    private static final String PARAM_ORDER = "orderCode";
    /**
     * redirectType codes written into the PushContent on the cold-start path, one for each
     * destination page.
     */
    private static final String TYPE_SEARCH = "11";
    private static final String TYPE_CLUB = "12";
    private static final String TYPE_ORDER_DETAIL = "13";
    private static final String TYPE_ORDER_LIST = "14";
    private static final String TYPE_LENOVO_CLUB = "15";

    /**
     * 打开路由 scheme
     *
     * @param context
     * @param router
     * @return true 能打开路由 ：false 不能
     */
    public static boolean openRouter(Context context, String router) {

        if (context == null) {
            Logger.debug("PushRouter", "context is null");
            return false;
        }

        if (TextUtils.isEmpty(router)) {
            Logger.debug("PushRouter", "router is null");
            return false;
        }

        // A string with no colon, such as "search", is rejected here; ":x" passes this check but
        // gives an empty scheme below.
        if (!router.contains(":")) {
            Logger.debug("PushRouter", "router is unused");
            return false;
        }

        // Example: "act:search?key=pad" gives the scheme "act".
        String scheme = router.substring(0, router.indexOf(":"));
        if (TextUtils.isEmpty(scheme)) {
            Logger.debug("PushRouter", "Scheme is null");
            return false;
        }
        Logger.debug("PushRouter", "Scheme is " + scheme);
        switch (scheme) {
            case ACTION_LENOVO_CLUB:
                return handleLenovoClub(context, router);
            case HOST_ACT:
                return handleAct(context, router);
            default:
                // Any other scheme, for example "https", is sent as a Banner URL, and the result
                // of doJump becomes the return value.
                Banner banner = new Banner();
                banner.setUrl(router);
                return ButtonHelper.doJump(context, null, banner, "");
        }

    }

    // app内部页面跳转 eg: lenovoclub://com.lenovo.app/guideScore
    private static boolean handleLenovoClub(Context context, String scheme) {
        // Returns true for any non-empty string, whichever path runs. On the warm path the
        // guideScore prefix opens the message center with a showGuideScore flag, and any other
        // link goes to doJump. On the cold path the whole link is passed as extParams with type
        // "15".
        if (!StringUtils.isEmpty(scheme)) {
            if (isStart() && context instanceof Activity) {
                if (scheme.startsWith("lenovoclub://com.lenovo.app/guideScore")) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("showGuideScore", "showGuideScore");
                    UIHelper.showSimpleBack(context,
                            SimpleBackPage.MESSAGE_CENTER_FRAGMENT_V2, mBundle);
                } else {
                    Banner banner = new Banner();
                    banner.setUrl(scheme);
                    ButtonHelper.doJump(context, null, banner, "");
                }

            } else {
                PushContent pushContent = new PushContent();
                PushContent.ExtInfo extInfo = pushContent.new ExtInfo();
                pushContent.setType(TYPE_LENOVO_CLUB);
                extInfo.setExtParams(scheme);
                pushContent.setExtInfo(extInfo);
                context.startActivity(buildIntent(context, pushContent));
            }
            return true;
        }
        return false;
    }

    private static boolean handleAct(Context context, String realUrl) {

        try {
            // Trace "act:orderDetail?orderCode=88": path is "orderDetail?orderCode=88", host
            // becomes "orderDetail", and hashMap is {orderCode=88}. A query with no "=" makes
            // checkParams return null, so the key and orderCode lookups below find nothing and
            // return false.
            String path = realUrl.substring(realUrl.indexOf(":") + 1);
            if (TextUtils.isEmpty(path)) {
                Logger.debug("PushRouter", "host is null");
                return false;
            }
            String host = path;
            HashMap<String, String> hashMap = null;
            if (path.contains("?")) {
                hashMap = checkParams(path.substring(path.indexOf("?") + 1));
                host = path.substring(0, path.indexOf("?"));
            }

            if (TextUtils.isEmpty(host)) {
                Logger.debug("PushRouter", "host is null");
                return false;
            }

            switch (host) {
                // 输出乐友社区
                case ACTION_CLUB:
                    showClubPage(context);
                    return true;
                // 首页
                case ACTION_APP_HOME:
                    showMainTab(context, MainTab.HOME.getIdx());
                    return true;
                // 搜索页
                case ACTION_APP_SEARCH:
                    // Search needs a non-empty key; "act:search" with no query returns false.
                    String key = "";
                    if (hashMap != null && hashMap.containsKey(PARAM_KEY)) {
                        key = hashMap.get(PARAM_KEY);
                    }
                    if (key != null && !TextUtils.isEmpty(key)) {
                        openSearch(context, key);
                        return true;
                    } else {
                        Logger.debug("PushRouter", "search without key");
                        return false;
                    }
                // 分类页
                case ACTION_APP_CLASSIFY:
                    showMainTab(context, MainTab.CLASSIFY.getIdx());
                    return true;
                // 个人中心
                case ACTION_APP_USER_CENTER:
                    showMainTab(context, MainTab.ME.getIdx());
                    return true;
                // 订单列表
                case ACTION_APP_ORDER_LIST:
                // Both spellings lead to the same order list page, and the same holds for the two
                // order detail names.
                case ACTION_APP_ORDER_LIST_FOR_NODE:
                    openOrderList(context);
                    return true;
                // 订单详情
                case ACTION_APP_ORDER_DETAIL:
                case ACTION_APP_ORDER_DETAIL_FOR_NODE:
                    String orderCode = "";
                    if (hashMap != null && hashMap.containsKey(PARAM_ORDER)) {
                        orderCode = hashMap.get(PARAM_ORDER);
                    }

                    if (orderCode != null && !TextUtils.isEmpty(orderCode)) {
                        openOrderDetail(context, orderCode);
                        return true;
                    } else {
                        Logger.debug("PushRouter", "orderDetail without orderCode");
                        return false;
                    }
                // 购物车
                case ACTION_APP_SHOP_CART:
                    showMainTab(context, MainTab.MALLCART.getIdx());
                    return true;
                // An unknown host passes the full original string, scheme included, to doJump.
                default:
                    Logger.debug("PushRouter", "unknown host::" + host);
                    Banner banner = new Banner();
                    banner.setUrl(realUrl);
                    return ButtonHelper.doJump(context, null, banner, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when an exception was caught above.
        return false;
    }

    /**
     * Plain substring test: true when the URL contains any of the four order names anywhere, e.g.
     * "act:orderList" or "x?appOrderDetail"; null or empty gives false.
     */
    public static boolean checkOrder(String orderUrl) {
        if (orderUrl == null) {
            return false;
        }
        if (TextUtils.isEmpty(orderUrl)) {
            return false;
        }

        return orderUrl.contains(ACTION_APP_ORDER_LIST_FOR_NODE)
                || orderUrl.contains(ACTION_APP_ORDER_DETAIL_FOR_NODE)
                || orderUrl.contains(ACTION_APP_ORDER_LIST)
                || orderUrl.contains(ACTION_APP_ORDER_DETAIL);

    }

    // 订单列表
    private static void openOrderList(Context context) {
        // On the warm path a logged-out user gets only the login broadcast, and the list is not
        // opened afterwards. The cold path sends type "14" with no ExtInfo and does no login check
        // here.
        if (isStart() && context instanceof Activity) {
            if (!LoginUtils.isLogined(context)) {
                openLoginPage();
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("KEY_ORDER_PAGE", 0);
                UIHelper.showSimpleBack(context, SimpleBackPage.MY_ORDER, bundle);
            }
        } else {
            PushContent pushContent = new PushContent();
            pushContent.setType(TYPE_ORDER_LIST);
            context.startActivity(buildIntent(context, pushContent));
        }

    }

    /**
     * Sent through LocalBroadcastManager on the application context, so only receivers registered
     * with it in this process see it. The extras carry the enum constant names for the page type
     * and the source page.
     */
    private static void openLoginPage() {
        Intent intent = new Intent("com.lenovo.club.action.LOGIN");
        intent.setPackage("com.lenovo.club.app");
        intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
        intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME_OTHER.通知.name());
        LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
    }

    // 订单详情
    private static void openOrderDetail(Context context, String orderCode) {
        // Same warm and cold split as openOrderList; on the cold path the order code travels as
        // extParams with type "13".
        if (isStart() && context instanceof Activity) {
            if (!LoginUtils.isLogined(context)) {
                openLoginPage();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("orderCode", orderCode);
                UIHelper.showSimpleBack(context, SimpleBackPage.ORDER_DETAIL, bundle);
            }
        } else {
            PushContent pushContent = new PushContent();
            PushContent.ExtInfo extInfo = pushContent.new ExtInfo();
            pushContent.setType(TYPE_ORDER_DETAIL);
            extInfo.setExtParams(orderCode);
            pushContent.setExtInfo(extInfo);
            context.startActivity(buildIntent(context, pushContent));
        }

    }

    // 乐友社区
    private static void showClubPage(Context context) {

        // Cold start sends type "12" with no extra parameters.
        if (isStart() && context instanceof Activity) {
            UIHelper.showSimpleBack(context, SimpleBackPage.CLUB_HOME_PAGE);
        } else {
            PushContent pushContent = new PushContent();
            pushContent.setType(TYPE_CLUB);
            context.startActivity(buildIntent(context, pushContent));
        }
    }

    // 搜索
    private static void openSearch(Context context, String key) {
        // When called from handleAct the key is non-empty, so openSearch receives true. The cold
        // path sends the key as extParams with type "11".
        if (isStart() && context instanceof Activity) {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_SEARCH_KEYWORD", key);
            bundle.putString("KEY_SEARCH_SOURCE", PropertyID.VALUE_PAGE_NAME_OTHER.通知.name());
            UIHelper.openSearch(context, !TextUtils.isEmpty(key), bundle);
        } else {
            PushContent pushContent = new PushContent();
            PushContent.ExtInfo extInfo = pushContent.new ExtInfo();
            pushContent.setType(TYPE_SEARCH);
            extInfo.setExtParams(key);
            pushContent.setExtInfo(extInfo);
            context.startActivity(buildIntent(context, pushContent));
        }
    }

    /**
     * Nests a bundle under BUNDLE_KEY_REDIRECT_TYPE that holds the redirectType string and the
     * serialized PushContent. FLAG_ACTIVITY_NEW_TASK is needed because this intent is started from
     * contexts that are not Activities.
     */
    private static Intent buildIntent(Context context, PushContent pushContent) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle data = new Bundle();
        data.putString("redirectType", pushContent.getType());
        data.putSerializable("BUNDLE_KEY_PUSH_CONTENT", pushContent);
        intent.putExtra("BUNDLE_KEY_REDIRECT_TYPE", data);
        return intent;
    }

    /**
     * Uses the same extra key as buildIntent, but the nested bundle holds only a tab index. Flags
     * are added only on the cold path; from a running Activity the intent is started as is.
     */
    private static void showMainTab(Context context, int index) {
        Intent intent = new Intent(context, MainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(MainActivity.BUNDLE_PARAMS_KEY, index);
        intent.putExtra("BUNDLE_KEY_REDIRECT_TYPE", bundle);
        if (isStart() && context instanceof Activity) {
            context.startActivity(intent);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    // 判断APP 是否开启
    public static boolean isStart() {
        // Matches the tracked class by the simple name "MainActivity".
        return AppManager.getAppManager().containClass("MainActivity");
    }

    /**
     * Splits a query string into a map. "a=1&b=&c" gives {a=1, b=""} and drops c. "k=v=w" gives
     * {k="v=w"} because the split is at the first "=". A repeated key keeps its last value. An
     * empty string gives an empty map, and a string with neither "&" nor "=" gives null.
     */
    private static HashMap<String, String> checkParams(String params) {
        HashMap<String, String> paramsMap = new HashMap<>();
        try {
            if (TextUtils.isEmpty(params)) {
                return paramsMap;
            }
            Logger.debug("PushRouter", "params=" + params);
            // 组装参数
            if (params.contains("&")) {
                String[] paramsArray = params.split("&");
                if (paramsArray.length > 0) {
                    for (String param : paramsArray) {
                        if (!TextUtils.isEmpty(param) && param.contains("=")) {
                            paramsMap.put(param.substring(0, param.indexOf("=")), param.substring(param.indexOf("=") + 1));
                        }
                    }
                }
            } else if (params.contains("=")) {
                paramsMap.put(params.substring(0, params.indexOf("=")), params.substring(params.indexOf("=") + 1));
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return paramsMap;
    }
}
