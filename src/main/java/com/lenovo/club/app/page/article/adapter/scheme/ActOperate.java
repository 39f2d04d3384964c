/*
 * Routes an in-app action link from a banner to a native page, a main tab, a mall web page or a
 * login prompt. operate takes the string crop returns for the banner URL, passes anything after
 * the first '?' to checkParams as a parameter map, and switches on the path that remains. Pages
 * tied to the user's account first call LoginUtils.isLogined. When the user is logged out, a local
 * login broadcast carrying the source page is sent instead of opening the page. The private static
 * helpers each open one page, and operate's boolean tells the caller whether the link was handled.
 */
package com.lenovo.club.app.page.article.adapter.scheme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.UrlPath;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseApplication;
import com.lenovo.club.app.page.MainTab;
import com.lenovo.club.app.page.article.signin.UserSignin;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.search.Banner;

import java.util.HashMap;

public class ActOperate extends AbsOperate {

    /**
     * Path values that the switch in operate compares exactly, case-sensitively, against the part
     * of the link before '?'.
     */
    private static final String ACTION_LENOVOSAY = "lenovosay";
    private static final String ACTION_BAN_KUAI = "bankuai";
    private static final String ACTION_MESSAGE = "message";
    private static final String ACTION_ALL_ORDER = "allOrder";
    private static final String ACTION_PAY_ORDER = "unPayOrder";
    private static final String ACTION_SHIP_ORDER = "unShipOrder";
    private static final String ACTION_CONFIRM_ORDER = "unConfirmOrder";
    private static final String ACTION_VALUATE_ORDER = "unValuateOrder";
    private static final String ACTION_RETURN_ORDER = "returnOrder";
    private static final String ACTION_WARRANTY = "warranty";
    private static final String ACTION_YAN_BAO = "yanbao";

    private static final String ACTION_SETTING = "setting";
    private static final String ACTION_NEWS = "news";
    private static final String ACTION_MORE = "more";
    private static final String ACTION_ROBOT = "robot";
    private static final String ACTION_QIAN_DAO = "qiandao";
    private static final String ACTION_SHAKE = "shake";
    private static final String ACTION_THINK_PAD = "thinkpad";
    private static final String ACTION_TAG_PHOTO = "suishoupai";
    private static final String ACTION_JI_FEN_SHANG_CHENG = "duiba";
    private static final String ACTION_MALL = "mall";
    private static final String ACTION_APP_HOME = "home";
    private static final String ACTION_CLUB = "club";
    private static final String ACTION_CTC = "c2c";
    private static final String ACTION_APP_CLASSIFY = "classify";
    private static final String ACTION_APP_SHOP_CART = "shopcart";
    private static final String ACTION_APP_USER_CENTER = "usercenter";
    private static final String ACTION_APP_SEARCH = "search";
    /**
     * The node and plain spellings of order list and order detail share one case each, so either
     * spelling reaches the same helper.
     */
    private static final String ACTION_APP_ORDER_LIST_FOR_NODE = "appOrderList";
    private static final String ACTION_APP_ORDER_LIST = "orderList";
    private static final String ACTION_APP_ORDER_DETAIL_FOR_NODE = "appOrderDetail";
    private static final String ACTION_APP_ORDER_DETAIL = "orderDetail";
    /**
     * These two are key names looked up in the map that checkParams builds, not paths.
     */
    private static final String PARAM_KEY = "key";
    private static final String PARAM_ORDER = "orderCode";
    private static final String ACTION_C2CLEDOU = "wodeledou";
    //社区商店;
    private static final String ACTION_SHE_QU_SHANG_DIAN = "shequshangdian";

    private static final String ACTION_WANTBUY = "wantbuy";

    private static final String ACTION_CLUBCENTER = "clubcenter";

    public ActOperate(String action) {
        super(action);
    }

