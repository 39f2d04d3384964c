/*
 * Routes a tapped push notification to an in-app page and reports the tap. The string overload of
 * openClick parses the JSON payload into a JPushAlertBean, sends a click event, then hands the
 * bean on. If MainActivity is not yet tracked by AppManager, a PreNeedHelper pre-request runs
 * first. openClickCheckedSn tries the activity id through PushRouter, with order links gated by an
 * order-status callback, and otherwise falls back to openOther. openOther tries, in order, the
 * router, a web page, an article, then the message center. When the app is not running, each
 * target is reached by starting MainActivity with a redirect bundle.
 */
package com.lenovo.club.app.jpush.util;

import android.app.Activity;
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
import com.lenovo.club.app.core.util.GsonTools;
import com.lenovo.club.app.jpush.bean.JPushAlertBean;
import com.lenovo.club.app.jpush.bean.JPushExtrasBean;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.messagecenter.MessageCenterHomeFragment;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.ClickEvent;
import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.push.model.PushContent;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.ActivityResultHelper;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.MallOrderPageDispatcher;
import com.lenovo.club.app.util.PreNeedHelper;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.article.Article;

import de.greenrobot.event.EventBus;

import org.apache.commons.text.StringEscapeUtils;

public class JPushMessageHandler {

    private static final String TAG = "JPushMessageHandler";

    /**
     * 判断App是否已经启动
     */
    public static boolean isStart() {
        // "Started" means AppManager currently holds an activity whose class is named
        // MainActivity. Every branch below that chooses between in-place navigation and a
        // MainActivity relaunch depends on this check.
        return AppManager.getAppManager().containClass("MainActivity");
    }

    /**
     * 解析推送内容，上报点击事件后打开对应页面
     *
     * @param context
     * @param activitysn
     * @param isNeedDefaultPage
     * @param planId
     */
    public static void openClick(final Context context, String activitysn, final boolean isNeedDefaultPage, String planId) {
        // A null or empty payload skips both parsing and the click report.
        if (TextUtils.isEmpty(activitysn)) {//若activitysn为空，进入消息页面
            openMessageCenter(context, isNeedDefaultPage);
        } else {
            // Any exception in this block, whether from malformed JSON, the bean getters or the
            // click report, lands in the catch and falls back to the message center.
            try {
                final Gson gson = new Gson();
                JPushAlertBean jPushAlertBean = gson.fromJson(activitysn, JPushAlertBean.class);
                // The reported url comes from beanToUrl, so it is the activity id when present,
                // otherwise the extras appUrl or the linkUrl. The plan id here is the bean's own,
                // distinct from the planId parameter that later drives ClubMonitor.
                EventInfo eventInfo = EventCompat.creatPushEventInfo(String.valueOf(jPushAlertBean.getPlanId()),jPushAlertBean.getMessageId(), beanToUrl(jPushAlertBean), ExData.AreaID.push);
                ClickEvent clickEvent = new ClickEvent(eventInfo);
                clickEvent.pushEvent();
                openClick(context, jPushAlertBean, isNeedDefaultPage, planId);
            } catch (Exception e) {
                e.printStackTrace();
                openMessageCenter(context, isNeedDefaultPage);
            }
        }
    }

    /**
     * App未启动时先做预请求，再转不同页面
     *
     * @param context
     * @param jPushAlertBean
     * @param isNeedDefaultPage
     * @param planId
     */
    public static void openClick(final Context context, final JPushAlertBean jPushAlertBean, final boolean isNeedDefaultPage, final String planId) {
        if (JPushMessageHandler.isStart()) {
            openClickCheckedSn(context, jPushAlertBean, isNeedDefaultPage, planId);
        } else {
            // Both callbacks continue identically, so navigation happens whether or not the
            // pre-request succeeds. The request uses the application context rather than the
            // caller's context.
            PreNeedHelper.getInstance().pre(AppContext.context(), new PreNeedHelper.Callback() {//预请求
                @Override
                public void onSuccess() {
                    openClickCheckedSn(context, jPushAlertBean, isNeedDefaultPage, planId);
                }

                @Override
                public void onError() {
                    openClickCheckedSn(context, jPushAlertBean, isNeedDefaultPage, planId);
                }
            });
        }
    }

