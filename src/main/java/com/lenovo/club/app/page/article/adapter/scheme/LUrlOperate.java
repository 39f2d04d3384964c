/*
 * Turns a guide banner link into in-app navigation. operate reads the banner URL, crops it through
 * the base class, and splits off a trailing timestamp. Links older than one day are rejected.
 * Otherwise it routes on the target's prefix to a web page, a main tab, a simple-back page or an
 * article detail. Targets starting with "type" go to handleData instead, which reads '&'-separated
 * key=value pairs through getValueFormArrays and switches on the type value. Screens are opened on
 * AppManager's current activity rather than on the Context passed in, and a false result marks a
 * stale, malformed or unhandled link.
 */
package com.lenovo.club.app.page.article.adapter.scheme;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.AppManager;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.core.share.ShareInviteActivityContract;
import com.lenovo.club.app.core.share.impl.ShareInviteActivityPresenterImpl;
import com.lenovo.club.app.page.MainTab;
import com.lenovo.club.app.page.article.postdetail.DetailType;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.util.CodeToUrlHelper;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.search.Banner;
import com.lenovo.club.share.InviteActivity;

import java.net.URLDecoder;

/**
 * LUrlOperate
 *
 * Opens the page named by a guide link. After cropping, the link content has the form
 * target#timestamp#..., and links older than one day are ignored.
 */
public class LUrlOperate extends AbsOperate {

    public LUrlOperate(String pattern) {
        super(pattern);
    }