    @Override
    public boolean operate(Context context, View view, Banner banner, String sourcePage) {
        // A null or empty result means there is nothing to route, so false tells the caller the
        // banner was not handled.
        String actionUrl = crop(banner.getUrl());
        if (TextUtils.isEmpty(actionUrl)) {
            return false;
        }
        // Stays null when the link has no '?', so each reader of paramMap checks for null first.
        HashMap<String, String> paramMap = null;
        // Example: "search?key=pad" hands "key=pad" to checkParams and leaves the path "search".
        // Only the first '?' splits, so any later '?' stays inside the text given to checkParams.
        if (actionUrl.contains("?")) {
            paramMap = checkParams(actionUrl.substring(actionUrl.indexOf("?") + 1));
            actionUrl = actionUrl.substring(0, actionUrl.indexOf("?"));
        }
        // A link such as "?key=pad" leaves an empty path here. This check also keeps null out of
        // the String switch, which would throw on null.
        if (TextUtils.isEmpty(actionUrl)) {
            return false;
        }
        // Cases that break reach the shared return true after the switch; cases that return set
        // their own result.
        switch (actionUrl) {
            case ACTION_LENOVOSAY:
                UIHelper.showSimpleBack(context, SimpleBackPage.LENOVOSAY_HOME);
                break;
            case ACTION_BAN_KUAI:
                openAllPlate(context);
                break;
            case ACTION_MESSAGE:
                // A logged-out user gets the login broadcast instead of the page, and true marks
                // the link as handled. The same block repeats in each account-bound case below.
                if(!LoginUtils.isLogined(context)){
                    // setPackage restricts the intent to this app's package, and
                    // LocalBroadcastManager delivers it only to receivers registered in this
                    // process.
                    Intent intent = new Intent("com.lenovo.club.action.LOGIN");
                    intent.setPackage("com.lenovo.club.app");
                    intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                    intent.putExtra("KEY_SOURCE_PAGE", sourcePage);
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
                    return true;
                }
                UIHelper.showSimpleBack(context, SimpleBackPage.MESSAGE_CENTER_FRAGMENT_V2);
                // The event is recorded only after the page opens, so logged-out taps are not
                // counted here.
                ClubMonitor.getMonitorInstance().eventAction("openMeMsg", EventType.COLLECTION, "(我的)", true);
                break;
            case ACTION_YAN_BAO:
                openExtendedWarrantyPlate(context, sourcePage);
                break;
            case ACTION_ALL_ORDER:
                if(!LoginUtils.isLogined(context)){
                    Intent intent = new Intent("com.lenovo.club.action.LOGIN");
                    intent.setPackage("com.lenovo.club.app");
                    intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                    intent.putExtra("KEY_SOURCE_PAGE", sourcePage);
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
                    return true;
                }
                // The KEY_ORDER_PAGE value handed to MY_ORDER is 0 here, 1 for unPayOrder, 2 for
                // unShipOrder and 3 for unConfirmOrder.
                Bundle allOrderBundle = new Bundle();
                allOrderBundle.putInt("KEY_ORDER_PAGE", 0);
                UIHelper.showSimpleTop(context, SimpleBackPage.MY_ORDER, allOrderBundle);
                ClubMonitor.getMonitorInstance().eventAction("openAllOrder", EventType.COLLECTION, "(我的)", true);
                break;
            case ACTION_PAY_ORDER:
                if(!LoginUtils.isLogined(context)){
                    Intent intent = new Intent("com.lenovo.club.action.LOGIN");
                    intent.setPackage("com.lenovo.club.app");
                    intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                    intent.putExtra("KEY_SOURCE_PAGE", sourcePage);
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
                    return true;
                }
                Bundle payBundle = new Bundle();
                payBundle.putInt("KEY_ORDER_PAGE", 1);
                UIHelper.showSimpleTop(context, SimpleBackPage.MY_ORDER, payBundle);
                ClubMonitor.getMonitorInstance().eventAction("collectMeUnpayOrder", EventType.COLLECTION, "(我的)", true);
                break;
            case ACTION_SHIP_ORDER:
                if(!LoginUtils.isLogined(context)){
                    Intent intent = new Intent("com.lenovo.club.action.LOGIN");
                    intent.setPackage("com.lenovo.club.app");
                    intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                    intent.putExtra("KEY_SOURCE_PAGE", sourcePage);
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
                    return true;
                }
                Bundle shipBundle = new Bundle();
                shipBundle.putInt("KEY_ORDER_PAGE", 2);
                UIHelper.showSimpleTop(context, SimpleBackPage.MY_ORDER, shipBundle);
                ClubMonitor.getMonitorInstance().eventAction("collectMeUnshipOrder", EventType.COLLECTION, "(我的)", true);
                break;
            case ACTION_CONFIRM_ORDER:
                if(!LoginUtils.isLogined(context)){
                    Intent intent = new Intent("com.lenovo.club.action.LOGIN");
                    intent.setPackage("com.lenovo.club.app");
                    intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                    intent.putExtra("KEY_SOURCE_PAGE", sourcePage);
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
                    return true;
                }
                Bundle confirmBundle = new Bundle();
                confirmBundle.putInt("KEY_ORDER_PAGE", 3);
                UIHelper.showSimpleTop(context, SimpleBackPage.MY_ORDER, confirmBundle);
                ClubMonitor.getMonitorInstance().eventAction("collectMeUnConfirmOrder", EventType.COLLECTION, "(我的)", true);
                break;
            case ACTION_VALUATE_ORDER:
                if(!LoginUtils.isLogined(context)){
                    Intent intent = new Intent("com.lenovo.club.action.LOGIN");
                    intent.setPackage("com.lenovo.club.app");
                    intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                    intent.putExtra("KEY_SOURCE_PAGE", sourcePage);
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
                    return true;
                }
                // Unlike the four order cases above, this case and returnOrder open MY_ORDER with
                // no bundle, so no KEY_ORDER_PAGE is passed, and the event is recorded before the
                // page opens.
                ClubMonitor.getMonitorInstance().eventAction("collectMeUnvaluareOrder", EventType.COLLECTION, "(我的)", true);
                UIHelper.showSimpleTop(context, SimpleBackPage.MY_ORDER);
                break;
            case ACTION_RETURN_ORDER:
                if(!LoginUtils.isLogined(context)){
                    Intent intent = new Intent("com.lenovo.club.action.LOGIN");
                    intent.setPackage("com.lenovo.club.app");
                    intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                    intent.putExtra("KEY_SOURCE_PAGE", sourcePage);
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
                    return true;
                }
                ClubMonitor.getMonitorInstance().eventAction("collectMeReturnOrder", EventType.COLLECTION, "(我的)", true);
                UIHelper.showSimpleTop(context, SimpleBackPage.MY_ORDER);
                break;
            case ACTION_WARRANTY:
                if(!LoginUtils.isLogined(context)){
                    Intent intent = new Intent("com.lenovo.club.action.LOGIN");
                    intent.setPackage("com.lenovo.club.app");
                    intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                    intent.putExtra("KEY_SOURCE_PAGE", sourcePage);
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
                    return true;
                }
                // No tracking event is recorded for the warranty center.
                UIHelper.showSimpleBack(context, SimpleBackPage.WARRANTY_CENTER);
                break;

            case ACTION_CLUB:
                // openClubHome always returns true, so this case always returns true and the break
                // is never reached.
                if (openClubHome(context))
                    return true;
                break;
            case ACTION_CTC:
                // Returns true directly rather than breaking, which gives the same result as the
                // shared return.
                UIHelper.showSimpleBack(context, SimpleBackPage.C2CHOME);
                return true;
            case ACTION_APP_CLASSIFY:
                // The tab cases switch to an existing main tab by its MainTab index instead of
                // pushing a new page.
                UIHelper.showMainTabByIndex(context, MainTab.CLASSIFY.getIdx());
                break;
            case ACTION_APP_SHOP_CART:
                UIHelper.showMainTabByIndex(context, MainTab.MALLCART.getIdx());
                break;
            case ACTION_APP_USER_CENTER:
                UIHelper.showMainTabByIndex(context, MainTab.ME.getIdx());
                break;
            case ACTION_APP_HOME:
                UIHelper.showMainTabByIndex(context, MainTab.HOME.getIdx());
                break;
            case ACTION_MALL:
                // Opens a web view on the mall home URL taken from UrlPath.
                UIHelper.openMallWeb(context, UrlPath.getMallHomeUrl());
                break;
            case ACTION_SETTING:
                UIHelper.showSimpleBack(context, SimpleBackPage.MY_SETTINGS);
                ClubMonitor.getMonitorInstance().eventAction("openMeSetting", EventType.COLLECTION, "(我的)", true);
                break;
            case ACTION_NEWS:
                UIHelper.showSimpleBack(context, SimpleBackPage.INFORMATION);
                break;
            case ACTION_MORE:
                UIHelper.showSimpleBack(context, SimpleBackPage.MORE_SERVICE);
                break;
            case ACTION_WANTBUY:
                UIHelper.showSimpleBack(context, SimpleBackPage.LENOVO_WANTOBUY);
                break;
            case ACTION_APP_SEARCH:
                // search needs a non-empty value under "key" in the parameter map. A bare
                // "search", or a key with an empty value, returns false and opens nothing.
                String key = null;
                if (paramMap != null && paramMap.containsKey(PARAM_KEY)) {
                    key = paramMap.get(PARAM_KEY);
                }
                if (key == null || TextUtils.isEmpty(key)) {
                    return false;
                } else {
                    openSearch(context, key);
                    return true;
                }
            case ACTION_APP_ORDER_LIST_FOR_NODE:
            case ACTION_APP_ORDER_LIST:
                // The helper does its own login check and always returns true, so the result here
                // is always true.
                openOrderList(context, sourcePage);
                return true;
            case ACTION_APP_ORDER_DETAIL_FOR_NODE:
            case ACTION_APP_ORDER_DETAIL:
                // A detail link needs a non-empty value under "orderCode". Without one, the method
                // returns false before any login check runs.
                String orderCode = null;
                if (paramMap != null && paramMap.containsKey(PARAM_ORDER)) {
                    orderCode = paramMap.get(PARAM_ORDER);
                }
                if (orderCode == null || TextUtils.isEmpty(orderCode)) {
                    return false;
                } else {
                    openOrderDetail(context, orderCode, sourcePage);
                    return true;
                }
            case ACTION_SHE_QU_SHANG_DIAN:
                // openGoldMall always returns true, and no login check is made for this page.
                return openGoldMall(context);
            case ACTION_C2CLEDOU:
                UIHelper.openMallWeb(context, UrlPath.PERSONAL_LEDOU_URL);
                return true;

            case ACTION_CLUBCENTER:
                // A logged-in user opens the club center directly. Otherwise the login broadcast
                // is sent and the link still counts as handled.
                if(LoginUtils.isLogined(context)){
                    UIHelper.showMyClubCenter(context);
                    return true;
                }
                Intent intent=new Intent("com.lenovo.club.action.LOGIN");
                intent.setPackage("com.lenovo.club.app");
                intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                intent.putExtra("KEY_SOURCE_PAGE", sourcePage);
                LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
                return true;

            case ACTION_JI_FEN_SHANG_CHENG:
                // duiba is matched but returns false without any action or toast, leaving the
                // caller to decide what to do.
                return false;

            case ACTION_ROBOT:
                UIHelper.showSimpleBack(context, SimpleBackPage.ASK);
                break;
            case ACTION_QIAN_DAO:
                // The result can be false when the context is not an Activity; see doSigninAction.
                return doSigninAction(context, view, sourcePage);
            case ACTION_SHAKE:
                return showShakeLottory(context, sourcePage);

            case ACTION_THINK_PAD:
                // thinkpad shows the same "no function" toast as unknown paths and also returns
                // false.
                AppContext.showToast(context.getString(R.string.version_no_function));
                return false;
            case ACTION_TAG_PHOTO:
                return openClubPhoto(context);

            default:

                // Any path not listed above shows a toast and returns false.
                AppContext.showToast(context.getString(R.string.version_no_function));
                return false;
        }
        return true;
    }

