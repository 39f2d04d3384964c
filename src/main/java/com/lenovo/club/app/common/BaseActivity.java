/*
 * Base class for app screens. It applies the theme and night mode before creation, then runs a
 * fixed sequence in onCreate: subclass hooks, layout, view binding and init methods. It registers
 * with app-wide monitors and managers, and undoes that in onDestroy. On resume it may read the
 * clipboard once; a share code there is sent to a presenter, whose answer opens a lottery, invite
 * or product dialog and clears the clipboard. It also shows a notification prompt on a local
 * broadcast, forwards permission results, and runs an account-chooser login that stores token,
 * user id and session before loading the user profile.
 */
package com.lenovo.club.app.common;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.window.embedding.SplitController;
import androidx.window.embedding.SplitInfo;
import androidx.window.java.embedding.SplitControllerCallbackAdapter;

import butterknife.ButterKnife;

import com.lenovo.app.apm.sdk.statistic.manager.ApmNodeManager;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.AppManager;
import com.lenovo.club.app.R;
import com.lenovo.club.app.core.share.ShareCodeProductContract;
import com.lenovo.club.app.core.share.impl.ShareCodeProductPresenterImpl;
import com.lenovo.club.app.core.user.UserShowContract;
import com.lenovo.club.app.core.user.impl.UserShowPresenterImpl;
import com.lenovo.club.app.core.util.SharePrefUtil;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.ChoreographerHelper;
import com.lenovo.club.app.util.DialogHelp;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.MonitorDebugNetworkHelper;
import com.lenovo.club.app.util.MonitorHelper;
import com.lenovo.club.app.util.NotificationsUtils;
import com.lenovo.club.app.util.PermissionUtils;
import com.lenovo.club.app.util.StatusBarUtil;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.Switch;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.app.widget.dialog.CommonToast;
import com.lenovo.club.app.widget.dialog.DialogControl;
import com.lenovo.club.app.widget.dialog.NoticeUpDialog;
import com.lenovo.club.app.widget.dialog.ShareCodeDialog;
import com.lenovo.club.app.widget.dialog.ShareCodeInviteDialog;
import com.lenovo.club.app.widget.dialog.ShareCodeLotteryDialog;
import com.lenovo.club.common.ShareCodeProductInfo;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.share.InviteActivity;
import com.lenovo.club.user.User;
import com.lenovo.lsf.lenovoid.AccountInfo;
import com.lenovo.lsf.lenovoid.LOGIN_STATUS;
import com.lenovo.lsf.lenovoid.LenovoIDApi;
import com.lenovo.lsf.lenovoid.OnAuthenListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseActivity extends AppCompatActivity implements
        DialogControl, View.OnClickListener, BaseViewInterface, ShareCodeProductContract.View, ScreenAutoTracker, UserShowContract.View {

    public static final String INTENT_ACTION_EXIT_APP = "INTENT_ACTION_EXIT_APP";
    /**
     * Resolved at runtime, so each subclass logs under its own simple class name.
     */
    public String TAG = getClass().getSimpleName();
    /**
     * Set true only at the end of onCreate; showWaitDialog and hideWaitDialog do nothing while it
     * is false.
     */
    private boolean _isVisible;
    /**
     * Created on the first showWaitDialog, reused by later calls, and set to null after a
     * successful dismiss.
     */
    private ProgressDialog _waitDialog;
    protected LayoutInflater mInflater;
    /**
     * Read once in onCreate; DragTextOnTouchListener clamps its margins to these values.
     */
    int _screenWidth, _screenHeight;//屏幕宽高
    private TextView mTvActionTitle;//actionbar的title
    /**
     * Set true by onConfigurationChanged so that a late account-chooser result is ignored in
     * onActivityResult; reset to false just before the chooser is launched.
     */
    private boolean accountManager = false;

    /**
     * The dialog fields below are shared between methods: a non-null shareCodeDialog or
     * inviteDialog stops the notification prompt from showing, and onDestroy dismisses any that
     * are showing.
     */
    protected ShareCodeDialog shareCodeDialog;//分享码弹窗
    protected ShareCodeLotteryDialog lotteryDialog;//分享码抽奖弹窗
    protected ShareCodeInviteDialog inviteDialog;//分享码有礼弹窗
    protected NoticeUpDialog noticeUpDialog;//推送通知弹窗
    private ShareCodeProductContract.Presenter mShareCodeProductPresenter;
    private UserShowContract.Presenter mUserShowPresenter;

    /**
     * Assigned only in checkClipBoard; the show*Dialog methods skip clearing the clipboard while
     * this is still null.
     */
    private ClipboardManager clip;
    /**
     * Created lazily in startCheckClipBoard; onPause drops any callbacks still pending on it.
     */
    private Handler handler;

    private boolean isHaveAdDialog = false;

    /* 应用启动广告相关标识 */
    private boolean isAdActivity = false;

    /**
     * Scaled system touch slop; DragTextOnTouchListener treats moves shorter than this as taps.
     */
    int mTouchSlop;
    /**
     * Captured in attachBaseContext, before onCreate, as the page start time.
     */
    private long mStartTime;

    private TextView mTipTextView;

    /**
     * Kept in a field so that the same consumer object passed to addSplitListener can be passed to
     * removeSplitListener in onDestroy.
     */
    private Consumer<List<SplitInfo>>splitConsumer = this::splitScreenChange;

    /**
     * Default does nothing; subclasses override it to react to split changes. The executor is
     * Runnable::run, so it runs on the thread that delivers the callback.
     */
    protected void splitScreenChange(List<SplitInfo> splitInfos){

    }

    /**
     * Called from onCreate; the matching unregister is in onDestroy.
     */
    private void registerBrodcastReciver(){
        IntentFilter intentFilter = new IntentFilter("NOTICE_ACTION_DIALOG");
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, intentFilter);
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The analytics hook runs before the action is checked.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (intent.getAction().equals("NOTICE_ACTION_DIALOG")) {
                String type = intent.getStringExtra("noticeType");
                String messageType = intent.getStringExtra("pointType");
                // Both extras must be present. noticeType must be a decimal integer string,
                // because parseInt throws otherwise; for example "2" becomes 2.
                if (type != null && messageType != null) {
                    showClubNoticeUpDialog(Integer.parseInt(type), messageType);
                }
            }
        }
    };


    /**
     * Visible dialogs are dismissed before super.onDestroy so that none of their windows outlives
     * the activity.
     */
    @Override
    protected void onDestroy() {
        // Drops permission requests still queued for this activity.
        PermissionUtils.clearPendingPermissionRequests(this);

        if (shareCodeDialog != null && shareCodeDialog.isShowing()) { //弹窗销毁
            shareCodeDialog.dismiss();
        }
        if (lotteryDialog != null && lotteryDialog.isShowing()) {
            lotteryDialog.dismiss();
        }
        if (inviteDialog != null && inviteDialog.isShowing()) {
            inviteDialog.dismiss();
        }
        if (noticeUpDialog != null && noticeUpDialog.isShowing()) {
            noticeUpDialog.dismiss();
        }

        super.onDestroy();
        // These unregister calls run even when registerMonAndCho was skipped because getLayoutId
        // returned 0.
        ChoreographerHelper.getInstance().unRegisterListener(this);
        MonitorHelper.getInstance().unRegisterListener(this);
        /*销毁网路监听*/
        MonitorDebugNetworkHelper.getInstance().unregisterListener(this);
        AppManager.getAppManager().removeActivity(this);

        //添加关闭页面的监控
        endClubMonitor();
        TDevice.hideSoftKeyboard(this.getCurrentFocus());

        // The presenters exist only if a share code or a login was handled; detaching stops late
        // results from reaching this view.
        if (mShareCodeProductPresenter != null) {
            mShareCodeProductPresenter.detachView();
        }
        if (mUserShowPresenter != null) {
            mUserShowPresenter.detachView();
        }
        // Nulling the receiver after unregistering makes a repeated call skip this block.
        if (mReceiver != null){
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
            mReceiver = null;
        }

        // Removes the consumer that was registered at the end of onCreate.
        if (mSplitAdapter!=null){
            mSplitAdapter.removeSplitListener(splitConsumer);
        }

    }

    protected void startClubMonitor() {
        // Begin and End are keyed by the subclass's simple name, so each page's pair matches.
        ClubMonitor.getMonitorInstance().pageAction(getClass().getSimpleName(), EventType.Begin);
    }

    protected void endClubMonitor() {
        ClubMonitor.getMonitorInstance().pageAction(getClass().getSimpleName(), EventType.End);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Recorded before super so that it covers the whole context setup.
        mStartTime = System.currentTimeMillis();
        super.attachBaseContext(newBase);
    }

    public long getStartTime() {
        return mStartTime;
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }


    private SplitControllerCallbackAdapter mSplitAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Starts an APM node; the matching recordNodeEnd calls are in onResume.
        ApmNodeManager.INSTANCE.recordNodeStart(1005, -996, 200, "com/lenovo/club/app/common/BaseActivity", "onCreate", "(Landroid/os/Bundle;)V", this);
        // The theme and night mode must be set before super.onCreate so that the first inflation
        // uses them.
        setCustomTheme();
        super.onCreate(savedInstanceState);
        registerBrodcastReciver();

        // Window features must be requested before any content is set, which happens only in the
        // getLayoutId step below.
        requestWindowFeature(Window.FEATURE_ACTION_MODE_OVERLAY);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        //修改底部导航栏的颜色
        getWindow().setNavigationBarColor(getResources().getColor(R.color.primary_bg));

        // Fractional sizes are truncated by the int cast.
        _screenWidth = (int) TDevice.getScreenWidth(this);
        _screenHeight = (int) TDevice.getScreenHeight(this);
        mTouchSlop = ViewConfiguration.get(this).getScaledTouchSlop();

        AppManager.getAppManager().addActivity(this);

        // 将布局文件设置给Activity
        onBeforeSetContentLayout();
        // A value of 0 means the subclass supplies no layout here. Such screens also skip
        // registerMonAndCho below.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        setScreenOrientation();

        // Read after setContentView so that inflateView uses the activity's inflater.
        mInflater = getLayoutInflater();
        // Binding happens after setContentView so that the annotated views already exist.
        if (isNeedButterKnifeBind()) {
            ButterKnife.bind(this);
        }
        // Subclass hooks run in this order: init for intent and saved state, then initView, then
        // initData.
        init(savedInstanceState);
        initView();
        initData();
        _isVisible = true;

        startClubMonitor();

        if (getLayoutId()!=0) {
            registerMonAndCho();
        }

        mSplitAdapter = new SplitControllerCallbackAdapter(SplitController.getInstance(this));
        // The listener is bound to this activity's lifetime and removed again in onDestroy.
        mSplitAdapter.addSplitListener(this, Runnable::run, splitConsumer);
    }

    private void setScreenOrientation() {
        // Tablets that meet isNeedSplit may rotate freely; every other device is locked to
        // portrait.
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        try {
            if (isNeedSplit() && isTablet) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected boolean isNeedSplit() {
        // True only when the device reports freeform window management and the API level is at
        // least 33 (TIRAMISU).
        return getPackageManager().hasSystemFeature(PackageManager.FEATURE_FREEFORM_WINDOW_MANAGEMENT)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    protected void registerMonAndCho() {
        // Registers with the frame, monitor and network debug helpers. onDestroy unregisters all
        // three without checking whether this ran.
        ChoreographerHelper.getInstance().registerListener(this);
        MonitorHelper.getInstance().registerListener(this);
        /*注册网路监听*/
        MonitorDebugNetworkHelper.getInstance().registerListener(this);
        registerTipInfoText();
    }

    protected void setIsAdActivity() {
        isAdActivity = true;
    }

    /**
     * Runs just before setContentView, for work that must happen before the layout is set.
     */
    protected void onBeforeSetContentLayout() {

    }

    /***
     * 指定布局
     */
    protected int getLayoutId() {
        // Called twice in onCreate, so an override must return the same id each time; 0 skips both
        // setContentView and registerMonAndCho.
        return 0;
    }

    /***
     * 初始化参数
     * 需要在onCreate里调用之前接收传递的数据的调用
     */
    protected void init(Bundle savedInstanceState) {

    }

    /***
     * 是否使用黄油刀去绑定布局
     */
    protected boolean isNeedButterKnifeBind() {
        // Subclasses without a layout or without binding annotations return false to skip
        // ButterKnife.bind.
        return true;
    }

    public void showWaitDailog() {

    }

    protected void setCustomTheme() {
        // The base light theme is set first; night mode then picks light or dark resources. A
        // manual dark setting wins over follow-system, and light is the fallback.
        setTheme(R.style.AppBaseTheme_Light);
        boolean isCustom = AppContext.getNightModeSwitch();
        Logger.debug(TAG, "custom---> " + isCustom);
        if (isCustom) {//深灰
            // setDefaultNightMode is process-wide, so this choice applies to every AppCompat
            // activity.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            boolean isSystem = AppContext.getSystemModeSwitch();//跟随系统
            Logger.debug(TAG, "followSystem---> " + isSystem);
            if (isSystem) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            } else {//浅灰
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
        }
    }

    protected View inflateView(int resId) {
        // No parent is given, so the XML root's layout params are not applied until the caller
        // adds the view to a parent.
        return mInflater.inflate(resId, null);
    }

    //设置actionbar
    private void initActionBar(ActionBar mActionBar) {
        if (mActionBar == null)
            return;
        // Without a back button, only the title is shown, and it is set to the app name.
        if (!hasBackButton()) {
            mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_TITLE);
            mActionBar.setDisplayUseLogoEnabled(false);
            int actionBarTitle = getActionBarTitle();

            if (actionBarTitle != 0) {
                mActionBar.setTitle(actionBarTitle);
            }
        }
    }

    private int getActionBarTitle() {
        return R.string.app_name;
    }

    private boolean hasActionBar() {
        return true;
    }

    protected boolean hasBackButton() {
        return false;
    }

    protected void setActionBarTitle(TitleBar titleBar, int resId) {
        // A resId of 0 leaves the title bar unchanged.
        if (resId != 0) {
            setActionBarTitle(titleBar, getString(resId));
        }
    }

    protected void setActionBarTitle(TitleBar titleBar, String title) {
        // An empty or null title falls back to the app name; the left image then gets its default,
        // with this activity as click listener.
        if (StringUtils.isEmpty(title)) {
            title = getString(R.string.app_name);
        }
        titleBar.setTitleText(title);
        titleBar.setLeftImageViewDefault(this);
    }

    /**
     * ActionBar 返回按钮的处理函数
     * <p>
     * 子类中若有 ActionBar 按钮处理，请覆盖此方法，并注释掉super.onOptionsItemSelected(item);
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item triggers back navigation, yet still goes to super and is tracked, so
        // subclasses should not call super for items they consume.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return onOptionsItemSelected;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes a clipboard check that is still waiting. Switch.checkClipBoard was already
        // cleared in onResume, so pausing within the 1 s delay skips the check entirely.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume so that window styling follows any changes made while the
        // activity was away.
        initWIndowStyle();

        // Switch.checkClipBoard is a global one-shot flag: the first activity to resume clears it
        // and schedules the check, and other activities skip it.
        if (Switch.checkClipBoard) {
            Switch.checkClipBoard = false;
            startCheckClipBoard();
        }
        // Dismisses the notification prompt once the user has turned notifications on elsewhere.
        isDisMissPushDialog();//推送通知弹窗

        // Closes the APM nodes; the 1005 node pairs with the recordNodeStart call in onCreate.
        ApmNodeManager.INSTANCE.recordNodeEnd(1005, -996, "com/lenovo/club/app/common/BaseActivity", "onResume", "()V", this);
        ApmNodeManager.INSTANCE.recordNodeEnd(1001, -998, "com/lenovo/club/app/common/BaseActivity", "onResume", "()V", this);
    }

    /***
     * 通知已开启时关闭推送通知弹窗
     */
    private void isDisMissPushDialog() {
        boolean notificationEnabled = NotificationsUtils.isNotificationEnabled(this);
        if (notificationEnabled && noticeUpDialog != null) {
            noticeUpDialog.dismiss();
        }
    }

    /**
     * 延迟1s检验剪切板
     */
    private void startCheckClipBoard() {
        if (handler == null) {
            // Created on the first resume that needs it, so it is bound to the main looper.
            handler = new Handler();
        }
        // The read waits 1000 ms after resume before it runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkClipBoard();
            }
        }, 1000);
    }

    /**
     * 检查剪切板数据
     */
    private void checkClipBoard() {
        Logger.debug(TAG, "checkClipBoard--->");
        // Uses the application context's clipboard service and keeps it in clip so that the dialog
        // methods can clear it later.
        clip = (ClipboardManager) BaseApplication.context().getSystemService(CLIPBOARD_SERVICE);
        try {
            // Any exception while reading the clipboard or handling its text is swallowed, so a
            // failed read shows nothing.
            ClipData data = clip.getPrimaryClip();
            if (data != null && data.getItemCount() > 0) {
                // Only the first clip item is examined.
                ClipData.Item item = data.getItemAt(0);

                if (item != null) {
                    CharSequence txt = item.getText();
                    if (txt != null) {
                        String clipText = txt.toString();
                        // A share-code string starts an asynchronous request. The install-guide
                        // check below runs for any text, whether or not it is a share code.
                        if (StringUtils.isShareCodeStr(clipText)) {
                            getShareCodeInfo(clipText);
                        }
                        //检查安装引导
                        checkGuideInstall(clipText);
                    }
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * 需要安装时弹窗
     *
     * @param text 剪切板内容
     */
    private void checkGuideInstall(String text) {
        // One-shot: the flag is stored as true before TDevice.checkGuideInstall runs, so that call
        // happens at most once while the stored flag stays true.
        boolean GuideInstall = AppContext.get("KEY_GUIDE_INSTALL", false);
        if (!GuideInstall) {
            AppContext.set("KEY_GUIDE_INSTALL", true);
            TDevice.checkGuideInstall(text);
        }
    }

    /**
     * 请求分享码
     *
     * @param shareCode 分享码
     */
    private void getShareCodeInfo(String shareCode) {
        // The presenter is created and attached once, then reused; it answers through
        // showShareCodeProduct or showError and is detached in onDestroy.
        if (mShareCodeProductPresenter == null) {
            mShareCodeProductPresenter = new ShareCodeProductPresenterImpl();
            mShareCodeProductPresenter.attachView(this);
        }
        mShareCodeProductPresenter.getShareCodeProduct(shareCode);
    }

    @Override
    public void showShareCodeProduct(ShareCodeProductInfo shareCodeProductInfo) { //接收到分享码返回
        // A null result shows nothing. Channel 11 opens the lottery dialog and channel 12 the
        // invite dialog. Any other channel opens the product share dialog.
        if (shareCodeProductInfo != null) {
            switch (shareCodeProductInfo.getChannel()) {
                case 11://抽奖
                    showLotteryCodeDialog(shareCodeProductInfo);
                    break;
                case 12://分享有礼
                    try {
                        // If the shared JSON cannot be parsed, the error is printed and no dialog
                        // appears. For channel 12, a command type other than 1 also shows nothing.
                        InviteActivity.ShareCommand shareCommand = InviteActivity.ShareCommand.formatTOObject(shareCodeProductInfo.getSharedJSON());
                        if (shareCommand.getType() == 1) {//邀请有礼
                            showInviteCodeDialog(shareCodeProductInfo, shareCommand);
                        }
                    } catch (MatrixException e) {
                        e.printStackTrace();
                    }
                    break;
                default://商品分享默认
                    showShareCodeDialog(shareCodeProductInfo);
                    break;
            }
        }
    }

    /**
     * 显示分享有礼弹窗
     *
     * @param shareCodeProductInfo
     * @param shareCommand
     */
    private void showInviteCodeDialog(ShareCodeProductInfo shareCodeProductInfo, InviteActivity.ShareCommand shareCommand) {
        // Each id is the text after the first '=': "a=7" gives "7", and "a=7=8" splits into a, 7,
        // 8 and gives "7". Text without '=' gives null.
        String param = shareCommand.getCover();
        String rewardId = shareCommand.getData().contains("=") ? shareCommand.getData().split("=", -1)[1] : null;//邀请人获得的激励id
        String usedId = shareCommand.getTargetUrl().contains("=")?shareCommand.getTargetUrl().split("=", -1)[1]:null;//被邀请人获得的激励id,
        // A missing cover or a missing id returns before any dialog or clipboard change.
        if (StringUtils.isEmpty(rewardId) || StringUtils.isEmpty(usedId) || StringUtils.isEmpty(param)) {
            return;
        }
        // The dialog is created once and reused with new data on later codes.
        if (inviteDialog == null) {
            inviteDialog = new ShareCodeInviteDialog(this);
        }

        inviteDialog.setData(shareCodeProductInfo, rewardId, usedId, param);
        inviteDialog.show();

        // The notification prompt is closed, and a local broadcast asks other listeners to close
        // theirs, so the share dialog is the only prompt left.
        if (noticeUpDialog != null) {
            noticeUpDialog.dismiss();
        }
        Intent mBroadcastIntent = new Intent("NOTICE_ACTION_DIALOG_NEED_DISMISS");
        mBroadcastIntent.setPackage("com.lenovo.club.app");
        LocalBroadcastManager.getInstance(BaseApplication.context()).sendBroadcast(mBroadcastIntent);

        //清空剪切板
        if (clip == null) return;
        // Replacing the clip with empty plain text stops the same code from reopening the dialog
        // on the next check; exceptions are ignored.
        try {
            ClipData data = clip.getPrimaryClip();
            if (data != null && data.getItemCount() > 0) {
                Logger.debug(TAG, "removeClipBoard--->");
                ClipData newClip = ClipData.newPlainText(null, "");
                clip.setPrimaryClip(newClip);
            }
        } catch (Exception ex) {
        }
    }

    /***
     * 显示抽奖码弹窗
     * @param shareCodeProductInfo  商品信息
     */
    private void showLotteryCodeDialog(ShareCodeProductInfo shareCodeProductInfo) {
        //显示弹窗
        if (lotteryDialog == null) {
            // Same flow as the invite dialog: reuse the dialog, close other prompts, then clear
            // the clipboard.
            lotteryDialog = new ShareCodeLotteryDialog(this);
        }

        lotteryDialog.setData(shareCodeProductInfo);
        lotteryDialog.show();


        if (noticeUpDialog != null) {
            noticeUpDialog.dismiss();
        }
        Intent mBroadcastIntent = new Intent("NOTICE_ACTION_DIALOG_NEED_DISMISS");
        mBroadcastIntent.setPackage("com.lenovo.club.app");
        LocalBroadcastManager.getInstance(BaseApplication.context()).sendBroadcast(mBroadcastIntent);

        //清空剪切板
        if (clip == null) return;
        try {
            ClipData data = clip.getPrimaryClip();
            if (data != null && data.getItemCount() > 0) {
                Logger.debug(TAG, "removeClipBoard--->");
                ClipData newClip = ClipData.newPlainText(null, "");
                clip.setPrimaryClip(newClip);
            }
        } catch (Exception ex) {
        }
    }

    /***
     * 显示分享弹窗
     *
     * @param shareCodeProductInfo 分享码对应的商品
     */
    private void showShareCodeDialog(ShareCodeProductInfo shareCodeProductInfo) {
        //显示弹窗
        if (shareCodeDialog == null) {
            // Same flow for product share codes; a non-null shareCodeDialog also blocks later
            // notification prompts.
            shareCodeDialog = new ShareCodeDialog(this);
        }
        shareCodeDialog.setData(shareCodeProductInfo);
        shareCodeDialog.show();

        if (noticeUpDialog != null) {
            noticeUpDialog.dismiss();
        }
        Intent mBroadcastIntent = new Intent("NOTICE_ACTION_DIALOG_NEED_DISMISS");
        mBroadcastIntent.setPackage("com.lenovo.club.app");
        LocalBroadcastManager.getInstance(BaseApplication.context()).sendBroadcast(mBroadcastIntent);


        //清空剪切板
        if (clip == null) return;
        try {
            ClipData data = clip.getPrimaryClip();
            if (data != null && data.getItemCount() > 0) {
                Logger.debug(TAG, "removeClipBoard--->");
                ClipData newClip = ClipData.newPlainText(null, "");
                clip.setPrimaryClip(newClip);
            }
        } catch (Exception ex) {
        }
    }

    protected <VT extends View> VT getViewById(int resId) {
        // The cast is unchecked, so a mismatched target type fails with ClassCastException at the
        // caller's assignment.
        return (VT) findViewById(resId);
    }

    private BaseFragment getBaseFragment() {
        // Returns the fragment in R.id.container only when it is a BaseFragment; otherwise it
        // returns null.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof BaseFragment) {
            return (BaseFragment) fragment;
        }
        return null;
    }

    public void showToast(int resId, int iconResId, int layoutGravity) {
        showToast(getString(resId), iconResId, layoutGravity);
    }

    public void showToast(String msg, int iconResId, int layoutGravity) {
        // Each call builds a new toast with its own message, icon and gravity.
        CommonToast toast = new CommonToast(this);
        toast.setMessage(msg);
        toast.setMessageIc(iconResId);
        toast.setLayoutGravity(layoutGravity);
        toast.show();
    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public ProgressDialog showWaitDialog() {
        return showWaitDialog(R.string.loading);
    }

    @Override
    public ProgressDialog showWaitDialog(int resid) {
        return showWaitDialog(getString(resid));
    }

    @Override
    public ProgressDialog showWaitDialog(String message) {
        // The first message creates the dialog; later calls reuse it and replace the text. For
        // example, show("A") then show("B") leaves one dialog showing "B". Returns null before
        // onCreate finishes.
        if (_isVisible) {
            if (_waitDialog == null) {
                _waitDialog = DialogHelp.getWaitDialog(this, message);
            }
            if (_waitDialog != null) {
                _waitDialog.setMessage(message);
                _waitDialog.show();
            }
            return _waitDialog;
        }
        return null;
    }

    @Override
    public void hideWaitDialog() {
        if (_isVisible) {
            if (_waitDialog != null) {
                // The field is nulled only after a successful dismiss; if dismiss throws, the
                // exception is printed and the old dialog stays stored.
                try {
                    _waitDialog.dismiss();
                    _waitDialog = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //---权限管理共用
    protected PermissionUtils.PermissionGrant mPermissionGrant = null;
    /**
     * Forwards only CODE_RECORD_AUDIO, and only to the callback stored by the last
     * requestPermission call.
     */
    protected PermissionUtils.PermissionGrant mAudioPermissionGrant = new PermissionUtils.PermissionGrant() {

        @Override
        public void onPermissionGranted(int requestCode) {
            if (requestCode == PermissionUtils.CODE_RECORD_AUDIO && mRequestPermission != null) {
                mRequestPermission.requestCallback(requestCode);
            }
        }
    };

    protected PermissionUtils.PermissionGrant mLoginPermissionGrant = new PermissionUtils.PermissionGrant() {

        @Override
        public void onPermissionGranted(int requestCode) {
            // Any code other than CODE_GET_ACCOUNTS goes straight to the login page.
            if (requestCode != PermissionUtils.CODE_GET_ACCOUNTS) {
                UIHelper.showLoginPage();
            } else {
                // The chooser is started from the current top activity, so its result arrives in
                // that activity's onActivityResult.
                Activity activity = AppManager.getAppManager().currentActiveTopActivity();
                if (activity == null) {
                    return;
                }
                // Cleared so that the chooser result is not ignored by onActivityResult.
                accountManager = false;
                String[] accountTypes = new String[]{"com.lenovo.lsf.account", "com.lenovo.lsf.user.account"};
                // The chooser lists only accounts of the two types above.
                Intent intent = AccountManager.newChooseAccountIntent(null, null,
                        accountTypes, null, "portal.example", null,
                        null);
                // Request code 20001 is matched in onActivityResult and closed by finishActivity
                // in onConfigurationChanged.
                activity.startActivityForResult(intent, 20001);
            }
        }
    };

    /**
     * 请求权限
     *
     * @param requestCode       请求码
     * @param mPermissionGrant  授权回调
     * @param showSystemSetting
     */
    public void requestPermission(Activity activity, int requestCode,
                                  PermissionUtils.PermissionGrant mPermissionGrant, boolean showSystemSetting, RequestPermission mRequestPermission) {
        // Overwrites both stored callbacks, so only the latest request is answered; a null
        // activity falls back to this one.
        this.mPermissionGrant = mPermissionGrant;
        this.mRequestPermission = mRequestPermission;
        PermissionUtils.requestPermission(activity == null ? this : activity, requestCode, mPermissionGrant, showSystemSetting);
    }

    public interface RequestPermission {
        void requestCallback(int code);
    }

    private RequestPermission mRequestPermission;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded only for the accounts and audio codes, only when permissions is
        // non-empty, and only when a grant callback is stored.
        if (permissions != null && permissions.length > 0
                && (requestCode == PermissionUtils.CODE_GET_ACCOUNTS || requestCode == PermissionUtils.CODE_RECORD_AUDIO)) {
            if (mPermissionGrant != null) {
                PermissionUtils.requestPermissionsResult(this, requestCode, grantResults, mPermissionGrant);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignored when a configuration change set the flag, or when the code is not the chooser's
        // 20001.
        if (accountManager || requestCode != 20001) return;
        Logger.debug(TAG, "resultCode--> " + resultCode);
        // A picked account continues to login; a cancelled chooser falls back to the login page.
        if (resultCode == RESULT_OK) {
            login();
        } else {
            UIHelper.showLoginPage();
        }

    }

    /**
     * 登录
     */
    protected void login() {
        // Login runs only when the account SDK reports ONLINE; otherwise the login page opens. The
        // wait dialog stays until the session step ends or fails.
        if (LenovoIDApi.getAppStatus(this) == LOGIN_STATUS.ONLINE) {
            showWaitDialog(R.string.progress_login);
            LenovoIDApi.getStData(this, "portal.example", new OnAuthenListener() {
                @Override
                public void onFinished(boolean b, final String ssoToken) {
                    Logger.debug(TAG, "---ssoToken---> received");
                    // The SSO token is stored before the user id is looked up.
                    AppContext.set("KEY_LENOVO_SSO_TOKEN", ssoToken);

                    //根据ssoToken获取用户id
                    new AsyncTask<Void, Void, AccountInfo>() {
                        @Override
                        protected AccountInfo doInBackground(Void... params) {
                            AccountInfo accountInfo = LenovoIDApi.getUserId(BaseActivity.this,
                                    ssoToken, "portal.example");
                            return accountInfo;
                        }

                        @Override
                        protected void onPostExecute(AccountInfo accountInfo) {
                            super.onPostExecute(accountInfo);
                            // A null account or an empty user id hides the wait dialog and opens
                            // the login page.
                            if (accountInfo == null || StringUtils.isEmpty(accountInfo.getUserId())) {
                                hideWaitDialog();
                                UIHelper.showLoginPage();
                                return;
                            }
                            Logger.debug(TAG, "userID---> " + accountInfo.getUserId());
                            AppContext.set("KEY_LENOVO_ID", accountInfo.getUserId());
                            AppContext.set("KEY_LENOVO_LOGIN_ACCOUNT", LenovoIDApi.getUserName(BaseActivity.this));
                            LoginUtils.getInstance().getSessionId(BaseActivity.this, new LoginUtils.Callback() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onError(ClubError error) {
                                    Logger.info(TAG, "getSessionId--->onError");
                                    // A failed session request shows the server message and clears
                                    // the stored official login data.
                                    hideWaitDialog();
                                    AppContext.showToast(error.getErrorMessage());
                                    AppContext.clearOfficialLoginInfo();
                                }

                                @Override
                                public void onEnd() {
                                    hideWaitDialog();
                                    Logger.info(TAG, "getSessionId--->onEnd");
                                    AppContext.set("KEY_IS_LOGIN", true);
                                    // The stored encrypted token and session are decrypted into
                                    // the request config; each defaults to "" when absent.
                                    SDKRequestConfig.getInstance().setToken(AppContext.getDecyption("KEY_SESSION_TOKEN_ID_CIPHER", ""));
                                    SDKRequestConfig.getInstance().setAuthSession(AppContext.getDecyption("KEY_SESSION_ID_CIPHER", ""));

                                    LoginUtils.getInstance().setRecentLoginMode(6, "", "", "");
                                    // The profile is loaded last; its result arrives in showUser
                                    // or showError.
                                    handleLoginSuccess();
                                }
                            });


                        }
                    }.execute();
                }
            }, null);
        } else {
            UIHelper.showLoginPage();
        }
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return super.onMenuOpened(featureId, menu);
    }

    /**
     * 设置状态栏颜色
     */
    protected void initStatusBarTint() {
        // Tints both the status bar and the navigation bar with the red color resource.
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setNavigationBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.bg_red_e2);
    }

    protected void initStatusBarTint(int color) {
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setNavigationBarTintEnabled(true);
        // The argument is a color resource id, resolved here, not a color value.
        tintManager.setStatusBarTintColor(getResources().getColor(color));
    }


    protected void showNoticeUpDialog(int noticeSatus, String messageType) {
        // The field is replaced even when the dialog is not shown, so later dismiss calls act on
        // this new instance.
        noticeUpDialog = new NoticeUpDialog(this, R.style.AwakenDialog, noticeSatus, this,
                messageType);
        boolean isSetPush = NotificationsUtils.isNotificationEnabled(this);

        // Shown only when no share dialog has ever been created, notifications are off, and the
        // activity is not finishing.
        if (shareCodeDialog == null && !isSetPush && !isFinishing()) {
            noticeUpDialog.show();
        }
    }

    protected void showClubNoticeUpDialog(int noticeSatus, String messageType) {
        // A prompt that is already showing is closed before it is replaced.
        if (noticeUpDialog != null && noticeUpDialog.isShowing()) {
            noticeUpDialog.dismiss();
        }
        noticeUpDialog = new NoticeUpDialog(this, R.style.AwakenDialog, noticeSatus, this, messageType);
        long showTime = SharePrefUtil.getLong(this, "TAG_NOTICE_CLUB_TIME", 0);
        // The stored time defaults to 0, so the first prompt passes; a stored time later than now
        // suppresses it.
        boolean isLongTime = Long.valueOf(System.currentTimeMillis()) > showTime;
        boolean isSetPush = NotificationsUtils.isNotificationEnabled(this);
        // On top of the showNoticeUpDialog checks, an existing invite dialog also blocks the
        // prompt.
        if (shareCodeDialog == null && inviteDialog == null && !isSetPush && isLongTime && !isFinishing()) {
            noticeUpDialog.show();
        }

    }

    protected void initWIndowStyle() {
        StatusBarUtil.initWindowStyle(this);
    }

    @Override
    public String getScreenUrl() {
        // Null here leaves the screen URL to the analytics tracker's default.
        return null;
    }

    public String getChacheKey(String key) {
        // Scopes a key to the subclass; in a class X, "list" becomes "X_list".
        return getClass().getSimpleName() + "_" + key;
    }

    private void registerTipInfoText() {
    }

    public void setPageDebugTipText(String msg) {
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        // Adds the stored account id under "passport", or "" when nobody is logged in.
        properties.put("passport", AppContext.get("KEY_LENOVO_ID", ""));
        return properties;
    }

    /***
     * 登录成功，更新用户信息
     */
    private void handleLoginSuccess() {
        String lenovoId = AppContext.getInstance().getLoginUid();
        // Without a stored uid, no profile is requested and the wait dialog is not hidden here.
        if (TextUtils.isEmpty(lenovoId)) {
            return;
        }
        // The presenter is created once and detached in onDestroy. The uid must be numeric,
        // because parseLong throws otherwise.
        if (mUserShowPresenter == null) {
            mUserShowPresenter = new UserShowPresenterImpl();
            mUserShowPresenter.attachView(BaseActivity.this);
        }
        mUserShowPresenter.showUser(Long.parseLong(lenovoId));
    }

    @Override
    public void showUser(User user) {
        // The profile fields are stored first; the request config then gets member type and item
        // id, and the app is told about the user change.
        AppContext.set("KEY_LENOVO_ACCOUNT_VERIFICATION", user.isVerification());
        AppContext.set("KEY_LENOVO_MEMBER_TYPE", user.getMemberType());

        SDKRequestConfig.getInstance().setMemberType(String.valueOf(user.getMemberType()));
        SDKRequestConfig.getInstance().setItemId(user.getItemId());

        AppContext.set("KEY_LENOVO_ITEM_ID_V2", user.getItemId());
        AppContext.getInstance().loginUserChange();

        // A local broadcast announces the completed login to listeners in this process; the wait
        // dialog is hidden last.
        Intent mBroadcastIntent = new Intent("DO_LOGIN_WITH_URL");
        mBroadcastIntent.setPackage("com.lenovo.club.app");
        LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(mBroadcastIntent);
        hideWaitDialog();
    }

    @Override
    public void showError(ClubError error, int LoadDataType) {
        // Shared by both presenters. The wait dialog is always hidden, and a toast appears unless
        // the error code is "20201".
        hideWaitDialog();
        if (error != null && !"20201".equals(error.getErrorCode())) {
            AppContext.showToast(error.getErrorMessage());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Marks any account-chooser result still to come as ignorable, then closes the chooser
        // this activity started with code 20001.
        accountManager = true;
        finishActivity(20001);
    }
}
