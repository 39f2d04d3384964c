/*
 * Runs the launch splash-ad screen and then hands off to MainActivity. onCreate applies the theme,
 * orientation and views, and initData arms a 5-second timeout. It then asks the presenter for the
 * ad, first fetching the keys with PreNeedHelper if none are cached. The presenter answers through
 * showCookie or showError, which show a cached or downloaded image through loadFile; a shown image
 * starts the skip countdown. Most exits post a message to mHandler, whose callback routes them to
 * toNextPage, while a tap on the ad button opens the ad's URL instead. mSplashAd, mHandler,
 * mTimeOutRunnable and the AppContext cache keys are the state these steps share.
 */
package com.lenovo.club.app;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lenovo.app.apm.sdk.statistic.manager.ApmNodeManager;
import com.lenovo.club.app.core.general.SplashAdContract;
import com.lenovo.club.app.core.general.impl.SplashAdPresenterImpl;
import com.lenovo.club.app.core.util.GsonTools;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.MainTabHelper;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.Scene;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.AntiAttackHelper;
import com.lenovo.club.app.util.CheckCheckoutSwitchHelper;
import com.lenovo.club.app.util.PreJSNeedHelper;
import com.lenovo.club.app.util.PreNeedHelper;
import com.lenovo.club.app.util.StatusBarUtil;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.common.SplashAd;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.File;
import java.util.HashMap;

import play.club.clubtag.utils.ImageLoaderUtils;

public class AdActivity extends AppCompatActivity implements View.OnClickListener, SplashAdContract.View {

    /**
     * Upper bound in milliseconds for the whole wait: the request, the image download and its
     * display; 5 * 1000 = 5000 ms.
     */
    private static final long MAX_TIME = 5 * 1000;
    // 每秒钟减1000毫秒
    private final static int MM_TIME = 1000;
    /**
     * Built in initData around mCallback, so every navigation message runs on the UI thread
     * through one switch; onDestroy clears its queue.
     */
    private Handler mHandler;
    /**
     * Stays null until runTime starts a countdown, which is why the skip click and onDestroy check
     * it before cancelling.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Carries the display time in milliseconds in msg.obj, sent by loadFile once the ad image is
     * on screen.
     */
    private final static int GLIDE_DURATION = 10;
    private final static int GLIDE_REDRECT_PAGE = 11;
    /**
     * Handled the same way as GLIDE_REDRECT_PAGE; it is a separate code only so the sender states
     * the reason.
     */
    private final static int NET_ERROR = 20;
    private ImageView mIvAdContent, mIvDoPage;
    private TextView mTvJump;
    private SplashAdContract.Presenter mPresenter;
    private SplashAd mSplashAd;
    private String TAG = "AdActivity";
    /**
     * Holds the last received ad as JSON, read on the next launch to decide whether its cached
     * image still matches.
     */
    private static final String AD_CACHE_KEY = "AD_CACHE_KEY";
    /**
     * Holds the absolute local path of the downloaded ad image; cleared when that file fails to
     * load.
     */
    private static final String IMG_CACHE_KEY = "IMG_CACHE_KEY";
    private static final String IMG_BUTTON_CACHE_KEY = "IMG_BUTTON_CACHE_KEY";
    /**
     * Posted once with a 5 s delay in initData; each path that shows an image or leaves early
     * removes it, so it does not fire a second exit.
     */
    private TimeOutRunnable mTimeOutRunnable;