    /**
     * Opens the gold mall page, with its title taken from a string resource through getBundle.
     */
    private static boolean  openGoldMall(Context context) {
        Bundle fragmentBundle = getBundle(context, R.string.actionbar_title_gold_mall);
        UIHelper.showSimpleBack(context, SimpleBackPage.GOLD_MALL, fragmentBundle);
        return true;
    }

    /**
     * Gated on login like the inline cases, but it returns true in both branches, and operate
     * ignores the result and uses the shared return.
     */
    private static boolean openExtendedWarrantyPlate(Context context, String sourcePage) {
        if (!LoginUtils.isLogined(context)) {
            Intent intent = new Intent("com.lenovo.club.action.LOGIN");
            intent.setPackage("com.lenovo.club.app");
            intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            intent.putExtra("KEY_SOURCE_PAGE", sourcePage);
            LocalBroadcastManager.getInstance(BaseApplication.context()).sendBroadcast(intent);
        } else {
            Bundle fragmentBundle = getBundle(context, R.string.lenovo_extendedwarranty);
            UIHelper.showSimpleBack(context, SimpleBackPage.EXTENDED_WARRANTY_PAGE, fragmentBundle);
        }
        return true;
    }

    private static boolean openAllPlate(Context context) {
        Bundle fragmentBundle = getBundle(context, R.string.lenovo_plate_title);
        UIHelper.showSimpleBack(context, SimpleBackPage.FORUM_MENU_PAGE, fragmentBundle);
        return true;
    }