    /**
     * 订单类链接先检测订单状态，再做转页
     *
     * @param context
     * @param jPushAlertBean
     * @param isNeedDefaultPage
     * @param planId
     */
    public static void openClickCheckedSn(final Context context, final JPushAlertBean jPushAlertBean, final boolean isNeedDefaultPage, final String planId) {
        try {
            // A null bean, for example from a caller passing one directly, goes straight to the
            // message center.
            if (jPushAlertBean == null) {
                openMessageCenter(context, isNeedDefaultPage);//消息中心
                return;
            }

            final String activitysn = jPushAlertBean.getActivityId();
            if (TextUtils.isEmpty(activitysn)) {
                openOther(context, jPushAlertBean, isNeedDefaultPage, planId);//为空，跳到其他页面
            } else {
                // For order links, navigation waits for MallOrderPageDispatcher to report a status
                // through the callback instead of happening here.
                if (PushRouter.checkOrder(activitysn)) {
                    //订单链接，需要先检测订单状态
                    MallOrderPageDispatcher mallOrderPageDispatcher = new MallOrderPageDispatcher();
                    mallOrderPageDispatcher.statusListener(new MallOrderPageDispatcher.Callback() {
                        @Override
                        public void onStatus(boolean result, String type) {
                            // A false status, or a router that cannot match the id, both degrade
                            // to openOther, so the extras, link and article id still get a chance.
                            if (result) {
                                boolean openRouter= PushRouter.openRouter(context, activitysn);//能匹配就通过路由打开
                                if (openRouter){
                                    // The monitor event is sent only after the router actually
                                    // opened a page, and only when a planId was supplied.
                                    if(!TextUtils.isEmpty(planId)){//监控上报
                                        ClubMonitor.getMonitorInstance().eventAction(planId, EventType.COLLECTION, activitysn, true);
                                    }
                                }else{
                                    openOther(context, jPushAlertBean, isNeedDefaultPage, planId);//跳到其他页面
                                }
                            } else {
                                openOther(context, jPushAlertBean,isNeedDefaultPage, planId);//跳到其他页面
                            }
                        }
                    });
                } else {
                    boolean openRouter= PushRouter.openRouter(context, activitysn);//能匹配就通过路由打开
                    if (openRouter){
                        if(!TextUtils.isEmpty(planId)){//监控上报
                            ClubMonitor.getMonitorInstance().eventAction(planId, EventType.COLLECTION, activitysn, true);
                        }
                    }else{
                        openOther(context, jPushAlertBean, isNeedDefaultPage, planId);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            openMessageCenter(context, isNeedDefaultPage);//消息中心
        }
    }

    /**
     * 跳转其他页面
     *
     * @param context
     * @param jPushAlertBean
     * @param isNeedDefaultPage
     * @param planId
     */
    private static void openOther(Context context, JPushAlertBean jPushAlertBean, final boolean isNeedDefaultPage, String planId) {
        String appUrl = null;
        JPushExtrasBean jPushExtrasBean = null;
        // Extras arrive as a Java-escaped JSON string and are unescaped before parsing. For
        // example, {\"appUrl\":\"x\"} becomes {"appUrl":"x"}, which then yields appUrl "x".
        if (!StringUtils.isEmpty(jPushAlertBean.getExtras())) {
            String extras = jPushAlertBean.getExtras();
            extras = StringEscapeUtils.unescapeJava(extras);
            jPushExtrasBean = GsonTools.changeGsonToBean(extras, JPushExtrasBean.class);
            appUrl = jPushExtrasBean.getAppUrl();
        }
        String linkUrl = jPushAlertBean.getLinkUrl();//打开WebView
        String articleId = jPushAlertBean.getArticleId();

        // appUrl from extras takes precedence. The linkUrl is used only when appUrl is null or
        // empty.
        if (StringUtils.isEmpty(appUrl)) {
            appUrl = linkUrl;
        }
        // The router gets the first try, so a URL it recognises opens a native page even if it
        // also starts with http.
        boolean openRouter = PushRouter.openRouter(context, appUrl);//路由匹配就可以打开原生页面
        if (openRouter) {
            if(!TextUtils.isEmpty(planId)){  //监控上报
                ClubMonitor.getMonitorInstance().eventAction(planId, EventType.COLLECTION, appUrl, true);
            }
        } else if (!TextUtils.isEmpty(appUrl) && appUrl.startsWith("http")) {
            openUrl(context, appUrl, planId);//打开WebView
        } else if (!TextUtils.isEmpty(articleId)) {
            // A non-numeric articleId makes Long.parseLong throw NumberFormatException, which
            // propagates to the caller.
            openArticle(context, Long.parseLong(articleId), planId);//打开Article
        } else {
            openMessageCenter(context, isNeedDefaultPage);//消息中心
        }

        //获取push过来extras数据，做点击效果统计
        if (jPushExtrasBean != null) {
            Logger.debug(TAG, "getActivityId--> " + jPushExtrasBean.getActivityId());
            Logger.debug(TAG, "getBanner--> " + jPushExtrasBean.getBanner());
            Logger.debug(TAG, "getActivityType--> " + jPushExtrasBean.getActivityType());

            final JPushExtrasBean finalJPushExtrasBean = jPushExtrasBean;
            // The lottery draw fires only for activityType "1" with a non-empty activity id. It is
            // posted 500 ms later through a Handler bound to the calling thread's Looper, so this
            // thread must have one.
            if ("1".equals(jPushExtrasBean.getActivityType()) && !StringUtils.isEmpty(finalJPushExtrasBean.getActivityId())) {
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        ActivityResultHelper.getInstance().lotteryDraw(finalJPushExtrasBean.getActivityId());
                        return true;
                    }
                }).sendEmptyMessageDelayed(0, 500);
            }
        }
    }

