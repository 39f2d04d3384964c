/*
 * Hosts a web page in a WebView and serves the page's JavaScript bridge. It turns bridge calls
 * into native header styles, permission and location requests, notification checks, contact
 * picking, cashier and live-room navigation, and reports results back by loading "javascript:"
 * URLs. onCreate either shows a browse-mode goods fragment and defers all setup until browse mode
 * exits, or goes straight to initInAllMode, which inflates the layout, binds the header views and
 * builds the WebView with its clients and the bridge object registered as "HomeIntent". The page
 * registers callback names through setFuncName into funcMap keyed by a request code, and
 * onPageStarted clears that map and the header state. mHeaderType and statusDark, set by the
 * header methods, drive resetWindowStyle, which onResume reapplies. Lifecycle methods pause and
 * release the WebView, timers, location and receivers, and skip that work while the browse-mode
 * fragment is showing.
 */
package com.lenovo.club.app.page.mallweb;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.internal.ApiFeature;
import androidx.webkit.internal.WebViewFeatureInternal;

import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lenovo.club.allswitch.CheckOutSwitch;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.UrlPath;
import com.lenovo.club.app.common.BaseActivity;
import com.lenovo.club.app.core.allswitch.CheckOutSwitchContract;
import com.lenovo.club.app.core.allswitch.impl.CheckOutSwitchPresenterImpl;
import com.lenovo.club.app.core.live.LiveInfoContract;
import com.lenovo.club.app.core.live.impl.LiveInfoPresenterImpl;
import com.lenovo.club.app.core.util.SharePrefUtil;
import com.lenovo.club.app.live.LiveActivity;
import com.lenovo.club.app.page.MainTab;
import com.lenovo.club.app.page.goods.widget.DetailCallback;
import com.lenovo.club.app.page.mall.cashier.GoCashierHelper;
import com.lenovo.club.app.page.mallweb.bean.AppAudioBean;
import com.lenovo.club.app.page.mallweb.bean.HeadBean;
import com.lenovo.club.app.page.mallweb.bean.NaviTitle;
import com.lenovo.club.app.page.mallweb.bean.NaviTypeTopTab;
import com.lenovo.club.app.page.mallweb.bean.ToAppLiveParams;
import com.lenovo.club.app.page.mallweb.dialogweb.bean.LexiangEmbeddingBean;
import com.lenovo.club.app.page.mallweb.javascript.CheckOutJavaScriptInterface;
import com.lenovo.club.app.page.mallweb.javascript.JavaScriptInterface;
import com.lenovo.club.app.page.mallweb.util.AMapLocationUtil;
import com.lenovo.club.app.page.mallweb.util.MyWebChromeClient;
import com.lenovo.club.app.page.mallweb.util.MyWebViewClient;
import com.lenovo.club.app.page.mallweb.util.WebViewUtil;
import com.lenovo.club.app.page.mallweb.view.AdvancedWebView;
import com.lenovo.club.app.page.mallweb.view.HeaderOptionsPopWindow;
import com.lenovo.club.app.page.mallweb.view.NaviTypeTopTabLayout;
import com.lenovo.club.app.page.messagecenter.helper.MsgCountHelper;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.maxtime.DownTimeWapManager;
import com.lenovo.club.app.pageinfo.chuda.time.TimeWapManager;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.messagecenter.v2.model.MsgUnreadCountData;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.BrowseExitObservable;
import com.lenovo.club.app.util.BrowseExitObserver;
import com.lenovo.club.app.util.DialogHelp;
import com.lenovo.club.app.util.HomeBottomJsonButtonHelper;
import com.lenovo.club.app.util.KeyBoardListener;
import com.lenovo.club.app.util.NotificationsUtils;
import com.lenovo.club.app.util.PermissionUtils;
import com.lenovo.club.app.util.StatusBarUtil;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.Switch;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.ThemeUtil;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.dialog.ShareGoPushDialog;
import com.lenovo.club.live.bean.LiveInfo;
import com.lenovo.club.mall.beans.cashier.CashierInfoResult;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * Acts as the listener for each interface it implements, so the web client, chrome client, bridge,
 * cashier helper, top-tab layout, message counter and both presenters all call back into this one
 * activity and share its fields.
 */
