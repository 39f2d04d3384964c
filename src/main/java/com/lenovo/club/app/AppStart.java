/*
 * Runs the launch screen. It applies the day/night theme and screen orientation, then checks the
 * app signature. If the check passes, it either goes straight to startup or asks the user to
 * accept the agreement, with a browse-only path if they decline. Accepting or browsing stores the
 * choice in AppContext and starts a chain of startup models. On the full path OAIDModel is given
 * PrivacyModel, which is given HandleModel, and a 10-second TimeOutRunnable on mHandler hands over
 * to NoneMainPageScene unless a model's callback cancels it first. Share and deep-link intents
 * also advance stored counters for the push and rating prompts.
 */
package com.lenovo.club.app;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.ButterKnife;

import com.lenovo.app.apm.sdk.statistic.manager.ApmNodeManager;
import com.lenovo.club.app.core.util.SharePrefUtil;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.start.BrowseHandleModel;
import com.lenovo.club.app.start.HandleModel;
import com.lenovo.club.app.start.OAIDModel;
import com.lenovo.club.app.start.PrivacyModel;
import com.lenovo.club.app.start.handle.NoneMainPageScene;
import com.lenovo.club.app.start.oaid.BrowseInit;
import com.lenovo.club.app.util.ClearCacheUtil;
import com.lenovo.club.app.util.MonitorSystemViewHelper;
import com.lenovo.club.app.util.PreferenceHelper;
import com.lenovo.club.app.util.SignatureVerify;
import com.lenovo.club.app.util.StatusBarUtil;
import com.lenovo.club.app.util.Switch;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.widget.dialog.BrowseAgreementDialog;
import com.lenovo.club.app.widget.dialog.SafeAgreementDialog;

public class AppStart extends AppCompatActivity {

    private final String TAG = AppStart.class.getSimpleName();
    private SafeAgreementDialog mSafeAgreementDialog;
    private BrowseInit browseInit;
    private OAIDModel oaidModel;
    /**
     * True only after the user accepts an agreement dialog during this launch; onBrowse resets it.
     * It is read when the startup models and the timeout scene are built, so those models can tell
     * a fresh acceptance from a returning user.
     */
    private boolean mFirstAgree = false;
    private BrowseAgreementDialog mBrowsedialog;
    private Handler mHandler;
    //更新超时
    private static final long MM_TIME = 1000;
    /**
     * Milliseconds handleIntent waits on the uptime clock before TimeOutRunnable takes over.
     */
    private static final long MAX_TIME = 10000;

    private TimeOutRunnable mTimeOutRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Opens a timing node that the matching recordNodeEnd call in onResume closes.
        ApmNodeManager.INSTANCE.recordNodeStart(1005, -996, 200, "com/lenovo/club/app/AppStart", "onCreate",
                "(Landroid/os/Bundle;)V", this);
        // The theme and default night mode are set before super.onCreate so the layout inflated
        // below picks them up.
        setCustomTheme();
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(View.inflate(this, R.layout.app_splash_activity, null));//加载布局
        setScreenOrientation();
        ButterKnife.bind(this);

        // Created on the main thread, so the posted timeout runs on the main looper.
        mHandler = new Handler();
        mTimeOutRunnable = new TimeOutRunnable();