    /**
     * 打开消息中心 or 默认
     *
     * @param context
     * @param isNeedDefaultPage
     */
    private static void openMessageCenter(Context context, boolean isNeedDefaultPage) {
        Logger.debug(TAG, "openMessageCenter-->isNeedDefaultPage" + isNeedDefaultPage);
        // When isNeedDefaultPage is false, nothing is opened at all.
        if (isNeedDefaultPage){ //为true打开消息页或主页
            try {
                // The in-place path requires both a running app and a logged-in user. A running
                // app without login still takes the MainActivity relaunch branch below.
                if (isStart() && LoginUtils.isLogined(context)) {//已经启动
                    Logger.debug(TAG, "openMessageCenter--APP已经启动");
                    Activity currentActivity = AppManager.getAppManager().currentActivity();
                    // If the foreground activity is not a FragmentActivity, no page is opened.
                    if(currentActivity instanceof FragmentActivity){
                        //消息默认页面用FLAG_TAG标记过  防止多次打开消息页面
                        FragmentActivity FragmentActivity = (FragmentActivity)currentActivity;
                        // The default message page is added under the tag "FLAG_TAG". Finding a
                        // MessageCenterHomeFragment there means it is already showing, so a second
                        // copy is not stacked.
                        Fragment fragmentByTag = FragmentActivity.getSupportFragmentManager().findFragmentByTag("FLAG_TAG");
                        if(fragmentByTag instanceof MessageCenterHomeFragment){
                            Logger.debug(TAG, "openMessageCenter-->当前为默认页");
                        }else{
                            Logger.debug(TAG, "openMessageCenter-->打开消息页");
                            UIHelper.showSimpleBack(currentActivity, SimpleBackPage.MESSAGE_CENTER_FRAGMENT_V2);//打开消息中心
                        }
                    }
                } else {
                    Logger.debug(TAG, "openMessageCenter--APP未启动，通过MainActivity中转");
                    Intent intent = new Intent(context, MainActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity.
                    // CLEAR_TOP removes anything above an existing MainActivity so it receives the
                    // redirect.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    // Redirect type "101" is the value this handler uses to ask MainActivity for
                    // the message page.
                    bundle.putString("redirectType", "101");
                    intent.putExtra("BUNDLE_KEY_REDIRECT_TYPE", bundle);
                    context.startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 打开文章
     *
     * @param context
     * @param articleId
     * @param planId
     */
    private static void openArticle(Context context, long articleId, String planId) {
        Logger.debug(TAG, "openUrl-->articleId" + articleId);

        // The monitor report, keyed by the article id as a string, is sent before navigation, so
        // it is recorded even if the page fails to open.
        if(!TextUtils.isEmpty(planId)){    //监控上报
            ClubMonitor.getMonitorInstance().eventAction(planId, EventType.COLLECTION, String.valueOf(articleId), true);
        }

        if (isStart()) {//已经启动
            Logger.debug(TAG, "openArticle--APP已经启动");
            Activity activity = AppManager.getAppManager().currentActivity();
            Article article = new Article();
            article.setId(articleId);
            UIHelper.showPostDetail(activity, article);
        } else {
            Logger.debug(TAG, "openArticle--APP未启动，通过MainActivity中转");
            PushContent pushContent = new PushContent();
            // ExtInfo is an inner class, so it must be created through an existing PushContent
            // instance with this qualified new syntax.
            PushContent.ExtInfo extInfo = pushContent. new ExtInfo();
            // Type "1" selects the post branch in buildIntent, which also posts the sticky
            // EventBus marker.
            pushContent.setType("1");
            extInfo.setParams(articleId);
            pushContent.setExtInfo(extInfo);
            Intent intent = buildIntent(context, pushContent);
            context.startActivity(intent);//跳到MainActivity中转
        }
    }

    /**
     * 打开url
     *
     * @param context
     * @param url
     * @param planId
     */
    private static void openUrl(Context context, String url, String planId) {
        Logger.debug(TAG, "openUrl-->url=" + url);

        // As in openArticle, the report precedes navigation and uses the raw url.
        if(!TextUtils.isEmpty(planId)){    //监控上报
            ClubMonitor.getMonitorInstance().eventAction(planId, EventType.COLLECTION, url, true);
        }

        if (isStart()) {    //已经启动
            Logger.debug(TAG, "openUrl--APP已经启动");
            Activity currentActivity = AppManager.getAppManager().currentActivity();
            // Only this branch passes the url through StringUtils.handleUrl. The relaunch branch
            // stores the url exactly as received.
            UIHelper.openMallWeb(currentActivity, StringUtils.handleUrl(url));
        } else {
            Logger.debug(TAG, "openUrl--APP未启动，通过MainActivity中转");
            PushContent pushContent = new PushContent();
            PushContent.ExtInfo extInfo = pushContent. new ExtInfo();
            // Type "4" makes buildIntent attach the PushContent carrying this url in extParams.
            pushContent.setType("4");
            extInfo.setExtParams(url);
            pushContent.setExtInfo(extInfo);
            Intent intent = buildIntent(context, pushContent);
            context.startActivity(intent);
        }
    }

    /**
     * Builds the MainActivity relaunch intent. The redirect type and, for types "1", "4" and "10",
     * the serialized PushContent are nested in a bundle under BUNDLE_KEY_REDIRECT_TYPE. getType()
     * must be non-null, or the equals calls throw.
     */
    private static Intent buildIntent(Context context, PushContent pushContent) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putString("redirectType", pushContent.getType());
        if (pushContent.getType().equals("1")) {
            //帖子
            //redirectType=1
            EventBus.getDefault().postSticky("JPUSH");
            bundle.putSerializable("BUNDLE_KEY_PUSH_CONTENT",
                    pushContent);
        } else if (pushContent.getType().equals("4")) {
            //URL
            //redirectType=4
            bundle.putSerializable("BUNDLE_KEY_PUSH_CONTENT",
                    pushContent);
        } else if (pushContent.getType().equals("10")) {
            //redirectType=10
            bundle.putSerializable("BUNDLE_KEY_PUSH_CONTENT",
                    pushContent);
        }
        intent.putExtra("BUNDLE_KEY_REDIRECT_TYPE", bundle);
        return intent;
    }

    /**
     * 获取有用字段的url(统计点击效果使用）
     *
     * @param jPushAlertBean
     * @return
     */
    public static String beanToUrl(JPushAlertBean jPushAlertBean) {
        // Priority is activity id, then the extras appUrl, then linkUrl. For example, with an
        // empty activity id and extras whose appUrl is empty, the linkUrl is returned unchanged.
        final String activitySn = jPushAlertBean.getActivityId();
        if (!TextUtils.isEmpty(activitySn)) {
            return activitySn;
        }

        String appUrl = null;
        JPushExtrasBean jPushExtrasBean = null;
        if (!StringUtils.isEmpty(jPushAlertBean.getExtras())) {
            String extras = jPushAlertBean.getExtras();
            // The extras are unescaped and parsed exactly as in openOther, so both methods resolve
            // the same appUrl for a given bean.
            extras = StringEscapeUtils.unescapeJava(extras);
            jPushExtrasBean = GsonTools.changeGsonToBean(extras, JPushExtrasBean.class);
            appUrl = jPushExtrasBean.getAppUrl();
        }
        String linkUrl = jPushAlertBean.getLinkUrl();
        String articleId = jPushAlertBean.getArticleId();

        return StringUtils.isEmpty(appUrl) ? linkUrl : appUrl;
    }
}