    private static boolean openClubPhoto(Context context) {
        UIHelper.showSimpleBack(context, SimpleBackPage.GALLERY_TAG);
        return true;
    }

    /**
     * Opens the club home page and always returns true, which the club case relies on.
     */
    private static boolean openClubHome(Context context) {
        UIHelper.showSimpleBack(context, SimpleBackPage.CLUB_HOME_PAGE);
        return true;
    }

    /**
     * After the lottery page opens, records a tracking event. A logged-out user gets only the
     * login broadcast, and no event is recorded.
     */
    private static boolean showShakeLottory(Context context, String sourcePage) {
        if (!LoginUtils.isLogined(context)) {
            Intent intent = new Intent("com.lenovo.club.action.LOGIN");
            intent.setPackage("com.lenovo.club.app");
            intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            intent.putExtra("KEY_SOURCE_PAGE", sourcePage);
            LocalBroadcastManager.getInstance(BaseApplication.context()).sendBroadcast(intent);
        } else {
            UIHelper.showShakeLottory(context);
            onSharkPoint();
        }
        return true;
    }

    /**
     * Sends the "LTShakeJoin" event with the forum tab as click position. The true it returns is
     * not used by showShakeLottory.
     */
    private static boolean onSharkPoint() {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("click_position", PropertyID.VALUE_CLICK_POSITION.论坛tab.name());
        ShenCeHelper.track("LTShakeJoin", maps);
        return true;
    }

