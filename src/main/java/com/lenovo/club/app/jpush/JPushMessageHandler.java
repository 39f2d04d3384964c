/*
 * Routes a tapped push message to the page it points at. openClick parses the alert JSON with
 * Gson, reports a click event, and continues with the bean. If no MainActivity is tracked yet,
 * routing waits for PreNeedHelper's pre-request while tracking SDK setup starts alongside.
 * openClickCheckedSn tries the intelligent agent URL first, then the activity id; order ids wait
 * for MallOrderPageDispatcher's status. openOther falls back to the app or link URL, a web page,
 * an article and finally the message center. When the app is not started, article and URL targets
 * reach MainActivity as a redirect bundle inside an Intent.
 */
package com.lenovo.club.app.jpush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.AppManager;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.jpush.bean.JPushAlertBean;
import com.lenovo.club.app.jpush.bean.JPushExtrasBean;
import com.lenovo.club.app.jpush.util.PushRouter;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.messagecenter.MessageCenterHomeFragment;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.ClickEvent;
import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.push.model.PushContent;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.ActivityResultHelper;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.MallOrderPageDispatcher;
import com.lenovo.club.app.util.PageTrackingClickHelper;
import com.lenovo.club.app.util.PreNeedHelper;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.util.URLWhiteListHelper;
import com.lenovo.club.app.util.UniqueKeyUtils;
import com.lenovo.club.article.Article;
import com.lenovo.tracking.point.TrackingPointManager;

import de.greenrobot.event.EventBus;

/**
 * Description: 推送消息点击跳转处理
 *
 */
public class JPushMessageHandler {
    private static final String TAG = "JPushMessageHandler";

    /**
     * 判断APP是否启动
     */
    public static boolean isStart() {
        // The app counts as started only when AppManager tracks a class named MainActivity; other
        // open activities alone do not count.
        return AppManager.getAppManager().containClass("MainActivity");
    }

    /**
     * 点击跳转到指定页面
     *
     * @param isNeedDefaultPage 无法解析的跳转是否需要跳转默认页面
     */
    public static void openClick(Context context, String alertJson, boolean isNeedDefaultPage, String monitor) {
        // Empty JSON skips parsing and tracking entirely, and the message center does nothing
        // unless isNeedDefaultPage is true.
        if (TextUtils.isEmpty(alertJson)) {
            openMessageCenter(context, isNeedDefaultPage);
        } else {
            try {
                // Malformed JSON throws here. A null result makes the next line throw. Either way
                // control reaches the catch and the message center.
                final JPushAlertBean bean = new Gson().fromJson(alertJson, JPushAlertBean.class);
                // The click is reported before any routing, with beanToUrl's target: the activity
                // id, else the app URL, else the link URL.
                EventInfo eventInfo = EventCompat.creatPushEventInfo(String.valueOf(bean.getPlanId()), bean.getMessageId(), beanToUrl(bean), ExData.AreaID.push);
                new ClickEvent(eventInfo).pushEvent();
                openClick(context, bean, isNeedDefaultPage, monitor);
            } catch (Exception e) {
                e.printStackTrace();
                openMessageCenter(context, isNeedDefaultPage);
            }
        }
    }

    public static void openClick(final Context context, final JPushAlertBean bean, final boolean isNeedDefaultPage, final String monitor) {
        // With MainActivity already tracked, routing starts at once; otherwise it waits for the
        // pre-request below.
        if (isStart()) {
            openClickCheckedSn(context, bean, isNeedDefaultPage, monitor);
        } else {
            //启动后先做预请求，完成后再跳转。
            PreNeedHelper.getInstance().pre(AppContext.context(), new PreNeedHelper.Callback() {
                @Override
                public void onSuccess() {
                    openClickCheckedSn(context, bean, isNeedDefaultPage, monitor);
                }

                @Override
                public void onError() {
                    openClickCheckedSn(context, bean, isNeedDefaultPage, monitor);
                }
            });
            //启动后需要初始化SDK的token信息。
            TrackingPointManager.INSTANCE.preAesOrCache(new TrackingPointManager.InitAesCallback() {
                @Override
                public void onSuccess() {
                    // Fingerprint setup happens only when TDevice.isALLMode() is true.
                    if (!TDevice.isALLMode()) {
                        return;
                    }
                    TrackingPointManager.INSTANCE.intFingerPrint(AppContext.context(), "com.lenovo.android", "default", AppContext.getInstance().getLoginUid(), UniqueKeyUtils.getUniqueKey(), UniqueKeyUtils.getOAID(), UniqueKeyUtils.getAndroidId(), true, new TrackingPointManager.DeviceTokenCallback() {
                        @Override
                        public void onCallback(String token) {
                            SDKRequestConfig.getInstance().setDeviceToken(token);
                        }
                    });
                }
            });
        }
    }