        // Startup continues only when the signature check passes; otherwise the user only sees a
        // notice and nothing else is started.
        if (new SignatureVerify(this).verifySignature()) {
            checkSafeAgreement();
        } else {
            new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.verify_failure_tips))
                    .setPositiveButton(getString(play.club.clubtag.R.string.str_confirm), null).show();
        }
    }

    /**
     * A tablet may rotate freely only when the device supports freeform windows on API 33 or
     * later; every other case is locked to portrait.
     */
    private void setScreenOrientation(){
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        if (isNeedSplit() && isTablet) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    protected boolean isNeedSplit() {
        return getPackageManager().hasSystemFeature(PackageManager.FEATURE_FREEFORM_WINDOW_MANAGEMENT)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    protected void setCustomTheme() {
        setTheme(R.style.AppBaseTheme_Light);//默认白天模式
        if (AppContext.getNightModeSwitch()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else if (AppContext.getSystemModeSwitch()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    /**
     * Picks the entry path from the stored mode: full mode goes straight to startup, browse mode
     * resumes browse-only startup, and in any other case the agreement dialog is shown on each
     * launch.
     */
    private void checkSafeAgreement() {
        if (TDevice.isALLMode()) {
            handleIntent(getIntent());
            return;
        }

        if (TDevice.isBrowseMode()) {
            handleBrowse();
            return;
        }

        showSafeAgreementDialog();
    }

    /**
     * Declining the agreement does not close the app; it opens the browse dialog, which offers
     * agree, browse-only or exit.
     */
    private void showSafeAgreementDialog() {
        showSafeAgreementDialog(new SafeAgreementDialog.OnSafeAgreementClickListener() {
            @Override
            public void clickCancel() {
                mSafeAgreementDialog.dismiss();
                browseDialog();
            }

            @Override
            public void clickAgree() {
                onAgree();
                mSafeAgreementDialog.dismiss();
            }
        });
    }

    /**
     * The listener is a parameter so onConfigurationChanged can rebuild the dialog; each call
     * replaces mSafeAgreementDialog with a new instance.
     */
    private void showSafeAgreementDialog(SafeAgreementDialog.OnSafeAgreementClickListener listener) {
        mSafeAgreementDialog = new SafeAgreementDialog(this, R.style.AwakenDialog);
        mSafeAgreementDialog.setOnSafeAgreementClickListener(listener);
        mSafeAgreementDialog.show();
    }

    private void browseDialog() {
        mBrowsedialog = new BrowseAgreementDialog(this, R.style.AwakenDialog);
        mBrowsedialog.setOnBrowseAgreementClickListener(
                new BrowseAgreementDialog.OnBrowseAgreementClickListener() {
                    @Override
                    public void clickAgree() {
                        onAgree();
                        mBrowsedialog.dismiss();
                    }

                    @Override
                    public void clickBrowse() {
                        onBrowse();
                        mBrowsedialog.dismiss();
                    }

                    @Override
                    public void clickCancel() {
                        mBrowsedialog.dismiss();
                        // Cancelling this second dialog is the only choice that ends the launch
                        // without starting any startup work.
                        finish();
                    }
                }
        );
        mBrowsedialog.show();
    }

    /**
     * Records the acceptance time and flag, turns the clipboard check on and calls
     * ShenCeHelper.install before startup. mFirstAgree is set first, so handleIntent passes true
     * to the models it builds.
     */
    private void onAgree() {
        AppContext.set("KEY_SAFE_AGREEMENT_AGREE_TIME", System.currentTimeMillis());
        AppContext.set("KEY_SAFE_AGREEMENT_1", true);
        Switch.checkClipBoard = true;
        AppContext.set("KEY_CLIPBOARD_SWITCH", Switch.checkClipBoard);
        mFirstAgree = true;
        ShenCeHelper.install();
        handleIntent(getIntent());
    }

    /**
     * The browse-only choice stores KEY_BROWSE_AGREEMENT and turns the clipboard check off, then
     * runs the reduced startup, which arms no timeout.
     */
    private void onBrowse() {
        AppContext.set("KEY_BROWSE_AGREEMENT", true);
        Switch.checkClipBoard = false;
        AppContext.set("KEY_CLIPBOARD_SWITCH", Switch.checkClipBoard);
        mFirstAgree = false;

        handleBrowse();
    }

    private void handleBrowse() {
        MonitorSystemViewHelper.getInstance().start();
        // If MainActivity is already in the activity stack, only BrowseHandleModel runs; the cache
        // check and BrowseInit run only on a cold start.
        if (AppManager.getAppManager().containClass("MainActivity")) {
            new BrowseHandleModel().execute(this);
        } else {
            checkClearCache();
            BrowseHandleModel browseHandle = new BrowseHandleModel();
            browseInit = new BrowseInit(browseHandle);
            browseInit.execute(this);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Removing the pending timeout keeps NoneMainPageScene from firing after the user leaves.
        // Stopping browseInit and oaidModel ends the work that handleBrowse or handleIntent
        // started.
        mHandler.removeCallbacks(mTimeOutRunnable);
        if (browseInit != null) {
            browseInit.stop();
        }
        if (oaidModel != null) {
            oaidModel.stop();
        }
        finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.initWindowStyle(this, this.getResources().getColor(R.color.transparent), false, false);
        // Closes the node opened in onCreate, along with a second node id pair.
        ApmNodeManager.INSTANCE.recordNodeEnd(1005, -996, "com/lenovo/club/app/AppStart", "onResume", "()V", this);
        ApmNodeManager.INSTANCE.recordNodeEnd(1001, -998, "com/lenovo/club/app/AppStart", "onResume", "()V", this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void handleIntent(Intent intent) {
        MonitorSystemViewHelper.getInstance().start();
        // An already running MainActivity means this is a re-entry, so HandleModel runs without
        // the first-agree flag or a callback, and no timeout is armed.
        if (AppManager.getAppManager().containClass("MainActivity")) {
            new HandleModel(false, null).execute(this);
        } else {
            checkClearCache();

            // Armed before the chain starts, and either model's onCompleted removes it. It fires
            // only if neither finishes in time: posted at uptime 5000 ms, it runs at 15000 ms.
            mHandler.postAtTime(mTimeOutRunnable, SystemClock.uptimeMillis() + MAX_TIME);
            HandleModel handleModel = new HandleModel(mFirstAgree, new HandleModel.Callback() {
                @Override
                public void onCompleted() {
                    mHandler.removeCallbacks(mTimeOutRunnable);
                }
            });
            PrivacyModel privacyModel = new PrivacyModel(handleModel, mFirstAgree, new PrivacyModel.Callback() {
                @Override
                public void onCompleted() {
                    mHandler.removeCallbacks(mTimeOutRunnable);
                }
            });
            // OAIDModel receives privacyModel, which was given handleModel. The reference is kept
            // so onBackPressed can stop it.
            oaidModel = new OAIDModel(privacyModel);
            oaidModel.execute(this);
            // Only the two send actions, the mini-program action and the two custom URL schemes
            // advance the push and rating counters; a plain launcher start leaves them unchanged.
            if (intent != null && (Intent.ACTION_SEND.equals(intent.getAction())
                    || Intent.ACTION_SEND_MULTIPLE.equals(intent.getAction())
                    || "BUNDLE_KEY_MINIPROGRAM_TYPE".equals(intent.getAction())
                    || "lclubapp".equals(intent.getScheme())
                    || "lenovoclub".equals(intent.getScheme()))) {

                setPushCodeDialog();//设置推送弹框的相关信息
                setHomeGradeDialog();//设置首页评分的相关信息
            }
        }

    }

    private void checkClearCache() {
        // The default of -1 makes the first run always clear the cache. If the stored value is 100
        // and the current version code is 101, 101 is written and the cache is cleared; a rerun of
        // the same version clears nothing.
        int firstInstall = PreferenceHelper.readInt(this, "first_install", "first_install", -1);
        int version_code = TDevice.getVersionCode();
        if (firstInstall < version_code) {
            PreferenceHelper.write(this, "first_install",
                    "first_install", version_code);
            ClearCacheUtil.clearCache();
        }
    }

    /**
     * Only when TAG_HOME_GRADE is still 0 does this move the stored count: 0 becomes 1, and 1 or 5
     * becomes 2. Any other count, or a nonzero TAG_HOME_GRADE, leaves the values as they are.
     */
    private void setHomeGradeDialog() {
        //显示评分弹框相关
        long last_home_grade_first = SharePrefUtil.getLong(AppStart.this, "TAG_HOME_GRADE", 0);
        long last_home_grade_num = SharePrefUtil.getInt(AppStart.this, "TAG_HOME_GRADE_NUM", 0);

        if (last_home_grade_first == 0 && ((last_home_grade_num == 0 || (last_home_grade_num == 1) || (last_home_grade_num == 5)))) {
            if (last_home_grade_num == 0) {//第一次，保存为一
                SharePrefUtil.saveInt(AppStart.this, "TAG_HOME_GRADE_NUM", 1);
            } else if ((last_home_grade_num == 1) || (last_home_grade_num == 5)) {
                SharePrefUtil.saveInt(AppStart.this, "TAG_HOME_GRADE_NUM", 2);
            }
        }
    }

    private void setPushCodeDialog() {
        long last_home_time = SharePrefUtil.getLong(AppStart.this, "TAG_NOTICE_HOME_TIME", 0);
        // With no stored time, the code only moves from 0 to 1 and then from 1 to 2; later values
        // stay as they are.
        if (last_home_time == 0) {//第一次
            int last_home_launch = SharePrefUtil.getInt(AppStart.this, "TAG_NOTICE_HOME_CODE", 0);
            if (last_home_launch == 0) {
                SharePrefUtil.saveInt(AppStart.this, "TAG_NOTICE_HOME_CODE", 1);//第一次点击，保存为一
            } else if (SharePrefUtil.getInt(AppStart.this, "TAG_NOTICE_HOME_CODE", 0) == 1) {//第二次点击
                SharePrefUtil.saveInt(AppStart.this, "TAG_NOTICE_HOME_CODE", 2);
            }
        } else {//不为零就最少是第二次

            // Once the stored time has passed, the code goes from 3 back to 1 and from 1 to 2.
            // Before that time, or for any other code, nothing changes.
            if (System.currentTimeMillis() > last_home_time) {//已过保存的时间
                if (SharePrefUtil.getInt(AppStart.this, "TAG_NOTICE_HOME_CODE", 0) == 3) {
                    SharePrefUtil.saveInt(AppStart.this, "TAG_NOTICE_HOME_CODE", 1);
                } else if (SharePrefUtil.getInt(AppStart.this, "TAG_NOTICE_HOME_CODE", 0) == 1) {
                    SharePrefUtil.saveInt(AppStart.this, "TAG_NOTICE_HOME_CODE", 2);
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.debug(TAG,"AppStart  onConfigurationChanged");
        // When the activity receives a configuration change itself, any open dialog is dismissed
        // and built again so it is laid out for the new configuration. The rebuilt dialog keeps
        // the same button handling.
        if (mSafeAgreementDialog != null && mSafeAgreementDialog.isShowing()) {
            mSafeAgreementDialog.dismiss();
            showSafeAgreementDialog();
        }

        if (mBrowsedialog != null && mBrowsedialog.isShowing()) {
            mBrowsedialog.dismiss();
            browseDialog();
        }

    }

    /**
     * Runs on mHandler only if neither model callback removed it within MAX_TIME. It then starts
     * NoneMainPageScene with the current mFirstAgree value.
     */
    class TimeOutRunnable implements Runnable {
        @Override
        public void run() {
            Logger.debug(TAG, "TimeOutRunnable");
            NoneMainPageScene scene = new NoneMainPageScene(mFirstAgree);
            scene.execute(AppStart.this);
        }
    }

}
