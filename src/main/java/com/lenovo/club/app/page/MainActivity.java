/*
 * Hosts the app's tabbed home shell. It builds the bottom tab bar from MainTab, restyles it from
 * server or cached bottom-bar data, and routes launch intents, push redirects and local broadcasts
 * to pages. onCreate binds ClubService and handles the launch intent. init registers the error,
 * network, tracking and message-count listeners plus the broadcast receiver, and onDestroy removes
 * them. initData starts the update check and, in full mode, the message, advert and speech setup.
 * Dialogs meant for the home tab (advert, register gifts, notice, rating) show only when
 * checkCanShowDialogOnHomeTab allows; otherwise they are cached and replayed when the home tab
 * changes.
 */
package com.lenovo.club.app.page;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.window.embedding.SplitInfo;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.k2fsa.sherpa.onnx.SpeechRecognitionHelper;
import com.lenovo.club.advertisement.Advertisement;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.AppManager;
import com.lenovo.club.app.R;
import com.lenovo.club.app.ai.fragment.AiWapFragment;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseActivity;
import com.lenovo.club.app.common.BaseApplication;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.common.BaseViewInterface;
import com.lenovo.club.app.common.OnTabReselectListener;
import com.lenovo.club.app.core.advertisement.AdvertiseContract;
import com.lenovo.club.app.core.advertisement.impl.AdvertisePresentImpl;
import com.lenovo.club.app.core.camera.CameraGalleryForumContract;
import com.lenovo.club.app.core.camera.impl.CameraGalleryForumPresenterImpl;
import com.lenovo.club.app.core.home.HomeBottomContract;
import com.lenovo.club.app.core.home.impl.HomeBottomImpl;
import com.lenovo.club.app.core.util.SharePrefUtil;
import com.lenovo.club.app.errorinfo.ErrorGather;
import com.lenovo.club.app.heart.ClubService;
import com.lenovo.club.app.heart.appinfo.ProcessInfo;
import com.lenovo.club.app.network.NetworkListener;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.home.TabHomeFragment;
import com.lenovo.club.app.page.mall.order.OrderRemindObservable;
import com.lenovo.club.app.page.mall.order.OrderRemindObserver;
import com.lenovo.club.app.page.mall.order.OrderRemindTime;
import com.lenovo.club.app.page.mallweb.util.JsonUtil;
import com.lenovo.club.app.page.messagecenter.helper.MsgCountHelper;
import com.lenovo.club.app.page.publish.AddPostActivity;
import com.lenovo.club.app.page.shopcart.ShoppingCartCountHelper;
import com.lenovo.club.app.page.shopcart.alipay.AlipayHandler;
import com.lenovo.club.app.page.user.RegisterGiftsDialog;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.VisibleMonitor;
import com.lenovo.club.app.pageinfo.chuda.ClickEvent;
import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.push.model.PushContent;
import com.lenovo.club.app.reciver.ScreenStatuManager;
import com.lenovo.club.app.reciver.ScreenStstusListener;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.ErrorListener;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.service.home.module.TabData;
import com.lenovo.club.app.service.messagecenter.v2.model.MsgUnreadCountData;
import com.lenovo.club.app.service.user.RegisterGiftsService;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.update.UpdateManager;
import com.lenovo.club.app.update.UpdateManagerForStaff;
import com.lenovo.club.app.util.AIPerceptionHelper;
import com.lenovo.club.app.util.ActivityPageGetFragmentHelper;
import com.lenovo.club.app.util.AddSpeechRecognitionViewHelper;
import com.lenovo.club.app.util.BottomTabHelper;
import com.lenovo.club.app.util.BrowseExitObservable;
import com.lenovo.club.app.util.CodeToUrlHelper;
import com.lenovo.club.app.util.DialogHelp;
import com.lenovo.club.app.util.DialogShowHelper;
import com.lenovo.club.app.util.DomainHelper;
import com.lenovo.club.app.util.HomeBottomJsonButtonHelper;
import com.lenovo.club.app.util.HuaWeiAdHelper;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.MonitorDebugNetworkHelper;
import com.lenovo.club.app.util.NotificationsUtils;
import com.lenovo.club.app.util.PermissionUtils;
import com.lenovo.club.app.util.PreNeedHelper;
import com.lenovo.club.app.util.RecordUtil;
import com.lenovo.club.app.util.ShanYanHelper;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.Switch;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.TouchEventDelegate;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.util.UniqueKeyUtils;
import com.lenovo.club.app.widget.BottomNavigator.BottomNavigator;
import com.lenovo.club.app.widget.BottomNavigator.BottomTabHost;
import com.lenovo.club.app.widget.BottomNavigator.BottomTabHost.TabSpec;
import com.lenovo.club.app.widget.BottomNavigator.IBottomTab;
import com.lenovo.club.app.widget.BottomNavigator.tabs.BottomTabWidget;
import com.lenovo.club.app.widget.DoubleClickExitHelper;
import com.lenovo.club.app.widget.bottom.BottomAudioInputView;
import com.lenovo.club.app.widget.bottom.GuideAudioRequestFunctionView;
import com.lenovo.club.app.widget.bottom.GuideAudioStepOneFunctionView;
import com.lenovo.club.app.widget.bottom.GuideAudioWeekFunctionView;
import com.lenovo.club.app.widget.bottom.SpeechRecognitionBackgroundHelper;
import com.lenovo.club.app.widget.dialog.AdvertiseDialog;
import com.lenovo.club.app.widget.dialog.HomeGradeDialog;
import com.lenovo.club.app.widget.dialog.NoticeUpDialog;
import com.lenovo.club.article.Article;
import com.lenovo.club.forums.Forum;
import com.lenovo.club.home.BottomBtn;
import com.lenovo.club.home.CommonBottoms;
import com.lenovo.club.home.HomeGreyModel;
import com.lenovo.club.mall.beans.cart.NewMallCount;
import com.lenovo.club.search.Banner;
import com.lenovo.club.user.RegisterGifts;
import com.lenovo.lsf.lenovoid.LenovoIDApi;
import com.lenovo.tracking.point.TrackingError;
import com.lenovo.tracking.point.TrackingErrorListener;
import com.lenovo.tracking.point.TrackingPointManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import play.club.gallery.utils.HandlerUtils;

/**
 * Every listener registered in init (network, error, tracking error, message count) and the
 * order-remind observer added in checkGreyDiff are removed again in onDestroy, so these callbacks
 * stop once the activity is destroyed.
 */