    private static void openClickCheckedSn(final Context context, final JPushAlertBean bean, final boolean isNeedDefaultPage, final String monitor) {
        // A null bean, possible when the public overload is called directly, goes straight to the
        // message center.
        if (bean == null) {
            openMessageCenter(context, isNeedDefaultPage);
            return;
        }
        try {
            // A true result from openRouter means the agent URL was handled, so every other target
            // is skipped but the lottery still runs.
            if (bean.getExtraBean() != null && PushRouter.openRouter(context, bean.getExtraBean().getIntelligentAgentUrl())) {
                lotteryDraw(bean);
                return;
            }
            final String activityId = bean.getActivityId();
            // Without an activity id, routing falls to openOther's chain of app URL, link URL, web
            // page, article and message center.
            if (TextUtils.isEmpty(activityId)) {
                openOther(context, bean, isNeedDefaultPage, monitor);
            } else {
                // For ids that checkOrder accepts, the page opens only inside the dispatcher's
                // callback; a false status or a failed route falls back to openOther.
                if (PushRouter.checkOrder(activityId)) {
                    new MallOrderPageDispatcher()
                            .statusListener(new MallOrderPageDispatcher.Callback() {
                                @Override
                                public void onStatus(boolean status, String clubUserStatus) {
                                    if (status) {
                                        boolean result = PushRouter.openRouter(context, activityId);
                                        if (result) {
                                            if (!TextUtils.isEmpty(monitor)) {
                                                // Monitor events are recorded only after a
                                                // successful route and only when a monitor name was
                                                // passed.
                                                ClubMonitor.getMonitorInstance().eventAction(monitor, EventType.COLLECTION, activityId, true);
                                            }
                                        } else {
                                            openOther(context, bean, isNeedDefaultPage, monitor);
                                        }
                                    } else {
                                        openOther(context, bean, isNeedDefaultPage, monitor);
                                    }
                                }
                            });
                } else {
                    boolean result = PushRouter.openRouter(context, activityId);
                    if (result) {
                        if (!TextUtils.isEmpty(monitor)) {
                            ClubMonitor.getMonitorInstance().eventAction(monitor, EventType.COLLECTION, activityId, true);
                        }
                    } else {
                        openOther(context, bean, isNeedDefaultPage, monitor);
                    }
                }
            }

            // Runs right after routing starts, so in the order branch the lottery can be scheduled
            // before the dispatcher callback has opened anything.
            lotteryDraw(bean);
        } catch (Exception e) {
            // Exceptions from routing end up here, such as Long.parseLong in openOther failing on
            // a non-numeric article id like "abc".
            e.printStackTrace();
            openMessageCenter(context, isNeedDefaultPage);
        }
    }

    private static void openOther(Context context, JPushAlertBean bean, boolean isNeedDefaultPage, String monitor) {
        // The extras' app URL takes precedence; the link URL is used only when the app URL is null
        // or empty.
        String appUrl = bean.getExtraBean() != null ? bean.getExtraBean().getAppUrl() : null;
        final String linkUrl = bean.getLinkUrl();
        final String articleId = bean.getArticleId();
        if (StringUtils.isEmpty(appUrl)) {
            appUrl = linkUrl;
        }
        // Whenever the router reports false, the branches below decide among web page, article and
        // message center.
        boolean result = PushRouter.openRouter(context, appUrl);
        if (result) {
            if (!TextUtils.isEmpty(monitor)) {
                ClubMonitor.getMonitorInstance()
                        .eventAction(monitor, EventType.COLLECTION, appUrl, true);
            }
        } else {
            // A value the router did not take but that starts with "http", which includes "https",
            // opens as a web page.
            if (!TextUtils.isEmpty(appUrl) && appUrl.startsWith("http")) {
                openUrl(context, appUrl, monitor);
            } else if (!TextUtils.isEmpty(articleId)) {
                // A non-numeric article id throws NumberFormatException here, which
                // openClickCheckedSn catches.
                openArticle(context, Long.parseLong(articleId), monitor);
            } else {
                openMessageCenter(context, isNeedDefaultPage);
            }
        }
    }