    /**
     * Returns true once a target has been dispatched and false for links it rejects. context,
     * rootView and channelCode are not read here. The parsing steps below are not wrapped in a
     * try, so their exceptions reach the caller.
     */
    @Override
    public boolean operate(Context context, View rootView, Banner bannerBean, String channelCode) {
        String url = bannerBean.getUrl();
        Logger.debug("parseGuideData", "content---> " + url);
        // crop comes from AbsOperate. The steps below expect its result to hold at least two '#'
        // separators.
        String content = crop(url);
        // Drops the last '#' segment, so "clubHome#1700000000000#abc" becomes
        // "clubHome#1700000000000". With no '#' at all, lastIndexOf gives -1 and substring throws.
        content = content.substring(0, content.lastIndexOf("#"));
        if (StringUtils.isEmpty(content))
            return false;
        // The text before the remaining last '#' is the target, "clubHome" in the example above.
        String jsonStr = content.substring(0, content.lastIndexOf("#"));
        if (StringUtils.isEmpty(jsonStr))
            return false;
        // Keeps the '#' itself, giving "#1700000000000", which is why substring(1) is used below.
        String jsonTimeStamp = content.substring(content.lastIndexOf("#"));
        if (StringUtils.isEmpty(jsonTimeStamp))
            return false;
        // The stamp is read as epoch milliseconds. Text that is not a number makes Long.valueOf
        // throw NumberFormatException.
        long time = Long.valueOf(jsonTimeStamp.substring(1));
        // The limit 24*60*60*1000 is 86,400,000 ms and fits in int. A stamp 90,000,000 ms old is
        // rejected, while a future stamp gives a negative difference and passes.
        long timeCurrent = System.currentTimeMillis();
        //1，交互有效性判断
        if (timeCurrent - time > 24 * 60 * 60 * 1000)
            return false;
        // Recorded with the full uncropped URL, and only for links that passed the age check.
        ClubMonitor.getMonitorInstance().eventAction("doGuideInstall", EventType.COLLECTION, url, true);
        // Prefixes are tested in this order and the first match wins, so any target beginning with
        // "http" goes to the web view before the named pages are considered.
        if (jsonStr.startsWith("http")){
            UIHelper.openMallWeb(AppManager.getAppManager().currentActivity(), jsonStr);
        } else if (jsonStr.startsWith("clubHome")) {//俱乐部首页
            UIHelper.showSimpleBack(AppManager.getAppManager().currentActivity(), SimpleBackPage.CLUB_HOME_PAGE);
        } else if (jsonStr.startsWith("article")) {//文章详情页
            // Expects "article:<id>". Splitting on ':' takes only the text between the first and
            // second colon, so "article:42:x" opens id "42".
            String[] value = jsonStr.split(":");
            if (value == null || value.length < 2 || StringUtils.isEmpty(value[1])) return false;
            new DetailType().openDetailWithOldArticleId(AppManager.getAppManager().currentActivity(), value[1]);
        } else if (jsonStr.startsWith("goodsDetailCode")) {//商详页
            String[] value = jsonStr.split(":");
            if (value == null || value.length < 2 || StringUtils.isEmpty(value[1]))
                return false;
            // Expects "goodsDetailCode:<code>" and hands the code to CodeToUrlHelper.transform on
            // the current activity.
            new CodeToUrlHelper(AppManager.getAppManager().currentActivity()).transform(value[1]);
        } else if (jsonStr.startsWith("classification")) {//分类
            UIHelper.showMainTabByIndex(AppManager.getAppManager().currentActivity(), MainTab.CLASSIFY.getIdx());
        } else if (jsonStr.startsWith("personalcenter")) {//个人中心
            UIHelper.showMainTabByIndex(AppManager.getAppManager().currentActivity(), MainTab.ME.getIdx());
        } else if (jsonStr.startsWith("search")) {//搜索商城
            // Without '&' the plain search page opens. With '&', only the second segment is read,
            // as key=, couponId= or giftCouponId=.
            if (!jsonStr.contains("&")) {
                UIHelper.showSimpleBack(AppManager.getAppManager().currentActivity(), SimpleBackPage.SEARCH_MALL);
            } else {
                String[] value = jsonStr.split("&");
                if (value != null && !StringUtils.isEmpty(value[1])) {
                    if (value[1].startsWith("key")) {//关键字
                        // The limit of 2 keeps any further '=' in the value, so "key=a=b" searches
                        // for "a=b". Unlike in handleData, the keyword is not URL-decoded here.
                        String valueKey[] = value[1].split("=", 2);
                        if (valueKey.length < 2) return false;
                        Bundle bundleKeyword = new Bundle();
                        bundleKeyword.putString("KEY_SEARCH_KEYWORD", valueKey[1]);
                        bundleKeyword.putString("KEY_SEARCH_SOURCE", PropertyID.VALUE_PAGE_NAME.首页.name());
                        UIHelper.showSimpleBack(AppManager.getAppManager().currentActivity(), SimpleBackPage.SEARCH_MALL, bundleKeyword);
                    } else if (value[1].startsWith("couponId")) {//优惠券
                        String valueCoupon[] = value[1].split("=", 2);
                        if (valueCoupon.length < 2) return false;
                        Bundle couponBundle = new Bundle();
                        couponBundle.putString("KEY_SEARCH_COUPON", valueCoupon[1]);
                        couponBundle.putString("KEY_SEARCH_SOURCE", PropertyID.VALUE_PAGE_NAME.首页.name());
                        UIHelper.showSimpleBack(AppManager.getAppManager().currentActivity(), SimpleBackPage.SEARCH_MALL, couponBundle);
                    } else if (value[1].startsWith("giftCouponId")) {//优惠券
                        String giftCouponValue[] = value[1].split("=", 2);
                        if (giftCouponValue.length < 2) return false;
                        Bundle giftCouponBundle = new Bundle();
                        giftCouponBundle.putString("KEY_SEARCH_GIFT_COUPON_ID", giftCouponValue[1]);
                        giftCouponBundle.putString("KEY_SEARCH_SOURCE", PropertyID.VALUE_PAGE_NAME.首页.name());
                        UIHelper.showSimpleBack(AppManager.getAppManager().currentActivity(), SimpleBackPage.SEARCH_MALL, giftCouponBundle);
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        } else if (jsonStr.startsWith("mallHome")) {
            // "mallHome" is recognised but reported as unhandled.
            return false;
        } else if (jsonStr.startsWith("type")) {
            // handleData's result is passed straight through.
            return handleData(jsonStr);
        } else {
            return false;
        }
        // Reached only by branches that dispatched navigation.
        return true;
    }


    /**
     * Parses a target such as "type=apptab&value=3" and opens the page for its type. It returns
     * false for a missing type, an unknown tab index, a guest reaching a login-only page, the
     * types it declines, or any exception thrown inside.
     */
    public boolean handleData(String value) {
        try {
            if (StringUtils.isEmpty(value)) {
                return false;
            }
            String[] values = value.split("&");
            String[] input = new String[2];
            // input ends up with at most two items, the type pair first.
            if (values.length > 2) {
                input[0] = values[0];
                StringBuilder builder = new StringBuilder();
                for (int i = 1; i < values.length; i++) {
                    builder.append(values[i]).append("&");
                }
                if (builder.length() > 0){
                    builder.deleteCharAt(builder.length()- 1);
                }
                input[1] = builder.toString();
            } else {
                // With one or two parts, the split array is used as it stands.
                input = values;
            }
            String type = getValueFormArrays("type", input);
            if (StringUtils.isEmpty(type)) {
                return false;
            }
            // id is "" when no value pair exists, never null, so the tab switch below sees "" and
            // takes its default.
            String id = getValueFormArrays("value", input);
            switch (type) {
                case "apptab":
                    // Tab indexes run from "0" to "4". Anything else, including a missing value,
                    // returns false.
                    switch (id) {
                        case "0"://首页
                            UIHelper.showMainTabByIndex(AppManager.getAppManager().currentActivity(), MainTab.HOME.getIdx());
                            break;
                        case "1"://分类
                            UIHelper.showMainTabByIndex(AppManager.getAppManager().currentActivity(), MainTab.CLASSIFY.getIdx());
                            break;
                        case "2"://智慧生活
                            UIHelper.showMainTabByIndex(AppManager.getAppManager().currentActivity(), MainTab.SMARTLIFE.getIdx());
                            break;
                        case "3"://购物车
                            UIHelper.showMainTabByIndex(AppManager.getAppManager().currentActivity(), MainTab.MALLCART.getIdx());
                            break;
                        case "4"://我的
                            UIHelper.showMainTabByIndex(AppManager.getAppManager().currentActivity(), MainTab.ME.getIdx());
                            break;
                        default:
                            return false;
                    }
                    break;
                case "invitation":
                    // Reads the unmerged values rather than input. For
                    // "type=invitation&activityId=5&groupId=7", input[1] is
                    // "activityId=5&groupId=7", and the lookup there would return "5&groupId=7",
                    // whereas values yields "5" and "7" separately.
                    String activityId = getValueFormArrays("activityId", values);
                    String groupId = getValueFormArrays("groupId", values);
                    // A new presenter and anonymous view are built per call. The wait-dialog
                    // callbacks do nothing. The invite page opens only when showInviteActivity
                    // receives a non-null activity, using the captured activityId and groupId in
                    // its bundle.
                    ShareInviteActivityContract.Presenter presenter = new ShareInviteActivityPresenterImpl();
                    presenter.attachView(new ShareInviteActivityContract.View() {
                        @Override
                        public void showWaitDailog() {

                        }

                        @Override
                        public void hideWaitDailog() {

                        }

                        @Override
                        public void showInviteActivity(InviteActivity activity) {
                            if (activity != null){
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("inviteActivity", activity);
                                bundle.putString("pageType", "KEY_HELP_PAGE");
                                bundle.putString("activityId", activityId);
                                bundle.putString("groupId", groupId);
                                UIHelper.showSimpleBack(AppManager.getAppManager().currentActivity(), SimpleBackPage.SHARE_INVITE_HOME, bundle);
                            }
                        }

                        @Override
                        public void showError(ClubError error, int operatorCode) {

                            // A failure only shows a toast. handleData's return value does not
                            // depend on which callback runs.
                            AppContext.showToast(error.getErrorMessage());
                        }
                    });
                    // handleData returns true after this call, whatever the presenter later
                    // reports.
                    presenter.getInviteActivity(activityId);
                    break;

                case "article"://文章详情
                    new DetailType().openDetailWithOldArticleId(AppManager.getAppManager().currentActivity(), id);
                    break;
                case "club"://俱乐部首页
                    UIHelper.showSimpleBack(AppManager.getAppManager().currentActivity(), SimpleBackPage.CLUB_HOME_PAGE);
                    break;
                // "mall" and "activity" both pass id to openMallWeb unchanged.
                case "mall":
                case "activity":
                    UIHelper.openMallWeb(AppManager.getAppManager().currentActivity(), id);
                    break;
                case "home"://首页
                    // "home" is recognised but reported as unhandled, matching "mallHome" in
                    // operate.
                    return false;
                case "wantbuy"://想买
                    // Without an id the want-to-buy list opens; with one, that id opens as an
                    // article detail.
                    if (StringUtils.isEmpty(id)) {
                        UIHelper.showSimpleBack(AppManager.getAppManager().currentActivity(), SimpleBackPage.LENOVO_WANTOBUY);
                    } else {
                        new DetailType().openDetailWithOldArticleId(AppManager.getAppManager().currentActivity(), id);
                    }
                    break;
                case "wantsay"://想说
                    if (StringUtils.isEmpty(id)) {
                        return false;
                    } else {
                        UIHelper.openSayDetail(AppManager.getAppManager().currentActivity(), id, false);
                    }
                    break;
                case "classification"://分类
                    UIHelper.showMainTabByIndex(AppManager.getAppManager().currentActivity(), MainTab.CLASSIFY.getIdx());
                    break;
                case "personalcenter"://个人中心
                    UIHelper.showMainTabByIndex(AppManager.getAppManager().currentActivity(), MainTab.ME.getIdx());
                    break;
                case "messagecenter"://私信页
                    // This and the two order cases are login-gated: a guest gets false and nothing
                    // opens.
                    if (LoginUtils.isLogined(AppManager.getAppManager().currentActivity())) {
                        UIHelper.showSimpleBack(AppManager.getAppManager().currentActivity(), SimpleBackPage.MESSAGE_CENTER_FRAGMENT_V2);
                    } else {
                        return false;
                    }
                    break;
                case "orderlist"://订单列表页
                    if (LoginUtils.isLogined(AppManager.getAppManager().currentActivity())) {
                        UIHelper.showSimpleBack(AppManager.getAppManager().currentActivity(), SimpleBackPage.ORDER_LIST);
                    } else {
                        return false;
                    }
                    break;
                case "orderdetail"://订单详情页
                    if (LoginUtils.isLogined(AppManager.getAppManager().currentActivity())) {
                        Bundle args = new Bundle();
                        args.putString("orderCode", id);
                        UIHelper.showSimpleBack(AppManager.getAppManager().currentActivity(), SimpleBackPage.ORDER_DETAIL, args);
                    } else {
                        return false;
                    }
                    break;
                case "search"://搜索商城
                    // Each lookup matches by case-sensitive substring, so an item "giftCouponId=9"
                    // does not satisfy the "couponId" lookup. Priority is keyword, then coupon,
                    // then gift coupon, then the plain search page.
                    String valueKey = getValueFormArrays("key", input);//关键字
                    String couponId = getValueFormArrays("couponId", input);//优惠券
                    String giftCouponId = getValueFormArrays("giftCouponId", input);//码优惠券
                    if (!StringUtils.isEmpty(valueKey)) {
                        Bundle bundleKeyword = new Bundle();
                        // Only the keyword is URL-decoded as UTF-8. A malformed escape makes
                        // decode throw IllegalArgumentException, which the catch turns into false.
                        bundleKeyword.putString("KEY_SEARCH_KEYWORD", URLDecoder.decode(valueKey, "UTF-8"));
                        bundleKeyword.putString("KEY_SEARCH_SOURCE", PropertyID.VALUE_PAGE_NAME.首页.name());
                        UIHelper.showSimpleBack(AppManager.getAppManager().currentActivity(), SimpleBackPage.SEARCH_MALL, bundleKeyword);
                    } else if (!StringUtils.isEmpty(couponId)) {
                        Bundle couponBundle = new Bundle();
                        couponBundle.putString("KEY_SEARCH_COUPON", couponId);
                        couponBundle.putString("KEY_SEARCH_SOURCE", PropertyID.VALUE_PAGE_NAME.首页.name());
                        UIHelper.showSimpleBack(AppManager.getAppManager().currentActivity(), SimpleBackPage.SEARCH_MALL, couponBundle);
                    } else if (!StringUtils.isEmpty(giftCouponId)) {
                        Bundle giftCouponBundle = new Bundle();
                        giftCouponBundle.putString("KEY_SEARCH_GIFT_COUPON_ID", giftCouponId);
                        giftCouponBundle.putString("KEY_SEARCH_SOURCE", PropertyID.VALUE_PAGE_NAME.首页.name());
                        UIHelper.showSimpleBack(AppManager.getAppManager().currentActivity(), SimpleBackPage.SEARCH_MALL, giftCouponBundle);
                    } else {
                        UIHelper.showSimpleBack(AppManager.getAppManager().currentActivity(), SimpleBackPage.SEARCH_MALL);
                    }
                    break;
                default:
                    if (!StringUtils.isEmpty(id) && id.contains("http")) {
                        if (!id.startsWith("http")) {
                            int begin = id.indexOf("http");
                            id = id.substring(begin);
                        }
                        UIHelper.openMallWeb(AppManager.getAppManager().currentActivity(), id);
                    }
                    break;
            }
        } catch (Exception e) {
            // Any exception raised in the switch, including from URLDecoder or the presenter,
            // becomes false after the stack trace is printed.
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Returns the text after the first '=' of the first item that contains key anywhere, or ""
     * when none matches, so callers never get null. Items are scanned in order, so key "type" with
     * "type=search" gives "search". An item such as "key=" splits into one part and is skipped,
     * and the scan moves on. "a==b" yields "=b", because only the first '=' is cut.
     */
    private String getValueFormArrays(String key, String[] arrays) {
        for (String item : arrays) {
            if (!StringUtils.isEmpty(item)) {
                if (item.contains(key)) {
                    String array[] = item.split("=");
                    if (array != null && array.length >= 2) {
                        int begin = item.indexOf("=");
                        return item.substring(begin + 1);
                    }
                }
            }
        }
        return "";
    }
}
