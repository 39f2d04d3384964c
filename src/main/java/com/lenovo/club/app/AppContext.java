/*
 * Boots the application process: onCreate installs a crash handler, loads a native library and
 * picks the night mode, then init runs the start-up chain only in the main process. Start-up is a
 * chain of callbacks: initClientSDK, then initPrivateKey, then initTrackingPoint. After that,
 * initConfigure builds the HTTP client and header listener and hands control to its caller. In
 * full mode the caller then starts the third-party SDKs, data and emoji; in browse mode it loads
 * only the data. Shared state lives in the preferences behind get and set, in the SDKRequestConfig
 * singleton and in the static instance.
 */
package com.lenovo.club.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushConfig;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.danikula.videocache.HttpProxyCacheServer;
import com.google.gson.Gson;
import com.ishumei.smantifraud.SmAntiFraud;
import com.lenovo.app.apm.sdk.InitConfigBuilder;
import com.lenovo.app.apm.sdk.LenovoApmSdk;
import com.lenovo.club.app.api.ApiHttpClient;
import com.lenovo.club.app.common.BaseApplication;
import com.lenovo.club.app.core.cache.disklrucache.LruHelper;
import com.lenovo.club.app.core.util.SharePrefUtil;
import com.lenovo.club.app.flutter.utils.FlutterUtil;
import com.lenovo.club.app.jpush.util.JPushUtil;
import com.lenovo.club.app.network.NetworkManager;
import com.lenovo.club.app.notice.HandleHttpHeaderListener;
import com.lenovo.club.app.page.customize.util.CustomizeKeZiResourceHelper;
import com.lenovo.club.app.page.goods.preview.PreviewHeadersInjector;
import com.lenovo.club.app.pageinfo.chuda.maxtime.DownTimerHelper;
import com.lenovo.club.app.pageinfo.chuda.time.AppTimeEventManager;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.service.decyption.DecryptionWrapper;
import com.lenovo.club.app.service.home.module.AppSdkKey;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.service.utils.UtilsSharedPreferwnces;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.AntiAttackHelper;
import com.lenovo.club.app.util.CheckDeviceHelper;
import com.lenovo.club.app.util.ChoreographerHelper;
import com.lenovo.club.app.util.DataCleanManager;
import com.lenovo.club.app.util.JiguangBindIDHelper;
import com.lenovo.club.app.util.JiguangUnBindIDHelper;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.RsaOaepCiper;
import com.lenovo.club.app.util.SMDeviceIDHelper;
import com.lenovo.club.app.util.SetttingCustomEmojiManager;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.Switch;
import com.lenovo.club.app.util.SystemTool;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.ThirdSDKHelper;
import com.lenovo.club.app.util.UniqueKeyUtils;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.util.AesUtil3;
import com.lenovo.club.emoji.EmojiBase;
import com.lenovo.club.user.User;
import com.lenovo.lsf.lenovoid.LenovoIDApi;
import com.lenovo.safeenv.CheckRunnable;
import com.lenovo.safeenv.SafeEnvCheckHelper;
import com.lenovo.tracking.point.TrackingPointManager;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.KeyPair;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import pers.zy.borderlib.utils.GradientBorderInit;

import play.club.clubtag.App;
import play.club.gallery.utils.HandlerUtils;

/**
 * 描述：应用程序Context对象，可获取应用程序的信息（AppConfig中获取）
 */
public class AppContext extends BaseApplication {
    private static final String ENV_PRE = "pre";
    private static final String ENV_UAT = "uat";
    private static final String ENV_RELEASE = "release";

    /**
     * Returns null until initClientSDK has run, since that is the only place in this class that
     * assigns wssUrl.
     */
    public String getWssUrl() {
        return wssUrl;
    }

    /**
     * Written only by initClientSDK here, but it is public, so any caller can also read or
     * overwrite it directly.
     */
    public String wssUrl;

    /**
     * Assigned in onCreate before init runs, so getInstance returns null only before the
     * application object's onCreate has reached that line.
     */
    private static AppContext instance;
    public static final int PAGE_SIZE = 20;// 默认分页大小

    /**
     * Created lazily by getVideoProxy and then reused for the life of the process.
     */
    private HttpProxyCacheServer videoProxy;

    /**
     * Carries the outcome of each asynchronous start-up step; in this class the callers treat
     * onError as a signal to keep going, so both methods usually lead to the same next step.
     */
    public interface InitDataCallback {
        void onSuccess();
        void onError();
    }

    /**
     * MultiDex.install runs after super.attachBaseContext because it needs the attached base
     * context, and before onCreate so classes in secondary dex files can be loaded there.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * App.initAppCamera and FlutterUtil.init run before instance is set, so they must not depend
     * on getInstance. The night mode is chosen before init, ahead of any activity being created.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        App.initAppCamera(context());
        FlutterUtil.init(this);
        instance = this;
        //注册App异常崩溃处理器
        Thread.setDefaultUncaughtExceptionHandler(AppException.getAppExceptionHandler(context()));
        System.loadLibrary("msaoaidsec");
        SystemTool.fixWebViewMultiProcessIssue(this);
        //设定夜间模式
        if (getNightModeSwitch()) {
            // The manual dark switch wins over following the system. Both switches return false
            // unless isNeedSupportDark is true, in which case the app is forced to light mode,
            // e.g. on a build where none of the three pre-install checks pass.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else if (getSystemModeSwitch()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        // init returns at once in any process other than the main one, so secondary processes get
        // only the steps above.
        init();
    }

    /**
     * Starts the APM SDK with block monitoring on and its crash monitor off; the union id is the
     * stored login id, which is empty when no one is logged in.
     */
    private void initAPM() {
        InitConfigBuilder builder = new InitConfigBuilder();
        builder.setDebug(false)
                .enableBlockMonitor(true)
                .enableCrashMonitor(false)
                .setAppId("YOUR_APM_APP_ID")
                .setEnv("release")
                .setUnionId(get("KEY_LENOVO_ID", ""))
                .setChannel(UtilsSharedPreferwnces.getChannelName(this));
        LenovoApmSdk.init(this, builder);
    }