public class MainActivity extends BaseActivity implements BaseViewInterface, View.OnClickListener,
        View.OnTouchListener,
        ErrorListener.Observer, TrackingErrorListener.Observer, NetworkListener.Observer, MsgCountHelper.MsgCountListener, AdvertiseContract.View,
        HomeBottomContract.View, BottomTabHost.OnTabChangeListener, BottomTabHost.OnTabClickPreChangeListener, OrderRemindObserver {

    //app内部页面之间的跳转类型
    public final static String BUNDLE_KEY_ACTIVE_TYPE = "BUNDLE_KEY_ACTIVE_TYPE";
    //小程序跳转类型
    public final static String BUNDLE_KEY_MINIPROGRAM_TYPE = "BUNDLE_KEY_MINIPROGRAM_TYPE";
    //发帖
    public final static String BUNDLE_KEY_ACTIVE_TYPE_VALUE_SEND = "BUNDLE_KEY_ACTIVE_TYPE_VALUE_SEND";
    //多张图片分享
    public final static String BUNDLE_KEY_ACTIVE_TYPE_VALUE_SEND_MULTIPLE = "BUNDLE_KEY_ACTIVE_TYPE_VALUE_SEND_MULTIPLE";

    //外部协议跳转
    public final static String BUNDLE_KEY_ACTIVE_TYPE_VALUE_SCHEME_LCLUBAPP = "BUNDLE_KEY_ACTIVE_TYPE_VALUE_SCHEME_LCLUBAPP";

    //内部页面直接跳转（内部协议）
    public final static String BUNDLE_KEY_ACTIVE_TYPE_VALUE_SCHEME_JUMP = "BUNDLE_KEY_ACTIVE_TYPE_VALUE_SCHEME_JUMP";
    /**
     * enterButtonHelper reads these three extras together: the Serializable Banner to jump to, the
     * source page name, and a boolean login flag that defaults to false.
     */
    public final static String BUNDLE_KEY_ACTIVE_TYPE_VALUE_SCHEME_JUMP_BANNER = "BUNDLE_KEY_ACTIVE_TYPE_VALUE_SCHEME_JUMP_BANNER";
    public final static String BUNDLE_KEY_ACTIVE_TYPE_VALUE_SCHEME_JUMP_LOGIN = "BUNDLE_KEY_ACTIVE_TYPE_VALUE_SCHEME_JUMP_LOGIN";
    public final static String BUNDLE_KEY_ACTIVE_TYPE_VALUE_SCHEME_JUMP_SOURCE = "BUNDLE_KEY_ACTIVE_TYPE_VALUE_SCHEME_JUMP_SOURCE";

    //更新购物车图标
    public final static String BUNDLE_KEY_SHOPPING_CART_NUM = "BUNDLE_KEY_SHOPPING_CART_NUM";
    //切换到指定tab
    public static final String BUNDLE_PARAMS_KEY = "BUNDLE_PARAMS_KEY_MainActivity";
    public static final String BUNDLE_KEY_INTERNAL_REDIRECT2MAINPAGE = "BUNDLE_KEY_INTERNAL_REDIRECT2MAINPAGE";
    public static final String BUNDLE_VALUE_INTERNAL_REDIRECT2MAINPAGE = "BUNDLE_VALUE_INTERNAL_REDIRECT2MAINPAGE";
    //tab 切换
    public final static String BUNDLE_KEY_REDIRECT_TYPE = "BUNDLE_KEY_REDIRECT_TYPE";
    public final static String BUNDLE_KEY_MAINPAGE_LOGIN_TYPE = "BUNDLE_KEY_MAINPAGE_LOGIN_TYPE";
    public final static String BUNDLE_KEY_LOGIN_TYPE = "BUNDLE_KEY_LOGIN_TYPE";
    /**
     * Tab host that swaps tab fragments inside parentView; each of its TabSpecs keeps the
     * TabResource last applied to it, which click handling and tracking read back.
     */
    private BottomNavigator mBtmNavigator;
    private CharSequence mTitle;
    private FrameLayout parentView;
    private ScreenStatuManager mStatuManager;
    private DoubleClickExitHelper mDoubleClickExit;
    private AdvertisePresentImpl adPresenter;
    private HomeBottomImpl homeBottomPresenter;
    /**
     * Last bottom-bar config passed to updateBottom; onConfigurationChanged applies it again so
     * tab widths follow the new screen size.
     */
    private CommonBottoms commonBottoms;
    /**
     * Set from the LOGIN broadcast's "doAppLoginWithUrl" extra and consumed once by doDuiBaUrl
     * when DO_LOGIN_WITH_URL arrives.
     */
    private String doAppLoginWithUrl;

    /**
     * At most one delegate is kept; initAiJsonButtonEvent releases the old one before binding a
     * new one, and onDestroy releases the last.
     */
    private TouchEventDelegate mTouchEventDelegate;
    private HomeGradeDialog homeGradeDialog;
    /**
     * True only while the home or ME tab is selected; the handler shows the rating dialog only
     * while this is true, so leaving those tabs stops a pending display.
     */
    private boolean isShow;
    private BottomAudioInputView mAudioInputBottom;

    /**
     * The only message code mHandler acts on; showHomeGradeDialog posts it with a 5000 ms delay
     * and several paths remove it to cancel the rating dialog.
     */
    private static final int START_HOME_GRADE = 0x01;
    private static final String APP_ID = "YOUR_APP_ID";

    // 延时弹出首页评分弹窗
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == START_HOME_GRADE) {
                // Shows the dialog only if it was built, a home/ME tab is active and it is not
                // already up; in any other case pending copies of the message are dropped rather
                // than retried.
                if (homeGradeDialog != null && isShow && !homeGradeDialog.isShowing()) {
                    homeGradeDialog.show();
                } else {
                    MainActivity.this.mHandler.removeMessages(START_HOME_GRADE);
                }
            }
            return true;
        }
    });

    /**
     * Opens the stored URL at most once: the field is cleared right after use, so a repeated
     * DO_LOGIN_WITH_URL broadcast does nothing.
     */
    private void doDuiBaUrl() {
        if (!StringUtils.isEmpty(doAppLoginWithUrl)) {
            UIHelper.openMallWeb(this, doAppLoginWithUrl);
            doAppLoginWithUrl = null;
        }
    }

    /**
     * One receiver serves two registrations: the local broadcast manager with the app's own
     * actions, and a platform receiver for the account status actions. Each branch is picked by
     * comparing intent.getAction() with a literal.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (intent.getAction()
                    .equals("com.lenovo.club.action.APP_DOWNLOAD")) {// 下载完成
                // A finished download clears the ME dot first; checkRed then sets it again from
                // the unread count (logged in) or the stored update flag (logged out).
                showMeRed(false);
                checkRed();

            } else if (intent.getAction()
                    .equals("com.lenovo.club.action.APP_UPDATE")) {// 已经更新
                showMeRed(true);
            }else if (intent.getAction()
                    .equals("com.lenovo.club.action.LOGOUT")) {// 已经退出
                // After logout no message count applies, so the dot only reflects whether an
                // update is pending.
                showMeRed(showUpdate());
            } else if (intent.getAction()
                    .equals("com.lenovo.club.action.LOGIN")) {
                // The URL is stored before doLogin so that a later DO_LOGIN_WITH_URL broadcast can
                // open it.
                Bundle ext = intent.getExtras();
                if (ext != null) {
                    doAppLoginWithUrl = ext.getString("doAppLoginWithUrl");
                }

                doLogin();

                HashMap<String, Object> params = new HashMap<>();
                params.put("page_type", intent.getStringExtra("KEY_PAGE_TYPE"));
                params.put("page_name", intent.getStringExtra("KEY_SOURCE_PAGE"));
                ShenCeHelper.track("loginPageIn", params);
            } else if (intent.getAction()
                    .equals("ARTICLE_LOTTERY_SHOW")) {
                // The dialog is built on whichever activity is on top, not necessarily this one.
                DialogLotteryHelper helper = new DialogLotteryHelper(AppManager.getAppManager().currentActivity());
                helper.isShowDialog(1);
            } else if (intent.getAction()
                    .equals("INTENT_ACTION_REGISTER_SUCCESS")) {
                tab2MainPage();
            } else if (intent.getAction()
                    .equals("com.lenovo.club.action.REGISTER_GIFTS")) {
                Logger.debug(TAG, "新用户注册成功");
                // The gift request goes through the AIPerceptionHelper queue, like the advert
                // handling in showAdDialog, instead of running at once.
                AIPerceptionHelper.Companion.getInstance().enqueue(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        getRegisterGifts();
                        return null;
                    }
                });

            }else if (intent.getAction()
                    .equals("com.lenovo.club.action.SHARE_SEND")) {
                Logger.debug(TAG, "MainActivity  INTENT_ACTION_SHARE_SEND");
                prepareAddPostPage(intent, false);
            }else if (intent.getAction()
                    .equals("com.lenovo.club.action.SHARE_SEND_MULTIPLE")) {
                Logger.debug(TAG, "MainActivity  INTENT_ACTION_SHARE_SEND_MULTIPLE");
                prepareAddPostPage(intent, true);
            }else if (intent.getAction()
                    .equals("com.lenovo.club.action.INTENT_ACTION_SCHEME_LCLUBAPP")) {
                Logger.debug(TAG, "MainActivity  INTENT_ACTION_SCHEME_LCLUBAPP");
                enterSchemePage(intent);
            }else if (intent.getAction().equals("com.lenovo.club.action.INTENT_ACTION_WX_MINIPROGRAM")) {
                Logger.debug(TAG, "MainActivity  INTENT_ACTION_WX_MINIPROGRAM");
                enterPage(intent);
            }else if (intent.getAction().equals("com.lenovo.club.action.SYNC_SHOPCART_NUM")) {
                Logger.debug(TAG, "MainActivity  INTENT_ACTION_SYNC_SHOPCART_NUM" + intent.getIntExtra(BUNDLE_KEY_SHOPPING_CART_NUM, 0));
                // A missing count extra reads as 0, which clears the cart badge.
                setShoppingCartNum(intent.getIntExtra(BUNDLE_KEY_SHOPPING_CART_NUM, 0));
            }else if (intent.getAction().equals("com.lenovo.club.action.REFRESH_SECRET")){

                PreNeedHelper.getInstance().pre(AppContext.context(), null);
            } else if (intent.getAction().equals("com.lenovo.club.action.REFRESH_TRACKING_SECRET")) {
                // Reloads the tracking secret; the success callback is empty, so nothing else
                // follows here.
                TrackingPointManager.INSTANCE.preAesOrCache(true, new TrackingPointManager.InitAesCallback() {
                    @Override
                    public void onSuccess() {
                    }
                });
            } else if (intent.getAction().equals("com.lenovo.club.action.REFRESH_TRACKING_FINGER")) {
                // Rebuilds the tracking fingerprint from the login uid and device identifiers and
                // stores the returned device token in the request config, so later requests carry
                // it.
                TrackingPointManager.INSTANCE.intFingerPrint(AppContext.context(), "com.lenovo.android", "default", AppContext.getInstance().getLoginUid(), UniqueKeyUtils.getUniqueKey(), UniqueKeyUtils.getOAID(), UniqueKeyUtils.getAndroidId(), true, new TrackingPointManager.DeviceTokenCallback() {
                    @Override
                    public void onCallback(String deviceToken) {
                        SDKRequestConfig.getInstance().setDeviceToken(deviceToken);
                    }
                });
            }else if(intent.getAction().equals("com.lenovo.club.action.REFRESH_TRACKING_PRIVATE_KEY")){
                // After the private key loads, this sends REFRESH_TRACKING_SECRET, which comes
                // back into this receiver and reloads the tracking secret. A failed load ends the
                // chain.
                TrackingPointManager.INSTANCE.initPrivateKey(AppContext.context(), new TrackingPointManager.InitTrackingDataCallback() {
                    @Override
                    public void onSuccess() {
                        Intent intent = new Intent("com.lenovo.club.action.REFRESH_TRACKING_SECRET");
                        intent.setPackage("com.lenovo.club.app");
                        LocalBroadcastManager.getInstance(BaseApplication.context()).sendBroadcast(intent);
                    }

                    @Override
                    public void onError() {

                    }
                });
            } else if (intent.getAction().equals("DO_LOGIN_WITH_URL")) {
                doDuiBaUrl();
            } else if (intent.getAction().equals("NOTICE_ACTION_DIALOG_SIMPLE")) {
                String noticeType = intent.getStringExtra("noticeType");
                String pointType = intent.getStringExtra("pointType");
                if (noticeType != null) {
                    // noticeType arrives as a string and is parsed here; a value that is not an
                    // integer throws NumberFormatException inside onReceive.
                    showClubNoticeUpDialog(Integer.parseInt(noticeType), pointType);
                }
            }else if (intent.getAction().equals("com.lenovo.club.action.INTENT_ACTION_JSON_BUTTON_REFRESH")) {
                Logger.debug(TAG, "download 完成更新按钮");
                refreshAIJsonButtonView();
            }else if (intent.getAction().equals("com.lenovo.club.action.INTENT_ACTION_SPEECH_RECOGNITION")) {
                initSpeechRecognitionPermission();
            } else if (intent.getAction().equals("com.lenovo.lsf.sdk.LENOVOUSER_STATUS")
                    || intent.getAction().equals("android.intent.action.LENOVOUSER_STATUS")
                    || intent.getAction().equals("com.lenovo.lsf.user.LENOVOUSER_STATUS")) {
                Logger.info(TAG, "receiver--INTENT_ACTION_LOGIN_STATUS || INTENT_ACTION_USERCENTER_LOGIN_STATUS || INTENT_ACTION_MOTO_USERCENTER_LOGIN_STATUS");

                String action = intent.getStringExtra("status");

                // Only the offline status is acted on: it is turned into an app LOGOUT broadcast,
                // which this same receiver handles by updating the ME dot.
                if (LenovoIDApi.LENOVOUSER_OFFLINE.equals(action)) {
                    Logger.info(TAG, "send--INTENT_ACTION_LOGOUT");
                    Intent logoutIntent = new Intent("com.lenovo.club.action.LOGOUT");
                    logoutIntent.setPackage("com.lenovo.club.app");
                    LocalBroadcastManager.getInstance(BaseApplication.context()).sendBroadcast(logoutIntent);
                }
            }
        }
    };

    /**
     * Picks the login path: browse mode shows the browse-exit view instead; with neither of the
     * two account packages installed the in-app login page opens; otherwise the accounts
     * permission is requested first.
     */
    private void doLogin() {
        // 如果是浏览模式，直接打开登录界面 提示退出浏览
        if (TDevice.isBrowseMode()) {
            TDevice.showBrowseExitView(AppManager.getAppManager().currentActiveTopActivity());
            return;
        }

        // 是否需要跳转联想登录
        if (!TDevice.isPackageExist("com.lenovo.lsf") && !TDevice.isPackageExist("com.lenovo.lsf.user")) {
            UIHelper.showLoginPage();
        } else {
            lenovoIdLogin();
        }
    }

    /**
     * 申请登录所需权限
     */
    private void lenovoIdLogin() {
        // The permission request targets the top active activity and is skipped when there is none
        // or it is finishing or destroyed.
        Activity activity = AppManager.getAppManager().currentActiveTopActivity();
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            requestPermission(activity, PermissionUtils.CODE_GET_ACCOUNTS, mLoginPermissionGrant, false, null);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // Views are bound before initNavigatorByMainTab, which needs both the navigator and the
        // fragment container.
        parentView = (FrameLayout) findViewById(R.id.realtabcontent);
        mBtmNavigator = (BottomNavigator) findViewById(R.id.navigator_bottom);
        mAudioInputBottom = findViewById(R.id.audio_input_bottom);
        mDoubleClickExit = new DoubleClickExitHelper(this);
        mTitle = getTitle();
        initNavigatorByMainTab();
    }

    @Override
    public void initData() {
        // checkUpdate itself waits 2000 ms before querying, so it does not block startup.
        checkUpdate();
        initDataMode();

        huaweiAd();

    }

    /**
     * Runs only in full mode; initConfigure also runs it again after the user leaves browse mode.
     */
    private void initDataMode() {
        if (TDevice.isALLMode()) {
            new DomainHelper().domain();
            checkRed();//检测消息
            //弹框回调后再检测首页广告
            DialogShowHelper.getInstance().addCallback(new DialogShowHelper.Callback() {
                @Override
                public void onShow() {
                    checkAdvertise();
                }
            });
            initShanYanLogin();
            //500ms后再初始化语音识别权限
            HandlerUtils.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    initSpeechRecognitionPermission();
                }
            }, 500);
        }
    }

    /**
     * 检查AI权限
     */
    private void checkSpeechRecognitionPermissions() {
        //有录音权限
        if (PermissionUtils.checkPermission(this, PermissionUtils.CODE_RECORD_AUDIO)) {
            //有权限检查开关
            if (AppContext.get("KEY_AUDIO_AI_SWITCH", true)) {
                // Called on every onResume. The recognizer is stopped before
                // initSpeechRecognitionView initialises and starts it again, so each resume begins
                // from a stopped recognizer.
                SpeechRecognitionHelper.getInstance().stop();

                initSpeechRecognitionView();
            }
        } else {
            // Without record permission the recognizer is only stopped; no guide or request is
            // shown on resume.
            SpeechRecognitionHelper.getInstance().stop();
        }
    }

    /**
     * Chooses the guide by permission state: granted shows the request guide or starts at once;
     * previously denied shows the step-one guide, falling back to the weekly guide; never asked
     * shows a guide whose click requests permission.
     */
    private void initSpeechRecognitionPermission() {
        //检测AI开关
        if (AppContext.get("KEY_AUDIO_AI_SWITCH", true)) {
            //还有权限
            if (PermissionUtils.checkPermission(this, PermissionUtils.CODE_RECORD_AUDIO)) {
                GuideAudioRequestFunctionView guideAudioRequestFunctionView =
                        new GuideAudioRequestFunctionView(this);
                guideAudioRequestFunctionView.setCallback(new GuideAudioRequestFunctionView.Callback() {
                    @Override
                    public void onGuideAudioRequestFunctionViewClick(View v) {
                        initSpeechRecognitionView();
                    }
                });
                // layout reports whether the guide was actually added; if it was, recognition
                // starts from the guide's click, otherwise it starts here.
                boolean isShow = guideAudioRequestFunctionView.layout(((FrameLayout) getWindow().getDecorView()));
                if (!isShow) {
                    initSpeechRecognitionView();
                }

                Logger.debug(TAG, "initSpeechRecognitionPermission 有权限");
            } else {
                //如果申请过，弹窗询问是否开启
                if (PermissionUtils.shouldShowRequestPermissionRationale(this, PermissionUtils.CODE_RECORD_AUDIO)) {
                    Logger.debug(TAG, "initSpeechRecognitionPermission 被拒绝过");
                    boolean isShow = new GuideAudioStepOneFunctionView(this).layout(((FrameLayout) getWindow().getDecorView()));
                    if (!isShow) {
                        // The weekly guide needs a stored time: with the default 0 it never shows
                        // from here. Otherwise it needs 604,800,000 ms (7×24×60×60×1000, seven
                        // days) since that time, and showing it stores the current time to restart
                        // the wait.
                        long prev = AppContext.get("GUIDE_AUDIO_REFUSE_TIME_KEY_7.3.4", 0L);
                        long current = System.currentTimeMillis();
                        //超过7天才可以继续开启弹窗
                        if ((prev != 0) && (current - prev >= 7 * 24 * 60 * 60 * 1000)) {
                            AppContext.set("GUIDE_AUDIO_REFUSE_TIME_KEY_7.3.4", current);
                            new GuideAudioWeekFunctionView(this).layout(((FrameLayout) getWindow().getDecorView()));
                        }
                    }
                } else {
                    //直接申请
                    Logger.debug(TAG, "initSpeechRecognitionPermission 未申请过，直接申请");
                    // The guide does not request permission by itself; the request happens when
                    // the user clicks it.
                    GuideAudioRequestFunctionView view = getGuideAudioRequestFunctionView();

                    view.layout(((FrameLayout) getWindow().getDecorView()));
                }
            }

        }
    }

    /**
     * Builds the request guide whose click asks for RECORD_AUDIO; the permission callback then
     * initialises recognition whatever type it reports.
     */
    private GuideAudioRequestFunctionView getGuideAudioRequestFunctionView() {
        GuideAudioRequestFunctionView guideAudioRequestFunctionView =
                new GuideAudioRequestFunctionView(this);
        guideAudioRequestFunctionView.setCallback(new GuideAudioRequestFunctionView.Callback() {
            @Override
            public void onGuideAudioRequestFunctionViewClick(View v) {
                requestPermission(MainActivity.this,
                        PermissionUtils.CODE_RECORD_AUDIO,
                        mAudioPermissionGrant,
                        true,
                        new BaseActivity.RequestPermission() {
                            @Override
                            public void requestCallback(int type) {
                                Logger.debug(TAG, "initSpeechRecognitionPermission 未申请过，直接申请  requestCallback");
                                initSpeechRecognitionView();

                            }
                        });
            }
        });
        return guideAudioRequestFunctionView;
    }

    //添加语音
    private void initSpeechRecognitionView() {
        // The overlay prompt is offered at most once: the flag is cleared before the dialog shows,
        // so neither answer brings it back from here.
        if (AppContext.get("SYSTEM_ALERT_WINDOW_KEY", true) && !PermissionUtils.isSystemAlertWindowPermissionGranted(this)) {
            AppContext.set("SYSTEM_ALERT_WINDOW_KEY", false);
            DialogHelp.getAllowDialog(this, "应用申请悬浮窗权限，授予该权限后可以更好的体验语音唤醒功能！", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    PermissionUtils.requestSystemAlertWindowPermission(MainActivity.this);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            }).show();
        }


        // Each recognition result first passes through the AI page intercept; otherwise, on the
        // main thread, it either prompts login or opens the voice input overlay.
        SpeechRecognitionHelper.getInstance().init(this, new SpeechRecognitionHelper.SpeechRecognitionCallback() {
            @Override
            public void onResult(String s) {
                // When the current AI page intercepts the result, recognition is only restarted
                // and no overlay opens.
                if (ActivityPageGetFragmentHelper.getInstance().interceptAiSpeechRecognition()) {
                    HandlerUtils.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            SpeechRecognitionHelper.getInstance().startRecognition();
                        }
                    });
                    return;
                }


                ClubMonitor.getMonitorInstance().eventAction(
                        "clickSpeechRecognitionAiAudio", EventType.Click,
                        true);
                HandlerUtils.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        //未登录先去登录
                        boolean isLoginStatus = LoginUtils.isLogined(MainActivity.this);
                        // Logged out: recognition restarts, a LOGIN broadcast goes to this
                        // activity's receiver (which runs doLogin and tracks the login page) and a
                        // toast explains why.
                        if (!isLoginStatus) {
                            SpeechRecognitionHelper.getInstance().startRecognition();

                            Intent intent = new Intent("com.lenovo.club.action.LOGIN");
                            intent.setPackage("com.lenovo.club.app");
                            intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                            intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.首页.name());
                            LocalBroadcastManager.getInstance(BaseApplication.context()).sendBroadcast(intent);
                            AppContext.showToast(getWindow().getDecorView(), "请登录后使用该功能");
                        } else {
                            // Logged in: a sound plays and the input overlay is added; every
                            // overlay outcome restarts background recognition.
                            SpeechRecognitionHelper.getInstance().playSound();
                            AddSpeechRecognitionViewHelper.getInstance().addSpeechRecognitionView(new AddSpeechRecognitionViewHelper.SpeechRecognition() {

                                @Override
                                public void onAudioInputCompete(Activity activity, String message) {
                                    SpeechRecognitionHelper.getInstance().startRecognition();

                                    if (StringUtils.isEmpty(message)) {
                                        return;
                                    }

                                    AiWapFragment aiWapFragment = ActivityPageGetFragmentHelper.getInstance().getAIPage();

                                    Logger.debug(TAG, "onAudioInputCompete aiWapFragment: " + aiWapFragment);
                                    Logger.debug(TAG, "onAudioInputCompete isAiUrl:" + ActivityPageGetFragmentHelper.getInstance().isAiUrl(aiWapFragment));
                                    // If an AI web page is open on an AI URL the text is typed
                                    // into it; otherwise the configured wake-up URL is opened with
                                    // the text added as a query parameter.
                                    if (aiWapFragment != null && ActivityPageGetFragmentHelper.getInstance().isAiUrl(aiWapFragment)) {
                                        aiWapFragment.aiAudioInput(message);
                                        ClubMonitor.getMonitorInstance().eventAction(
                                                "collectSpeechRecognitionAiAudioComplete",
                                                EventType.COLLECTION, message, true);

                                    } else {
                                        Logger.debug(TAG, "Switch.leAiWakeUpJumpUrl： ${Switch.leAiWakeUpJumpUrl}");
                                        // An empty configured URL ends with a toast and no
                                        // navigation.
                                        if (StringUtils.isEmpty(Switch.leAiWakeUpJumpUrl)) {
                                            //未配置跳转链接
                                            AppContext.showToast(activity.getWindow().getDecorView(), "链接配置错误");
                                            return;
                                        } else {
                                            Map<String, String> params = new HashMap<>();
                                            params.put("KEY_PAGE_SOURCE", "SPEECH_RECOGNITION");
                                            Uri.Builder builder = Uri.parse(Switch.leAiWakeUpJumpUrl).buildUpon();
                                            builder.appendQueryParameter("input", message);
                                            String jumpUrl = builder.build().toString();
                                            UIHelper.openMallWeb(activity, jumpUrl, params);
                                            ClubMonitor.getMonitorInstance().eventAction(
                                                    "collectSpeechRecognitionAiAudioComplete",
                                                    EventType.COLLECTION, jumpUrl, true);
                                        }

                                    }


                                }

                                @Override
                                public void onCancelSpeech() {
                                    SpeechRecognitionHelper.getInstance().startRecognition();

                                }
                            });
                        }
                    }
                });
            }
        });
        // Recognition starts right after init, and the background helper starts listening for app
        // background changes.
        SpeechRecognitionHelper.getInstance().startRecognition();
        SpeechRecognitionBackgroundHelper.getInstance().registerListener();
    }


    /**
     * Browse mode skips adverts. The cache is cleared before requesting, so a stale cached advert
     * is not replayed; the presenter answers through showAdDialog or showError.
     */
    private void checkAdvertise() {
        //不是浏览模式
        if (!TDevice.isBrowseMode()) {
            AppContext.set("ADVERTISE_CACHE_KEY","");
            adPresenter = new AdvertisePresentImpl();
            adPresenter.attachView(this);
            adPresenter.checkAdvertise();
        }
    }

    private void getRegisterGifts() {
        new RegisterGiftsService().executRequest(new ActionCallbackListner<RegisterGifts>() {
            @Override
            public void onSuccess(RegisterGifts registerGifts, int i) {
                // A gift with an empty title is treated as nothing to show.
                if(StringUtils.isEmpty(registerGifts.getTitle())){
                    return;
                }

                showRegisterGiftDialog(registerGifts);
            }

            @Override
            public void onFailure(ClubError clubError) {
                Logger.debug(TAG,clubError.getErrorMessage());
            }
        });
    }

    /**
     * The Handler is bound to the calling thread's looper and runs the check 2000 ms later; the
     * three preinstall variants use the staff update manager, all others the normal one, neither
     * forcing a prompt.
     */
    public void checkUpdate() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TDevice.isPreInstallLenovoVersion() || TDevice.isPreInstallLenovoPadVersion() || TDevice.isPreInstallVersion()) {
                    new UpdateManagerForStaff(MainActivity.this, false).checkUpdate();
                } else {
                    new UpdateManager(MainActivity.this, false).checkUpdate();
                }
            }
        }, 2000);
    }

    /**
     * 初始化tab信息，保存tag名称到view列表
     */
    private void initNavigatorByMainTab() {
        // setup must come before addTab, and the listeners are set before tabs exist. Tabs are
        // first configured with width 0; real widths come later from updateBottom via configRes
        // with the screen width.
        mBtmNavigator.setup(this, getSupportFragmentManager(), parentView);
        // tab切换监听器
        mBtmNavigator.setOnTabChangedListener(this);
        // tab点击监听器
        mBtmNavigator.setOnTabClickPreChangedListener(this);

        //遍历tab的枚举，制作导航按钮
        for (MainTab mainTab : MainTab.values()) {
            TabResource tabRes = TabResource.newTabRes(mainTab);
            IBottomTab view = new BottomTabWidget(this);
            TabSpec spec = mBtmNavigator.newTabSpec(tabRes.getTag(),
                    view);
            view.configRes(tabRes, 0);
            mBtmNavigator.addTab(spec, mainTab.getClz(), null);
            // 我的
            if (mainTab.equals(MainTab.ME)) {
                // At startup the ME dot reflects only the stored update flag; message counts
                // arrive later through onMsgCount.
                showMeRed(showUpdate());
            }
        }

        //设置每个tab的布局属性
        mBtmNavigator.initCurrentTab();
        fixUiAfterData();
    }

    /**
     * tab切换后处理弹窗、埋点和选中状态
     *
     * @param tag
     */
    @Override
    public void onTabChanged(String tag) {
        Logger.debug(TAG, "tag:" + tag);
        // Tabs are recognised by their position in MainTab.values(): index 0 is home, 1 category,
        // 2 service, 3 cart and 4 ME, so reordering the enum changes which branch runs.
        if (TextUtils.equals(tag, getString(MainTab.values()[0].getResName()))) {
            // Entering home arms the rating dialog, replays any cached advert or gift dialog, asks
            // the home page to check grey mode and re-runs the grey countdown check with the
            // current remind time.
            isShow = true;
            showHomeGradeDialog();
            checkAdvertiseCache();
            checkRegisterGiftCache();
            //检查首页灰度
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("INTENT_ACTION_HOME_CHECK_GREY_STATUS"));
            checkGreyDiff(OrderRemindTime.getInstance().getCurrentTime());

            HashMap<String, Object> params = new HashMap<>();
            params.put("tab_name", PropertyID.VALUE_PAGE_NAME.首页.name());
            ShenCeHelper.track("tabClick", params);
        } else if (TextUtils.equals(tag, getString(MainTab.values()[1].getResName()))) {
            // Leaving for a tab that never shows the rating dialog cancels any pending rating
            // message.
            isShow = false;
            setRemoveHandle();

            HashMap<String, Object> params = new HashMap<>();
            params.put("tab_name", PropertyID.VALUE_PAGE_NAME.分类.name());
            ShenCeHelper.track("tabClick", params);
        } else if (TextUtils.equals(tag, getString(MainTab.values()[2].getResName()))) {
            isShow = false;
            setRemoveHandle();

            HashMap<String, Object> params = new HashMap<>();
            params.put("tab_name", PropertyID.VALUE_PAGE_NAME.服务页.name());
            ShenCeHelper.track("tabClick", params);
        } else if (TextUtils.equals(tag, getString(MainTab.values()[3].getResName()))) {
            isShow = false;
            setRemoveHandle();

            HashMap<String, Object> params = new HashMap<>();
            params.put("tab_name", PropertyID.VALUE_PAGE_NAME.购物车.name());
            ShenCeHelper.track("tabClick", params);
        } else if (TextUtils.equals(tag, getString(MainTab.values()[4].getResName()))) {
            isShow = true;
            showHomeGradeDialog();

            HashMap<String, Object> params = new HashMap<>();
            params.put("tab_name", PropertyID.VALUE_PAGE_NAME.我的.name());
            ShenCeHelper.track("tabClick", params);
        }

        // Every tab view gets its selected state, but only the selected tab produces a tracking
        // event, with its position i as the index.
        List<TabSpec> tabs = mBtmNavigator.getTabList();
        for (int i = 0; i < tabs.size(); i++) {
            TabSpec tabSpec = tabs.get(i);
            IBottomTab tabView = tabSpec.getTab();
            tabView.onSelected(TextUtils.equals(tag, tabSpec.getTag()));
            TabResource res = tabView.getConfigRes();
            if (TextUtils.equals(tag, tabSpec.getTag())) {//选中的tab做数据收集
                MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder("")
                        .fullMallData(MallMode.transformDataArgument("", res.getFlag(), res.getFlags(), tag))
                        .create();
                MultiInfoHelper.MultiInfo multi = MultiInfoHelper.combineInfo(MultiInfoHelper.TYPE.MAIN_BOTTOM,
                        String.valueOf(0), String.valueOf(i), MultiInfoHelper.bannerDesc(MultiInfoHelper.EVENT_TYPE.ACT, extra));
                ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multi, true);
            }
        }
        // After each change the new current fragment also gets onTabReselect, so it can refresh
        // itself.
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof OnTabReselectListener) {
            OnTabReselectListener reselect = (OnTabReselectListener) fragment;
            reselect.onTabReselect();
        }
        supportInvalidateOptionsMenu();
        // Visibility is re-evaluated because the home page type can hide the bar.
        checkBtmNavigatorVisibility();
    }

    @Override
    public boolean onTabClickPreChanged(View v, String clickedTabTag) {
        List<TabSpec> tabs = mBtmNavigator.getTabList();
        if (TDevice.isBrowseMode() && clickedTabTag != null && !TextUtils.isEmpty(clickedTabTag) && tabs != null && tabs.size() > 0 && tabs.get(0) != null && !clickedTabTag.equals(tabs.get(0).getTag())) {
            TDevice.showBrowseExitView(this);
            return true;
        }

        for (int i = 0; i < tabs.size(); i++) {
            TabSpec tabSpec = tabs.get(i);
            IBottomTab tabView = tabSpec.getTab();
            TabResource res = tabView.getConfigRes();
            if (TextUtils.equals(clickedTabTag, tabSpec.getTag())) {
                // The clicked tab's stored count, time and URL decide whether it opens an active
                // page; the method still returns false, so the tab switch goes ahead.
                openActivePage(v, clickedTabTag, res.getCount(), res.getTime(), res.getUrl(), i, res.getFlag(), res.getFlags());
            }
        }
        return false;
    }


    /**
     * BottomTabHelper decides from tag, count and server time whether the page is due; only then,
     * and only with a non-empty URL, does it jump and send a tracking event.
     */
    private void openActivePage(View v, String clickedTabTag, int num, long serviceTime, String url, int i, String flag, String flags) {
        if (BottomTabHelper.getAppManager().needOpenPage(clickedTabTag, num, serviceTime)) {
            if (!StringUtils.isEmpty(url)) {    //直接跳
                Banner banner = new Banner();
                banner.setUrl(url);
                ButtonHelper.doJump(this, v, banner, PropertyID.VALUE_PAGE_NAME.底导.name(), ExData.AreaID.导航);

                //数据收集
                MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(url).fullMallData(MallMode.transformDataArgument(url, flag, flags, clickedTabTag)).create();
                MultiInfoHelper.MultiInfo multi = MultiInfoHelper.combineInfo(MultiInfoHelper.TYPE.MAIN_BOTTOM,
                        String.valueOf(0), String.valueOf(i), MultiInfoHelper.bannerDesc(url, extra));
                ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multi, true);

            }
        }
    }

    @Override
    public void onClick(View v) {
        // No view id is handled here; the method only reports the click to tracking.
        switch (v.getId()) {
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return super.onTouchEvent(event);
    }


    /**
     * 获取当前的fragment
     */
    public Fragment getCurrentFragment() {
        // The current fragment is found by the current tab tag, which is also the fragment tag the
        // navigator uses.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(
                mBtmNavigator.getCurrentTabTag());
        return fragment;
    }

    /**
     * 双击退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first goes to the current BaseFragment; if it does not consume the key and the
        // double-click-exit setting is on (default true), the exit helper decides; otherwise
        // default handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Fragment fragment = getCurrentFragment();
            if (fragment instanceof BaseFragment) {
                if (((BaseFragment) fragment).onBackPressed()) {
                    return true;
                }
            }
            AppContext.getInstance();

            if (AppContext.get("KEY_DOUBLE_CLICK_EXIT", true)) {
                return mDoubleClickExit.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 启动带返回值的界面的返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are passed on to the current tab fragment, since tab fragments start activities
        // through this host.
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getCurrentFragment();
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 切换到第二个tab
     */
    @Deprecated
    private void tab2PostPage() {
        mBtmNavigator.setCurrentTab(1);
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof OnTabReselectListener) {
            OnTabReselectListener reselect = (OnTabReselectListener) fragment;
            reselect.onTabReselect();
        }
    }

    /**
     * 切换到首页
     */
    private void tab2MainPage() {
        // Used after a registration-success broadcast: selects the first tab and asks its fragment
        // to refresh.
        mBtmNavigator.setCurrentTab(0);
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof OnTabReselectListener) {
            OnTabReselectListener reselect = (OnTabReselectListener) fragment;
            reselect.onTabReselect();
        }
    }

    @Override
    public void notifyDataSetChanged(String url) {
        // Each network URL reported by NetworkListener is added to the debug network monitor.
        MonitorDebugNetworkHelper.getInstance().addNetworkData(url);
    }

    @Override
    public void asyncNotifyDataSetChanged(String url) {
        // Same as notifyDataSetChanged(String) but called off the UI thread, so the add is posted
        // to it.
        final String url1 = url;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MonitorDebugNetworkHelper.getInstance().addNetworkData(url1);
            }
        });

    }

    @Override
    public void notifyDataSetChanged(String errorCode, String msg) {
        // Dispatches by service error code. 10050 logs out and broadcasts LOGIN; 20201 opens the
        // profile edit page on the current activity; 10062 broadcasts REFRESH_SECRET; 59 reloads
        // the private key and then broadcasts REFRESH_SECRET. Other codes are ignored.
        if ("10050".equals(errorCode)) {
            AppContext.getInstance().logout();
            Intent intent = new Intent("com.lenovo.club.action.LOGIN");
            intent.setPackage("com.lenovo.club.app");
            intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME_OTHER.接口异常登出.name());
            LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(intent);
        } else if ("20201".equals(errorCode)) {
            FragmentActivity fragmentActivity = AppManager.getAppManager().currentActivity();
            if (fragmentActivity != null) {
                UIHelper.showSingleModeBack(fragmentActivity, SimpleBackPage.MY_INFORMATION_EDIT);
            }
        } else if ("10062".equals(errorCode)) {
            Intent intent = new Intent("com.lenovo.club.action.REFRESH_SECRET");
            intent.setPackage("com.lenovo.club.app");
            LocalBroadcastManager.getInstance(BaseApplication.context()).sendBroadcast(intent);
        } else if("59".equals(errorCode)) {
            AppContext.getInstance().initPrivateKey(new AppContext.InitDataCallback() {
                @Override
                public void onSuccess() {
                    Intent intent = new Intent("com.lenovo.club.action.REFRESH_SECRET");
                    intent.setPackage("com.lenovo.club.app");
                    LocalBroadcastManager.getInstance(BaseApplication.context()).sendBroadcast(intent);
                }

                @Override
                public void onError() {

                }
            });
        }
    }

    @Override
    public void notifyDataSetChanged(TrackingError trackingError) {
        Logger.debug(TAG,"TrackingPointManager: TrackingError:: $error");
        // Tracking errors follow the same pattern: 110062 refreshes the tracking secret, 30010
        // (full mode only) the fingerprint, 30011 the device token directly, and 59 the private
        // key, which in turn triggers the secret refresh.
        if ("110062".equals(trackingError.getErrorCode())) {
            Intent intent = new Intent("com.lenovo.club.action.REFRESH_TRACKING_SECRET");
            intent.setPackage("com.lenovo.club.app");
            LocalBroadcastManager.getInstance(BaseApplication.context()).sendBroadcast(intent);
        } else if ("30010".equals(trackingError.getErrorCode())) {
            if(!TDevice.isALLMode()) return;
            Intent intent = new Intent("com.lenovo.club.action.REFRESH_TRACKING_FINGER");
            intent.setPackage("com.lenovo.club.app");
            LocalBroadcastManager.getInstance(BaseApplication.context()).sendBroadcast(intent);
        } else if ("30011".equals(trackingError.getErrorCode())) {
            TrackingPointManager.INSTANCE.refreshToken(new TrackingPointManager.DeviceTokenCallback() {
                @Override
                public void onCallback(String deviceToken) {
                    SDKRequestConfig.getInstance().setDeviceToken(deviceToken);
                }
            });
        } else if ("59".equals(trackingError.getErrorCode())) {
            Intent intent = new Intent("com.lenovo.club.action.REFRESH_TRACKING_PRIVATE_KEY");
            intent.setPackage("com.lenovo.club.app");
            LocalBroadcastManager.getInstance(BaseApplication.context()).sendBroadcast(intent);
        }
    }

    /**
     * 获取我的消息
     */
    private void checkRed() {
        //是否已登录
        boolean isLogined = LoginUtils.isLogined(this);
        // Logged in, the dot waits for the async unread count delivered to onMsgCount; logged out,
        // it shows only if an update is pending.
        if (isLogined) {
            MsgCountHelper.getInstance().loadMyMsgCount();
        } else {
            showMeRed(showUpdate());
        }
    }


    /**
     * 消息反馈
     *
     * @param msgUnreadCountData
     */
    @Override
    public void onMsgCount(MsgUnreadCountData msgUnreadCountData) {
        // Any unread count above zero shows the dot; zero hides it even if an update is pending.
        if (msgUnreadCountData.getUnreadCount() > 0) {
            showMeRed(true);
        } else {
            showMeRed(false);
        }
    }

    @Override
    public void onCancelMsg() {
        // A cancelled count request falls back to the stored update flag.
        showMeRed(showUpdate());
    }

    /**
     * Reads the "HAS_NEW_UPDATE" flag, false when it was never set.
     */
    private boolean showUpdate() {
        AppContext.getInstance();
        return AppContext.get("HAS_NEW_UPDATE", false);
    }

    /**
     * Set from bindService's result and again on connection; onDestroy's compareAndSet lets
     * unbindService run only once.
     */
    private final AtomicBoolean isServiceBound = new AtomicBoolean(false); // 原子操作的布尔标志

    /**
     * Sends a tracking event for the external share, then asks the presenter for the camera
     * gallery forum. Success opens the post editor with that forum; an error opens it with a null
     * forum, so the share is never dropped.
     */
    private void prepareAddPostPage(Intent intent, boolean isMultiple) {
        EventInfo eventInfo = EventCompat.creatThirdStartAPPEventInfo("图片分享", ExData.AreaID.外部唤起);
        ClickEvent clickEvent = new ClickEvent(eventInfo);
        clickEvent.pushEvent();
        CameraGalleryForumContract.Presenter<CameraGalleryForumContract.View> presenter =
                new CameraGalleryForumPresenterImpl();
        presenter.attachView(new CameraGalleryForumContract.View() {
            @Override
            public void showCameraGalleryForum(Forum forum) {
                enterAddPostPage(intent, forum, isMultiple);
            }

            @Override
            public void showWaitDailog() {
                MainActivity.this.showWaitDialog();
            }

            @Override
            public void hideWaitDailog() {
                MainActivity.this.hideWaitDialog();
            }

            @Override
            public void showError(ClubError error, int errcode) {
                enterAddPostPage(intent, null, isMultiple);
            }
        });
        presenter.getCameraGalleryForum();
    }

    /**
     * Does nothing when there is no current activity. A multiple share passes EXTRA_STREAM as a
     * string list, a single one as a string; the bundle is nested under "BUNDLE_KEY_ARGS".
     */
    private void enterAddPostPage(Intent intent, Forum forum, boolean isMultiple) {
        Activity activity = AppManager.getAppManager().currentActivity();
        if (activity != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(AddPostActivity.PARAMS_KEY_FORUM, forum);
            if (isMultiple) {
                bundle.putStringArrayList(AddPostActivity.PARAMS_KEY_SHARE_SEND_MULTIPLE,
                        intent.getStringArrayListExtra(Intent.EXTRA_STREAM));
            } else {
                bundle.putString(AddPostActivity.PARAMS_KEY_SHARE_SEND,
                        intent.getStringExtra(Intent.EXTRA_STREAM));
            }

            Intent intentJump = new Intent(activity, AddPostActivity.class);
            intentJump.putExtra("BUNDLE_KEY_ARGS", bundle);
            activity.startActivity(intentJump);
        }
    }

    private void enterSchemePage(Intent intent) {

        Logger.debug(TAG,"enterSchemePage----> ");

        //定位，跳转
        FragmentActivity fragmentActivity = AppManager.getAppManager().currentActivity();
        if(fragmentActivity != null){
            // EXTRA_STREAM here carries a nested Intent; its data URI is both the tracking source
            // and the jump target.
            Uri uri = ((Intent) intent.getParcelableExtra(Intent.EXTRA_STREAM)).getData();
            EventInfo eventInfo = EventCompat.creatThirdStartAPPEventInfo(uri.toString(), ExData.AreaID.外部唤起);
            ClickEvent clickEvent = new ClickEvent(eventInfo);
            clickEvent.pushEvent();
            Banner banner = new Banner();
            banner.setUrl(uri.toString());
            ButtonHelper.doJump(fragmentActivity, null, banner,"");
        }

    }


    private void enterButtonHelper(Intent intent) {
        ButtonHelper.doJump(this, null,
                (Banner) intent.getSerializableExtra(MainActivity.BUNDLE_KEY_ACTIVE_TYPE_VALUE_SCHEME_JUMP_BANNER),
                intent.getStringExtra(MainActivity.BUNDLE_KEY_ACTIVE_TYPE_VALUE_SCHEME_JUMP_SOURCE),
                intent.getBooleanExtra(MainActivity.BUNDLE_KEY_ACTIVE_TYPE_VALUE_SCHEME_JUMP_LOGIN, false)
        );
    }

    /**
     * Returns the text after the first '=' of the first non-empty entry that contains sdSrc and
     * has an '='. Matching uses contains, not a prefix: for sdSrc "id" and params
     * ["uid=3","id=x=y"], "uid=3" matches first and gives "3". No match gives "".
     */
    private String getValueFormArrays(String sdSrc, String[] params) {
        for (String param : params) {
            if (!StringUtils.isEmpty(param) && param.contains(sdSrc)) {
                //说明找到了
                String[] keyVal = param.split("=");
                if (keyVal != null && keyVal.length >= 2) {
                    return param.substring(param.indexOf("=") + 1);
                }
            }
        }
        return "";
    }

    private void enterPage(Intent intent) {
        Logger.debug(TAG,"enterMiniProgramPage");

        //定位，跳转
        FragmentActivity fragmentActivity = AppManager.getAppManager().currentActivity();
        if(fragmentActivity != null){
            // The payload is a nested Intent stored under BUNDLE_KEY_MINIPROGRAM_TYPE, whose own
            // extra with the same key holds the string; an empty string stops here after nothing
            // is tracked.
            String extInfo = (String) ((Intent)intent.getParcelableExtra(BUNDLE_KEY_MINIPROGRAM_TYPE)).getSerializableExtra(BUNDLE_KEY_MINIPROGRAM_TYPE);
            Logger.debug(TAG,"extInfo--> "+ extInfo);
            if(StringUtils.isEmpty(extInfo)) return;
            EventInfo eventInfo = EventCompat.creatThirdStartAPPEventInfo(extInfo, ExData.AreaID.外部唤起);
            ClickEvent clickEvent = new ClickEvent(eventInfo);
            clickEvent.pushEvent();

            // Strings starting with "wechat" are split on ':' and then '-'. For example
            // "wechat:detail-123" gives code "detail-123" and product code "123" for
            // CodeToUrlHelper. A code containing "index" does nothing. Any other string is used
            // directly as a jump URL.
            if(extInfo.startsWith("wechat") || extInfo.startsWith("wechat_h5")){
                String[] codes = extInfo.split(":");
                if(codes.length > 1){
                    String code = codes[1];

                    if(!StringUtils.isEmpty(code)){

                        if(code.contains("detail")){//详情
                            String[] detail = code.split("-");
                            if(detail.length > 1){
                                String productCode = detail[1];
                                CodeToUrlHelper codeToUrlHelper = new CodeToUrlHelper(this);
                                codeToUrlHelper.transform(productCode);
                            }else{
                                AppContext.showToast("数据异常");
                            }

                        }else if(code.contains("index")){
                            //首页暂不处理
                        }
                    }
                }else {
                    AppContext.showToast("数据异常");
                }


            }else {

                Banner banner = new Banner();
                banner.setUrl(extInfo);
                ButtonHelper.doJump(this, null, banner,"");
            }
        }

    }

    @Override
    public void showAdDialog(Advertisement advertisement) {

        // An advert with no picture shows the notice dialog flow instead. With a picture, any
        // pending rating dialog is cancelled and the rating count is set to 5, which
        // showHomeGradeDialog does not accept, before the advert is shown or cached.
        AIPerceptionHelper.Companion.getInstance().enqueue(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (StringUtils.isEmpty(advertisement.getPic())) {
                    //没有广告图时处理通知弹窗
                    showHomeNoticeUpDialog();
                    return null;
                }
                mHandler.removeMessages(START_HOME_GRADE);
                SharePrefUtil.saveInt(MainActivity.this, "TAG_HOME_GRADE_NUM", 5);
                showAdvertDialog(advertisement);
                return null;
            }
        });
    }

    /**
     * Replays an advert cached by showAdvertDialog; JSON that fails to parse is ignored and stays
     * cached.
     */
    private void checkAdvertiseCache() {
        String json = AppContext.get("ADVERTISE_CACHE_KEY", "");
        if (!TextUtils.isEmpty(json)) {
            try {
                showAdvertDialog(JsonUtil.json2Bean(json, Advertisement.class));
            } catch (Exception e) {
            }
        }
    }

    private void showAdvertDialog(Advertisement advertisement) {
        if (advertisement == null) {
            return;
        }
        // Shown only when the home tab allows it, and the cache is cleared then; otherwise the
        // advert is stored as JSON to be shown on a later home tab change.
        if (checkCanShowDialogOnHomeTab()) {
            new AdvertiseDialog(this, advertisement).show();
            AppContext.set("ADVERTISE_CACHE_KEY","");
        } else {
            AppContext.set("ADVERTISE_CACHE_KEY",JsonUtil.bean2Json(advertisement));
        }
    }

    /**
     * Replays a gift cached by showRegisterGiftDialog; parse failures are ignored and the cache
     * stays.
     */
    private void checkRegisterGiftCache() {
        String json = AppContext.get("KEY_REGISTER_GIFTS_CACHE", "");
        if (!TextUtils.isEmpty(json)) {
            try {
                showRegisterGiftDialog(JsonUtil.json2Bean(json, RegisterGifts.class));
            } catch (Exception e) {
            }
        }
    }

    private void showRegisterGiftDialog(RegisterGifts registerGifts) {
        if (registerGifts == null) {
            return;
        }
        FragmentActivity activity = AppManager.getAppManager().currentActivity();
        // Unlike adverts, the gift dialog also shows at once when another activity is on top,
        // since the home tab check only concerns this activity.
        if (activity != null && (checkCanShowDialogOnHomeTab() ||
                        !(activity instanceof MainActivity))) {
            new RegisterGiftsDialog(activity, registerGifts).show();
            AppContext.set("KEY_REGISTER_GIFTS_CACHE","");
        } else {
            AppContext.set("KEY_REGISTER_GIFTS_CACHE",JsonUtil.bean2Json(registerGifts));
        }
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showError(ClubError error, int errcode) {
        Logger.debug("advertisement", error.getErrorMessage());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //权限拒绝后，不要遗漏个人中心界面
        Logger.debug(TAG, "onRequestPermissionsResult");
        // Only camera, location, audio and storage results are forwarded to the current tab
        // fragment, and only when permissions is non-empty; others stop at the base class.
        if (permissions != null && permissions.length > 0) {
            if (requestCode == PermissionUtils.CODE_CAMERA ||
                    requestCode == PermissionUtils.CODE_ACCESS_FINE_LOCATION ||
                    requestCode == PermissionUtils.CODE_RECORD_AUDIO ||
                    requestCode == PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE) {
                Fragment fragment = getCurrentFragment();
                Logger.debug(TAG, "onRequestPermissionsResult  currentFragment ==> " + (fragment != null ? fragment.getClass().getSimpleName() : null));
                if (fragment != null) {
                    fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        }
    }

    @Override
    public void updateBottom(CommonBottoms commonBottoms) {
        // The config is stored before applying it, so the next checkForUpdateMainTab can show it
        // from cache before the network answer.
        AppContext.set("KEY_MAIN_TAB", JsonUtil.bean2Json(commonBottoms));
        this.commonBottoms = commonBottoms;
        Logger.debug(TAG, "commonBottoms: " + commonBottoms);
        Logger.debug(TAG, "height:" + this.mBtmNavigator.getHeight());
        // The unselected and selected lists are read at the same index i and mapped to MainTab
        // position i, so the selected list must be at least as long as the unselected one, which
        // must not exceed the tab count.
        for (int i = 0; i < commonBottoms.getUnselect().size(); i++) {
            //未选中状态
            BottomBtn b1 = commonBottoms.getUnselect().get(i);
            //选中状态
            BottomBtn b2 = commonBottoms.getselect().get(i);
            // When Switch.serviceSwitch is on, the service text and icons are used in place of the
            // normal ones; colours and action URLs pair unselected and selected values.
            new TabConfig.Builder()
                    .tag(getString(MainTab.values()[i].getResName()))
                    .text(Switch.serviceSwitch ? b1.getServicetxt() : b1.getTxt())
                    .type(b1.getBottomButtonType())
                    .num(b2.getNum())
                    .url(b2.getUrl())
                    .time(b2.getServiceTime())
                    .flag(b2.getFlag())
                    .flags(b2.getFlags())
                    .aiShow(b1.isAiShow())
                    .actUrl(b1.getActUrl(), b2.getActUrl())
                    .colorSelector(b1.getFontColor(), b2.getFontColor())
                    .iconSelector(Switch.serviceSwitch ? b1.getServicepic() : b1.getPic(),
                            Switch.serviceSwitch ? b2.getServicepic() : b2.getPic())
                    .build(new OnConfigResultListener() {
                        @Override
                        public void onConfigSuccess(TabResource res) {
                            // A finished config is applied with the screen width and the bar is
                            // laid out again, so tabs update one by one as their resources load.
                            Logger.debug(TAG, "onConfigSuccess res.getText():" + res.getText() + ";res.Type:" + res.getIconType());
                            TabSpec tabSpec = mBtmNavigator.getTabSpecByTag(res.getTag());
                            if (tabSpec != null) {
                                tabSpec.getTab().configRes(res, (int) TDevice.getScreenWidth(MainActivity.this));
                                fixUiAfterData();
                            }
                        }

                        @Override
                        public void onShowAIJsonButton(TabResource res) {
                            // AI tabs also get the animated icon and the touch handling for click
                            // and long-press voice input.
                            Logger.debug(TAG, "onShowAIJsonButton res.getText():" + res.getText() + ";res.Type:" + res.getIconType());
                            TabSpec tabSpec = mBtmNavigator.getTabSpecByTag(res.getTag());
                            if (tabSpec != null) {
                                IBottomTab tab = tabSpec.getTab();
                                aiJsonButtonView(tab, res);
                                initAiJsonButtonEvent(tab.getTabView(), res);
                            }
                        }
                    });
            // The first tab's active-page check runs on every update, including cached ones, so a
            // due URL on it opens without a click.
            if (i == 0) {
                openActivePage(null, getString(MainTab.values()[i].getResName()), b2.getNum(), b2.getServiceTime(), b2.getUrl(), 0, b2.getFlag(), b2.getFlags());
            }
        }
        // A background of type 0 with a colour string gives a solid colour; any other or missing
        // background uses the frosted-glass style.
        if (commonBottoms.getBackground() != null && commonBottoms.getBackground().getBgType() == 0 && StringUtils.isColorStr(commonBottoms.getBackground().getBgImg())) {
            String bgImg = commonBottoms.getBackground().getBgImg();
            mBtmNavigator.setCustomBackground(Color.parseColor(bgImg));
        } else {
            mBtmNavigator.setGroundGlass();
        }
        //灰度
        handleGrey(commonBottoms.getGreyModel());
    }

    /**
     * Runs after the animation download broadcast and reapplies the animation on every AI-flagged
     * tab; each MainTab tag must have a tab spec.
     */
    private void refreshAIJsonButtonView() {
        Logger.debug(TAG, "refreshAIJsonButtonView");
        int length = MainTab.values().length;
        for (int i = 0; i < length; i++) {
            String tag = getString(MainTab.values()[i].getResName());
            TabSpec tabSpec = mBtmNavigator.getTabSpecByTag(tag);
            TabResource res = tabSpec.getTab().getConfigRes();
            if (res.isAiShow()) {
                Logger.debug(TAG, "refreshAIJsonButtonView aiJsonButtonView");
                aiJsonButtonView(tabSpec.getTab(), res);
            }
        }
    }

    /**
     * Returns the position of the first AI-flagged tab, or -1 if none.
     */
    public int findAIButton() {
        int length = MainTab.values().length;
        for (int i = 0; i < length; i++) {
            String tag = getString(MainTab.values()[i].getResName());
            TabSpec tabSpec = mBtmNavigator.getTabSpecByTag(tag);
            boolean isAiShow = tabSpec.getTab().getConfigRes().isAiShow();
            if (isAiShow) {
                return i;
            }
        }
        return -1;
    }

    private void aiJsonButtonView(IBottomTab tab, TabResource res) {
        View tabView = tab.getTabView();
        View iconView = tabView.findViewById(R.id.tab_icon);
        // Only tabs whose icon view is a LottieAnimationView get the animation; other icons are
        // left alone.
        if (iconView instanceof LottieAnimationView) {
            Logger.debug(TAG, "initNavigatorByMainTab--LottieAnimationView");

            //如果没有下载就直接是raw
            HomeBottomJsonButtonHelper.getInstance().latestJson(new HomeBottomJsonButtonHelper.Callback() {
                @Override
                public void onSuccess(int rawId, String json, String key) {
                    Logger.debug(TAG, "latestJson--rawId:" + rawId + ";jsonVersion:" + key);
                    // With no downloaded JSON the bundled ai_button animation is used; otherwise
                    // the JSON is parsed, with the JSON text itself as Lottie's cache key. Both
                    // paths loop, play and reapply the tab config.
                    if (json == null) {
                        LottieCompositionFactory.fromRawRes(MainActivity.this, R.raw.ai_button).addListener(new LottieListener<LottieComposition>() {
                            @Override
                            public void onResult(LottieComposition result) {
                                ((LottieAnimationView) iconView).setComposition(result);
                                ((LottieAnimationView) iconView).loop(true);
                                ((LottieAnimationView) iconView).playAnimation();
                                tab.configRes(res, (int) TDevice.getScreenWidth(MainActivity.this));
                            }
                        });
                    } else {
                        LottieCompositionFactory.fromJsonString(json, json)
                                .addListener(new LottieListener<LottieComposition>() {
                                    @Override
                                    public void onResult(LottieComposition composition) {
                                        ((LottieAnimationView) iconView).setComposition(composition);
                                        ((LottieAnimationView) iconView).loop(true);
                                        ((LottieAnimationView) iconView).playAnimation();
                                        tab.configRes(res, (int) TDevice.getScreenWidth(MainActivity.this));
                                    }
                                });
                    }
                }
            });
        }
    }

    /**
     * AI事件处理
     */
    private void initAiJsonButtonEvent(View view, TabResource res) {
        // Releasing the old delegate first keeps one set of touch handlers on the AI button when
        // updateBottom runs again.
        if (mTouchEventDelegate != null) {
            mTouchEventDelegate.release();
        }
        mTouchEventDelegate = new TouchEventDelegate(view, mAudioInputBottom.getBottomSoundWaveView());
        mTouchEventDelegate.setClickCallback(new TouchEventDelegate.ClickCallback() {
            @Override
            public void onClick(View v) {
                Logger.debug(TAG, "setClickCallback");
                ClubMonitor.getMonitorInstance().eventAction(
                        "collectHomeClickBottomAIAudio", EventType.COLLECTION, res.getSelectedActUrl(), true);
                // When the login check returns true the click stops after tracking; otherwise it
                // opens the selected action URL, or toasts if that URL is empty.
                boolean canPassIntercept = LoginUtils.checkInterceptUnLogin(PropertyID.VALUE_PAGE_TYPE.APP原生页面.name(), PropertyID.VALUE_PAGE_NAME.首页.name());
                if (canPassIntercept) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                } else {
                    if (StringUtils.isEmpty(res.getSelectedActUrl())) {
                        AppContext.showToast(getWindow().getDecorView(), "链接配置错误");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    } else {
                        //跳转
                        UIHelper.openMallWeb(MainActivity.this, res.getSelectedActUrl());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }
            }
        });

        mTouchEventDelegate.setLongPressCallback(new TouchEventDelegate.LongPressCallback() {
            @Override
            public boolean onInterceptTouchEvent() {
                Logger.debug(TAG, "onInterceptTouchEvent");
                ClubMonitor.getMonitorInstance().eventAction(
                        "collectHomeBottomAIAudio", EventType.COLLECTION, res.getUnSelectedActUrl(), true);
                //false 展示长按收音，点击
                boolean canPassIntercept = LoginUtils.checkInterceptUnLogin(PropertyID.VALUE_PAGE_TYPE.APP原生页面.name(), PropertyID.VALUE_PAGE_NAME.首页.name());
                if (canPassIntercept) {
                    return true;
                } else {
                    //判断是否有权限
                    if (PermissionUtils.checkPermission(MainActivity.this, PermissionUtils.CODE_RECORD_AUDIO)) {
                        Logger.debug(TAG, "initAiJsonButtonEvent 有权限");
                        return false;
                    } else {
                        //判断是否拒绝过
                        if (PermissionUtils.shouldShowRequestPermissionRationale(MainActivity.this, PermissionUtils.CODE_RECORD_AUDIO)) {
                            //弹窗询问是否需要开启语音助手
                            Logger.debug(TAG, "initAiJsonButtonEvent 被拒绝过");
                            new GuideAudioWeekFunctionView(MainActivity.this).layout(((FrameLayout) getWindow().getDecorView()));
                        } else {
                            Logger.debug(TAG, "initAiJsonButtonEvent 未申请过，直接申请");
                            requestPermission(MainActivity.this,
                                    PermissionUtils.CODE_RECORD_AUDIO,
                                    mAudioPermissionGrant,
                                    true,
                                    new RequestPermission() {
                                        @Override
                                        public void requestCallback(int type) {
                                        }
                                    });
                        }

                    }

                    return true;
                }
            }

            @Override
            public void onLongPressStart(View view) {
                Logger.debug(TAG, "onLongPressStart");
                // A long press resets the recorder, installs callbacks on the bottom input view
                // and then shows it; the callbacks hide it again when speech is cancelled or
                // finished.
                RecordUtil.Companion.getInstance().init("");
                mAudioInputBottom.setCallBack(new BottomAudioInputView.OnResultCallBack() {
                    @Override
                    public void onStartSpeech() {
                        Logger.debug(TAG, "onStartSpeech");
                        // The background recognizer is stopped while the bottom input records;
                        // cancel and result restart it only if the AI switch is on.
                        SpeechRecognitionHelper.getInstance().stop();
                    }

                    @Override
                    public void onCancelSpeech() {
                        mAudioInputBottom.setVisibility(View.INVISIBLE);
                        Logger.debug(TAG, "onCancelSpeech");
                        if (AppContext.get("KEY_AUDIO_AI_SWITCH", true)) {
                            SpeechRecognitionHelper.getInstance().startRecognition();
                        }

                    }

                    @Override
                    public void onResult(String message) {
                        Logger.debug(TAG, "onResult");
                        mAudioInputBottom.setVisibility(View.INVISIBLE);
                        if (AppContext.get("KEY_AUDIO_AI_SWITCH", true)) {
                            SpeechRecognitionHelper.getInstance().startRecognition();
                        }
                        if (MainActivity.this != null && !isFinishing()) {
                            if (StringUtils.isEmpty(message)) {
                                return;
                            } else {
                                if (StringUtils.isEmpty(res.getUnSelectedActUrl())) {
                                    AppContext.showToast(getWindow().getDecorView(), "链接配置错误");
                                } else {

                                    Map<String, String> params = new HashMap<>();
                                    params.put("KEY_PAGE_SOURCE", "SPEECH_RECOGNITION");
                                    Uri.Builder builder = Uri.parse(res.getUnSelectedActUrl()).buildUpon();
                                    builder.appendQueryParameter("input", message);
                                    String jumpUrl = builder.build().toString();

                                    UIHelper.openMallWeb(MainActivity.this, jumpUrl, params);
                                }
                            }
                        }
                    }
                });
                mAudioInputBottom.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLongPressEnd(View view) {
                Logger.debug(TAG, "onLongPressEnd");
            }
        });
        mTouchEventDelegate.setLongPressEnabled(true);
    }

    /**
     * 灰度开始/结束时间
     */
    private long startTime = 0;
    private long endTime = 0;
    private boolean mBottomNavGrey = false;
    //灰度检测阈值
    private long timeDiff = 60 * 60 * 1000L;

    /**
     * A missing model leaves the previous window in place. The server time also feeds
     * OrderRemindTime, whose clock later drives currentTimeChangedListener.
     */
    private void handleGrey(HomeGreyModel greyModel) {
        if (greyModel == null) return;
        long serviceTime = greyModel.getServiceTime();
        startTime = greyModel.getStartTime();
        endTime = greyModel.getEndTime();
        OrderRemindTime.getInstance().setServiceTime(serviceTime);
        checkGreyDiff(serviceTime);
    }

    private void checkGreyDiff(long serviceTime) {
        if ((startTime != 0) && (endTime != 0) && (serviceTime != 0)) {
            Logger.debug(TAG, "checkGreyDiff:startTime="+startTime + " endTime="+ endTime + " currentTime=" + serviceTime + " greyStatus=" + mBottomNavGrey);
            // The bar's grey state is set for the current time and the returned state kept, so the
            // next call knows the previous state.
            mBottomNavGrey = HomeGreyUtil.setViewGreyStatus(mBtmNavigator, startTime, endTime, serviceTime, mBottomNavGrey);
            boolean needCountDown = false;
            // For example start=10:00 and now=9:30 is 30 minutes ahead, under one hour, so the
            // observer is registered. After the end nothing is registered; inside the window it
            // registers when the end is under an hour away.
            if (startTime > serviceTime) {
                if (startTime - serviceTime < timeDiff) {
                    needCountDown = true;
                }
            } else {
                if (serviceTime >= endTime) return;
                if (endTime - serviceTime < timeDiff) {
                    needCountDown = true;
                }
            }
            if (needCountDown) {
                OrderRemindObservable.getInstance().registerObserver(this);
            }

        }

    }

    @Override
    public void currentTimeChangedListener(long serviceTime) {
        Logger.debug(TAG, "currentTimeChangedListener:startTime="+startTime + " endTime="+ endTime + " currentTime=" + serviceTime + " greyStatus=" + mBottomNavGrey);
        // Called with each remind clock tick once registered, so the bar turns grey or back
        // exactly at the window edges.
        mBottomNavGrey = HomeGreyUtil.setViewGreyStatus(mBtmNavigator, startTime, endTime, serviceTime, mBottomNavGrey);
    }

    /**
     * tab绑定数据后最后做一次ui布局
     */
    private void fixUiAfterData() {
        mBtmNavigator.fixUI();
    }

    private void showMeRed(boolean isShowRedPoint) {
        Logger.debug(TAG, "Red Point:" + isShowRedPoint);
        // The dot is set on the ME tab found by its tag; if that tab is missing nothing happens.
        TabSpec msgTab = mBtmNavigator.getTabSpecByTag(getString(MainTab.ME.getResName()));
        if (msgTab != null) {
            msgTab.getTab().showRedPointNotice(isShowRedPoint);
        }
    }

    private void updateShoppingCartNum() {
        boolean isLogined = LoginUtils.isLogined(this);
        // The count comes from an async request; logged out users always see 0.
        if (isLogined) {//刷新购物车图标
            new ShoppingCartCountHelper().getNewGoodsNum(new ShoppingCartCountHelper.Callback() {
                @Override
                public void onResult(NewMallCount data) {
                    int t = data.getT();
                    setShoppingCartNum(t);
                }
            });
        } else {
            setShoppingCartNum(0);
        }
    }


    private void setShoppingCartNum(int num) {
        Logger.debug(TAG, "ShoppingCart Num:" + num);
        TabSpec msgTab = mBtmNavigator.getTabSpecByTag(getString(MainTab.MALLCART.getResName()));
        if (msgTab != null) {
            msgTab.getTab().showMsgNotice(num);
        }
    }

    public int getNavTabOffset() {
        // Exposes the bar's custom background height for pages that lay out around it.
        return mBtmNavigator.getCustomBgMeasureHeight();
    }

    @Override
    protected void initWIndowStyle() {

    }

    @Override
    protected void showClubNoticeUpDialog(int noticeType, String pointType) {

    }

    private static final int CHANGE_EVENT_ACTION = 1;
    private static final int DEFAULT_EVENT_ACTION = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The soft input mode is set before super.onCreate so it applies to the window from the
        // start.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
        Logger.debug(TAG, "MainActivity--onCreate");

        ProcessInfo info = new ProcessInfo();
        // uid must be set before binding, because onServiceConnected passes it to the service
        // thread.
        uid = info.getUid(this);
        Logger.debug("Prob", uid + "");

        Intent intent = new Intent(this, ClubService.class);
        // bindService's result is stored so onDestroy unbinds only a binding that took place.
        isServiceBound.set(bindService(intent, conn, Context.BIND_AUTO_CREATE));

        // 屏幕状态监听
        screenStatusObserver();

        // The launch intent is handled here; later intents to this instance go through
        // onNewIntent.
        handleIntent(getIntent());

        //pushMonitorData
        ClubMonitor.getMonitorInstance().pushMonitorData();
        VisibleMonitor.getMonitorInstance().pushMonitorData();
        ErrorGather.getGatherInstance().pushGatherData();
    }


    private int uid;

    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Logger.info(TAG, "连接成功");
            ClubService.MyBinder my = (ClubService.MyBinder) service;
            // The binder starts the service's worker thread with this process's uid as a string.
            my.startThread(uid + "");
            isServiceBound.set(true);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger.info(TAG, "断开连接");
        }
    };

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // These registrations are undone in onDestroy.
        NetworkListener.getInstance().registerListener(this);
        ErrorListener.getInstance().registerListener(this);
        TrackingErrorListener.Companion.getInstance().registerListener(this);
        MsgCountHelper.getInstance().registerListener(this);
        //初始化支付宝
        AlipayHandler.getInstance().initAliPay(this);
        initConfigure();
        registerBrodcastReciver();
    }

    /**
     * 基础数据初始化
     */

    private void initConfigure() {
        Logger.debug(TAG, "initSDK: MainActivity initConfigure");

        AppContext.getInstance().initData();

        // When the AB switch is on, the stored AB status is copied into the request config.
        if (Switch.abTtestStatus) {
            // AB
            initBaseInfo();
        }


        //退出浏览模式后重新初始化
        if (TDevice.isBrowseMode()) {
            // In browse mode a listener waits for browse exit and then runs the full-mode setup
            // and the fingerprint init that were skipped.
            BrowseExitObservable.getInstance().attach(() -> {
                initDataMode();
                TrackingPointManager.INSTANCE.intFingerPrint(AppContext.context(), "com.lenovo.android", "default", AppContext.getInstance().getLoginUid(), UniqueKeyUtils.getUniqueKey(), UniqueKeyUtils.getOAID(), UniqueKeyUtils.getAndroidId(), false, new TrackingPointManager.DeviceTokenCallback() {
                    @Override
                    public void onCallback(String deviceToken) {
                        SDKRequestConfig.getInstance().setDeviceToken(deviceToken);
                    }
                });
            });
        }

    }

    /**
     * AB 实验数据
     */
    private void initBaseInfo() {
        Logger.debug(TAG, "重新初始化BaseInfo");
        //重新初始化AB
        int abTestStatus = AppContext.getInstance().get("AB_TEST_STATUS", -1);
        SDKRequestConfig.getInstance().setABTest(abTestStatus);
    }


    /**
     * 注册本地广播
     */
    private void registerBrodcastReciver() {

        // Most actions are local app broadcasts; note that the account status actions are listened
        // for here and on the platform receiver below.
        IntentFilter intentFilter = new IntentFilter(
                "com.lenovo.club.action.APPWIDGET_UPDATE");
        intentFilter.addAction("com.lenovo.club.action.LOGOUT");
        intentFilter.addAction("com.lenovo.club.action.LOGIN");
        intentFilter.addAction("com.lenovo.club.action.APP_UPDATE");
        intentFilter.addAction("com.lenovo.club.action.APP_DOWNLOAD");
        intentFilter.addAction("ARTICLE_LOTTERY_SHOW");
        intentFilter.addAction("REPLY_LOTTERY_SHOW");
        intentFilter.addAction("INTENT_ACTION_REGISTER_SUCCESS");
        intentFilter.addAction("com.lenovo.lsf.sdk.LENOVOUSER_STATUS");
        intentFilter.addAction("android.intent.action.LENOVOUSER_STATUS");
        intentFilter.addAction("com.lenovo.club.action.REGISTER_GIFTS");

        intentFilter.addAction("com.lenovo.club.action.SHARE_SEND");
        intentFilter.addAction("com.lenovo.club.action.SHARE_SEND_MULTIPLE");
        intentFilter.addAction("com.lenovo.club.action.INTENT_ACTION_SCHEME_LCLUBAPP");
        intentFilter.addAction("com.lenovo.club.action.INTENT_ACTION_WX_MINIPROGRAM");
        intentFilter.addAction("com.lenovo.club.action.SYNC_SHOPCART_NUM");
        intentFilter.addAction("com.lenovo.club.action.REFRESH_SECRET");
        intentFilter.addAction("com.lenovo.club.action.REFRESH_TRACKING_SECRET");
        intentFilter.addAction("com.lenovo.club.action.REFRESH_TRACKING_FINGER");
        intentFilter.addAction("com.lenovo.club.action.REFRESH_TRACKING_PRIVATE_KEY");
        intentFilter.addAction("DO_LOGIN_WITH_URL");

        intentFilter.addAction("NOTICE_ACTION_DIALOG_SIMPLE");

        intentFilter.addAction("com.lenovo.club.action.INTENT_ACTION_JSON_BUTTON_REFRESH");
        intentFilter.addAction("com.lenovo.club.action.INTENT_ACTION_SPEECH_RECOGNITION");
        intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
        LocalBroadcastManager.getInstance(MainActivity.this).registerReceiver(
                mReceiver, intentFilter);

        IntentFilter statusFilter = new IntentFilter("com.lenovo.lsf.sdk.LENOVOUSER_STATUS");
        statusFilter.addAction("android.intent.action.LENOVOUSER_STATUS");
        // From API 33 (TIRAMISU) the platform accepts an export flag at registration; this
        // receiver is exported so status broadcasts from other apps reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver, statusFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(mReceiver, statusFilter);
        }
    }

    private void screenStatusObserver() {
        mStatuManager = new ScreenStatuManager(this);
        mStatuManager.startObserver(new ScreenStstusListener(this));
    }

    /**
     * Compares now with the elapsedRealtime value stored in onPause. "0", the value written in
     * onDestroy, means no check; a gap above 7,200,000 ms (two hours) returns true. A value from
     * before a reboot gives a negative gap and false.
     */
    private boolean validateToken() {
        AppContext.getInstance();
        String value = AppContext.get("com.lenovo.club.Token_Validate_Key", "0");
        if ("0".equals(value)) {
            return false;
        }
        long diff = SystemClock.elapsedRealtime() - Long.parseLong(value);
        if (diff > 7200000L) {
            Logger.debug("Validate: --->" + diff);
            return true;
        }
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // New intents are routed the same way as the launch intent.
        handleIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.debug(TAG, "MainActivity--onStart");
    }

    @Override
    protected void onRestart() {

        super.onRestart();
        Logger.debug(TAG, "MainActivity--onRestart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.debug(TAG, "MainActivity--onResume");
        //tab信息检测
        checkForUpdateMainTab();
        updateShoppingCartNum();
        if (mBtmNavigator != null && mBtmNavigator.getCurrentTab() == 0) {
            checkGreyDiff(OrderRemindTime.getInstance().getCurrentTime());
            //检查首页灰度
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("INTENT_ACTION_HOME_CHECK_GREY_STATUS"));
        }
        // 6 is the value setRemoveHandle writes when a pending rating dialog was interrupted;
        // resuming then schedules it again.
        if (SharePrefUtil.getInt(this, "TAG_HOME_GRADE_NUM", 0) == 6) {
            showHomeGradeDialog();
        }
        checkBtmNavigatorVisibility();
        checkSpeechRecognitionPermissions();
    }

    private void showHomeNoticeUpDialog() {
        boolean isEnable = NotificationsUtils.isNotificationEnabled(MainActivity.this);

        // The notice dialog needs notifications off, the stored next-allowed time passed, and a
        // switch code of 2 (the default is 1). If the home tab cannot show dialogs, needShowOnHome
        // is set so checkShowDialogWhenHomeTabChange retries later.
        boolean isAfterTime = (System.currentTimeMillis() > SharePrefUtil.getLong(MainActivity.this, "TAG_NOTICE_HOME_TIME", 0L));
        int switchCode = SharePrefUtil.getInt(MainActivity.this, "TAG_NOTICE_HOME_CODE", 1);
        if (!checkCanShowDialogOnHomeTab()) {
            NoticeUpDialog.needShowOnHome = true;
            return;
        }
        if (!isEnable && isAfterTime && switchCode == 2) {
            mHandler.removeMessages(START_HOME_GRADE);
            // The notice takes priority: the pending rating is cancelled and the count set to 5,
            // which showHomeGradeDialog does not accept.
            SharePrefUtil.saveInt(MainActivity.this, "TAG_HOME_GRADE_NUM", 5);
            NoticeUpDialog.needShowOnHome = false;
            showNoticeUpDialog(1, "首页");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        setRemoveHandle();
        // Stores the pause time for validateToken, as elapsedRealtime in a string.
        AppContext.set("com.lenovo.club.Token_Validate_Key", SystemClock.elapsedRealtime() + "");
    }

    private void setRemoveHandle() {
        if (mHandler != null) {
            // A pending rating is cancelled; if the stored count was 2 it becomes 6, so the next
            // onResume schedules the dialog again.
            long currentTimeMillis = SharePrefUtil.getInt(MainActivity.this, "TAG_HOME_GRADE_NUM", 0);
            mHandler.removeMessages(START_HOME_GRADE);
            if (currentTimeMillis == 2) {//弹窗中切换出去
                SharePrefUtil.saveInt(MainActivity.this, "TAG_HOME_GRADE_NUM", 6);
            }
        }
    }

    @Override
    protected void onStop() {
        //log collection save
        ClubMonitor.getMonitorInstance().saveLog();
        VisibleMonitor.getMonitorInstance().saveLog();
        ErrorGather.getGatherInstance().saveLog();


        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTouchEventDelegate != null) {
            mTouchEventDelegate.release();
        }
        if (adPresenter != null) {
            adPresenter.detachView();
        }
        if (homeBottomPresenter != null) {
            homeBottomPresenter.detachView();
        }
        if (homeGradeDialog != null && homeGradeDialog.isShowing()) {
            homeGradeDialog.dismiss();
        }
        NetworkListener.getInstance().unRegisterListener(this);
        ErrorListener.getInstance().unRegisterListener(this);
        TrackingErrorListener.Companion.getInstance().unRegisterListener(this);
        MsgCountHelper.getInstance().unregisterListener(this);
        if (LoginUtils.isLogined(this)) {
            MsgCountHelper.getInstance().cancelMyMsgCount();
        }

        Logger.info(TAG, "onDestroy");
        // compareAndSet makes only the first caller unbind; a binding the system no longer knows
        // throws IllegalArgumentException, which is only logged.
        if (isServiceBound.compareAndSet(true, false)) { // 只解绑一次
            try {
                unbindService(conn);
                Logger.info(TAG, "解绑服务");
            } catch (IllegalArgumentException e) {
                Logger.info(TAG, "解绑服务失败: " + e.getMessage());
            }
        }

        // The receiver is removed from both places it was registered in registerBrodcastReciver,
        // then the field is cleared.
        LocalBroadcastManager.getInstance(MainActivity.this).unregisterReceiver(
                mReceiver);
        unregisterReceiver(mReceiver);
        mStatuManager.stopObserver();

        mReceiver = null;
        // Resetting to "0" makes validateToken return false until the next onPause.
        AppContext.set("com.lenovo.club.Token_Validate_Key", "0");
        OrderRemindObservable.getInstance().unregisterObserver(this);
    }


    /**
     * 处理启动意图中的跳转
     */
    private void handleIntent(Intent intent) {

        // The active-type extra is checked first; a share, scheme, mini-program or any other
        // non-empty value returns right after dispatch, except the internal-jump value, which
        // falls through to the redirect handling.
        if (intent == null) {
            return;
        }
        String fromApush = intent.getStringExtra(BUNDLE_KEY_ACTIVE_TYPE);
        Logger.debug(TAG, "handleIntent - " + intent.getAction() + ", activeType = " + fromApush);
        if (BUNDLE_KEY_ACTIVE_TYPE_VALUE_SEND.equals(fromApush)) {//进入图片分享页面
            prepareAddPostPage(intent, false);
            return;
        }
        if (BUNDLE_KEY_ACTIVE_TYPE_VALUE_SEND_MULTIPLE.equals(fromApush)) {//多图片分享
            prepareAddPostPage(intent, true);
            return;
        }

        if (BUNDLE_KEY_ACTIVE_TYPE_VALUE_SCHEME_LCLUBAPP.equals(fromApush)) {
            enterSchemePage(intent);
            return;
        }

        if (BUNDLE_KEY_MINIPROGRAM_TYPE.equals(fromApush)) {
            enterPage(intent);
            return;
        }

        if (BUNDLE_KEY_ACTIVE_TYPE_VALUE_SCHEME_JUMP.equals(fromApush)) {//直接内部跳转
            enterButtonHelper(intent);
        } else if (!StringUtils.isEmpty(fromApush)) { //直接内部跳转
            // Any other non-empty active type is itself used as the jump URL, tracked as the
            // launch advert.
            Banner banner = new Banner();
            banner.setUrl(fromApush);
            ButtonHelper.doJump(this, null, banner, PropertyID.VALUE_PAGE_NAME.首屏广告.name(), ExData.AreaID.启动页广告);
            return;
        }

        // Push redirects arrive in this bundle: a non-empty redirectType selects a page, otherwise
        // BUNDLE_PARAMS_KEY selects a tab.
        Bundle bundle = intent.getBundleExtra(BUNDLE_KEY_REDIRECT_TYPE);

        boolean isLogined = LoginUtils.isLogined(MainActivity.this);

        if (bundle != null) {

            String type = bundle.getString("redirectType");
            Logger.debug(TAG, "handleIntent, redirectType = " + type);
            if (!StringUtils.isEmpty(type)) {
                // Home is selected and refreshed before the redirect page opens over it;
                // redirectType must be an integer string or parseInt throws.
                mBtmNavigator.setCurrentTab(0);
                Fragment fragment = getCurrentFragment();

                if (fragment instanceof OnTabReselectListener) {
                    OnTabReselectListener reselect = (OnTabReselectListener) fragment;
                    reselect.onTabReselect();
                }
                int mType = Integer.parseInt(type);
                Bundle param = new Bundle();


                PushContent mPushContent = null;

                // Cases 0, 14, 5, 101, 3 and 13 need login, and logged-out users only stay on
                // home. Cases 11, 13, 15 and 4 read their argument from the push content's ext
                // params, and case 1 reads a numeric article id.
                switch (mType) {
                    case 0:
                        if (isLogined) {
                            UIHelper.showSimpleBack(MainActivity.this, SimpleBackPage.ARTICLE_DYNAMIC, param);
                        }
                        break;
                    case 11:
                        mPushContent = (PushContent) bundle.getSerializable("BUNDLE_KEY_PUSH_CONTENT");
                        if (mPushContent.getExtInfo() != null) {
                            String keyword = mPushContent.getExtInfo().getExtParams();
                            if (!TextUtils.isEmpty(keyword)) {
                                param.putString("KEY_SEARCH_KEYWORD", keyword);
                                param.putString("KEY_SEARCH_SOURCE", PropertyID.VALUE_PAGE_NAME_OTHER.通知.name());
                                UIHelper.openSearch(MainActivity.this, true, param);
                            }
                        }
                        break;
                    case 1:
                        mPushContent = (PushContent) bundle.getSerializable("BUNDLE_KEY_PUSH_CONTENT");
                        // An article id above 0 opens that post; otherwise the notice page opens
                        // for logged-in users.
                        if (mPushContent.getExtInfo() != null && mPushContent.getExtInfo().getParams() > 0) {
                            Article article = new Article();
                            article.setId(mPushContent.getExtInfo().getParams());
                            UIHelper.showPostDetail(MainActivity.this, article);
                        } else {
                            if (isLogined) {
                                UIHelper.showSimpleBack(MainActivity.this, SimpleBackPage.CLUB_NOTICE, param);
                            }
                        }
                        break;

                    case 14:
                        if (isLogined) {
                            param.putInt("KEY_ORDER_PAGE", 0);
                            UIHelper.showSimpleBack(MainActivity.this, SimpleBackPage.MY_ORDER, param);
                        }
                        break;

                    case 5:
                        if (isLogined) {
                            param.putInt("KEY_MSG_PAGE", 2);
                            UIHelper.showSimpleBack(MainActivity.this, SimpleBackPage.MY_MSG, param);
                        }
                        break;
                    case 101:
                        if (isLogined) {
                            UIHelper.showSimpleBack(MainActivity.this, SimpleBackPage.MESSAGE_CENTER_FRAGMENT_V2);
                        }
                        break;
                    case 13:
                        if (isLogined) {
                            mPushContent = (PushContent) bundle.getSerializable("BUNDLE_KEY_PUSH_CONTENT");
                            if (mPushContent.getExtInfo() != null) {
                                String orderCode = mPushContent.getExtInfo().getExtParams();
                                if (!TextUtils.isEmpty(orderCode)) {
                                    param.putString("orderCode", orderCode);
                                    UIHelper.showSimpleBack(MainActivity.this, SimpleBackPage.ORDER_DETAIL, param);
                                }
                            }
                        }
                        break;
                    case 12:
                        // 进入官方论坛界面
                        UIHelper.showSimpleBack(MainActivity.this, SimpleBackPage.CLUB_HOME_PAGE);
                        break;
                    case 15:
                        mPushContent = (PushContent) bundle.getSerializable("BUNDLE_KEY_PUSH_CONTENT");
                        if (mPushContent.getExtInfo() != null) {
                            String url = mPushContent.getExtInfo().getExtParams();
                            if (!TextUtils.isEmpty(url)) {

                                Banner banner = new Banner();
                                banner.setUrl(url);
                                // Opening the guide-score link from a push also cancels a pending
                                // rating dialog so both don't appear.
                                if("lenovoclub://com.lenovo.app/guideScore".equals(url)){//点击了指导评分 不在弹
                                    mHandler.removeMessages(START_HOME_GRADE);
                                }
                                ButtonHelper.doJump(this,null,banner,"通知");
                            }
                        }
                        break;
                    case 4:
                        mPushContent = (PushContent) bundle.getSerializable("BUNDLE_KEY_PUSH_CONTENT");
                        if (mPushContent.getExtInfo() != null) {
                            String url = mPushContent.getExtInfo().getExtParams();
                            if (!TextUtils.isEmpty(url)) {
                                UIHelper.openMallWeb(MainActivity.this, url);
                            }
                        }
                        break;

                    case 3:
                        if (isLogined) {
                            UIHelper.showSimpleBack(MainActivity.this, SimpleBackPage.DIRECT_MESSAGE, param);
                        }
                        break;
                    default:
                        break;
                }
            } else {//点击了相关tab
                // The tab is matched by MainTab.getIdx, not by position; an index matching no tab
                // leaves the current tab unchanged.
                int index = bundle.getInt(BUNDLE_PARAMS_KEY, 0);
                int bottomLength = MainTab.values().length;
                for (int i = 0; i < bottomLength; i++) {
                    if (index == MainTab.values()[i].getIdx()) {
                        mBtmNavigator.setCurrentTab(i);
                    }
                }
                Fragment fragment = getCurrentFragment();

                if (fragment instanceof OnTabReselectListener) {
                    OnTabReselectListener reselect = (OnTabReselectListener) fragment;
                    reselect.onTabReselect();
                }
            }
        } else {
            String intentAction = intent.getAction();
            if (intentAction != null) {
                // Without a redirect bundle, only ACTION_VIEW intents are handled, by jumping to
                // the intent's data string.
                if (intentAction.equals(Intent.ACTION_VIEW)) {
                    Banner banner = new Banner();
                    banner.setUrl(intent.getDataString());
                    ButtonHelper.doJump(this, null, banner,"");
                }
            }
        }
    }

    public void checkForUpdateMainTab() {

        // The cached config is applied first for a quick display; both branches then ask the
        // presenter for fresh data, which comes back through updateBottom.
        String json = AppContext.get("KEY_MAIN_TAB", "");
        Logger.debug(TAG, "mainTabJson: " + json);
        if (TextUtils.isEmpty(json)) {//无缓存
            homeBottomPresenter = new HomeBottomImpl();
            homeBottomPresenter.attachView(this);
            homeBottomPresenter.getCommonBottom(1, TDevice.getVersionCode());
        } else {//有缓存先展示缓存
            CommonBottoms commonBottoms = JsonUtil.json2Bean(json, CommonBottoms.class);
            if (commonBottoms != null) {
                updateBottom(commonBottoms);
            }
            homeBottomPresenter = new HomeBottomImpl();
            homeBottomPresenter.attachView(this);
            homeBottomPresenter.getCommonBottom(1, TDevice.getVersionCode());
        }
    }

    private void huaweiAd() {
        //如果没有上报数据
        boolean isHuaWei = AppContext.get("KEY_HUAWEI_INSTALL", false);
        // The install report runs until the stored flag becomes true.
        if (!isHuaWei) {
            new HuaWeiAdHelper().cpdReport(this);
        }

    }

    protected void showHomeGradeDialog() {
        long homeGrade = SharePrefUtil.getLong(MainActivity.this, "TAG_HOME_GRADE", 0L);
        int currentTimeMillis = SharePrefUtil.getInt(MainActivity.this, "TAG_HOME_GRADE_NUM", 0);
        // Needs no stored rating record (0) and a count of 2 or 6. For example count 6 after
        // setRemoveHandle schedules the dialog; count 5, written by the advert and notice flows,
        // is rejected.
        if (homeGrade == 0 && (currentTimeMillis == 2 || currentTimeMillis == 6)) {
            //判断是否显示活动弹框
            if (lotteryDialog == null && noticeUpDialog == null && inviteDialog == null && shareCodeDialog == null) {
                if (mHandler != null) {
                    mHandler.removeMessages(START_HOME_GRADE);
                }
                if (homeGradeDialog == null) {
                    homeGradeDialog = new HomeGradeDialog(MainActivity.this, R.style.dialog_phone);
                }
                if (mHandler != null) {
                    mHandler.sendEmptyMessageDelayed(START_HOME_GRADE, 5000);
                }
            } else {
                SharePrefUtil.saveInt(MainActivity.this, "TAG_HOME_GRADE_NUM", 5);
            }
        }
    }

    private void initShanYanLogin() {
        new ShanYanHelper().initShanYanLogin();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplying the config recomputes tab layouts with the new screen width.
        if (commonBottoms != null) {
            updateBottom(commonBottoms);
        }
    }

    @Override
    protected void splitScreenChange(List<SplitInfo> splitInfoList) {
    }

    public void setBottomNavigatorVisibility(int visibility) {
        if (mBtmNavigator != null) {
            mBtmNavigator.setVisibility(visibility);
        }
    }

    private boolean checkCanShowDialogOnHomeTab() {
        boolean canShow = false;
        try {
            // If the current fragment is not TabHomeFragment the cast throws and the catch leaves
            // false; a null tab config or page type 1 allows dialogs.
            TabHomeFragment fragment = (TabHomeFragment) getCurrentFragment();
            TabData.TabConfig config = fragment.getHomeSearchView().currentTab();
            if (config == null || config.getPageType() == 1) {
                canShow = true;
            }
        } catch (Exception e) {

        }
        Logger.debug(TAG, "checkCanShowDialogOnHomeTab: " + canShow);
        return canShow;
    }

    /**
     * Called from outside when the home page's inner tab changes: cached advert and gift dialogs
     * get another chance, and the notice flow runs again through the perception queue if it was
     * postponed.
     */
    public void checkShowDialogWhenHomeTabChange() {
        Logger.debug(TAG, "checkShowDialogWhenHomeTabChange");
        checkAdvertiseCache();
        checkRegisterGiftCache();
        if (NoticeUpDialog.needShowOnHome) {
            AIPerceptionHelper.Companion.getInstance().enqueue(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    showHomeNoticeUpDialog();
                    return null;
                }
            });
        }
    }

    private void checkBtmNavigatorVisibility() {
        if (mBtmNavigator == null) return;
        boolean isShow = true;
        int tabPosition = mBtmNavigator.getCurrentTab();
        // The bar hides only on the first tab when the home page's current inner tab has page type
        // 6; lookup failures keep it visible.
        if (tabPosition == 0) {
            Fragment currentFragment = getCurrentFragment();
            if (currentFragment instanceof TabHomeFragment) {
                TabHomeFragment fragment = (TabHomeFragment) currentFragment;
                TabData.TabConfig config = null;
                try {
                    config = fragment.getHomeSearchView().currentTab();
                } catch (Exception e) {
                }
                if (config != null) {
                    if (config.getPageType() == 6) {
                        isShow = false;
                    }
                }
            }
        }
        Logger.debug(TAG, "checkBtmNavigatorVisibility: " + isShow);
        int visibility = isShow ? View.VISIBLE : View.GONE;
        setBottomNavigatorVisibility(visibility);
    }
}
