/*
 * Handles links inside the app that a banner carries. The query of the banner URL is split into a
 * type and a value, and the type chooses which screen of the app to open. operate does the parsing
 * and the dispatch, and getValueFormArrays pulls one parameter out of the split pairs. Every
 * screen opens on the activity that AppManager reports as current, not on the Context argument.
 * The result is false when the query is empty, the branch rejects its value, a needed login is
 * missing, the link goes to an outside browser, or anything throws, and true otherwise.
 */
package com.lenovo.club.app.page.article.adapter.scheme;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.AppManager;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.core.share.ShareInviteActivityContract;
import com.lenovo.club.app.core.share.impl.ShareInviteActivityPresenterImpl;
import com.lenovo.club.app.page.MainTab;
import com.lenovo.club.app.page.article.postdetail.DetailType;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.util.URLWhiteListHelper;
import com.lenovo.club.search.Banner;
import com.lenovo.club.share.InviteActivity;

import java.net.URLDecoder;

/**
 * 乐酷APP本地路径
 */

public class LClubAPPOperate extends AbsOperate {
    /**
     * The type string goes straight to AbsOperate.
     */
    public LClubAPPOperate(String type) {
        super(type);
    }

    /**
     * Reads the link from banner.getUrl(), not from the URL argument. It returns false before any
     * navigation when that link has no query.
     */
    @Override
    public boolean operate(Context context, View v, Banner banner, String URL) {
        // getEncodedQuery keeps percent escapes, so values stay encoded unless a branch decodes
        // them, as the search keyword does.
        Uri uri = Uri.parse(banner.getUrl());
        String authority = uri.getEncodedAuthority();
        String path = uri.getEncodedPath();
        String query = uri.getEncodedQuery();
        Logger.debug(TAG, "query---> " + query);

        if (StringUtils.isEmpty(query)) return false;

        // Any exception thrown while parsing or opening a screen is printed and turned into a
        // false result.
        try {
            String[] params = query.split("&");
            String[] vp = new String[2];
            String type;
            String value = "";
            if (params.length > 2) {
                vp[0] = params[0];
                StringBuilder values = new StringBuilder();
                for (int i = 1; i < params.length; i++) {
                    values.append(params[i]).append("&");
                }

                // This is always true here, because at least two pairs were appended; it drops the
                // trailing "&".
                if (values.length() > 0) {
                    values.deleteCharAt(values.length() - 1);
                }

                vp[1] = values.toString();
            } else {
                // With one or two pairs the split array is used as it is, so vp can have a single
                // entry.
                vp = params;
            }

            // A query without a type is reported as not handled.
            type = getValueFormArrays("type", vp);
            if (StringUtils.isEmpty(type)) return false;
            // A missing value comes back as "", never null, so the nested switch on value cannot
            // throw for a missing key.
            value = getValueFormArrays("value", vp);
            switch (type) {
                case "article":
                    new DetailType().openDetailWithOldArticleId(AppManager.getAppManager().currentActivity(), value);
                    break;
                case "club":
                    UIHelper.showSimpleBack(AppManager.getAppManager().currentActivity(),
                            SimpleBackPage.CLUB_HOME_PAGE);
                    break;
                case "personalcenter": {
                    UIHelper.showMainTabByIndex(AppManager.getAppManager().currentActivity(),
                            MainTab.ME.getIdx());
                    break;
                }
                // "home" is reported as not handled, and no tab is opened.
                case "home": {
                    return false;
                }
                case "classification": {
                    UIHelper.showMainTabByIndex(AppManager.getAppManager().currentActivity(),
                            MainTab.CLASSIFY.getIdx());
                    break;
                }
                case "apptab": {
                    // Only the digits 0 to 4 map to main tabs. Any other value, including "",
                    // returns false.
                    switch (value) {
                        case "0": {//首页
                            UIHelper.showMainTabByIndex(AppManager.getAppManager().currentActivity(),
                                    MainTab.HOME.getIdx());
                            break;
                        }
                        case "1": {//分类
                            UIHelper.showMainTabByIndex(AppManager.getAppManager().currentActivity(),
                                    MainTab.CLASSIFY.getIdx());
                            break;
                        }
                        case "2": {//乐酷生活
                            UIHelper.showMainTabByIndex(AppManager.getAppManager().currentActivity(),
                                    MainTab.SMARTLIFE.getIdx());
                            break;
                        }
                        case "3": {//Mall购物车
                            UIHelper.showMainTabByIndex(AppManager.getAppManager().currentActivity(),
                                    MainTab.MALLCART.getIdx());
                            break;
                        }
                        case "4": {//社区我的
                            UIHelper.showMainTabByIndex(AppManager.getAppManager().currentActivity(),
                                    MainTab.ME.getIdx());
                            break;
                        }
                        default: {
                            return false;
                        }
                    }
                    break;
                }
                // With no value this opens the list page. With a value it opens the detail page by
                // article id, as "article" does.
                case "wantbuy": {
                    if (StringUtils.isEmpty(value)) {
                        UIHelper.showSimpleBack(AppManager.getAppManager().currentActivity(),
                                SimpleBackPage.LENOVO_WANTOBUY);
                    } else {
                        new DetailType().openDetailWithOldArticleId(AppManager.getAppManager().currentActivity(), value);
                    }
                    break;
                }
                case "wantsay": {
                    if (StringUtils.isEmpty(value)) return false;
                    UIHelper.openSayDetail(AppManager.getAppManager().currentActivity(), value, false);
                    break;
                }
                case "messagecenter": {
                    // When the user is not logged in, this returns false without opening anything.
                    // The two order cases below follow the same rule.
                    if (LoginUtils.isLogined(AppManager.getAppManager().currentActivity()))
                        UIHelper.showSimpleBack(AppManager.getAppManager().currentActivity(),
                                SimpleBackPage.MESSAGE_CENTER_FRAGMENT_V2);
                    else {
                        return false;
                    }
                    break;
                }
                case "orderlist": {
                    if (LoginUtils.isLogined(AppManager.getAppManager().currentActivity()))
                        UIHelper.showSimpleBack(AppManager.getAppManager().currentActivity(),
                                SimpleBackPage.ORDER_LIST);
                    else {
                        return false;
                    }
                    break;
                }
                case "orderdetail": {
                    if (LoginUtils.isLogined(AppManager.getAppManager().currentActivity())) {
                        Bundle args = new Bundle();
                        // The value is passed on unchanged as the order code.
                        args.putString("orderCode", value);
                        UIHelper.showSimpleBack(AppManager.getAppManager().currentActivity(),
                                SimpleBackPage.ORDER_DETAIL, args);
                    } else {
                        return false;
                    }
                    break;
                }
                // This empty block has no break, so "activity" runs the "mall" code below.
                case "activity": {
                }
                case "mall": {
                    // A link that the white-list helper rejects still opens, in an outside
                    // browser, but the call reports false.
                    if (!URLWhiteListHelper.isAvailable(value)) {
                        URLWhiteListHelper.openExternalUrlByBrowser(
                                AppManager.getAppManager().currentActivity(), value);
                        return false;
                    }
                    UIHelper.openMallWeb(AppManager.getAppManager().currentActivity(), value);
                    break;
                }
                case "invitation": {//晒单邀请集赞
                    // These are read from params, not vp. With three or more pairs, vp[1] holds
                    // the joined remainder, and a lookup there would return all text after its
                    // first "=". params keeps each pair separate.
                    String activityId = getValueFormArrays("activityId", params);
                    String groupId = getValueFormArrays("groupId", params);
                    ShareInviteActivityContract.Presenter presenter = new ShareInviteActivityPresenterImpl();
                    // The page opens only from showInviteActivity, after the presenter delivers
                    // the activity. A null result opens nothing, and errors show a toast. operate
                    // itself returns true without waiting for this.
                    presenter.attachView(new ShareInviteActivityContract.View() {
                        @Override
                        public void showWaitDailog() {

                        }

                        @Override
                        public void hideWaitDailog() {

                        }

                        @Override
                        public void showInviteActivity(InviteActivity inviteActivity) {
                            if (inviteActivity != null) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("inviteActivity", inviteActivity);
                                bundle.putString("pageType", "KEY_HELP_PAGE");
                                bundle.putString("activityId", activityId);
                                bundle.putString("groupId", groupId);
                                UIHelper.showSimpleBack(AppManager.getAppManager().currentActivity(), SimpleBackPage.SHARE_INVITE_HOME, bundle);
                            }
                        }

                        @Override
                        public void showError(ClubError error, int what) {
                            AppContext.showToast(error.getErrorMessage());
                        }
                    });
                    // The view is attached before this fetch so that the callbacks have somewhere
                    // to report.
                    presenter.getInviteActivity(activityId);
                    break;
                }
                case "search": {
                    // Priority runs from the keyword to couponId to giftCouponId, then to a plain
                    // search page with no arguments.
                    String rs = getValueFormArrays("key", vp);
                    String couponId = getValueFormArrays("couponId", vp);
                    String giftCouponId = getValueFormArrays("giftCouponId", vp);
                    if (!StringUtils.isEmpty(rs)) {
                        Bundle bundle = new Bundle();
                        // The keyword is still percent-encoded from the raw query. A decoding
                        // failure falls to the outer catch and returns false.
                        String key = URLDecoder.decode(rs, "UTF-8");
                        bundle.putString("KEY_SEARCH_KEYWORD", key);
                        bundle.putString("KEY_SEARCH_SOURCE", PropertyID.VALUE_PAGE_NAME.首页.name());
                        // The flag is true only when the decoded keyword is non-empty.
                        UIHelper.openSearch(AppManager.getAppManager().currentActivity(), !TextUtils.isEmpty(key), bundle);
                    } else if (!StringUtils.isEmpty(couponId)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("KEY_SEARCH_COUPON", couponId);
                        bundle.putString("KEY_SEARCH_SOURCE", PropertyID.VALUE_PAGE_NAME.首页.name());
                        UIHelper.openSearch(AppManager.getAppManager().currentActivity(), true, bundle);
                    } else if (!StringUtils.isEmpty(giftCouponId)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("KEY_SEARCH_GIFT_COUPON_ID", giftCouponId);
                        bundle.putString("KEY_SEARCH_SOURCE", PropertyID.VALUE_PAGE_NAME.首页.name());
                        UIHelper.openSearch(AppManager.getAppManager().currentActivity(), true, bundle);
                    } else {
                        UIHelper.openSearch(AppManager.getAppManager().currentActivity(), false, null);
                    }
                    break;
                }
                default: {
                    if (!StringUtils.isEmpty(value) && value.contains("http")) {
                        int index = value.indexOf("http");
                        if (!value.startsWith("http")) {
                            value = value.substring(index, value.length());
                        }
                        // This uses the same white-list rule as "mall": a rejected URL goes to the
                        // browser and returns false.
                        if (!URLWhiteListHelper.isAvailable(value)) {
                            URLWhiteListHelper.openExternalUrlByBrowser(
                                    AppManager.getAppManager().currentActivity(), value);
                            return false;
                        }
                        UIHelper.openMallWeb(AppManager.getAppManager().currentActivity(), value);
                    }
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Returns the text after the first "=" of the first entry that contains the key anywhere in
     * it, not only as its name. So "value=a=b" yields "a=b". Entries with nothing after "=" split
     * into one part and are skipped, and "" is returned when nothing matches.
     */
    private String getValueFormArrays(String key, String[] values) {
        String value;
        for (String s : values) {
            if (!StringUtils.isEmpty(s) && s.contains(key)) {
                String[] p = s.split("=");
                if (p.length < 2) continue;
                int index = s.indexOf("=");
                value = s.substring(index + 1, s.length());
                return value;
            }
        }
        return "";
    }
}