    /**
     * The device mode decides the scope. Full mode runs configuration, then SDKs, data and emoji,
     * while browse mode only configures and loads data; in any other mode only the steps before
     * the branch run. Both callbacks do the same work, so a failed configuration step still lets
     * start-up go on.
     */
    private void init() {
        if (!TDevice.isMainProcess(context())) {
            return;
        }
        Logger.debug(TAG, "initSDK: AppContext init");
        TrackingPointManager.INSTANCE.init(context());
        GradientBorderInit.init(context());
        AntiAttackHelper.registerActivityLifecycleCallbacks(context());

        initLogger();
        initGlideUncheckCertificate();
        // Starts the environment check; on a warning its callback ends the app (see checkENV).
        checkENV();
        DownTimerHelper.getInstance().onStart();
        AppTimeEventManager.getInstance().start();
        // Read once at start from the preferences; a later change to KEY_CLUB_SWITCH takes effect
        // only after another assignment.
        Switch.serviceSwitch = get("KEY_CLUB_SWITCH", false);
        if (TDevice.isALLMode()) {
            // Clipboard checking defaults to on when never stored, and is read only in full mode.
            Switch.checkClipBoard = get("KEY_CLIPBOARD_SWITCH", true);
            initConfigure(new InitDataCallback() {
                @Override
                public void onSuccess() {
                    initSDK();
                    initData();
                    initEmoji();
                }

                @Override
                public void onError() {
                    initSDK();
                    initData();
                    initEmoji();
                }
            });
        } else if (TDevice.isBrowseMode()) {
            initConfigure(new InitDataCallback() {
                @Override
                public void onSuccess() {
                    initData();
                }

                @Override
                public void onError() {
                    initData();
                }
            });
        }
    }

    private void initLogger() {
        Logger.isDebug = false;
        com.lenovo.tracking.point.utils.Logger.isDebug = false;
        // SDKLogger copies Logger.isDebug, so it must be assigned after Logger.isDebug is set
        // above.
        SDKLogger.isDebug = Logger.isDebug;
        Logger.initLogger();
        ChoreographerHelper.getInstance().start();
    }