    private Handler.Callback mCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                //Glide加载完成之后开始倒计时
                case GLIDE_DURATION:
                    mTvJump.setVisibility(View.VISIBLE);
                    // Both operands are int, so the division truncates before Math.ceil runs: 5000
                    // ms shows 5, and 4500 ms would show 4.
                    int time = (int) Math.ceil(((int) msg.obj / MM_TIME));
                    mTvJump.setText(getResources().getString(R.string.lenovo_app_active_jump, time));
                    runTime((int) msg.obj);
                    break;
                //倒计时完成或出错，进入下一页
                case GLIDE_REDRECT_PAGE:
                case NET_ERROR:
                    toNextPage();
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // here.
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Opens an APM timing node for this activity; the matching recordNodeEnd with the same ids
        // is in onResume.
        ApmNodeManager.INSTANCE.recordNodeStart(1005, -996, 200, "com/lenovo/club/app/AdActivity", "onCreate", "(Landroid/os/Bundle;)V", this);
        // Theme and default night mode are set before super.onCreate so the AppCompat delegate
        // already uses them when it builds the window.
        setCustomTheme();
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题栏
        getWindow().setNavigationBarColor(getResources().getColor(R.color.primary_bg));
        setContentView(R.layout.ad_activity);
        setScreenOrientation();
        initView();
        initListener();
        initData();
    }
    private void setScreenOrientation() {
        // Orientation is left free only when the device supports freeform windows on API 33+ and
        // the resources mark it a tablet.
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        if (isNeedSplit() && isTablet){//支持分屏且为平板时不限制方向，否则强制竖屏
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }else{
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
    protected boolean isNeedSplit() {
        // Needs both the freeform window management system feature and API level 33 (TIRAMISU) or
        // higher.
        return (getPackageManager().hasSystemFeature("android.software.freeform_window_management")) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
    protected void setCustomTheme() {
        setTheme(R.style.AppBaseTheme_Light);

        // The explicit night switch wins; only when it is off does the follow-system switch decide
        // between system mode and forced light mode.
        boolean custom = AppContext.getNightModeSwitch();
        Logger.debug(TAG, "custom---> " + custom);
        if (custom) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            boolean followSystem = AppContext.getSystemModeSwitch();
            Logger.debug(TAG, "followSystem---> " + followSystem);
            if (followSystem) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
        }
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on every focus gain, not only the first, so the log upload service may be started
        // several times.
        if (hasFocus) {
            startUploadLogService();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.initWindowStyle(this, getResources().getColor(R.color.transparent), false, false);
        // On API 26+ the light navigation bar flag is used, which does not exist on older levels;
        // older levels hide the navigation area in the layout instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        ApmNodeManager.INSTANCE.recordNodeEnd(1005, -996, "com/lenovo/club/app/AdActivity", "onResume", "()V", this);
        // Besides the node opened in onCreate, this closes a second node with id 1001.
        ApmNodeManager.INSTANCE.recordNodeEnd(1001, -998, "com/lenovo/club/app/AdActivity", "onResume", "()V", this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // A null token drops every pending callback and message, including the timeout and queued
        // navigation, so nothing navigates after destruction.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void initView() {
        mIvAdContent = findViewById(R.id.iv_ad_content);
        mTvJump = findViewById(R.id.tv_jump);
        mIvDoPage = findViewById(R.id.iv_do_page);
    }

    private void initListener() {
        mTvJump.setOnClickListener(this);
        mIvDoPage.setOnClickListener(this);
    }


    private void initData() {
        mHandler = new Handler(mCallback);
        mTimeOutRunnable = new TimeOutRunnable();
        mPresenter = new SplashAdPresenterImpl();
        mPresenter.attachView(this);
        //5s超时后进入下一页
        mHandler.postAtTime(mTimeOutRunnable, SystemClock.uptimeMillis() + MAX_TIME);

        // Defaults to 1 when unset; it is passed to the presenter, and loadFile resets it to 0
        // after the first ad that displays.
        final int firstInstall = AppContext.get("KEY_FIRST_INSTALL", 1);

        String key = AppContext.get("KEY_SECRET_KEY", "");
        String iv = AppContext.get("KEY_SECRET_IV", "");
        // Both the key and the IV must be cached; if either is empty, the keys are fetched first
        // and the ad request waits for that.
        if (!StringUtils.isEmpty(key) && !StringUtils.isEmpty(iv)) {
            Logger.debug(TAG, "存在密钥缓存 调用广告接口");
            //预请求 jskey jsiv
            String jskey = AppContext.get("KEY_SECRET_JSKEY", "");
            String jsiv = AppContext.get("KEY_SECRET_JSIV", "");

            // The JS key pair is fetched in the background only when one of them is missing; the
            // null callback means the ad request does not wait for it.
            if (StringUtils.isEmpty(jskey) || StringUtils.isEmpty(jsiv)) {
                PreJSNeedHelper.getInstance().pre(AppContext.context(), null);
            }
            new CheckCheckoutSwitchHelper().checkoutSwitch(null);

            mPresenter.getSplashAd(firstInstall);
            MainTabHelper.getCommonBottoms();
        } else {
            Logger.debug(TAG, "不存在密钥缓存 初始化密钥  再调用广告接口");
            // On success, runs the same three calls as the cached-key branch; on failure, skips
            // the ad entirely.
            PreNeedHelper.getInstance().pre(AppContext.context(), new PreNeedHelper.Callback() {
                @Override
                public void onSuccess() {
                    new CheckCheckoutSwitchHelper().checkoutSwitch(null);
                    mPresenter.getSplashAd(firstInstall);
                    MainTabHelper.getCommonBottoms();
                }

                @Override
                public void onError() {
                    // Cancels the pending timeout so it cannot send a second exit after this
                    // direct one.
                    mHandler.removeCallbacks(mTimeOutRunnable);
                    enterNextPage();
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_do_page) {
            openAd();
        } else if (id == R.id.tv_jump) {
            // Cancelling first stops a later tick or onFinish from queueing another redirect
            // message.
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
            mHandler.sendEmptyMessage(GLIDE_REDRECT_PAGE);
        }
        // Reports the click to the Sensors analytics auto-tracker for either view.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 启动日志上传
     */
    private void startUploadLogService() {
        // From Android 8 (API 26) on, starting a background service while the app is in the
        // background throws, so there the service starts only when the app is in the foreground.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Logger.debug(TAG, "start LogUploadService");
            startService(new Intent(this, LogUploadService.class));
        } else {
            boolean isForeground = !AntiAttackHelper.isRunInBackground();
            Logger.debug(TAG, "start LogUploadService  isForeground---> " + isForeground);
            if (isForeground) {
                Logger.debug(TAG, "start LogUploadService");
                startService(new Intent(this, LogUploadService.class));
            }
        }
    }

    private void toNextPage() {
        Logger.debug(TAG, "进入下一页");
        // Records the exit as a jump before leaving; openAd records the same event with jump set
        // to false.
        shenceEvent(true);
        enterNextPage();
    }

    /**
     * Sends a PowerClick event; the picture and page URL are added only once an ad is known, so an
     * early timeout sends is_jump alone.
     */
    private void shenceEvent(boolean jump) {
        HashMap<String, Object> shenceProperties = new HashMap<>();
        shenceProperties.put("is_jump", jump);
        if (mSplashAd != null) {
            shenceProperties.put("picture_url", mSplashAd.getPic());
            shenceProperties.put("page_url", mSplashAd.getUrl());
        }
        ShenCeHelper.track("PowerClick", shenceProperties);
    }

    private void runTime(int timeMill) {
        // Counts down timeMill in steps of MM_TIME; for example, a 3 s residence time gives a 3000
        // ms timer.
        mCountDownTimer = new CountDownTimer((long) timeMill, MM_TIME) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks can arrive after the activity is finishing, so they are ignored then
                // rather than touching views or sending messages.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (mTvJump == null) {
                    return;
                }
                // The cast applies to the milliseconds before the division, and the division
                // truncates: 2999 ms left shows 2.
                int time = (int) millisUntilFinished / MM_TIME;
                mTvJump.setText(getResources().getString(R.string.lenovo_app_active_jump, time));
                // Navigation happens at 1, not 0, so the last second never plays out. onFinish
                // covers times so short that no tick reaches 1.
                if (time == 1) {
                    mHandler.sendEmptyMessage(GLIDE_REDRECT_PAGE);
                }

            }

            @Override
            public void onFinish() {
                // Sends the redirect only while the activity is still live; an earlier tick may
                // already have sent one.
                if (!isFinishing() && !isDestroyed()) {
                    mHandler.sendEmptyMessage(GLIDE_REDRECT_PAGE);
                }
            }
        }.start();
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showCookie(SplashAd splashAd) {
        Logger.debug(TAG, "调用广告接口成功");
        // Stored before the image check so that even an ad without a picture supplies its URL to
        // the PowerClick event.
        mSplashAd = splashAd;
        // An ad with no picture ends the splash at once instead of waiting for the timeout.
        if (StringUtils.isEmpty(splashAd.getPic())) {
            mHandler.removeCallbacks(mTimeOutRunnable);
            mHandler.sendEmptyMessage(GLIDE_REDRECT_PAGE);
            return;
        }
        // 先查看缓存中是否存在图片
        if (!loadCacheImage(splashAd)) {
            Logger.debug(TAG, "没缓存 下载网络图片");
            // Downloads the picture to a file; on success its path is cached and displayed, and on
            // failure the screen exits with NET_ERROR.
            ImageLoaderUtils.saveImgAndVisiable(splashAd.getPic(), new RequestListener<File>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                    mHandler.removeCallbacks(mTimeOutRunnable);
                    mHandler.sendEmptyMessage(NET_ERROR);
                    return false;
                }

                @Override
                public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                    Logger.debug(TAG, "缓存地址--> " + resource.getAbsolutePath());
                    // Saved so the next launch can reuse the file when the ad's picture URL is
                    // unchanged.
                    AppContext.set(IMG_CACHE_KEY, resource.getAbsolutePath());
                    loadFile(resource.getAbsolutePath());
                    return false;
                }
            });

        }

        // The button image is independent of the main image: the cache is tried first, then the
        // default drawable is set and a download is started if a button URL exists.
        if (!loadCacheImageBtn(splashAd)) {
            //设置默认图
            mIvDoPage.setImageResource(R.drawable.iv_btn_do_page);

            Logger.debug(TAG, "按钮没缓存 下载网络图片");
            if (!StringUtils.isEmpty(splashAd.getButtonPic())) {
                Logger.debug(TAG, "按钮图片链接不为空，显示网络图片");

                ImageLoaderUtils.saveImgAndVisiable(splashAd.getButtonPic(), new RequestListener<File>() {
                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        Logger.debug(TAG, "缓存地址--> " + resource.getAbsolutePath());

                        AppContext.set(IMG_BUTTON_CACHE_KEY, resource.getAbsolutePath());
                        loadBtnFile(resource.getAbsolutePath());
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<File> target, boolean isFirstResource) {
                        // A failed button download is ignored; the default drawable stays and the
                        // countdown is unaffected.
                        return false;
                    }
                });
            } else {
                Logger.debug(TAG, "按钮图片链接为空，显示默认图");
            }
        }

        // Written after both cache checks, so during this launch those checks compare against the
        // ad saved by the previous launch.
        AppContext.set(AD_CACHE_KEY, GsonTools.createGsonString(splashAd));

    }

    /**
     * 判断缓存情况
     */
    private boolean loadCacheImage(SplashAd splashAd) {
        // Reuses the file only if a saved ad exists, its picture URL is non-empty and equal to the
        // new one, and the saved path contains the package name; for example, saved pic A and new
        // pic A pass, new pic B falls through to a download.
        String cacheBean = AppContext.get(AD_CACHE_KEY, "");
        if (!StringUtils.isEmpty(cacheBean)) {
            SplashAd cache = GsonTools.changeGsonToBean(cacheBean, SplashAd.class);
            if (!StringUtils.isEmpty(cache.getPic()) && cache.getPic().equals(splashAd.getPic())) {
                String cache_img_url = AppContext.get(IMG_CACHE_KEY, "");
                if (!StringUtils.isEmpty(cache_img_url) && cache_img_url.contains(getPackageName())) {
                    Logger.debug(TAG, "有缓存 加载缓存图片");
                    loadFile(cache_img_url);
                    return true;
                }
            }
        }
        return false;
    }

    private boolean loadCacheImageBtn(SplashAd splashAd) {
        String cacheBean = AppContext.get(AD_CACHE_KEY, "");
        if (!StringUtils.isEmpty(cacheBean)) {
            SplashAd cache = GsonTools.changeGsonToBean(cacheBean, SplashAd.class);
            // Same three checks as loadCacheImage, applied to the button picture URL and its own
            // cached path.
            if (!StringUtils.isEmpty(cache.getButtonPic()) && cache.getButtonPic().equals(splashAd.getButtonPic())) {
                String cache_img_url = AppContext.get(IMG_BUTTON_CACHE_KEY, "");
                if (!StringUtils.isEmpty(cache_img_url) && cache_img_url.contains(getPackageName())) {
                    loadBtnFile(cache_img_url);
                    Logger.debug(TAG, "按钮有缓存 加载缓存图片");
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 请求开屏广告失败
     * 加载缓存图片
     * code 10062 密钥过期
     */
    @Override
    public void showError(final ClubError clubError, int code) {
        Logger.debug(TAG, "调用广告接口失败");

        //重置密钥
        if ("10062".equals(clubError.getErrorCode())) {
            Logger.debug(TAG, "密钥过期。。。");
            // With no cached image, the keys are re-initialised and the screen then exits whether
            // that succeeds or fails.
            if (!loadErrorCacheImage()) {
                Logger.debug(TAG, "密钥过期 没图片缓存 初始化密钥");
                PreNeedHelper.getInstance().pre(AppContext.context(), new PreNeedHelper.Callback() {
                    @Override
                    public void onSuccess() {
                        mHandler.removeCallbacks(mTimeOutRunnable);
                        mHandler.sendEmptyMessage(GLIDE_REDRECT_PAGE);
                    }

                    @Override
                    public void onError() {
                        mHandler.removeCallbacks(mTimeOutRunnable);
                        mHandler.sendEmptyMessage(NET_ERROR);
                    }
                });
            }else{

                //设置默认图
                if(!loadErrorCacheImageBtn()){
                    // The cached main image is showing, so the button gets its cached image or
                    // else the default drawable.
                    mIvDoPage.setImageResource(R.drawable.iv_btn_do_page);
                }
            }
        } else {
            mHandler.removeCallbacks(mTimeOutRunnable);
            mHandler.sendEmptyMessage(NET_ERROR);
        }

    }

    /**
     * Unlike loadCacheImage, this does not compare picture URLs because no new ad arrived; it
     * adopts the saved ad as mSplashAd so openAd and the countdown length use it.
     */
    private boolean loadErrorCacheImage() {
        String cacheBean = AppContext.get(AD_CACHE_KEY, "");
        if (!StringUtils.isEmpty(cacheBean)) {
            SplashAd cache = GsonTools.changeGsonToBean(cacheBean, SplashAd.class);
            String cache_img_url = AppContext.get(IMG_CACHE_KEY, "");
            if (!StringUtils.isEmpty(cache_img_url) && cache_img_url.contains(getPackageName())) {
                Logger.debug(TAG, "密钥过期 有图片缓存 加载缓存图片 并初始化密钥");
                mSplashAd = cache;
                // The timeout is removed before the key reset starts with no callback; if the file
                // then fails, loadFile still sends NET_ERROR.
                mHandler.removeCallbacks(mTimeOutRunnable);
                PreNeedHelper.getInstance().pre(AppContext.context(), null);
                loadFile(cache_img_url);
                return true;
            }
        }

        return false;
    }

    private boolean loadErrorCacheImageBtn() {
        String cacheBean = AppContext.get(AD_CACHE_KEY, "");
        if (!StringUtils.isEmpty(cacheBean)) {
            SplashAd cache = GsonTools.changeGsonToBean(cacheBean, SplashAd.class);
            String cache_img_url = AppContext.get(IMG_BUTTON_CACHE_KEY, "");
            // Only the saved button path is checked; the saved ad JSON is parsed but its fields
            // are not used.
            if (!StringUtils.isEmpty(cache_img_url) && cache_img_url.contains(getPackageName())) {

                loadBtnFile(cache_img_url);
                Logger.debug(TAG, "密钥过期 有按钮图片缓存 加载缓存图片");
                return true;
            }
        }
        return false;
    }

    private void openAd() {
        // A tap with no ad, or with an ad that has an empty URL, does nothing and the countdown
        // keeps running.
        if (mSplashAd != null && !StringUtils.isEmpty(mSplashAd.getUrl())) {
            // Marks the scene as a launch-ad entry before the analytics calls below.
            EventCompat.createEventScene(Scene.SceneTYPE.启动页广告.ordinal());
            shenceEvent(false);
            // Builds the mall-data extra from the ad's URL and flags so the multi-collect event
            // can describe the banner that was tapped.
            MultiInfoHelper.Extra fullMallData = new MultiInfoHelper.Extra.Builder(mSplashAd.getUrl()).fullMallData(MallMode.transformDataArgument(mSplashAd.getUrl(),mSplashAd.getFlag(),mSplashAd.getFlags(),"")).create();
            MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(MultiInfoHelper.TYPE.START_AD, String.valueOf(0), String.valueOf(0), MultiInfoHelper.bannerDesc(mSplashAd.getUrl(),fullMallData));
            ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true);

            Intent intent = new Intent(this, MainActivity.class);
            // Hands the ad URL to MainActivity under this extra key; enterNextPage starts
            // MainActivity without any extra.
            intent.putExtra("BUNDLE_KEY_ACTIVE_TYPE", mSplashAd.getUrl());
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            // finish removes the splash from the back stack so Back does not return to it.
            finish();
        }
    }


    private void enterNextPage() {
        Intent nextIntent = new Intent(this, MainActivity.class);
        startActivity(nextIntent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }


    private void loadFile(String path) {
        Logger.debug(TAG, "加载file文件--> " + path);
        // Shows the file center-cropped over a white placeholder; each outcome ends this screen's
        // wait in one of two ways.
        ImageLoaderUtils.displayLocalImageCenterCrop(path, mIvAdContent, new ColorDrawable(Color.WHITE), new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                mHandler.removeCallbacks(mTimeOutRunnable);
                Logger.debug(TAG, "加载file文件失败--> " + path);
                // Both cached paths are cleared, so on the next launch the cache checks fail and
                // both images are downloaded again.
                AppContext.set(IMG_CACHE_KEY, "");
                AppContext.set(IMG_BUTTON_CACHE_KEY, "");
                mHandler.sendEmptyMessage(NET_ERROR);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // The timeout is removed only once the image is on screen, so the 5 s limit covers
                // the request and download but not the countdown.
                mHandler.removeCallbacks(mTimeOutRunnable);
                Logger.debug(TAG, "加载file文件成功--> " + path);
                int firstInstall = AppContext.get("KEY_FIRST_INSTALL", 1);
                if (1 == firstInstall) {
                    AppContext.set("KEY_FIRST_INSTALL", 0);
                }
                Message message = mHandler.obtainMessage(GLIDE_DURATION);
                // Both callers set mSplashAd before calling here; a residence time of 3 becomes
                // 3000 ms for the countdown.
                message.obj = mSplashAd.getResidence_Time() * MM_TIME;
                mHandler.sendMessage(message);
                return false;
            }
        }, DiskCacheStrategy.AUTOMATIC);
    }

    private void loadBtnFile(String path) {
        // Loads the local button image fit-centered into the button, with the default button
        // drawable as the fallback image.
        ImageLoaderUtils.displayLocalImageFitCenter(path, mIvDoPage, R.drawable.iv_btn_do_page, DiskCacheStrategy.AUTOMATIC);
    }

    class TimeOutRunnable implements Runnable {
        @Override
        public void run() {
            // A timeout exits the same way as a network failure, through toNextPage.
            mHandler.sendEmptyMessage(NET_ERROR);
        }
    }
}