public class CommonWebClientActivity extends BaseActivity implements View.OnClickListener, JavaScriptInterface.HeadInterFace,
        MyWebViewClient.WebLoadSturt, MyWebChromeClient.getTitleListener, DialogInterface.OnDismissListener, GoCashierHelper.CashInfoListener, NaviTypeTopTabLayout.onTopTabItemClickListener, MsgCountHelper.MsgCountListener, CheckOutSwitchContract.View, LiveInfoContract.View, DetailCallback {

    private RelativeLayout commonBackLayout;
    private RelativeLayout headMore_Img_layout;
    private TextView headCommonText,headCommonSubText;
    private RelativeLayout headTitle_more_layout;
    private RelativeLayout headTitle_other_layout;
    private RelativeLayout headDetailBackLayout;
    private ImageView headDetailBackImg;
    private ImageView headDetailBackImgBg;
    private RelativeLayout headDetailShareLayout;
    private RelativeLayout headDetailMoreLayout;
    private ImageView headDetailShareImg;
    private ImageView headDetailShareImgBg;
    private ImageView headDetailMoreImg;
    private ImageView headDetailMoreImgBg;
    private ImageView commonBackImg;
    private LinearLayout headCommonLayout;
    private ImageView headMore_img;
    private LinearLayout mShareMoreAreaLl;
    private RelativeLayout mHeadShareOptionRl;
    private ImageView mHeadShareOptionIv;
    private RelativeLayout mHeadMoreOptionRl;
    private ImageView mHeadMoreOptionIv;
    private ImageView mHeaderBgIv;
    private LinearLayout headMore_mall_layout;
    private LinearLayout headDetailLayout;
    private LinearLayout headDetailCtLayout;
    private NaviTypeTopTabLayout headDetailTitleLayout;
    private RelativeLayout headDetailTitleContainer;
    private View headDetailShareTipView;
    private View line;
    private TextView mTvDetailMessageCount;
    /**
     * Fade-out task for the share tip; created on the first showShareTips call and then reused so
     * a pending run can be cancelled and re-posted.
     */
    private Runnable run;
    private HeaderOptionsPopWindow mMoreOptionsPopWindow;
    /**
     * One of the TYPE_* values; the header methods set it and resetWindowStyle reads it to pick
     * which header is shown and how the status bar and top spacing are laid out.
     */
    private int mHeaderType;
    /**
     * Callback key saved by goNotificationSettingPage and sent back to the page when the
     * notification settings screen returns with request code 1234.
     */
    private String mNotificationKey;
    /**
     * Value saved by getShareNotificationEnable and passed back to the page's 2345 callback after
     * the settings screen opened with request code 2345 returns.
     */
    private String actId;
    /**
     * When false, finishing the activity sends the warranty list refresh broadcast from onPause;
     * the page sets it through setWarrantyNotRefresh.
     */
    private boolean warrantyNotRefresh;
    private Context mContext;
    /**
     * Room parameters from the last live-room request made by the page; showSwitch and showError
     * read them after the switch lookup returns, and both return early while it is null.
     */
    private ToAppLiveParams toAppLiveParams;
    /**
     * Created lazily by checkoutLiveStatus and detached in onDestroy only if it was ever created.
     */
    private CheckOutSwitchPresenterImpl checkOutSwitchPresenter;
    private LiveInfoPresenterImpl liveInfoPresenter;

    /**
     * Header layouts chosen by resetWindowStyle; TYPE_NORMAL (0) is also the default that
     * onPageStarted restores for every new page.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_FULL_SCREEN = 1;
    private static final int TYPE_GOODS_DETAIL = 2;
    private static final int TYPE_NO_NAVIGATOR = 3;
    /**
     * Used both as the request code and as the expected result code; onActivityResult only calls
     * the page's 1001 callback when both match.
     */
    public static final int CUSTOMIZE_CODE = 1001;
    /**
     * Intent extras read in onCreate; a non-empty goods code in browse mode routes to the
     * browse-mode fragment instead of the web page.
     */
    public static final String KEY_DETAIL_GOODS_CODE = "goodsCode";
    public static final String KEY_DETAIL_PRICE = "price";
    public static final String KEY_DETAIL_URL = "detailUrl";
    public static final String KEY_SERVICE_REPAIR_STR = "serviceRepairStr";
    public static final String CUSTOMIZE_KEY = "CUSTOMIZE_KEY";
    /**
     * Values of the FLAG extra; a page opened with CART_TO_CHECKOUT or PAY_BALANCE_TO_CHECKOUT is
     * finished outright by handleCurrentPage instead of stepping back through history.
     */
    public static final String CART_TO_CHECKOUT = "CART_TO_CHECKOUT";
    public static final String PAY_BALANCE_TO_CHECKOUT = "PAY_BALANCE_TO_CHECKOUT";
    /**
     * With this flag, onPause sends a pay-success or pay-unknown broadcast when the activity
     * finishes, depending on mPaySuccess.
     */
    public static final String WEB_BANK_PAY = "WEB_BANK_PAY";
    public static final String FLAG = "flag";
    /**
     * Key under which the page registers its location callback in funcMap; callLocation calls that
     * function with longitude, latitude and a success flag.
     */
    public static final int CALL_LOCATION_CODE = 1002;


    @Override
    public String getServiceRepairStr() {
        String result = "";
        if (getIntent() != null) {
            String url = getIntent().getStringExtra(KEY_SERVICE_REPAIR_STR);
            if (url != null && !url.startsWith("file://")) {
                result = url;
            }
        }
        return result;
    }

    private AdvancedWebView web;
    private FrameLayout flRoot;
    private boolean isShow = false;
    /**
     * JavaScript callback names registered by the page through setFuncName, keyed by request code
     * (1000, 1001, 1002, 1006, 2345 appear here); a put for an existing code replaces the old
     * name, and onPageStarted clears the map.
     */
    private HashMap<Integer, String> funcMap = new HashMap<>();
    /**
     * FLAG extra telling where the page was opened from; read in initInAllMode and re-read lazily
     * in onPause and handleCurrentPage if still empty.
     */
    private String mFlag; //页面来源标志
    /**
     * Title taken from a redirect in showTitle; setHeadTitle uses it only when the page supplies
     * no navigation title and the page is not the mall home.
     */
    private String mCustomTitle;
    private String funcName;
    private MyWebViewClient myWebViewClient;
    /**
     * Set once by the bridge through setPaySuccess and never reset here; it makes directlyFinish
     * close the activity and picks the success broadcast in onPause.
     */
    private boolean mPaySuccess;
    private boolean mOrderToDetail;
    /**
     * Set by the page through setLoginMark and cleared on each page start; a cancelled-login
     * broadcast only triggers goBack while it is true.
     */
    private boolean loginMark = false;
    /**
     * Chooses dark or light status bar icons in resetWindowStyle; initWebView sets it from the
     * night and system dark mode settings and headWithNoNavigator overwrites it.
     */
    private boolean statusDark;
    private ProgressDialog mSmartDialog;
    /**
     * True while the browse-mode goods fragment is shown; onPause, onResume and onDestroy skip
     * WebView work in that state because the WebView has not been set up yet.
     */
    private boolean goodsDetailInBrowseMode = false;
    private BrowseExitObserver browseExitObserver;
    /**
     * Reads the url, price and goods code extras; in browse mode with a goods code it shows the
     * fragment and attaches an observer that, once browse mode exits, hides the fragment and runs
     * the normal setup with the saved url.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        String url = "";
        String price = "";
        String goodsCode = "";
        if (getIntent() != null) {
            url = getIntent().getStringExtra(KEY_DETAIL_URL);
            price = getIntent().getStringExtra(KEY_DETAIL_PRICE);
            goodsCode = getIntent().getStringExtra(KEY_DETAIL_GOODS_CODE);
        }
        Logger.debug(TAG, String.format("url, price, goodsCode ---> %s, %s, %s", url, price, goodsCode));
        // An empty goods code always takes the normal path, even in browse mode.
        if (TDevice.isBrowseMode() && !TextUtils.isEmpty(goodsCode)) {
            Logger.debug(TAG, "open goods detail page in browse mode.");
            goodsDetailInBrowseMode = true;
            BrowseModeDetailFragment.show(getSupportFragmentManager(), goodsCode, price);
            String finalUrl = url;
            // Captured url is copied to a final local so the lambda can use it after onCreate
            // returns.
            browseExitObserver = () -> {
                goodsDetailInBrowseMode = false;
                BrowseModeDetailFragment.hide(getSupportFragmentManager());
                initInAllMode(finalUrl);
            };
            BrowseExitObservable.getInstance().attach(browseExitObserver);
        } else {
            initInAllMode(url);
        }
    }
    /**
     * Registers the message count listener and the local broadcast receiver before inflating the
     * layout, then binds the header views and builds the WebView; setContentView has to come
     * before initHeadModule and initWebView because both look up views by id.
     */
    private void initInAllMode(String url) {
        MsgCountHelper.getInstance().registerListener(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.lenovo.club.action.USER_CHANGE");
        intentFilter.addAction("intent_action_cancel_login");
        intentFilter.addAction("com.lenovo.club.action.INTENT_ACTION_NATIONAL_AUTH_SUCCESS");
        intentFilter.addAction("com.lenovo.club.action.AI_CALL_FINISH");
        intentFilter.addAction("com.lenovo.club.action.STUDENT_AUTHENTICATION");
        // Local receiver for user change, cancelled login, real-name auth success, call finish and
        // student authentication actions; it is unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(homeReceiver, intentFilter);

        setContentView(R.layout.common_single_webview);
        ButterKnife.bind(this);
        initHeadModule();
        initWebView(url);
        // Pads the root layout's bottom by the keyboard height while the keyboard is open and
        // resets it to 0 when it closes, so the web content stays above the keyboard; unregistered
        // in onDestroy.
        KeyBoardListener.getInstance().registerOnKeyboardChangeListener(this, new KeyBoardListener.OnKeyboardChangeListener() {
            @Override
            public void onKeyboardShow(int height) {
                flRoot.setPadding(flRoot.getPaddingLeft(), flRoot.getPaddingTop(), flRoot.getPaddingRight(), height);
            }

            @Override
            public void onKeyboardHidden() {
                flRoot.setPadding(flRoot.getPaddingLeft(), flRoot.getPaddingTop(), flRoot.getPaddingRight(), 0);
            }
        });
        mFlag = getIntent().getStringExtra(FLAG);
        Logger.debug(TAG, "mFlag---> " +  mFlag);
        // Applies the current unread count at once rather than waiting for the next count change.
        onMsgCount(MsgCountHelper.getInstance().getMsgCount());
    }
    /**
     * Looks up both header variants, the common one and the goods detail one, and routes their
     * back, more, search and cart views to onClick; the share buttons get their own listeners
     * later in the header methods.
     */
    public void initHeadModule() {
        flRoot = findViewById(R.id.fl_root);
        headCommonLayout = findViewById(R.id.head_common_layout);
        commonBackLayout = findViewById(R.id.head_Common_back_imag_layout);
        commonBackImg = findViewById(R.id.head_Common_back_imag_id);
        headCommonText = findViewById(R.id.head_pruduct_title_tv);
        headCommonSubText = findViewById(R.id.head_product_subtitle_tv);
        headMore_img = findViewById(R.id.head_pruduct_more_imag_id);
        headMore_Img_layout = findViewById(R.id.head_pruduct_more_imag_layout);
        mShareMoreAreaLl = findViewById(R.id.ll_head_right_share_more_area);
        mHeadShareOptionRl = findViewById(R.id.rl_head_share_option);
        mHeadShareOptionIv = findViewById(R.id.iv_head_share_option);
        mHeadMoreOptionRl = findViewById(R.id.rl_head_more_option);
        mHeadMoreOptionIv = findViewById(R.id.iv_head_more_option);
        mHeaderBgIv = findViewById(R.id.iv_custom_header_bg);
        headMore_mall_layout = findViewById(R.id.head_title_mall_more_layout);
        headTitle_more_layout = findViewById(R.id.head_title_search_imag_layout);
        headTitle_other_layout = findViewById(R.id.head_title_other_imag_layout);

        headDetailLayout = findViewById(R.id.head_detail_layout);
        headDetailCtLayout = findViewById(R.id.head_detail_context_layout);
        headDetailBackLayout = findViewById(R.id.head_detail_back_layout);
        headDetailBackImg = findViewById(R.id.head_detail_back_img);
        headDetailBackImgBg = findViewById(R.id.head_detail_back_img_bg);
        headDetailTitleLayout = findViewById(R.id.head_detail_title_layout);
        headDetailTitleContainer = findViewById(R.id.head_detail_title_container);
        headDetailShareLayout = findViewById(R.id.head_detail_share_layout);
        headDetailShareImg = findViewById(R.id.head_detail_share_img);
        headDetailShareImgBg = findViewById(R.id.head_detail_share_img_bg);
        headDetailMoreLayout = findViewById(R.id.head_detail_more_layout);
        headDetailMoreImg = findViewById(R.id.head_detail_more_img);
        headDetailMoreImgBg = findViewById(R.id.head_detail_more_img_bg);
        mTvDetailMessageCount = findViewById(R.id.tv_detail_message_count);

        line = findViewById(R.id.line);
        headDetailShareTipView = findViewById(R.id.head_detail_share_tips);

        headMore_img.setOnClickListener(this);
        commonBackImg.setOnClickListener(this);
        commonBackLayout.setOnClickListener(this);
        headMore_Img_layout.setOnClickListener(this);
        headTitle_more_layout.setOnClickListener(this);
        headTitle_other_layout.setOnClickListener(this);

        headDetailBackLayout.setOnClickListener(this);
        headDetailBackImg.setOnClickListener(this);
        headDetailMoreLayout.setOnClickListener(this);
        headDetailMoreImg.setOnClickListener(this);
        mHeadMoreOptionRl.setOnClickListener(this);
        mHeadShareOptionRl.setOnClickListener(this);
        headDetailTitleLayout.setOnTopTabItemClickListener(this);
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
    }

    private void initWebView(String url) {
        initWebView(url, false);
    }
    /**
     * Builds the WebView from the layout, sets dark rendering, installs the web and chrome
     * clients, the bridge object and the download listener, loads the url when the network is up,
     * and creates the more-options popup bound to the bridge; called again on user change to
     * rebuild everything for the current url.
     */
    private void initWebView(String url, boolean needRefresh) {
        web = findViewById(R.id.id_common_webview);
        WebViewUtil.initWebView(web, mContext, url);
        boolean nightModeSwitch = AppContext.getNightModeSwitch();
        boolean systemModeSwitch = AppContext.getSystemModeSwitch();
        boolean darkModeStatus = AppContext.getDarkModeStatus();
        ApiFeature.T settingFactoryFeature = WebViewFeatureInternal.ALGORITHMIC_DARKENING;

        // Dark rendering applies when night mode is on, or when following the system setting and
        // the system is dark; algorithmic darkening is used where the WebView supports it,
        // otherwise force dark, whose unsupported case is caught and only printed.
        if(nightModeSwitch ||(systemModeSwitch && darkModeStatus)){
            //夜间模式
            if (settingFactoryFeature.isSupportedByWebView()) {
                WebSettingsCompat.setAlgorithmicDarkeningAllowed(web.getSettings(), true);
            } else {
                try {
                    WebSettingsCompat.setForceDark(web.getSettings(), WebSettingsCompat.FORCE_DARK_ON);
                } catch (UnsupportedOperationException e) {
                    e.printStackTrace();
                }
            }
            statusDark = true;
        }else{
            //日间模式
            if (settingFactoryFeature.isSupportedByWebView()) {
                WebSettingsCompat.setAlgorithmicDarkeningAllowed(web.getSettings(), false);
            } else {
                try {
                    WebSettingsCompat.setForceDark(web.getSettings(), WebSettingsCompat.FORCE_DARK_OFF);
                } catch (UnsupportedOperationException e) {
                    e.printStackTrace();
                }
            }
            statusDark = false;
        }

        // The web client reports page start and load events back here through WebLoadSturt;
        // directlyFinish and isOrderList read and set its page flag.
        myWebViewClient = new MyWebViewClient(this, this);
        myWebViewClient.setWebLoadSturt(this);
        web.setWebViewClient(myWebViewClient);
        //在webview中设置setWebChromeClient
        MyWebChromeClient mWebChromeClient = new MyWebChromeClient(this, web);
        web.setWebChromeClient(mWebChromeClient);


        //设置去导航或标题的监听
        mWebChromeClient.setWebTitleListener(this);
        // Switch.checkoutStatus picks between the two bridge classes; both are used through the
        // JavaScriptInterface type and receive this activity as the header, chrome and detail
        // listener.
        if (Switch.checkoutStatus) {
            scriptInterface = new CheckOutJavaScriptInterface(web, this, this, this);
        } else {
            scriptInterface = new JavaScriptInterface(web, this, this, this);
        }
        scriptInterface.setTouHaredFace(this);
        // Live room requests with an empty room id are dropped; otherwise the params are kept for
        // showSwitch and the switch state is fetched first.
        scriptInterface.setHandlerAppLiveRoom(new JavaScriptInterface.HandlerAppLiveRoom() {
            @Override
            public void handlerAction(ToAppLiveParams params) {
                if (StringUtils.isEmpty(params.getRoomId())) {
                    return;
                }
                toAppLiveParams = params;
                checkoutLiveStatus();//check live status
            }
        });
        web.setDetailCallback(this);
        // The page reaches the bridge as the "HomeIntent" JavaScript object; onDestroy removes it
        // under the same name.
        web.addJavascriptInterface(scriptInterface, "HomeIntent");
        web.setDownloadListener(new MyWebViewDownLoadListener());

        // Nothing is loaded without network or with an empty url, leaving the WebView blank;
        // onKeyDown then finishes on back.
        if (TDevice.hasNetwork() && !TextUtils.isEmpty(url)) {
            //判断当前网络链接是否有效
            web.loadUrl(url);
            JSHookAop.loadUrl(web, url);
            // Only the user-change path for urls containing '#' passes true, adding a reload()
            // after loadUrl.
            if (needRefresh) {
                web.reload();
            }
        }
        mMoreOptionsPopWindow = new HeaderOptionsPopWindow(this, this, this, scriptInterface, web);
    }

    /**
     * Creates and attaches the switch presenter on first use, then requests the switch state; the
     * result arrives in showSwitch or showError.
     */
    private void checkoutLiveStatus() {
        if (checkOutSwitchPresenter == null) {
            checkOutSwitchPresenter = new CheckOutSwitchPresenterImpl();
            checkOutSwitchPresenter.attachView(this);
        }
        checkOutSwitchPresenter.checkoutSwitch();
    }
    /**
     * Bridge object created in initWebView; callers such as onClick and the cancelled-login branch
     * use it without a null check, so they rely on initWebView having run.
     */
    JavaScriptInterface scriptInterface = null;
    /**
     * Handles the five local actions registered in initInAllMode; JavaScript callbacks are sent by
     * loading "javascript:name(args)" URLs into the current WebView.
     */
    BroadcastReceiver homeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            // On a user change the whole WebView setup is rebuilt for the current url, so new
            // client and bridge instances are installed; urls with '#' also get a forced reload.
            if (action.equals("com.lenovo.club.action.USER_CHANGE")) { //用户状态发生变化，刷新当前页面
                if (web != null) {
                    String webUrl = web.getUrl();
                    if (!TextUtils.isEmpty(webUrl)) {
                        if (webUrl.contains("#")) {
                            initWebView(webUrl, true);
                        } else {
                            initWebView(webUrl);
                        }
                    }
                }
            }else if (action.equals("intent_action_cancel_login")) {
                // Navigates back only when the current page has marked itself as waiting for
                // login.
                if (CommonWebClientActivity.this.loginMark) {
                    scriptInterface.goBack();
                }
            }else if ("com.lenovo.club.action.INTENT_ACTION_NATIONAL_AUTH_SUCCESS".equals(action)) {//实名认证成功
                // Calls the page function named by the "tag" extra with no arguments, e.g. tag
                // "onAuth" becomes "javascript:onAuth()".
                String tag = intent.getStringExtra("tag");
                if(CommonWebClientActivity.this.web != null && !StringUtils.isEmpty(tag)){
                    String jsFunName = "javascript:" + tag + "()";
                    web.loadUrl(jsFunName);
                    JSHookAop.loadUrl(web, jsFunName);
                }
            }else if ("com.lenovo.club.action.AI_CALL_FINISH".equals(action)) {
                // The value extra is inserted as raw JavaScript, so a value of "1" gives
                // "javascript:fn(1)" and a null value becomes the text null.
                String jsFunName = intent.getStringExtra("jsFunName");
                String value = intent.getStringExtra("value");
                if(!StringUtils.isEmpty(jsFunName)){
                    String jsFunName2= "javascript:" + jsFunName +"("+value+")";
                    web.loadUrl(jsFunName2);
                    JSHookAop.loadUrl(web, jsFunName2);
                }
            }else if ("com.lenovo.club.action.STUDENT_AUTHENTICATION".equals(action)) {//学生认证
                // The student authentication callback is used once: after it runs its entry is
                // removed from funcMap, so a second broadcast does nothing until the page
                // registers it again.
                String jsFunName = funcMap.get(JS_FUNC_NAME_STUDENT_AUTHENTICATION);
                if(!StringUtils.isEmpty(jsFunName)){
                    String result = intent.getStringExtra(KEY_LE_STUDENT_AUTHENTICATION_DATA);
                    String jsFunName2= "javascript:" + jsFunName +"("+result+")";
                    web.loadUrl(jsFunName2);
                    JSHookAop.loadUrl(web, jsFunName2);
                    funcMap.remove(JS_FUNC_NAME_STUDENT_AUTHENTICATION);
                }
            }
        }
    };

    /**
     * Stops location, pauses the WebView, the bridge and the two page timers, and when the
     * activity is finishing sends the payment and warranty broadcasts; the cashier request is
     * paused last.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (goodsDetailInBrowseMode) {
            return;
        }
        AMapLocationUtil.getInstance().stopLocation();

        if (web != null) {
            web.onPause();
            DownTimeWapManager.getInstance().end();
            TimeWapManager.getInstance().end();
        }
        if (scriptInterface != null) {
            scriptInterface.onPause();
        }

        // Finishing-only work: a second isFinishing check elsewhere is not needed because these
        // broadcasts are sent once, on the pause that precedes destruction.
        if (isFinishing()) {
            if (getIntent() != null && StringUtils.isEmpty(mFlag)) {
                mFlag = getIntent().getStringExtra(FLAG);
                Logger.debug(TAG, "isFinishing---mFlag---> " + mFlag);
            }
            // Only pages opened with WEB_BANK_PAY report a payment outcome; any page that never
            // called setPaySuccess reports the unknown action.
            if (TextUtils.equals(mFlag, WEB_BANK_PAY)) {
                if (!mPaySuccess) {
                    Intent intent = new Intent("INTENT_ACTION_WEB_PAY_UNKNOWN");
                    intent.setPackage("com.lenovo.club.app");
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
                } else {
                    Intent intent = new Intent("INTENT_ACTION_WEB_PAY_SUCCESS");
                    intent.setPackage("com.lenovo.club.app");
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
                }
            }
            if (!warrantyNotRefresh) {
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("intent_action_warranty_refresh_list"));
            }
        }
        // Paired with continueRequest in onResume so a pending cashier request is held while the
        // activity is in the background.
        GoCashierHelper.getInstance().pauseRequest();
    }

    /**
     * Releases everything initInAllMode set up; in browse mode only the exit observer is detached
     * because nothing else was registered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (goodsDetailInBrowseMode) {
            BrowseExitObservable.getInstance().detach(browseExitObserver);
            return;
        }
        MsgCountHelper.getInstance().unregisterListener(this);
        if (web != null) {
            // The bridge name is removed before the WebView is destroyed, matching the name used
            // in addJavascriptInterface.
            web.removeJavascriptInterface("HomeIntent");
            web.onDestroy();
        }
        AMapLocationUtil.getInstance().stopLocation();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(homeReceiver);
        GoCashierHelper.getInstance().removeListener();
        if (mMoreOptionsPopWindow != null) {
            mMoreOptionsPopWindow.destroy();
        }
        // Clears the three KEY_LAST entries together, but only when KEY_LAST holds a non-empty
        // value.
        if (!TextUtils.isEmpty(AppContext.get("KEY_LAST", ""))) {
            AppContext.remove("KEY_LAST");
            AppContext.remove("KEY_LAST_X");
            AppContext.remove("KEY_LAST_Y");
        }
        KeyBoardListener.getInstance().unRegisterOnKeyboardChangeListener(this);
        if (checkOutSwitchPresenter != null) {
            checkOutSwitchPresenter.detachView();
        }
        if (liveInfoPresenter != null) {
            liveInfoPresenter.detachView();
        }
    }

    /**
     * Back icons on either header either finish the activity after a payment or ask the bridge to
     * go back; more icons hide the message badge and open the options popup under the tapped view,
     * offset by the space__7 dimension.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_Common_back_imag_layout:
            case R.id.head_Common_back_imag_id:
            case R.id.head_detail_back_layout:
            case R.id.head_detail_back_img:
                // The click is tracked before the early return because the tracking call at the
                // end of the method would be skipped.
                if (directlyFinish()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                scriptInterface.goBack();
                break;
            case R.id.head_pruduct_more_imag_layout:
            case R.id.head_pruduct_more_imag_id:
                setMessageGone();
                // Popup is told not to treat this show as a dismissal before it is shown; the
                // anchor differs per button so the dropdown appears under the icon that was
                // tapped.
                mMoreOptionsPopWindow.setDismissBoolean(false);
                mMoreOptionsPopWindow.showAsDropDown(headMore_img, 0, getResources().getDimensionPixelOffset(R.dimen.space__7));
                break;
            case R.id.head_title_search_imag_layout:
                scriptInterface.goSearch();
                break;
            case R.id.head_title_other_imag_layout:
                UIHelper.showMainTabByIndex(this, MainTab.MALLCART.getIdx());
                break;
            case R.id.head_detail_more_layout:
                setMessageGone();
                mMoreOptionsPopWindow.setDismissBoolean(false);
                mMoreOptionsPopWindow.showAsDropDown(headDetailMoreImgBg, 0, getResources().getDimensionPixelOffset(R.dimen.space__7));
                break;
            case R.id.head_detail_more_img:
                setMessageGone();
                mMoreOptionsPopWindow.setDismissBoolean(false);
                mMoreOptionsPopWindow.showAsDropDown(headDetailMoreImg, 0, getResources().getDimensionPixelOffset(R.dimen.space__7));
                break;
            case R.id.rl_head_more_option:
                setMessageGone();
                mMoreOptionsPopWindow.setDismissBoolean(false);
                mMoreOptionsPopWindow.showAsDropDown(mHeadMoreOptionRl, 0, getResources().getDimensionPixelOffset(R.dimen.space__7));
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Resets the detail tab selection to the first tab, resumes the WebView and restarts both page
     * timers with the current url and title, continues any paused cashier request and reapplies
     * the header style.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (goodsDetailInBrowseMode) {
            return;
        }
        headScorllByJs(0);

        if (web != null) {
            web.onResume();
            DownTimeWapManager.getInstance().start(this, web.getUrl(), web.getTitle());
            TimeWapManager.getInstance().start(this, web.getUrl(), web.getTitle());
        }
        GoCashierHelper.getInstance().continueRequest();
        //判断当前页面属于哪个颜色
        resetWindowStyle();
    }

    /**
     * Applies mHeaderType: full screen shows the transparent common header over the image
     * background; goods detail shows the detail header and pads the content root by the status bar
     * height; no-navigator hides both headers; anything else shows the themed common header.
     */
    private void resetWindowStyle() {
        Logger.debug(TAG, "headerType:" + mHeaderType);
        // In full screen and normal modes the header is moved below the status bar by a top margin
        // and the content padding is cleared, while goods detail uses content padding instead; the
        // no-navigator branch changes neither.
        if (mHeaderType == TYPE_FULL_SCREEN) {
            headDetailLayout.setVisibility(View.GONE);
            headCommonLayout.setVisibility(View.VISIBLE);
            headCommonLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
            mHeaderBgIv.setVisibility(View.VISIBLE);
            StatusBarUtil.initWindowStyle(this, getResources().getColor(R.color.transparent), statusDark, false);
            resetMarginTop(headCommonLayout);
        } else if (mHeaderType == TYPE_GOODS_DETAIL) {//设置商品详情颜色
            headDetailLayout.setVisibility(View.VISIBLE);
            headCommonLayout.setVisibility(View.GONE);
            mHeaderBgIv.setVisibility(View.GONE);
            headCommonLayout.setBackgroundColor(ThemeUtil.getValueOfColorAttr(this, R.attr.colorPrimaryDark));
            StatusBarUtil.initWindowStyle(this, ThemeUtil.getValueOfColorAttr(this, R.attr.colorPrimaryDark), statusDark, false);
            ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0).
                    setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        } else if (mHeaderType == TYPE_NO_NAVIGATOR) {
            headDetailLayout.setVisibility(View.GONE);
            headCommonLayout.setVisibility(View.GONE);
            StatusBarUtil.initWindowStyle(this, getResources().getColor(R.color.transparent), statusDark, false);
        } else {//加载普通页面
            headDetailLayout.setVisibility(View.GONE);
            headCommonLayout.setVisibility(View.VISIBLE);
            headCommonLayout.setBackgroundColor(ThemeUtil.getValueOfColorAttr(this, R.attr.colorPrimaryDark));
            mHeaderBgIv.setVisibility(View.GONE);
            StatusBarUtil.initWindowStyle(this, ThemeUtil.getValueOfColorAttr(this, R.attr.colorPrimaryDark), statusDark, false);
            resetMarginTop(headCommonLayout);
        }
    }

    /**
     * Clears any top padding left on the content root by goods detail mode, then sets the view's
     * top margin to the status bar height so it sits below the transparent status bar; views
     * without margin params keep their layout.
     */
    private void resetMarginTop(View view) {
        ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0).
                setPadding(0, 0, 0, 0);
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            marginLayoutParams.topMargin = StatusBarUtil.getStatusBarHeight(this);
            view.setLayoutParams(marginLayoutParams);
        }
    }

    /**
     * Intent extra carrying the student authentication result that the receiver passes to the
     * page.
     */
    final public static String KEY_LE_STUDENT_AUTHENTICATION_DATA = "KEY_LE_STUDENT_AUTHENTICATION_DATA";
    /**
     * funcMap key of the page's student authentication callback.
     */
    final public static int JS_FUNC_NAME_STUDENT_AUTHENTICATION=1006;
    /**
     * 获取头布局相关数据 wapHeader
     *
     */
    @Override
    public void headStructureDate(HeadBean headBean) {
        // Null beans and empty right-button lists are ignored, so the popup keeps its previous
        // items in those cases.
        if (headBean == null) {
            return;
        }
        List<HeadBean.myTou> naviRightList = headBean.getNaviRightList();
        if (naviRightList == null || naviRightList.size() == 0) {
            return;
        }

        // In Detail mode Share entries are removed from the list through its iterator before it
        // reaches the popup, since the detail header shows share as its own button; the removal
        // acts on the list object returned by the bean.
        String naviType = headBean.getNaviType();
        if (naviType != null && naviType.equals("Detail")) {
            Iterator<HeadBean.myTou> iterator = naviRightList.iterator();
            while (iterator.hasNext()) {
                HeadBean.myTou item = iterator.next();
                if (item != null && "Share".equals(item.getButtonType())) {
                    iterator.remove();
                }
            }
        }
        mMoreOptionsPopWindow.setData(naviRightList);
    }

    /**
     * 通过JS滑动滑动事件控制headView的变化
     *
     * @param itemIndex 选中的位置
     */
    @Override
    public void headScorllByJs(int itemIndex) {
        // Marks the given tab index as selected in the detail tab bar; onResume and headKindDetail
        // pass 0.
        if (headDetailTitleLayout != null) {
            headDetailTitleLayout.updateItemStatus(itemIndex);
        }
    }

    /**
     * 使用普通的头部View
     */
    private void headKindCommon(HeadBean headBean) {
        // Switches to the normal header; with a share function name it shows a white bar with dark
        // icons and a share button that calls that function, otherwise the themed bar shows the
        // mall search and cart area on the mall home or the more icon when right buttons exist.
        Logger.debug(TAG,"headKindCommon");
        mHeaderType = TYPE_NORMAL;
        resetWindowStyle();
        headCommonText.setTextColor(ThemeUtil.getValueOfColorAttr(CommonWebClientActivity.this, R.attr.titleBlackColor));
        headCommonSubText.setTextColor(getResources().getColor(R.color.c454545));
        if (headBean != null) {
            setHeadTitle(headBean.getNaviTitle());
        }
        // A null bean, as passed from onPageStarted, skips both the title and the share setup and
        // falls to the themed branch.
        if (headBean != null && !TextUtils.isEmpty(headBean.getNaviRightShare())) {
            commonBackImg.setImageResource(R.drawable.icon_back_black);
            headCommonLayout.setBackgroundColor(getResources().getColor(R.color.white));
            headMore_Img_layout.setVisibility(View.GONE);
            mShareMoreAreaLl.setVisibility(View.VISIBLE);
            mHeadShareOptionRl.setVisibility(View.VISIBLE);
            mHeadShareOptionIv.setImageResource(R.drawable.icon_black_share);
            mHeadShareOptionRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String jsFunName = "javascript:" + headBean.getNaviRightShare() + "()";
                    CommonWebClientActivity.this.web.loadUrl(jsFunName);
                    JSHookAop.loadUrl(CommonWebClientActivity.this.web, jsFunName);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            showMore(headBean, R.drawable.icon_web_page_more_dark_gray);
        } else {
            headCommonLayout.setBackgroundColor(ThemeUtil.getValueOfColorAttr(this, R.attr.colorPrimaryDark));
            mShareMoreAreaLl.setVisibility(View.GONE);
            headMore_Img_layout.setVisibility(View.VISIBLE);
            commonBackImg.setImageResource(R.drawable.mallweb_back);
            // The mall home check uses the WebView's current url, not the bean, so it also works
            // when the bean is null.
            if (isMallHome(web.getUrl())) {
                headMore_mall_layout.setVisibility(View.VISIBLE);
                headMore_Img_layout.setVisibility(View.GONE);
            } else {
                headMore_mall_layout.setVisibility(View.GONE);
                if (headBean != null && headBean.getNaviRightList() != null && headBean.getNaviRightList().size() != 0) {
                    headMore_Img_layout.setVisibility(View.VISIBLE);
                } else {
                    headMore_Img_layout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Picks the title by priority: the mall home url, the page's navigation title with an optional
     * subtitle, the custom title from a redirect, then the WebView title; if none applies the text
     * is left as it was.
     */
    private void setHeadTitle(NaviTitle title) {
        if (isMallHome(web.getUrl())) {
            headCommonText.setText("商城");
            headCommonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.space_16));
            if (headCommonSubText.getVisibility() == View.VISIBLE) {
                headCommonSubText.setVisibility(View.GONE);
            }
        } else if (title != null && !TextUtils.isEmpty(title.getTitle())) {
            // A subtitle shrinks the main title from the space_16 to the space_15 dimension and
            // shows the subtitle line; without one the subtitle line is hidden.
            String titleName = title.getTitle();
            String subTitleName = title.getSubTitle();
            headCommonText.setText(titleName);
            if (TextUtils.isEmpty(subTitleName)) {
                if (headCommonSubText.getVisibility() == View.VISIBLE) {
                    headCommonSubText.setVisibility(View.GONE);
                }
                headCommonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.space_16));
            } else {
                if (headCommonSubText.getVisibility() == View.GONE) {
                    headCommonSubText.setVisibility(View.VISIBLE);
                }
                headCommonSubText.setText(subTitleName);
                headCommonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.space_15));
            }
        } else if (!TextUtils.isEmpty(mCustomTitle)) {
            headCommonText.setText(mCustomTitle);
            headCommonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.space_16));
            if (headCommonSubText.getVisibility() == View.VISIBLE) {
                headCommonSubText.setVisibility(View.GONE);
            }
        } else if (!TextUtils.isEmpty(web.getTitle())) {
            String title2 = web.getTitle();
            // A WebView title equal to the url is shown as blank text rather than repeating the
            // address.
            if (title2.equals(web.getUrl())) {
                headCommonText.setText("");
            } else {
                headCommonText.setText(title2);
            }
            headCommonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.space_16));
            if (headCommonSubText.getVisibility() == View.VISIBLE) {
                headCommonSubText.setVisibility(View.GONE);
            }
        }
    }
        /**
         * True only when the current url is non-empty and contains one of the two host strings
         * checked; a null url returns false.
         */
        public boolean checkKeFuUrls() {
            String urls = web.getUrl();
            if (TextUtils.isEmpty(urls) || (!urls.contains("lecs.lenovo.com.cn") && !urls.contains("lecs.lenovouat.com"))) {
                return false;
            }
            return true;
        }
    /**
     * True when the url equals the mall home url or its slash variant, or starts with the mall
     * index url; null or empty urls are never the home.
     */
    private boolean isMallHome(String url) {
        boolean isHome = false;
        if (!TextUtils.isEmpty(url)) {
            if (url.equals(UrlPath.getMallHomeUrl()) || url.equals(UrlPath.getMallHomeSlashUrl())
                    || url.startsWith(UrlPath.getMallHomeIndexUrl())) {
                isHome = true;
            }
        }
        return isHome;
    }

    /**
     * 属于分享按钮以及提示
     */
    private void showShareTips() {
        // Only acts while the detail share button is visible: shows the tip fully opaque and fades
        // it out 4000 ms later, hiding it when the fade ends.
        if (headDetailShareLayout.getVisibility() == View.VISIBLE) {
            headDetailShareTipView.setVisibility(View.VISIBLE);
            headDetailShareTipView.setAlpha(1);
            // A repeated call cancels the pending fade and posts it again, so calls at 0 s and 3 s
            // fade the tip at 7 s instead of 4 s.
            if (run == null) {
                run = new Runnable() {
                    @Override
                    public void run() {
                        ViewCompat.animate(headDetailShareTipView)
                                .alpha(0)
                                .setInterpolator(new AccelerateInterpolator())
                                .withLayer()
                                .setListener(new ViewPropertyAnimatorListener() {
                                    @Override
                                    public void onAnimationStart(View view) {

                                    }

                                    @Override
                                    public void onAnimationEnd(View view) {
                                        headDetailShareTipView.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onAnimationCancel(View view) {

                                    }
                                }).start();
                    }
                };
            } else {
                headDetailShareTipView.removeCallbacks(run);
            }
            headDetailShareTipView.postDelayed(run, 4000);
        }
    }
    /**
     * 更改详情页头样式
     *
     * @param headBean
     */
    private void headKindDetail(HeadBean headBean) {
        // Switches to the goods detail header, sets up its share button, and shows the tab bar
        // with the first tab selected only when the bean lists tabs; the more button appears only
        // when right buttons exist.
        Logger.debug(TAG,"headKindDetail");
        mHeaderType = TYPE_GOODS_DETAIL;
        resetWindowStyle();
        detailShareDisPlay(headBean);

        // The bean is dereferenced here without a null check, so callers pass a non-null bean for
        // Detail mode.
        List<NaviTypeTopTab> naviTypeList = headBean.getNaviTypeList();
        if (naviTypeList != null && naviTypeList.size() > 0) {
            headDetailTitleLayout.setVisibility(View.VISIBLE);
            headDetailTitleLayout.setData(naviTypeList);
            headScorllByJs(0);
        } else {
            headDetailTitleLayout.setVisibility(View.GONE);
        }
        if (headBean != null && headBean.getNaviRightList() != null && headBean.getNaviRightList().size() != 0) {
            headDetailMoreLayout.setVisibility(View.VISIBLE);
        } else {
            headDetailMoreLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Finds the Share entry in the right-button list; if several exist the last one wins. Both the
     * share button and the share tip then call that entry's action as a JavaScript function.
     */
    private void detailShareDisPlay(HeadBean headBean) {
        HeadBean.myTou share = null;
        if (headBean != null && headBean.getNaviRightList() != null) {
            for (HeadBean.myTou item : headBean.getNaviRightList()) {
                if (item != null && "Share".equals(item.getButtonType())) {
                    share = item;
                }
            }
        }
        if (share != null) {
            headDetailShareLayout.setVisibility(View.VISIBLE);
            HeadBean.myTou finalShare = share;
            headDetailShareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String jsFunName = "javascript:" + finalShare.getAction() + "()";
                    web.loadUrl(jsFunName);
                    JSHookAop.loadUrl(web, jsFunName);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);

                }
            });
            headDetailShareTipView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String jsFunName = "javascript:" + finalShare.getAction() + "()";
                    web.loadUrl(jsFunName);
                    JSHookAop.loadUrl(web, jsFunName);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

        } else {
            // INVISIBLE rather than GONE keeps the share slot's space so the other header icons
            // stay in place.
            headDetailShareLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 控制详情页Head样式
     *
     * @param type 0:透明模式 1:非透明模式
     */
    @Override
    public void headDetailDisplay(String type) {
        // Ignored unless the detail header is showing; "0" makes it transparent, "1" opaque, and
        // any other value leaves it unchanged.
        if (headDetailLayout.getVisibility() == View.VISIBLE) {
            if ("0".equals(type)) {
                detailTitleDisplay(false);
            } else if ("1".equals(type)) {
                detailTitleDisplay(true);
            }
        }
    }

    /**
     * WAP改成原生显示
     * <p>
     * 背景为图片的模式
     */
    private void headWithImgBg(HeadBean headBean) {
        // Full-screen header with a background image: white back arrow and white titles over the
        // image loaded from the bean, a share button when the bean names a share function, and the
        // more button when right buttons exist.
        Logger.debug(TAG,"headWithImgBg");
        mHeaderType = TYPE_FULL_SCREEN;
        resetWindowStyle();
        headCommonLayout.setVisibility(View.VISIBLE);
        mShareMoreAreaLl.setVisibility(View.VISIBLE);
        headDetailLayout.setVisibility(View.GONE);
        headMore_mall_layout.setVisibility(View.GONE);
        headMore_Img_layout.setVisibility(View.GONE);
        commonBackImg.setImageResource(R.drawable.wantobuy_back_arrow_img);
        headCommonText.setTextColor(getResources().getColor(R.color.white));
        headCommonSubText.setTextColor(getResources().getColor(R.color.white));
        // With a null bean only the layout and colours change; title, image and buttons keep their
        // previous state.
        if (headBean == null)
            return;
        setHeadTitle(headBean.getNaviTitle());
        ImageLoaderUtils.displayLocalImage(headBean.getNaviImgUrl(), mHeaderBgIv, DiskCacheStrategy.AUTOMATIC, R.drawable.color_img_default);
        final String naviRightShare = headBean.getNaviRightShare();
        if (TextUtils.isEmpty(naviRightShare)) {
            mHeadShareOptionRl.setVisibility(View.GONE);
        } else {
            mHeadShareOptionRl.setVisibility(View.VISIBLE);
            mHeadShareOptionIv.setImageResource(R.drawable.share_wantobuy_white);
        }
        showMore(headBean, R.drawable.icon_web_page_more_white);
        // The listener is set even when the share button is hidden, calling the function name
        // captured here.
        mHeadShareOptionRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String jsFunName = "javascript:" + naviRightShare + "()";
                CommonWebClientActivity.this.web.loadUrl(jsFunName);
                JSHookAop.loadUrl(CommonWebClientActivity.this.web, jsFunName);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * WAP改成原生显示
     * 不显示导航栏
     */
    private void headWithNoNavigator(boolean color) {
        // Hides both headers; the given flag replaces statusDark before the style is applied, so
        // it also overrides the dark-mode value set in initWebView.
        Logger.debug(TAG,"headWithNoNavigator");
        statusDark = color;
        mHeaderType = TYPE_NO_NAVIGATOR;
        resetWindowStyle();
    }

    /**
     * 控制原生Header模式，主要根据对应JS文件需求进行跳转
     */
    @Override
    public void headerStyleChangeByJs(String model, HeadBean headBean) {
        // Dispatches the header model named by the page: "Common", "ImgHeader", "Detail" or
        // "HideNavigator"; any other model leaves the header unchanged.
        Logger.debug(TAG,"headerStyleChangeByJs, headerType:"+model+", headBean:"+headBean);
        switch (model) {
            case "Common":
                headKindCommon(headBean);
                break;
            case "ImgHeader":
                headWithImgBg(headBean);
                break;
            case "Detail":
                headKindDetail(headBean);
                break;
            case "HideNavigator":
                headWithNoNavigator(false);
                break;
        }
    }

    @Override
    public void getNotificationEnable(String funName) {
        // Reports the notification permission state to the page's detail_setRemind function as 1
        // or 0, followed by 'isClose' and the quoted callback name, e.g.
        // detail_setRemind(1,'isClose','key').
        Logger.debug(TAG, "getNotificationEnable--->");

        if (NotificationsUtils.isNotificationEnabled(this)) {
            Logger.debug(TAG, "detail_setRemind(" + 1 + "," + "'isClose'" + "," + funName + ")");
            String jsFunName = "javascript:detail_setRemind(" + 1 + "," + "'isClose'" + "," + "'" + funName + "'" + ")";
            web.loadUrl(jsFunName);
            JSHookAop.loadUrl(web, jsFunName);
        } else { //没打开通知择打开通知。
            Logger.debug(TAG, "detail_setRemind(" + 0 + "," + "'isClose'" + "," + funName + ")");
            String jsFunName = "javascript:detail_setRemind(" + 0 + "," + "'isClose'" + "," + "'" + funName + "'" + ")";
            web.loadUrl(jsFunName);
            JSHookAop.loadUrl(web, jsFunName);

        }
    }

    @Override
    public void goNotificationSettingPage(String funName) {
        // Saves the callback key and opens the notification settings with request code 1234;
        // onActivityResult reports the new state when the user returns.
        mNotificationKey = funName;
        NotificationsUtils.openPush(this, 1234);

    }

    @Override
    public void callLocation(boolean fromWap, boolean fromNormal) {
        // Does nothing in browse mode. A RuntimeException from the permission check is shown as a
        // toast and ends the call.
        if (TDevice.isBrowseMode()) {
            return;
        }
        int permission;
        try {
            permission = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        } catch (RuntimeException e) {
            AppContext.showToast("请开启这个权限");
            return;
        }
        // When permission is missing, shared preference flags limit prompting: a wap call asks
        // once and afterwards returns silently, a normal call always asks, and any other call asks
        // once and afterwards tells the page the location failed.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            if (fromWap) {
                boolean dontShowAgain = SharePrefUtil.getBoolean(this, "wapLocation", false);
                if (dontShowAgain) {
                    Logger.debug(TAG, "权限禁止之后，不在调用");
                    return;
                }
                SharePrefUtil.saveBoolean(this, "wapLocation", true);
            } else if (fromNormal) {
                SharePrefUtil.saveBoolean(this, "normalLocation", true);
            } else {
                boolean dontShowAgain = SharePrefUtil.getBoolean(this, "normalLocation", false);
                if (dontShowAgain) {
                    // Failure reply to the page's location callback, e.g.
                    // "javascript:onLoc('0','0',false)" for a callback named onLoc.
                    String iCallJssFunction = "javascript:" + funcMap.get(CALL_LOCATION_CODE) + "('0','0'" + "," + false + ")";
                    web.loadUrl(iCallJssFunction);
                    JSHookAop.loadUrl(web, iCallJssFunction);
                    return;
                }
                SharePrefUtil.saveBoolean(this, "normalLocation", true);
            }
        }
        // Reached when permission is granted or prompting is allowed; the grant callback is stored
        // by requestPermission and delivered through onRequestPermissionsResult.
        requestPermission(PermissionUtils.CODE_ACCESS_FINE_LOCATION, new PermissionUtils.PermissionGrant() {
            @Override
            public void onPermissionGranted(int requestCode) {
                Logger.debug(TAG, "requestCode==" + requestCode);

                switch (requestCode) {
                    case PermissionUtils.CODE_ACCESS_FINE_LOCATION:
                        // The location service prompt is shown at most once ever, then a single
                        // location fix is requested.
                        serviceValid();
                        AMapLocationUtil.getInstance().initLocation(CommonWebClientActivity.this, true, location -> {
                            if (location == null) {
                                Logger.error(TAG, "callLocation failed, use default location.");
                            }
                            // A failed fix falls back to the helper's default location, so the
                            // page always receives coordinates with the success flag true.
                            if (location == null) {
                                location = AMapLocationUtil.getInstance().getDefaultLocation();
                            }
                            double longitude = location.getLongitude();
                            double latitude = location.getLatitude();
                            // The result is sent only if the page registered a location callback,
                            // e.g. "javascript:onLoc('120.5','30.25',true)"; location updates stop
                            // after the first result either way.
                            if (funcMap.containsKey(CALL_LOCATION_CODE) && !TextUtils.isEmpty(funcMap.get(CALL_LOCATION_CODE))) {
                                Logger.debug(TAG, "longitude--->" + longitude + "   latitude--->" + latitude);
                                String function = "javascript:" + funcMap.get(CALL_LOCATION_CODE) + "('" + longitude + "','" + latitude + "',true)";
                                web.loadUrl(function);
                                JSHookAop.loadUrl(web, function);
                            }
                            AMapLocationUtil.getInstance().stopLocation();
                        });
                        break;
                }

            }
        }, false);

    }

    @Override
    public void showNoticeDialog(WebView view) {
        // Shows the notice dialog instead of going back only when the stored flag is set, more
        // than 10 s (10 * 1000 ms) have passed since the stored click time, and the current time
        // is past the stored time; the flag is then cleared so the dialog shows once.
        long clickToken = System.currentTimeMillis() - SharePrefUtil.getLong(mContext, "TAG_NOTICE_SERVICE_CLICK_TIME", 0L);
        boolean isTimeOut = clickToken > 10 * 1000;
        boolean isTimeOut2 = System.currentTimeMillis() > SharePrefUtil.getLong(mContext, "TAG_NOTICE_SERVICE_TIME", 0L);
        if (SharePrefUtil.getBoolean(mContext, "TAG_NOTICE_SERVICE_TYPE", false) && isTimeOut && isTimeOut2) {
            showNoticeUpDialog(6, "客服");
            SharePrefUtil.saveBoolean(mContext, "TAG_NOTICE_SERVICE_TYPE", false);
        } else {
            // Otherwise the back step goes to the WebView's previous page; the method's view
            // argument is not used, the web field is.
            web.goBack();
        }
    }

    @Override
    public void getShareNotificationEnable(String funName, String content) {
        // actId is saved first so the 2345 result handler can pass it back after the settings
        // screen returns.
        actId = funName;
        Logger.debug(TAG, "getShareNotificationEnable--->");

        // With notifications on, the page's 2345 callback gets 1 and the quoted name; otherwise a
        // dialog offers to turn them on, its left button reports 0 and its right button opens
        // settings with request code 2345.
        if (NotificationsUtils.isNotificationEnabled(this)) { //是否开启通知权限
            if (funcMap.containsKey(2345) && !TextUtils.isEmpty(funcMap.get(2345))) {
                Logger.debug(TAG, funcMap.get(2345) + "(1," + funName + ")");
                String jsFunName = "javascript:" + funcMap.get(2345) + "(1," + "'" + funName + "'" + ")";
                web.loadUrl(jsFunName);
                JSHookAop.loadUrl(web, jsFunName);
            }
        } else { //没打开通知择打开通知。
            ShareGoPushDialog shareGoPushDialog = new ShareGoPushDialog(mContext, funName, content);
            shareGoPushDialog.setOnListener(new ShareGoPushDialog.OnListener() {
                @Override
                public void onLeftClick(View view) {
                    if (funcMap.containsKey(2345) && !TextUtils.isEmpty(funcMap.get(2345))) {
                        Logger.debug(TAG, funcMap.get(2345) + "(0," + funName + ")");
                        String jsFunName = "javascript:" + funcMap.get(2345) + "(0," + "'" + funName + "'" + ")";
                        web.loadUrl(jsFunName);
                        JSHookAop.loadUrl(web, jsFunName);
                    }
                }

                @Override
                public void onRightClick(View view) {
                    NotificationsUtils.openPush(CommonWebClientActivity.this, 2345);
                }
            });
            shareGoPushDialog.show();
        }
    }

    @Override
    public void setFuncName(int funcCode, String funcName) {
        // Stores the callback name the page wants for a given code; onActivityResult, callLocation
        // and the receiver look names up here.
        funcMap.put(funcCode, funcName);
    }

    @Override
    public void setLoginMark(boolean loginMark) {
        // Read only by the cancelled-login branch of the receiver.
        this.loginMark = loginMark;
    }

    @Override
    public void headWithCustomTitle(NaviTitle naviTitle) {
        // Passes the bean title through the same priority order as the header methods, so the mall
        // home title still takes precedence.
        setHeadTitle(naviTitle);
    }

    @Override
    public void clearCustomTitle() {
        // Empty string makes setHeadTitle skip the custom-title branch.
        mCustomTitle = "";
    }

    private void showMore(HeadBean headBean, int drawable) {
        // Shows the more button with the given icon only when the bean has right buttons; the bean
        // itself must be non-null.
        if (headBean.getNaviRightList() != null && headBean.getNaviRightList().size() > 0) {
            mHeadMoreOptionRl.setVisibility(View.VISIBLE);
            mHeadMoreOptionIv.setImageResource(drawable);
        } else {
            mHeadMoreOptionRl.setVisibility(View.GONE);
        }
    }

    /**
     * 详情页Titlr的显示与隐藏
     *
     * @param isAppear
     */
    private void detailTitleDisplay(boolean isAppear) {
        // Switches each detail header icon between its plain and its background variant: opaque
        // mode uses a white bar, the tab titles, the divider and plain icons; transparent mode
        // hides those and shows the background variants.
        headDetailCtLayout.setBackgroundColor(isAppear ? getResources().getColor(R.color.white) : getResources().getColor(R.color.none_color));
        headDetailTitleContainer.setVisibility(isAppear ? View.VISIBLE : View.INVISIBLE);
        line.setVisibility(isAppear ? View.VISIBLE : View.GONE);
        headDetailBackImg.setVisibility(isAppear ? View.VISIBLE : View.INVISIBLE);
        headDetailBackImgBg.setVisibility(isAppear ? View.INVISIBLE : View.VISIBLE);
        headDetailMoreImg.setVisibility(isAppear ? View.VISIBLE : View.INVISIBLE);
        headDetailMoreImgBg.setVisibility(isAppear ? View.INVISIBLE : View.VISIBLE);
        headDetailShareImg.setVisibility(isAppear ? View.VISIBLE : View.INVISIBLE);
        headDetailShareImgBg.setVisibility(isAppear ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void asyncUrl(String url) {

    }

    @Override
    public void evaluateColumnSum(int goodsType) {
    }

    @Override
    public void onAppLeAiStatus(int isPlaying) {

    }

    @Override
    public void onAppLeAiSwitch(boolean status) {

    }

    @Override
    public void onCheckLeAiSwitchStatus() {

    }

    @Override
    public void onPageStarted(String s) {
        // Every new page starts from the normal header with no registered callbacks and no login
        // mark, so callbacks from the previous page cannot be triggered on the new one.
        Logger.debug(TAG,"initWindowStyle");
        mHeaderType = TYPE_NORMAL;
        resetWindowStyle();
        funcMap.clear();
        //清空缓存函数，避免调用异常
        loginMark = false;
        //清空登陆标识
        headDetailShareTipView.setVisibility(View.GONE);
        headKindCommon(null);
    }

    @Override
    public void onPageFinished() {

    }

    @Override
    public void callJsDate() {
        // Asks the page for its header data unless the url contains one of the four host strings
        // checked, then always sends the status bar height converted to dp through
        // getStatusBarHeight.
        if (web == null)
            return;
        if (!TextUtils.isEmpty(web.getUrl()) && (!web.getUrl().contains("mitem.lenovouat.com")
                && !web.getUrl().contains("mitem.lenovo.com.cn")
                && !web.getUrl().contains("bm.lenovouat.com")
                && !web.getUrl().contains("bm.lenovo.com.cn"))) {
            web.loadUrl("javascript:getNaviInfo()");
            JSHookAop.loadUrl(web, "javascript:getNaviInfo()");
        }
        int heightPixels = StatusBarUtil.getStatusBarHeight(this);
        String statusBarJs = "javascript:getStatusBarHeight(" + TDevice.pixelsToDp(this, heightPixels) + ")";
        web.loadUrl(statusBarJs);
        JSHookAop.loadUrl(web, statusBarJs);
    }

    @Override
    public void showTitle(String redirect) {
        // When the common header is visible and the redirect differs from the current url, the
        // redirect becomes the custom title; setHeadTitle(null) lets it apply unless the page is
        // the mall home.
        Logger.debug(TAG, "showTitle:" + redirect);
        isShow = false;
        if (headCommonLayout.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(web.getUrl())
                && !web.getUrl().equals(redirect)) {
            mCustomTitle = redirect;
            setHeadTitle(null);
        }
    }

    @Override
    public void onTopTabItemClick(NaviTypeTopTab tab, int index) {
        // Calls the tab's action with the tapped index, e.g. action "goTab" and index 2 becomes
        // "javascript:goTab(2)"; tabs without an action are ignored.
        String jsAction = tab.getAction();
        if (TextUtils.isEmpty(jsAction)) {
            return;
        }
        String jsFunName = "javascript:" + jsAction + "(" + index + ")";
        web.loadUrl(jsFunName);
        JSHookAop.loadUrl(web, jsFunName);
    }


    @Override
    public void onHomeAiTabChange(int position) {

    }

    /**
     * Hands every download to an ACTION_VIEW intent for the url and then finishes this activity.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onMsgCount(MsgUnreadCountData data) {
        // The helper decides from the current data whether the badge on the detail header is
        // shown.
        MsgCountHelper.checkMsgCountTextViewVisibility(mTvDetailMessageCount);
    }

    @Override
    public void onCancelMsg() {
        mTvDetailMessageCount.setVisibility(View.GONE);
    }

    @Override
    public void showSwitch(CheckOutSwitch checkOutSwitch) {
        // Returns before storing the switch result when no live request is pending; otherwise
        // stores it, starts the tab-bar file download, and opens the live room when live is on or
        // the room url in a web page when it is off, each only if that id or url is non-empty.
        if (toAppLiveParams == null) {
            return;
        }
        Switch.setAllSwitchResult(checkOutSwitch);
        HomeBottomJsonButtonHelper.getInstance().download(checkOutSwitch.getLeAiTabbarFileVersion(), checkOutSwitch.getLeAiTabbarLink());

        String roomId = toAppLiveParams.getRoomId();
        String roomURL = toAppLiveParams.getRoomURL();
        if (checkOutSwitch.isLive_status()) {
            if (StringUtils.isEmpty(roomId)) {
                return;
            }
            getLiveInfo(roomId);
        } else {
            if (StringUtils.isEmpty(roomURL)) {
                return;
            }
            UIHelper.openMallWeb(mContext, roomURL);
        }
    }

    private void getLiveInfo(String roomId) {
        // Creates and attaches the live presenter on first use; the result arrives in setLiveInfo
        // or showError.
        if (liveInfoPresenter == null) {
            liveInfoPresenter = new LiveInfoPresenterImpl();
            liveInfoPresenter.attachView(this);
        }
        liveInfoPresenter.getLiveInfo(roomId);
    }

    @Override
    public void setLiveInfo(LiveInfo liveInfo) {
        // Logs the room entry event and opens the live activity with the room id and the full
        // LiveInfo object as extras.
        ClubMonitor.getMonitorInstance().eventAction(
                "enterLiveRoomFromRoomList", EventType.COLLECTION,
                liveInfo.getRoomId(), true);
        toAppLiveParams.getRoomURL();
        Intent intent = new Intent(mContext, LiveActivity.class);
        intent.putExtra("roomId", liveInfo.getRoomId());
        intent.putExtra("liveInfo", liveInfo);
        startActivity(intent);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Logger.debug(TAG, "点击了虚拟返回键");

        // Back finishes the activity when there is no network or the browse-mode fragment is
        // shown, and the key still goes on to the default handling; with web history it either
        // finishes after payment or shows the notice dialog or steps back, consuming the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && (!TDevice.hasNetwork() || goodsDetailInBrowseMode)) {
            finish();
        } else if (keyCode == KeyEvent.KEYCODE_BACK && web.canGoBack()) {
            if (directlyFinish()) {
                return true;
            }

            showNoticeDialog(web);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        // The result is first forwarded to the WebView, then handled by request code: 0 for a
        // picked contact, 1234 and 2345 for notification settings, 1000 with result 100, and
        // CUSTOMIZE_CODE with the same result code; payment result extras are checked for any
        // code.
        super.onActivityResult(requestCode, resultCode, result);
        web.onActivityResult(requestCode, resultCode, result);
        Logger.debug(TAG, "requestCode=" + requestCode + "   resultCode="
                + resultCode);
        // Contact pick: reads the display name and id from the returned row, then queries phone
        // numbers for that contact id.
        if (result != null && requestCode == 0) {
            String peopleName = null;
            String result1 = null;
            try {
                // 获得联系人信息
                if (resultCode == Activity.RESULT_OK) {
                    //获得ContentResolver
                    ContentResolver reContentResolverol = getContentResolver();
                    //获得一个Cursor对象
                    Cursor cursor = managedQuery(result.getData(), null, null, null, null);
                    cursor.moveToFirst();
                    //得到人名
                    peopleName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    //得到id列
                    String peopleId = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
                    Cursor phone = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{peopleId}, null);

                    // Each phone row overwrites the last, so only the final number is passed to
                    // the page.
                    while (phone.moveToNext()) {
                        result1 = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    }
                }
                // The page's selectContractCallBack gets the number and then the name, each
                // quoted; a missing name or number shows a dialog instead.
                if (!TextUtils.isEmpty(peopleName) && !TextUtils.isEmpty(result1)) {
                    String jsFunName = "javascript:selectContractCallBack('" + result1 + "','" + peopleName + "')";
                    web.loadUrl(jsFunName);
                    JSHookAop.loadUrl(web, jsFunName);
                } else {
                    AlertDialog.Builder builder = DialogHelp.getDialog(this);
                    builder.setMessage("联系人姓名或电话号码不能为空");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    });
                    builder.create().show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // On any exception a missing contacts permission shows a toast and ends the
                // method, skipping the result handling below; with permission granted the error is
                // only printed.
                boolean hasPhoneContactsPermission = (getPackageManager().checkPermission(Manifest.permission.READ_CONTACTS,
                        getPackageName()) == PackageManager.PERMISSION_GRANTED);
                if (!hasPhoneContactsPermission) {
                    AppContext.showToast("未开通读取联系人权限,请先开通权限");
                    return;
                }
            }
        }
        // Returning from the settings opened by goNotificationSettingPage: detail_setRemind is
        // called with 'isClose', then 1 or 0 for the current state, then the saved key.
        if (requestCode == 1234) {//从通知设置页面返回
            if (NotificationsUtils.isNotificationEnabled(this)) {
                Logger.debug(TAG, "detail_setRemind(" + "'isClose'" + "," + 1 + ",'" + mNotificationKey + "')");
                String jsFunName = "javascript:detail_setRemind(" + "'isClose'" + "," + 1 + "," + "'" + mNotificationKey + "'" + ")";
                web.loadUrl(jsFunName);
                JSHookAop.loadUrl(web, jsFunName);
            } else {
                Logger.debug(TAG, "detail_setRemind(" + "'isClose'" + ",0," + mNotificationKey + "')");
                String jsFunName = "javascript:detail_setRemind(" + "'isClose'" + "," + 0 + "," + "'" + mNotificationKey + "'" + ")";
                web.loadUrl(jsFunName);
                JSHookAop.loadUrl(web, jsFunName);
            }
        } else if (requestCode == 2345) {//活动的通知设置
            // Returning from the settings opened by getShareNotificationEnable: the page's 2345
            // callback gets 1 or 0 and the saved actId, but only if the page still has that
            // callback registered.
            if (funcMap.containsKey(2345) && !TextUtils.isEmpty(funcMap.get(2345))) {
                if (NotificationsUtils.isNotificationEnabled(this)) {
                    Logger.debug(TAG, funcMap.get(2345) + "(" + 1 + "," + actId + ")");
                    String jsFunName = "javascript:" + funcMap.get(2345) + "(1," + "'" + actId + "'" + ")";
                    web.loadUrl(jsFunName);
                    JSHookAop.loadUrl(web, jsFunName);
                } else {
                    Logger.debug(TAG, funcMap.get(2345) + "(" + 0 + "," + actId + ")");
                    String jsFunName = "javascript:" + funcMap.get(2345) + "(" + 0 + "," + "'" + actId + "'" + ")";
                    web.loadUrl(jsFunName);
                    JSHookAop.loadUrl(web, jsFunName);
                }
            }
        }
        // Maps the pay_result extra case-insensitively: "success" and "cancel" get their own
        // toasts, "fail", null or empty keep the failure toast, and any other value, e.g.
        // "pending", clears the tip so no toast appears.
        if (result != null && result.getExtras() != null) {
            if (result.getExtras().containsKey("pay_result")) {
                try {
                    Bundle bundle = result.getExtras();
                    if (!bundle.containsKey("pay_result")) {
                        return;
                    }
                    String str = bundle.getString("pay_result");
                    String tip = "支付失败！";

                    if (!TextUtils.isEmpty(str)) {
                        if (str.equalsIgnoreCase("success")) {
                            tip = "支付成功！";
                        } else if (str.equalsIgnoreCase("cancel")) {
                            tip = "用户取消了支付";
                        } else if (!str.equalsIgnoreCase("fail")) {
                            tip = "";
                        }
                    }
                    if (!TextUtils.isEmpty(tip)) {
                        AppContext.showToast(tip);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        //选取手机号码返回后回调页面
        if (requestCode == 1000 && resultCode == 100) {
            // Calls the page's 1000 callback with no arguments only when it was registered.
            if (funcMap.containsKey(1000) && !TextUtils.isEmpty(funcMap.get(1000))) {
                String jsFunName = "javascript:" + funcMap.get(1000) + "()";
                web.loadUrl(jsFunName);
                JSHookAop.loadUrl(web, jsFunName);
            }
        }
        // Passes the CUSTOMIZE_KEY extra quoted to the page's 1001 callback, e.g.
        // "javascript:fn('abc')".
        if (result != null) {
            //过滤返回符合条件的
            if (requestCode == CUSTOMIZE_CODE && resultCode == CUSTOMIZE_CODE) {
                if (funcMap.containsKey(CUSTOMIZE_CODE) && !TextUtils.isEmpty(funcMap.get(CUSTOMIZE_CODE))) {
                    String stringExtra = result.getStringExtra(CUSTOMIZE_KEY);
                    Logger.debug(TAG, "funcMap.get(CUSTOMIZE_CODE)--> " + funcMap.get(CUSTOMIZE_CODE));
                    Logger.debug(TAG, "stringExtra--> " + stringExtra);
                    String jsFunName = "javascript:" + funcMap.get(CUSTOMIZE_CODE) + "('" + stringExtra + "')";
                    web.loadUrl(jsFunName);
                    JSHookAop.loadUrl(web, jsFunName);
                }
            }
        }
    }

    /**
     * Grant callback from the latest permission request; each request replaces it, so only the
     * most recent requester is notified.
     */
    private PermissionUtils.PermissionGrant mPermissionGrant;

    @Override
    public void requestPermission(int requestCode, final PermissionUtils.PermissionGrant mPermissionGrant) {
        // In browse mode no permission is requested; the browse-exit view is shown instead, so the
        // stored callback is not called.
        this.mPermissionGrant = mPermissionGrant;
        if (TDevice.isBrowseMode()) {
            TDevice.showBrowseExitView(this);
        } else {
            PermissionUtils.requestPermission(this, requestCode, mPermissionGrant);
        }
    }

    @Override
    public void requestPermission(int requestCode, final PermissionUtils.PermissionGrant mPermissionGrant, boolean isLocation) {
        this.mPermissionGrant = mPermissionGrant;
        if (TDevice.isBrowseMode()) {
            TDevice.showBrowseExitView(this);
        } else {
            PermissionUtils.requestPermission(this, requestCode, mPermissionGrant, isLocation);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Logger.debug(TAG, "onRequestPermissionsResult");
        // Results arrive for the stored callback only for the listed request codes; empty results
        // or a missing callback are ignored.
        if (permissions == null || permissions.length <= 0
                || mPermissionGrant == null) {
            return;
        }
        if (requestCode == PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE
                || requestCode == PermissionUtils.CODE_READ_EXTERNAL_STORAGE
                || requestCode == PermissionUtils.CODE_CAMERA
                || requestCode == PermissionUtils.CODE_CAMERA_VIDEO
                || requestCode == PermissionUtils.CODE_ACCESS_FINE_LOCATION
                || requestCode == PermissionUtils.CODE_READ_MEDIA_IMAGES) {
            PermissionUtils.requestPermissionsResult(this, requestCode, permissions,
                    grantResults, mPermissionGrant);
        }
    }

    /**
     * 返回到当前页面栈的起始页，无法返回时关闭页面
     */
    public void handleCurrentPage() {
        // Finishes outright for order-to-detail pages and the two checkout flags; otherwise jumps
        // back to the first entry of the WebView history, or finishes when that jump is not
        // possible.
        if (web != null) {
            if (getIntent() != null && StringUtils.isEmpty(mFlag)) {
                mFlag = getIntent().getStringExtra(FLAG);
                Logger.debug(TAG, "handleCurrentPage---mFlag---> " + mFlag);
            }
            if (mOrderToDetail ||
                    (  TextUtils.equals(mFlag, CommonWebClientActivity.CART_TO_CHECKOUT) ||
                       TextUtils.equals(mFlag, PAY_BALANCE_TO_CHECKOUT)   )) {
                finish();
            } else {
                // Offset from the newest entry to the first: with four history entries and the
                // last one current, 1 - 4 = -3 lands on the first.
                int backIndex = 1 - web.copyBackForwardList().getSize();
                if (web.canGoBackOrForward(backIndex)) {
                    web.goBackOrForward(backIndex);
                } else {
                    finish();
                }
            }
        }
    }

    private boolean directlyFinish() {
        // Only after a payment: finishes and returns true while the web client's page flag is at
        // most PAGE_ORDERlIST, and returns false above it so normal back handling runs; without
        // payment it always returns false.
        int pageFlag = myWebViewClient.getPageFlag();
        Logger.debug(TAG, "pageFlag:" + pageFlag);
        if (mPaySuccess) {
            if (pageFlag > MyWebViewClient.PAGE_ORDERlIST) {
                return false;
            }
            finish();
            return true;
        }
        return false;
    }

    @Override
    public void setPaySuccess() {
        this.mPaySuccess = true;
    }

    @Override
    public void setOrderToDetail(boolean orderToDetail) {
        mOrderToDetail = orderToDetail;
    }

    @Override
    public void isOrderList() {
        // Marks the current page as the order list in the web client, which directlyFinish then
        // compares against.
        if (myWebViewClient != null) {
            myWebViewClient.setPageFlag(MyWebViewClient.PAGE_ORDERlIST);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // This activity is the dismiss listener of the wait dialog, so dismissing it ends the
        // pending cashier request.
        GoCashierHelper.getInstance().finishRequest();
    }

    @Override
    public void showCashierDialog(boolean isCancel) {
        // The wait dialog is created once and reused; isCancel true makes it non-cancelable.
        if (mSmartDialog == null) {
            mSmartDialog = DialogHelp.getSmartWaitDialog(mContext, mContext.getString(R.string.please_waiting_text), this);
        }
        mSmartDialog.setCancelable(!isCancel);
        mSmartDialog.show();
    }

    public void hideCashierDialog() {
        if (mSmartDialog != null) {
            mSmartDialog.dismiss();
        }
    }

    @Override
    public void setWarrantyNotRefresh(boolean warrantyNotRefresh) {
        this.warrantyNotRefresh = warrantyNotRefresh;
    }

    @Override
    public void onSuccess(final String orderId, final String totalAmount, final String brandCode, CashierInfoResult result, final String aliPayFlag) {
        // Shows any server tips, opens the cashier and hides the wait dialog; a "wap_settlement"
        // flag then rewinds or closes this page and "wap_order" closes it.
        if (!TextUtils.isEmpty(result.tips)) {
            Toast.makeText(mContext, result.tips, Toast.LENGTH_SHORT).show();
        }
        UIHelper.openCashier(this, orderId, totalAmount, brandCode, aliPayFlag, result, "");
        hideCashierDialog();
        if (TextUtils.equals(aliPayFlag, "wap_settlement")) {
            handleCurrentPage();
        } else if (TextUtils.equals(aliPayFlag, "wap_order")) {
            finish();
        }
    }

    @Override
    public void onFailure(String error, String url, String aliPayFlag) {
        // Shows the error and opens the given url in a new web page, then applies the same flag
        // handling as onSuccess.
        hideCashierDialog();
        AppContext.showToast(error);
        UIHelper.openMallWeb(this, url);
        if (TextUtils.equals(aliPayFlag, "wap_settlement")) {
            handleCurrentPage();
        } else if (TextUtils.equals(aliPayFlag, "wap_order")) {
            finish();
        }
    }

    @Override
    public void onError(ClubError clubError, String aliPayFlag) {
        // Only the "wap_settlement" flag opens the order list and rewinds or closes this page;
        // other flags just show the error.
        hideCashierDialog();
        AppContext.showToast(clubError.getErrorMessage());
        if (TextUtils.equals(aliPayFlag, "wap_settlement")) {
            UIHelper.openMallWeb(this, UrlPath.MALL_ORDER_LIST);
            handleCurrentPage();
        }
    }

    private void serviceValid() {
        // Preference flag makes the location service prompt appear at most once for the app.
        boolean prompt = SharePrefUtil.getBoolean(this, "wapLocationService", false);
        if (prompt) {
            return;
        }
        SharePrefUtil.saveBoolean(this, "wapLocationService", true);
        PermissionUtils.checkLocationServiceEnabledAndPrompt(this, null, null, null);
    }

    @Override
    public void setMessageGone() {
        // Hides the unread badge; the more buttons call it before opening the popup.
        mTvDetailMessageCount.setVisibility(View.GONE);
    }

    @Override
    public void showWaitDailog() {
        // Runs the base class handling and then showWaitDialog.
        super.showWaitDailog();
        showWaitDialog();
    }

    @Override
    public void hideWaitDailog() {
        super.hideWaitDailog();
        hideWaitDialog();
    }

    @Override
    public void showError(ClubError clubError, int errorCode) {
        super.showError(clubError, errorCode);
        // Error code 10001 from the presenters opens the pending room url in a web page when one
        // exists; other codes show the error message centred.
        if (errorCode == 10001) {
            if (toAppLiveParams == null) {
                return;
            }
            String roomURL = toAppLiveParams.getRoomURL();
            if (StringUtils.isEmpty(roomURL)) {
                return;
            }
            UIHelper.openMallWeb(mContext, roomURL);
        } else {
            AppContext.showToast(clubError.getErrorMessage(), Gravity.CENTER);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void onAILongPressInput(int isPlaying) {

    }

    @Override
    public void onGetAiEntryInfo() {

    }

    @Override
    public void visibleBottomAudioBtn(AppAudioBean appAudioBean) {
    }

    @Override
    public void hideBottomAudioBtn() {

    }

    @Override
    public void onLexiangEmbedCall(LexiangEmbeddingBean.Wap2AppBean bean) {

    }

    @Override
    public void hideLoadingView(int delay) {

    }

    @Override
    public String getMonitorCode() {
        return "";
    }
}