    private static void lotteryDraw(final JPushAlertBean bean) {
        final JPushExtrasBean finalExtrasBean = bean.getExtraBean();
        //抽奖逻辑
        if (finalExtrasBean != null) {
            Logger.debug(TAG, "getActivityId--> " + finalExtrasBean.getActivityId());
            Logger.debug(TAG, "getBanner--> " + finalExtrasBean.getBanner());
            Logger.debug(TAG, "getActivityType--> " + finalExtrasBean.getActivityType());
            // The lottery runs only for activity type "1" with a non-empty activity id.
            if ("1".equals(finalExtrasBean.getActivityType()) && !StringUtils.isEmpty(finalExtrasBean.getActivityId())) {
                // The handler binds to the calling thread's Looper, so lotteryDraw must run on a
                // thread that has one; the draw fires 500 ms later.
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        // Each draw records a collection event and page tracking code 10004 before
                        // asking ActivityResultHelper to draw.
                        ClubMonitor.getMonitorInstance().eventAction("collectOneKeyLottery", EventType.COLLECTION, "消息", true);
                        PageTrackingClickHelper.getInstance().push(10004);
                        ActivityResultHelper.getInstance().lotteryDraw(finalExtrasBean.getActivityId());
                        return true;
                    }
                }).sendEmptyMessageDelayed(0, 500);
            }
        }
    }

    /**
     * 打开消息列表
     */
    private static void openMessageCenter(final Context context, boolean isNeedDefaultPage) {
        Logger.debug(TAG, "openMessageCenter-->isNeedDefaultPage" + isNeedDefaultPage);
        // With isNeedDefaultPage false nothing happens at all, including every fallback from a
        // failed route.
        if (!isNeedDefaultPage) return;
        try {
            // Needs both a started app and a login. A started app without a login also goes
            // through MainActivity with redirect type "101".
            if (isStart() && LoginUtils.isLogined(context)) {
                Logger.debug(TAG, "openMessageCenter--APP已经启动");
                final FragmentActivity activity = AppManager.getAppManager().currentActivity();
                if (activity != null) {
                    // If the fragment tagged "FLAG_TAG" is already MessageCenterHomeFragment,
                    // nothing is opened, so the page is not stacked twice.
                    Fragment frag = activity.getSupportFragmentManager().findFragmentByTag("FLAG_TAG");
                    if (frag instanceof MessageCenterHomeFragment) {
                        Logger.debug(TAG, "openMessageCenter-->当前为默认页");
                    } else {
                        Logger.debug(TAG, "openMessageCenter-->打开消息页");
                        UIHelper.showSimpleBack(activity,
                                SimpleBackPage.MESSAGE_CENTER_FRAGMENT_V2);
                    }
                }
            } else {
                // 如果APP没启动，先启动APP在跳转
                Logger.debug(TAG, "openMessageCenter--APP未启动，通过MainActivity中转");
                // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context; CLEAR_TOP
                // brings an existing MainActivity to the top.
                Intent i = new Intent(context, MainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle pushBundle = new Bundle();
                pushBundle.putString(
                        "redirectType", "101");
                // The redirect type travels inside a nested Bundle under
                // "BUNDLE_KEY_REDIRECT_TYPE", the same layout buildIntent produces.
                i.putExtra("BUNDLE_KEY_REDIRECT_TYPE",
                        pushBundle);
                context.startActivity(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 打开帖子详情页
     */
    private static void openArticle(Context context, long articleId, String monitor) {
        // The monitor event is recorded before the page opens, whichever branch follows.
        Logger.debug(TAG, "openUrl-->articleId" + articleId);
        if (!TextUtils.isEmpty(monitor)) {
            ClubMonitor.getMonitorInstance()
                    .eventAction(monitor, EventType.COLLECTION, String.valueOf(articleId), true);
        }
        if (isStart()) {
            Logger.debug(TAG, "openArticle--APP已经启动");
            FragmentActivity activity = AppManager.getAppManager().currentActivity();
            Article post = new Article();
            post.setId(articleId);
            UIHelper.showPostDetail(activity, post);
        } else {
            // 如果APP没启动，先启动APP在跳转
            Logger.debug(TAG, "openArticle--APP未启动，通过MainActivity中转");
            // When the app is not started, the article id is sent as PushContent type "1" with the
            // id in the ext info params.
            final PushContent pushContent = new PushContent();
            final PushContent.ExtInfo extInfo = pushContent.new ExtInfo();
            pushContent.setType("1");
            extInfo.setParams(articleId);
            pushContent.setExtInfo(extInfo);
            context.startActivity(buildIntent(context, pushContent));
        }
    }

    /**
     * 打开链接
     */
    private static void openUrl(Context context, String url, String monitor) {
        Logger.debug(TAG, "openUrl-->url=" + url);
        if (!TextUtils.isEmpty(monitor)) {
            ClubMonitor.getMonitorInstance()
                    .eventAction(monitor, EventType.COLLECTION, url, true);
        }
        if (isStart()) {
            Logger.debug(TAG, "openUrl--APP已经启动");
            FragmentActivity activity = AppManager.getAppManager().currentActivity();
            // The URL is normalized first. Whitelisted results open in the in-app mall web page;
            // everything else opens in an external browser.
            String resultUrl = StringUtils.handleUrl(url);
            if (!URLWhiteListHelper.isAvailable(resultUrl)) {
                URLWhiteListHelper.openExternalUrlByBrowser(activity,
                        resultUrl);
            } else {
                UIHelper.openMallWeb(activity,
                        resultUrl);
            }

        } else {
            // 如果APP没启动，先启动APP在跳转
            Logger.debug(TAG, "openUrl--APP未启动，通过MainActivity中转");
            final PushContent pushContent = new PushContent();
            final PushContent.ExtInfo extInfo = pushContent.new ExtInfo();
            // The cold-start path uses type "4" and passes the raw URL, not the handleUrl result,
            // as the extra params.
            pushContent.setType("4");
            extInfo.setExtParams(url);
            pushContent.setExtInfo(extInfo);
            context.startActivity(buildIntent(context, pushContent));
        }
    }

    /**
     * 构建跳转类
     */
    private static Intent buildIntent(Context context, PushContent pushContent) {
        Intent i = new Intent(context, MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle pushBundle = new Bundle();
        pushBundle.putString(
                "redirectType",
                pushContent.getType());
        // Only types "1", "4" and "10" carry the PushContent; any other type sends just the
        // redirect type. Type "1" also posts a sticky "JPUSH" event, which stays available to
        // EventBus subscribers that register later.
        if (pushContent.getType().equals("1")) {
            EventBus.getDefault().postSticky("JPUSH");
            pushBundle.putSerializable(
                    "BUNDLE_KEY_PUSH_CONTENT", pushContent);
        } else if (pushContent.getType().equals(
                "4")) {
            pushBundle.putSerializable(
                    "BUNDLE_KEY_PUSH_CONTENT", pushContent);
        } else if (pushContent.getType().equals("10")) {
            pushBundle.putSerializable(
                    "BUNDLE_KEY_PUSH_CONTENT", pushContent);
        }
        i.putExtra("BUNDLE_KEY_REDIRECT_TYPE",
                pushBundle);
        return i;
    }

    /**
     * Uses the same precedence as routing but ignores the article id: a non-empty activity id,
     * else a non-empty app URL, else the link URL, which may be null. Both classes use it for
     * click tracking.
     */
    public static String beanToUrl(final JPushAlertBean bean) {
        final String activityId = bean.getActivityId();
        if (!TextUtils.isEmpty(activityId)) {
            return activityId;
        }
        final String appUrl = bean.getExtraBean() != null ? bean.getExtraBean().getAppUrl() : null;
        final String linkUrl = bean.getLinkUrl();
        bean.getArticleId();
        return StringUtils.isEmpty(appUrl) ? linkUrl : appUrl;
    }
}