    /** The form that the start after the consent dialogs calls: no one waits for the result. */
    public void initConfigure() {
        // Both callbacks are empty, so the wrapped call still builds the HTTP client and header
        // listener but nothing follows them.
        initConfigure(new InitDataCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Off the main process this reports onError without touching the HTTP client. Otherwise the
     * HTTP client and header listener are built once initClientSDK finishes, whatever its outcome,
     * and only then is the caller's callback run. Callers can therefore rely on ApiHttpClient
     * being ready in either callback.
     */
    public void initConfigure(InitDataCallback callback) {
        if (!TDevice.isMainProcess(context())) {
            callback.onError();
            return;
        }
        Logger.debug(TAG, "initConfigure");
        initClientSDK(new InitDataCallback() {
            @Override
            public void onSuccess() {
                ApiHttpClient.initAsyncHttpClient();
                initHttpHeaderListener();
                callback.onSuccess();
            }

            @Override
            public void onError() {
                ApiHttpClient.initAsyncHttpClient();
                initHttpHeaderListener();
                callback.onError();
            }
        });
    }

    /**
     * Does nothing outside full mode. The four init flags are reset to false first, and each SDK
     * init sets its own flag to true only when its key is present. After a run, the flags
     * therefore show which SDKs actually started.
     */
    public void initSDK() {
        if (TDevice.isALLMode()) {
            initShenCe(context());
            initAPM();
            set("KEY_SM_INIT", false);
            set("KEY_WX_INIT", false);
            set("KEY_BUGLY_INIT", false);
            set("KEY_JPUSH_INIT", false);
            Logger.debug(TAG, "initSDK: AppContext initSDK====");
            // The SDK keys arrive asynchronously; every key-dependent SDK starts only in
            // onSuccess, while refreshData runs in both branches.
            ThirdSDKHelper.Companion.getInstance().asyncSdkKey(new ThirdSDKHelper.SdkKeyCallback() {
                @Override
                public void onSuccess(AppSdkKey appSdkKey) {
                    Logger.debug("sdkkey", "appSdkKey loaded");
                    initShareSDK();
                    initSmSDK();
                    initBugly();
                    // Push starts 3000 ms after the other SDKs on the main handler, so
                    // KEY_JPUSH_INIT stays false for at least that long.
                    HandlerUtils.getMainHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            initJiGuang();
                        }
                    }, 3000L);
                    initBaiduMapSDK();
                    ThirdSDKHelper.Companion.getInstance().refreshData();
                }

                @Override
                public void onError() {
                    ThirdSDKHelper.Companion.getInstance().refreshData();
                }
            });
        }
    }

    /**
     * Guarded on the main process again because initData is public and can be called outside init.
     */
    public void initData() {
        if (!TDevice.isMainProcess(context())) {
            return;
        }
        Logger.debug(TAG, "initData");
        // Registers LenovoIDApi with the account service host before the LRU disk cache is set up.
        LenovoIDApi.init(context(), "id.service.example", null);
        LruHelper.getInstance().init(context());
    }

    public void initEmoji() {
        SetttingCustomEmojiManager.getInstance().init(context());
        CustomizeKeZiResourceHelper.getInstance().init();
    }

    /**
     * Fills SDKRequestConfig with device, version and host data and restores the stored session
     * for a logged-in user. It then hands off to initPrivateKey; both outcomes of that continue to
     * initTrackingPoint, whose result is passed to the caller.
     */
    private void initClientSDK(InitDataCallback callback) {
        // The host defaults to the built-in API address when APP_LENOVO_HOST has never been
        // stored.
        String apiUrl = get("APP_LENOVO_HOST", "https://api.service.example");
        wssUrl = "wss://live.service.example";
        // In full mode the three device ids come from UniqueKeyUtils; in any other mode getAid is
        // passed for all three and the push registration id is empty.
        SDKRequestConfig.getInstance().init(context(),
                TDevice.isALLMode() ? UniqueKeyUtils.getUniqueKey() : UniqueKeyUtils.getAid(),
                TDevice.isALLMode() ? UniqueKeyUtils.getOAID() : UniqueKeyUtils.getAid(),
                TDevice.isALLMode() ? UniqueKeyUtils.getAndroidId() : UniqueKeyUtils.getAid(),
                TDevice.getVersionName(),
                "release",
                true,
                apiUrl,
                1000162,
                UniqueKeyUtils.getAid(),
                TDevice.isALLMode() ? JPushInterface.getRegistrationID(context()) : "",
                TDevice.isALLMode(),
                TDevice.isSimpleMode(),
                TrackingPointManager.INSTANCE.getToken());

        // Session restore runs only for a logged-in user; a logged-out start leaves token, session
        // and item id unset here.
        if (LoginUtils.isLogined(context())) {
            String cipherToken = getDecyption("KEY_SESSION_TOKEN_ID_CIPHER", "");
            String cipherSession = getDecyption("KEY_SESSION_ID_CIPHER", "");
            // The encrypted values are used only when both are present; if just one is, the code
            // falls through to the plaintext branch below.
            if (!StringUtils.isEmpty(cipherToken) && !StringUtils.isEmpty(cipherSession)) {
                //存在已加密的会话
                SDKRequestConfig.getInstance().setToken(cipherToken);
                SDKRequestConfig.getInstance().setAuthSession(cipherSession);
            } else {
                //会话未加密或不存在
                String token = get("KEY_SESSION_TOKEN_ID", "");
                String sessionId = get("KEY_SESSION_ID", "");
                String webCookie = get("KEY_LENOVO_WEB_COOKIE", "");
                // Migrates a plaintext session only when both token and session id are non-empty;
                // otherwise nothing is set. The cipher copies are written, the config gets the
                // plaintext values, and the plaintext keys are removed, so the next start takes
                // the encrypted branch above. The web cookie is migrated too, even when it is
                // empty.
                if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(sessionId)) {
                    //会话存在但未加密
                    setEncyption("KEY_SESSION_TOKEN_ID_CIPHER", token);
                    setEncyption("KEY_SESSION_ID_CIPHER", sessionId);
                    setEncyption("KEY_LENOVO_WEB_COOKIE_CIPHER", webCookie);
                    //设置SDKConfig
                    SDKRequestConfig.getInstance().setToken(token);
                    SDKRequestConfig.getInstance().setAuthSession(sessionId);
                    //移除明文
                    remove("KEY_SESSION_TOKEN_ID");
                    remove("KEY_SESSION_ID");
                    remove("KEY_LENOVO_WEB_COOKIE");
                }
            }

            // The item id is cached under KEY_LENOVO_ITEM_ID_V2. When it is absent, it is parsed
            // from the encrypted web cookie and stored. An empty result is stored as empty, so
            // parsing is tried again on the next start.
            String itemId = get("KEY_LENOVO_ITEM_ID_V2", "");
            if (StringUtils.isEmpty(itemId)) {
                itemId = getItemIDFromCookie();
                set("KEY_LENOVO_ITEM_ID_V2", itemId);
            }
            SDKRequestConfig.getInstance().setItemId(itemId);
        }

        // initTrackingPoint runs whether or not the key setup succeeded.
        initPrivateKey(new InitDataCallback() {
            @Override
            public void onSuccess() {
                initTrackingPoint(callback);
            }

            @Override
            public void onError() {
                initTrackingPoint(callback);
            }
        });
    }

    /**
     * Off the main process this reports onError at once. When RsaOaepCiper has no key in the key
     * store, a new pair is made asynchronously and the stored secret key, iv and version are
     * cleared. initSecretKeyData then sets up AesUtil3 but finds no key or iv and skips
     * setEncryptInfo. With a key present, the stored values are used as they are and success is
     * reported synchronously.
     */
    public void initPrivateKey(final InitDataCallback callback) {
        if (!TDevice.isMainProcess(context())) {
            callback.onError();
            return;
        }

        if (!RsaOaepCiper.isHaveKeyStore()) {
            RsaOaepCiper.createKeyAsync(new RsaOaepCiper.KeyCreationCallback() {
                @Override
                public void onSuccess(KeyPair keyPair) {
                    BaseApplication.set("KEY_SECRET_KEY", "");
                    BaseApplication.set("KEY_SECRET_IV", "");
                    BaseApplication.set("KEY_SECRET_VERSION", "");
                    initSecretKeyData();
                    callback.onSuccess();
                }

                @Override
                public void onError(Exception e) {
                    // A failed key creation leaves the stored secret values as they were and skips
                    // initSecretKeyData.
                    Logger.error(TAG, "RsaOaepCiper createKeyAsync onError:" + e.getMessage());
                    callback.onError();
                }
            });
        } else {
            initSecretKeyData();
            callback.onSuccess();
        }
    }

    /**
     * AesUtil3 is initialized with the private key on every call. Encryption info goes to
     * SDKRequestConfig only when both key and iv are non-empty, e.g. key "k" with iv "" returns
     * early. The version may be empty, and any exception from setEncryptInfo is only printed.
     */
    private void initSecretKeyData() {
        AesUtil3.getInstance().init(new DecryptionWrapper(context(), RsaOaepCiper.getPrivateKey()));

        String key = get("KEY_SECRET_KEY", "");
        String iv = get("KEY_SECRET_IV", "");
        String version = get("KEY_SECRET_VERSION", "");

        if (StringUtils.isEmpty(key) || StringUtils.isEmpty(iv)) {
            return;
        }

        try {
            SDKRequestConfig.getInstance().setEncryptInfo(key, iv, version);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the outcome of TrackingPointManager's key setup straight to the caller; off the main
     * process it reports onError.
     */
    public void initTrackingPoint(final InitDataCallback callback) {
        if (!TDevice.isMainProcess(context())) {
            callback.onError();
            return;
        }
        TrackingPointManager.INSTANCE.initPrivateKey(context(), new TrackingPointManager.InitTrackingDataCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError() {
                callback.onError();
            }
        });
    }

    /**
     * Without a push app key from ThirdSDKHelper, push is not initialized and KEY_JPUSH_INIT keeps
     * the false set in initSDK.
     */
    public void initJiGuang() {
        String appKey = ThirdSDKHelper.Companion.getInstance().getJPushAPPKEY();
        if (TextUtils.isEmpty(appKey)) {
            return;
        }
        set("KEY_JPUSH_INIT", true);
        JPushInterface.setDebugMode(false);
        JCollectionAuth.enableAutoWakeup(context(), false);
        JCollectionAuth.setAuth(context(), true);
        // The config carries the main push key plus vendor channel ids and keys from
        // ThirdSDKHelper; only the main key is checked for emptiness.
        JPushConfig jPushConfig = new JPushConfig();
        jPushConfig.setMzAppId(ThirdSDKHelper.Companion.getInstance().getMeiZuAPPID());
        jPushConfig.setMzAppKey(ThirdSDKHelper.Companion.getInstance().getMeiZuAPPKEY());
        jPushConfig.setXmAppId(ThirdSDKHelper.Companion.getInstance().getXiaoMiAPPID());
        jPushConfig.setXmAppKey(ThirdSDKHelper.Companion.getInstance().getXiaoMiAPPKEY());
        jPushConfig.setjAppKey(appKey);
        jPushConfig.setOppoAppId(ThirdSDKHelper.Companion.getInstance().getOppoAPPID());
        jPushConfig.setOppoAppKey(ThirdSDKHelper.Companion.getInstance().getOppoAPPKEY());
        jPushConfig.setOppoAppSecret(ThirdSDKHelper.Companion.getInstance().getOppoAPPSECRET());
        JPushInterface.init(context(), jPushConfig);
        // Sets the status bar icon used by the default notification builder.
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context());
        builder.statusBarDrawable = R.drawable.jpush_status_icon;
        JPushInterface.setDefaultPushNotificationBuilder(builder);
        // Runs the same two tag/alias actions as configJpush on each push start.
        JPushUtil.onTagAliasAction(context(), 1010);
        JPushUtil.onTagAliasAction(context(), 1007);
    }

    private void initShareSDK() {
        initWXSDK();
        initQQSDK();
    }

    private void initQQSDK() {

    }

    /**
     * Registers the app id with the WXAPI only when ThirdSDKHelper supplies one, and records
     * KEY_WX_INIT as true beforehand.
     */
    public void initWXSDK() {
        String appId = ThirdSDKHelper.Companion.getInstance().getWechatAPPID();
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        set("KEY_WX_INIT", true);
        WXAPIFactory.createWXAPI(this, appId, true).registerApp(appId);
    }

    /**
     * Privacy consent is declared to both the map and location SDKs before
     * SDKInitializer.initialize. The API key is set afterwards, with no empty check.
     */
    public void initBaiduMapSDK() {
        SDKInitializer.setAgreePrivacy(context(), true);
        LocationClient.setAgreePrivacy(true);
        SDKInitializer.initialize(context());
        SDKInitializer.setApiKey(ThirdSDKHelper.Companion.getInstance().getABaiduMapAPPKEY());
    }

    /**
     * Needs both the public key and the organization; if either is empty, the anti-fraud SDK is
     * skipped and KEY_SM_INIT stays false.
     */
    public void initSmSDK() {
        String public_key = ThirdSDKHelper.Companion.getInstance().getSMPUBLIC();
        String organization = ThirdSDKHelper.Companion.getInstance().getSMORGANIZATION();

        if (TextUtils.isEmpty(public_key) || TextUtils.isEmpty(organization)) {
            return;
        }
        set("KEY_SM_INIT", true);
        SmAntiFraud.SmOption option = new SmAntiFraud.SmOption();
        option.setOrganization(organization);
        option.setAppId("YOUR_SM_APP_ID");
        option.setPublicKey(public_key);

        // Each entry names a field the anti-fraud SDK is told not to collect.
        Set<String> notCollectSet = new HashSet<>();
        notCollectSet.add("adid");
        notCollectSet.add("apps");
        notCollectSet.add("bssid");
        notCollectSet.add("imei");
        notCollectSet.add("imsi");
        notCollectSet.add("mac");
        notCollectSet.add("net");
        notCollectSet.add("riskapp");
        notCollectSet.add("sn");
        notCollectSet.add("props_sn");
        notCollectSet.add("ssid");
        notCollectSet.add("wifiip");
        notCollectSet.add("cell");
        notCollectSet.add("operator");
        option.setNotCollect(notCollectSet);

        option.setUsingHttps(true);
        SmAntiFraud.create(context(), option);
        Logger.debug(TAG, "initSDK: AppContext initSmSDK");

        // The device id lookup runs only after SmAntiFraud.create, since its fallback path reads
        // SmAntiFraud.getDeviceId.
        initSMDeviceId();
    }

    /**
     * Returns outside the main process or outside full mode. A cached id shorter than 1000
     * characters is applied at once, so requests carry it before the fresh lookup. After 1000 ms,
     * SMDeviceIDHelper is asked for a current id.
     */
    public void initSMDeviceId() {
        if (!TDevice.isMainProcess(context())) {
            return;
        }

        if (!TDevice.isALLMode()) {
            return;
        }

        String cacheId = get("KEY_SM_DEVICE_ID", "");
        if (!StringUtils.isEmpty(cacheId) && cacheId.length() < 1000) {
            SDKRequestConfig.getInstance().setSMDeviceId(cacheId);
        }

        HandlerUtils.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SMDeviceIDHelper.getSMDeviceIDAsync(new SMDeviceIDHelper.SMDeviceIDCallback() {
                    @Override
                    public void onSuccess(String deviceId) {
                        // A fresh id of 1 to 1000 characters is stored and applied. An empty or
                        // longer id, or an error, switches to the SDK's server id callback.
                        if (!StringUtils.isEmpty(deviceId) && deviceId.length() <= 1000) {
                            set("KEY_SM_DEVICE_ID", deviceId);
                            SDKRequestConfig.getInstance().setSMDeviceId(deviceId);
                        } else {
                            //回退SDK
                            registerServerIdCallback();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        registerServerIdCallback();
                    }
                });
            }
        }, 1000L);
    }

    /**
     * Waits for the SDK's server callback and then asks SMDeviceIDHelper again.
     * SmAntiFraud.getDeviceId is preferred, then the client id from the callback, each only when
     * non-empty and under 1000 characters, and only those two cases store the id. Otherwise the
     * client id is applied as it is, without being stored.
     */
    private void registerServerIdCallback() {
        SmAntiFraud.registerServerIdCallback(new SmAntiFraud.IServerSmidCallback() {
            @Override
            public void onSuccess(String clientDeviceId) {
                SMDeviceIDHelper.getSMDeviceIDAsync(new SMDeviceIDHelper.SMDeviceIDCallback() {
                    @Override
                    public void onSuccess(String serverDeviceId) {
                        // serverDeviceId is not read; the value comes from SmAntiFraud.getDeviceId
                        // instead.
                        final String deviceId = SmAntiFraud.getDeviceId();
                        if (!StringUtils.isEmpty(deviceId) && deviceId.length() < 1000) {
                            set("KEY_SM_DEVICE_ID", deviceId);
                            SDKRequestConfig.getInstance().setSMDeviceId(deviceId);
                        } else if (!StringUtils.isEmpty(clientDeviceId) && clientDeviceId.length() < 1000) {
                            set("KEY_SM_DEVICE_ID", clientDeviceId);
                            SDKRequestConfig.getInstance().setSMDeviceId(clientDeviceId);
                        } else {
                            //再次设置，回调的时候如果有，需重新设置
                            SDKRequestConfig.getInstance().setSMDeviceId(clientDeviceId);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // When the lookup fails, the client id is used under the same length rule;
                        // otherwise it is applied without being stored.
                        if (!StringUtils.isEmpty(clientDeviceId) && clientDeviceId.length() < 1000) {
                            set("KEY_SM_DEVICE_ID", clientDeviceId);
                            SDKRequestConfig.getInstance().setSMDeviceId(clientDeviceId);
                        } else {
                            //再次设置，回调的时候如果有，需重新设置
                            SDKRequestConfig.getInstance().setSMDeviceId(clientDeviceId);
                        }
                    }
                });
            }

            @Override
            public void onError(int i) {
                // The SDK's error code is passed on as text, e.g. 2 becomes "2".
                SDKRequestConfig.getInstance().setErrorSMDeviceId(String.valueOf(i));
            }
        });
    }

    /**
     * Turns off Android ID and OAID collection before starting and identifies the user by the
     * unique key. It then registers fixed and dynamic super properties and stores the same key as
     * random_id in the profile. When a user is logged in, it also logs in with the stored id.
     */
    private void initShenCe(Context context) {
        SensorsDataUtils.enableAndroidId(false);
        SensorsDataUtils.enableOAID(false);
        //神策控制台URL，选择自己对应的项目的URL
        final String SA_SERVER_URL = UrlPath.getShenCeServerUrl();
        // 初始化 SDK
        SAConfigOptions saConfigOptions = new SAConfigOptions(SA_SERVER_URL);
        //支持的自动追踪类型
        saConfigOptions.setAutoTrackEventType(15);
        saConfigOptions.enableVisualizedAutoTrack(false);
        saConfigOptions.enableJavaScriptBridge(false);
        saConfigOptions.enableTrackPush(true);
        //开启页面浏览时长采集
        saConfigOptions.enableTrackPageLeave(true);
        // 如果您集成了热力图，可以开启下面这个开关
        saConfigOptions.enableHeatMap(true);
        //sdk 内部日志
        saConfigOptions.enableLog(false);
        // All options are set before this call, and SensorsDataAPI.sharedInstance is used only
        // after it.
        SensorsDataAPI.startWithConfigOptions(context, saConfigOptions);
        //设置用户id
        SensorsDataAPI.sharedInstance().identify(UniqueKeyUtils.getUniqueKey());
        //注册所有事件的公共属性
        HashMap<String, Object> map = new HashMap<>();
        // Super properties are attached to every event; the enum constant names are the values
        // sent.
        map.put("plat_form", PropertyID.VALUE_SUPER_PLAT_FORM.联想app.name());
        map.put("sdk_name", PropertyID.VALUE_SUPER_SDK_NAME.Android.name());
        map.put("website_name", PropertyID.VALUE_SUPER_WEBSITE_NAME.商城站.name());
        map.put("website_cd", "10000001");
        ShenCeHelper.registerSuperProperties(map);
        //动态公共属性
        ShenCeHelper.registerDynamicSuperProperties();
        //保存用户唯一标识 以及用户信息
        map = new HashMap<>();
        map.put("random_id", UniqueKeyUtils.getUniqueKey());
        ShenCeHelper.profileSet(map);
        //如果已经登录就设置lenovoid
        if (LoginUtils.isLogined(context())) {
            ShenCeHelper.login(get("KEY_LENOVO_ID", ""));
        }

    }

    /**
     * Gets a build number from CheckDeviceHelper; on failure 3 is used, so the version is still
     * reported.
     */
    public void initBugly() {
        CheckDeviceHelper.checkStatus(new CheckDeviceHelper.CheckCallback() {
            @Override
            public void onSuccess(Integer buildNumber) {
                initBugly(buildNumber);
            }

            @Override
            public void onError(Exception e) {
                initBugly(Integer.valueOf(3));
            }
        });
    }

    private void initBugly(Integer buildNumber) {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context());
        strategy.setDeviceID(UniqueKeyUtils.getUniqueKey());
        strategy.setDeviceModel(Build.MODEL);
        strategy.setAppChannel(TDevice.getChannelName());
        strategy.setAppVersion(TDevice.getVersionName() + "." + buildNumber);
        String appId = ThirdSDKHelper.Companion.getInstance().getBuglyAPPID();
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        set("KEY_BUGLY_INIT", true);
        CrashReport.initCrashReport(context(), appId, false, strategy);
    }

    /**
     * Skipped in browse mode. One HandleHttpHeaderListener instance serves both the commons HTTP
     * client factory and NetworkManager, so headers from either stack are parsed by the same
     * object.
     */
    private void initHttpHeaderListener() {
        if (TDevice.isBrowseMode()) {
            return;
        }
        HandleHttpHeaderListener handleHttpHeaderListener = new HandleHttpHeaderListener();
        LenovoHttpClientFactory.initListener(handleHttpHeaderListener);
        //老后台网络框架解析更新相关的头
        NetworkManager.injectHttpHeaderListener(new Function1<Map<String, String>, Unit>() {
            @Override
            public Unit invoke(Map<String, String> map) {
                handleHttpHeaderListener.parseHeader(map);
                return null;
            }
        });
    }

    /**
     * Takes the fifth "|" field of the decrypted cookie, Base64-decodes it, takes its third "|"
     * field and returns the third ":" part. For example, "a|b|c|d|X", where X decodes to
     * "u|v|p:q:77", yields "77". Too few fields at any level gives "".
     */
    private String getItemIDFromCookie() {
        String cookie = getDecyption("KEY_LENOVO_WEB_COOKIE_CIPHER", "");
        if (StringUtils.isEmpty(cookie)) {
            return "";
        }
        String[] cookies = cookie.split("\\|");
        if (cookies.length >= 5) {
            String data = cookies[4];
            // The decoded bytes become a string in the platform default charset; invalid Base64
            // makes Base64.decode throw IllegalArgumentException out of this method.
            String result = new String(Base64.decode(data, Base64.DEFAULT));
            String[] results = result.split("\\|");
            if (results.length >= 3) {
                String[] params = results[2].split(":");
                Logger.debug(TAG, "---> " + Arrays.toString(params));
                if (params.length >= 3) {
                    return params[2];
                }
            }
        }
        return "";
    }

    /**
     * Any environment warning logs the message and exits the whole app through AppManager; a safe
     * result does nothing.
     */
    private void checkENV() {
        SafeEnvCheckHelper.getInstance().checkEnv(context(), new CheckRunnable.Callback() {
            @Override
            public void onEnvWarn(int warning, String msg) {
                Logger.error(msg);
                AppManager.getAppManager().AppExit();
            }

            @Override
            public void onEnvSafe() {
            }
        });
    }

    /**
     * Empty when no user id has been stored.
     */
    public String getLoginUid() {
        return get("KEY_LENOVO_ID", "");
    }

    public static AppContext getInstance() {
        return instance;
    }

    /**
     * Properties go through AppConfig, a separate store from the preferences behind get and set.
     */
    public Properties getProperties() {
        return AppConfig.getAppConfig(context()).get();
    }

    public void setProperty(String key, String value) {
        AppConfig.getAppConfig(context()).set(key, value);
    }

    public String getProperty(String key) {
        return AppConfig.getAppConfig(context()).get(key);
    }

    public void removeProperty(String... key) {
        AppConfig.getAppConfig(context()).remove(key);
    }

    /**
     * 这里取一个随机数，做为惟一标识
     */
    public String getAppId() {
        // Created once as a random UUID and saved in AppConfig, so later calls return the same
        // value while the property exists. clearAppCache removes only "temp" keys, so it survives
        // that call.
        String uniqueID = getProperty("APP_UNIQUEID");
        if (StringUtils.isEmpty(uniqueID)) {
            uniqueID = UUID.randomUUID().toString();
            setProperty("APP_UNIQUEID", uniqueID);
        }
        return uniqueID;
    }

    /**
     * Never returns null: a lookup failure yields an empty PackageInfo whose fields hold default
     * values.
     */
    public PackageInfo getPackageInfo() {
        PackageInfo info = null;
        try {
            info = context().getPackageManager().getPackageInfo(context().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace(System.err);
        }
        if (info == null)
            info = new PackageInfo();
        return info;
    }

    /**
     * Reads the user JSON cached under "com.lenovo.club.app" plus the numeric id, e.g. id "42"
     * gives key "com.lenovo.club.app42" and no id gives "com.lenovo.club.app0". The value is
     * URL-decoded before parsing, and an empty or unreadable value leaves a new empty User. The
     * stored id must parse as a long, since parseLong runs outside the try.
     */
    public User getLoginUser() {
        User user = new User();
        long uid = 0;
        String lenovoId = getLoginUid();
        if (!StringUtils.isEmpty(lenovoId))
            uid = Long.parseLong(lenovoId);
        String str = SharePrefUtil.getString(context(),
                "com.lenovo.club.app" + uid, "");
        try {
            str = URLDecoder.decode(str, "UTF-8");
            Gson gson = new Gson();
            if (!StringUtils.isEmpty(str)) {
                user = gson.fromJson(str, User.class);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Logger.info("AppContext", "从缓存中获取登录用户异常");
        } catch (Exception e) {
            e.printStackTrace();
            Logger.info("AppContext", "从缓存中获取登录用户异常");
        }
        return user;
    }

    /**
     * Refreshes the push tags and login name, then notifies in-app receivers through a local
     * broadcast limited to this package, and finally binds the push id.
     */
    public void loginUserChange() {
        configJpush();
        SDKRequestConfig.getInstance().setLoginName(get("KEY_LENOVO_LOGIN_ACCOUNT", ""));
        Intent intent = new Intent("com.lenovo.club.action.USER_CHANGE");
        intent.setPackage("com.lenovo.club.app");
        LocalBroadcastManager.getInstance(context()).sendBroadcast(intent);
        JiguangBindIDHelper idHelper = new JiguangBindIDHelper();
        idHelper.bindJiguangID();
    }

    private void configJpush() {
        JPushUtil.onTagAliasAction(context(), 1010);
        JPushUtil.onTagAliasAction(context(), 1007);
    }

    /**
     * Clears stored login data and WebView cookies, resets push tags and the request config's
     * login fields, then broadcasts LOGOUT locally and unbinds the push id, mirroring
     * loginUserChange.
     */
    public void logout() {
        clearOfficialLoginInfo();
        clearCookie();
        resetJpush();
        SDKRequestConfig.getInstance().setLoginName("");
        SDKRequestConfig.getInstance().setItemId("");
        SDKRequestConfig.getInstance().setMemberType("");
        SDKRequestConfig.getInstance().setTokenOrSeeionId(null, null);
        Intent intent = new Intent("com.lenovo.club.action.LOGOUT");
        intent.setPackage("com.lenovo.club.app");
        LocalBroadcastManager.getInstance(context()).sendBroadcast(intent);
        JiguangUnBindIDHelper idHelper = new JiguangUnBindIDHelper();
        idHelper.unBindJiguangID();
    }

    private void resetJpush() {
        try {
            // Exceptions from the tag/alias reset are ignored so logout goes on.
            JPushUtil.onTagAliasAction(context(), 1011);
            JPushUtil.onTagAliasAction(context(), 1009);
        } catch (Exception ignored) {

        }
    }

    private void clearCookie() {
        // CookieSyncManager is created before CookieManager is used, as older platform versions
        // require.
        CookieSyncManager.createInstance(context());
        CookieManager cookieManager = CookieManager.getInstance();
        // Session, expired and then all cookies are removed, so no WebView cookies remain
        // afterwards.
        cookieManager.removeSessionCookie();
        cookieManager.removeExpiredCookie();
        cookieManager.removeAllCookie();
    }

    /**
     * 清除app缓存
     */
    public void clearAppCache() {
        // Deletes the internal cache and the imagecache and download folders under the files
        // directory. It then drops every AppConfig property whose key starts with "temp", e.g.
        // "tempDraft" goes and "APP_UNIQUEID" stays.
        DataCleanManager.cleanInternalCache(context());
        DataCleanManager.cleanCustomCache(new File(context().getFilesDir().getAbsolutePath() + File.separator + "LenovoClub/imagecache"));
        DataCleanManager.cleanCustomCache(new File(context().getFilesDir().getAbsolutePath() + File.separator + "LenovoClub/download"));
        Properties props = getProperties();
        for (Object key : props.keySet()) {
            String val = key.toString();
            if (val.startsWith("temp")) {
                removeProperty(val);
            }
        }
    }

    /**
     * 版本判断
     */
    public static boolean isMethodsCompat(int VersionCode) {
        // True when the device API level is at least the argument, e.g. level 33 with 26 gives
        // true.
        int currentVersion = Build.VERSION.SDK_INT;
        return currentVersion >= VersionCode;
    }

    /***
     * 是否手动开启夜间模式
     */
    public static boolean getNightModeSwitch() {
        // False unless the stored manual switch is on and isNeedSupportDark holds; the switch
        // defaults to off.
        return getPreferences().getBoolean("KEY_DARK_CUSTOM", false) && isNeedSupportDark();
    }

    /***
     * 跟随系统
     */
    public static boolean getSystemModeSwitch() {
        // Defaults to on when never stored, but is still false unless isNeedSupportDark holds.
        return getPreferences().getBoolean("KEY_DARK_SYSTEM", true) && isNeedSupportDark();
    }

    /***
     * 判断是否深色模式
     */
    public static boolean getDarkModeStatus() {
        // Reflects the current resource configuration rather than the stored switches, so it
        // reports the mode actually applied.
        int mode = context().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * True when any of the three TDevice pre-install checks passes; only then are the dark-mode
     * switches honoured.
     */
    public static boolean isNeedSupportDark() {
        return TDevice.isPreInstallLenovoPadVersion() ||
                TDevice.isPreInstallLenovoVersion() ||
                TDevice.isPreInstallVersion();
    }

    /**
     * 是否显示提醒app信息弹窗
     */
    public static boolean isRemindAppInfo() {
        // Defaults to true, so the reminder shows until setRemindAppInfo(false) is called.
        return getPreferences().getBoolean("IS_REMIND_APP_INFO", true);
    }

    public static void setRemindAppInfo(boolean isRemind) {
        set("IS_REMIND_APP_INFO", isRemind);
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    //适配 registerReceiver 新增 flag方法
    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // Registers with RECEIVER_NOT_EXPORTED by default. Any Throwable from the framework is
        // caught and null returned, so a null result can mean either a failed registration or no
        // sticky intent.
        try {
            // 默认不导出
            return super.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } catch (Throwable t) {
            // ignore
        }

        return null;
    }

    //适配 registerReceiver 新增 flag方法
    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, int flags) {
        // An explicit export choice in flags is passed through; otherwise RECEIVER_NOT_EXPORTED is
        // added. For example, flags 0 becomes RECEIVER_NOT_EXPORTED, while RECEIVER_EXPORTED stays
        // as given.
        boolean exported = (flags & Context.RECEIVER_EXPORTED) != 0;
        boolean notExported = (flags & Context.RECEIVER_NOT_EXPORTED) != 0;
        try {
            if (exported || notExported) {
                return super.registerReceiver(receiver, filter, flags);
            } else {
                // 没有指定导出策略，默认不导出
                return super.registerReceiver(receiver, filter, flags | Context.RECEIVER_NOT_EXPORTED);
            }
        } catch (Throwable t) {
            // ignore
        }

        return null;
    }

    //适配 registerReceiver 新增 flag方法
    @Override
    public Intent registerReceiver(
            BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler) {
        // Applies the same not-exported default as the two-argument form, for the overload with a
        // permission and handler.
        try {
            // 默认不导出
            return super.registerReceiver(
                    receiver,
                    filter,
                    broadcastPermission,
                    scheduler,
                    Context.RECEIVER_NOT_EXPORTED
            );
        } catch (Throwable t) {
            // ignore
        }

        return null;
    }

    //适配 registerReceiver 新增 flag方法
    @Override
    public Intent registerReceiver(
            BroadcastReceiver receiver,
            IntentFilter filter,
            String broadcastPermission,
            Handler scheduler,
            int flags) {
        // Applies the same export rule as the three-argument form, keeping the permission and
        // handler.
        boolean exported = (flags & Context.RECEIVER_EXPORTED) != 0;
        boolean notExported = (flags & Context.RECEIVER_NOT_EXPORTED) != 0;
        try {
            if (exported || notExported) {
                return super.registerReceiver(
                        receiver, filter, broadcastPermission, scheduler, flags);
            } else {
                // 没有指定导出策略，默认不导出
                return super.registerReceiver(
                        receiver,
                        filter,
                        broadcastPermission,
                        scheduler,
                        flags | Context.RECEIVER_NOT_EXPORTED
                );
            }
        } catch (Throwable t) {
            // ignore
        }

        return null;
    }

    @Override
    public void unregisterReceiver(BroadcastReceiver receiver) {
        // The framework throws IllegalArgumentException for a receiver that is not registered;
        // that, like any other Throwable, is caught here and ignored.
        try {
            super.unregisterReceiver(receiver);
        } catch (Throwable t) {
            // ignore
        }
    }

    /**
     * Needs a context whose application object is this class, since the cast fails otherwise. The
     * proxy is built once, with PreviewHeadersInjector supplying request headers, and returned on
     * every later call.
     */
    public static HttpProxyCacheServer getVideoProxy(Context context) {
        AppContext app = (AppContext) context.getApplicationContext();
        if (app.videoProxy == null) {
            app.videoProxy = new HttpProxyCacheServer.Builder(app)
                    .headerInjector(new PreviewHeadersInjector())
                    .build();
        }
        return app.videoProxy;
    }

    /**
     * Replaces Glide's URL loader with one built on the OkHttp client below, so image requests
     * carry its referer header. A failure is printed and Glide keeps its default loader.
     */
    private void initGlideUncheckCertificate() {
        try {
            Glide.get(this)
                    .getRegistry()
                    .replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(getSSLOkHttpClient()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private OkHttpClient getSSLOkHttpClient() throws Exception {
        return new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // Every request gets the fixed referer header, replacing any referer already
                    // set.
                    Request request = chain.request().newBuilder().header("referer", "https://mapi.service.example").build();
                    return chain.proceed(request);
                })
                .build();
    }

    /**
     * The emoji font data last stored (LenovoEmojiHelper), kept as JSON in the preferences; null
     * when none is stored.
     */
    public static EmojiBase getEmojiBase() {
        // Missing or empty JSON gives null; otherwise the stored JSON is parsed into an EmojiBase.
        String json = get("KEY_EMOJI_BASE", "");
        return StringUtils.isEmpty(json) ? null : new Gson().fromJson(json, EmojiBase.class);
    }

    /**
     * Stored as Gson JSON under KEY_EMOJI_BASE; a null argument is written as the text "null",
     * which getEmojiBase reads back as null through Gson.
     */
    public static void setEmojiBase(EmojiBase emojiBase) {
        set("KEY_EMOJI_BASE", new Gson().toJson(emojiBase));
    }
}