    /**
     * Resolves the resource id to text and stores it under the same title key that
     * getBundle(String) uses, so a bad id fails at getString before any page opens.
     */
    private static Bundle getBundle(Context context, int resid) {
        Bundle bundle = new Bundle();
        bundle.putString("app.club.lenovo_TITLE_PARAMS", context.getResources().getString(resid));
        return bundle;
    }

    private static Bundle getBundle(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("app.club.lenovo_TITLE_PARAMS", name);
        return bundle;
    }

    /**
     * UserSignin needs an Activity, so a non-Activity context returns false and sign-in is not
     * attempted. A logged-out user still gets true after the broadcast.
     */
    private static boolean doSigninAction(Context context, View view, String sourcePage) {
        if (!LoginUtils.isLogined(context)) {
            Intent intent = new Intent("com.lenovo.club.action.LOGIN");
            intent.setPackage("com.lenovo.club.app");
            intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            intent.putExtra("KEY_SOURCE_PAGE", sourcePage);
            LocalBroadcastManager.getInstance(BaseApplication.context()).sendBroadcast(intent);
        } else {
            if (context instanceof Activity) {
                UserSignin signin = new UserSignin((Activity) context);
                signin.doSignin(view);
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Opens MY_ORDER with KEY_ORDER_PAGE 0 through showSimpleBack, whereas the allOrder case sends
     * the same value through showSimpleTop.
     */
    private static boolean openOrderList(Context context, String sourcePage) {
        if (!LoginUtils.isLogined(context)) {
            Intent intent = new Intent("com.lenovo.club.action.LOGIN");
            intent.setPackage("com.lenovo.club.app");
            intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            intent.putExtra("KEY_SOURCE_PAGE", sourcePage);
            LocalBroadcastManager.getInstance(BaseApplication.context()).sendBroadcast(intent);
        } else {
            Bundle allOrderBundle = new Bundle();
            allOrderBundle.putInt("KEY_ORDER_PAGE", 0);
            UIHelper.showSimpleBack(context, SimpleBackPage.MY_ORDER, allOrderBundle);
        }
        return true;
    }

    /**
     * The order code goes under "orderCode". operate has already rejected a null or empty code
     * before calling this.
     */
    private static boolean openOrderDetail(Context context, String orderCode, String sourcePage) {
        if (!LoginUtils.isLogined(context)) {
            Intent intent = new Intent("com.lenovo.club.action.LOGIN");
            intent.setPackage("com.lenovo.club.app");
            intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            intent.putExtra("KEY_SOURCE_PAGE", sourcePage);
            LocalBroadcastManager.getInstance(BaseApplication.context()).sendBroadcast(intent);
        } else {
            Bundle allOrderBundle = new Bundle();
            allOrderBundle.putString("orderCode", orderCode);
            UIHelper.showSimpleBack(context, SimpleBackPage.ORDER_DETAIL, allOrderBundle);
        }
        return true;
    }

    /**
     * The keyword is passed as given. The search source is the name of an enum constant, so
     * renaming that constant changes the value sent.
     */
    private static boolean openSearch(Context context, String keywords) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_SEARCH_KEYWORD", keywords);
        bundle.putString("KEY_SEARCH_SOURCE", PropertyID.VALUE_PAGE_NAME_OTHER.通知.name());
        UIHelper.showSimpleBack(context, SimpleBackPage.SEARCH_MALL, bundle);
        return true;
    }
}
