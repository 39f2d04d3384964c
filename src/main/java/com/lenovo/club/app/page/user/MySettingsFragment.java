/*
 * Settings screen fragment: it binds its rows, loads three on/off preferences from app storage,
 * shows the cache size and an update badge, and sends each row tap through one click handler to
 * another page, a dialog or a login request. A local broadcast receiver is registered in onCreate
 * and unregistered in onDestroy. While the fragment lives, it keeps the update badge and the exit
 * row in step with download, update, login and logout events. The isNeedGoAddress flag joins the
 * click path and the receiver: a logged-out tap on the address row sets it, and the next login
 * broadcast reads it to open the address page.
 */
package com.lenovo.club.app.page.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.AppManager;
import com.lenovo.club.app.R;
import com.lenovo.club.app.UrlPath;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.update.UpdateUtil;
import com.lenovo.club.app.util.DialogHelp;
import com.lenovo.club.app.util.FileUtil;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.NotificationsUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.togglebutton.ToggleButton;
import com.lenovo.lsf.lenovoid.LenovoIDApi;
import com.lenovo.lsf.lenovoid.OnLogoutFinishListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;

public class MySettingsFragment extends BaseFragment{
    @BindView(R.id.address_page_rl)
    View addressPageRl;
    @BindView(R.id.reply_notice_accept_btn)
    ToggleButton replyNoticeBtn;
    @BindView(R.id.sys_notice_accept_btn)
    ToggleButton sysNoticeBtn;
    @BindView(R.id.reply_notice_accept_rl)
    View replyNoticeRl;
    @BindView(R.id.sys_notice_accept_rl)
    View sysNoticeRl;
    @BindView(R.id.clear_cache_rl)
    View clearCacheRl;
    @BindView(R.id.tv_cache_size)
    TextView mTvCacheSize;
    @BindView(R.id.check_update_rl)
    View clearUpdateRl;
    @BindView(R.id.about_page_rl)
    View aboutClubRl;
    @BindView(R.id.feedback_page_rl)
    View feedbackRl;
    @BindView(R.id.face_page_rl)
    View faceRl;
    @BindView(R.id.account_and_security_cl)
    View accountAndSecurityCl;
    @BindView(R.id.notification_setting_cl)
    View notificationSettingCl;
    @BindView(R.id.tv_notification_open_state)
    TextView tvNotificationSettingStatus;
    @BindView(R.id.permission_page_rl)
    View permissionRl;
    @BindView(R.id.dark_page_rl)
    View darkPageRl;
    @BindView(R.id.invoice_page_rl)
    View invoiceRl;
    @BindView(R.id.exit_rl)
    View exitRl;

    @BindView(R.id.iv_red)
    View ivRed;
    @BindView(R.id.article_image_preview_btn)
    ToggleButton mArticleImagePreviewBtn;
    @BindView(R.id.article_image_preview)
    RelativeLayout mArticleImagePreview;
    @BindView(R.id.mode_change_rl)
    View mModeChangeView;
    /**
     * Set only by goAddressPage when the user is not logged in, and cleared at the start of every
     * click. So only a login broadcast that arrives before the next tap goes on to the address
     * page.
     */
    private boolean isNeedGoAddress = false;
    /**
     * Result of the most recent checkNotificationState call. onClick reads it to choose between
     * the in-app notification page and the system push settings, so it is only as fresh as the
     * last onCreateView or onResume.
     */
    private boolean isNotificationEnabled = false;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; it is null until
     * the first view is created.
     */
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is tied to the fragment, not to its view, so it can fire while no view is
        // bound; the receiver's handlers therefore null-check the bound views they touch.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lenovo.club.action.APP_DOWNLOAD");
        filter.addAction("com.lenovo.club.action.APP_UPDATE");
        filter.addAction("com.lenovo.club.action.USER_CHANGE");
        filter.addAction("com.lenovo.club.action.CANCELLATION");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, filter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_settings, container, false);
        // Binding must happen before initView and initData, because both dereference the injected
        // view fields at once.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initData();
        return view;
    }
    @Override
    public void onDestroyView() {
        // unbind sets every bound view field to null. A broadcast that arrives after this sees
        // null views and skips its UI changes.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate. Without it the local broadcast manager would
        // keep the receiver, and through the inner class this fragment, after it is destroyed.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
    }

    @Override
    public void initView(View view) {
        // Each toggle writes its new state to app storage under the same key that initData reads,
        // so switch and stored preference share one key per option.
        setToggleChanged(replyNoticeBtn, "KEY_NOTIFICATION_REPLY");
        setToggleChanged(sysNoticeBtn, "KEY_NOTIFICATION_SYS_MSG");
        setToggleChanged(mArticleImagePreviewBtn, "com.lenovo.club.app_KEY_IS_WIFI_SHOW_PICS_V");
        // The badge starts from the stored update flag, which defaults to false; the receiver
        // later shows or hides it without changing that stored value.
        if(AppContext.get("HAS_NEW_UPDATE", false)) {
            ivRed.setVisibility(View.VISIBLE);
        }else{
            ivRed.setVisibility(View.GONE);
        }
        checkNotificationState();
        addressPageRl.setOnClickListener(this);
        replyNoticeRl.setOnClickListener(this);
        sysNoticeRl.setOnClickListener(this);
        clearCacheRl.setOnClickListener(this);
        clearUpdateRl.setOnClickListener(this);
        aboutClubRl.setOnClickListener(this);
        feedbackRl.setOnClickListener(this);
        faceRl.setOnClickListener(this);
        accountAndSecurityCl.setOnClickListener(this);
        notificationSettingCl.setOnClickListener(this);
        permissionRl.setOnClickListener(this);
        mArticleImagePreview.setOnClickListener(this);
        invoiceRl.setOnClickListener(this);
        mModeChangeView.setOnClickListener(this);
        darkPageRl.setOnClickListener(this);
        // The exit row gets its click listener only if the user is logged in when the view is
        // built; a later login broadcast makes the row visible and attaches the listener then.
        if(LoginUtils.isLogined(getActivity())) {
            exitRl.setVisibility(View.VISIBLE);
            exitRl.setOnClickListener(this);
        }else{
            exitRl.setVisibility(View.GONE);
        }
        if (AppContext.isNeedSupportDark()) {
            darkPageRl.setVisibility(View.VISIBLE);
        } else {
            darkPageRl.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // A key that was never stored defaults to true, so on first use all three switches show as
        // on.
        setToggle(AppContext.get("KEY_NOTIFICATION_REPLY", true), replyNoticeBtn);
        setToggle(AppContext.get("KEY_NOTIFICATION_SYS_MSG", true), sysNoticeBtn);
        setToggle(AppContext.get("com.lenovo.club.app_KEY_IS_WIFI_SHOW_PICS_V", true), mArticleImagePreviewBtn);
        //caculate the size of cache
        caculateCacheSize();
    }

    /**
     * Handles the four actions registered in onCreate. Every branch only changes visibility or
     * listeners, except the login branch, which can also navigate.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            // Download hides the update badge and update shows it; the null check covers
            // broadcasts that arrive while the view is unbound.
            if(intent.getAction().equals("com.lenovo.club.action.APP_DOWNLOAD")){
                if (ivRed != null) {
                    ivRed.setVisibility(View.GONE);
                }
            }else if(intent.getAction().equals("com.lenovo.club.action.APP_UPDATE")){
                if (ivRed != null) {
                    ivRed.setVisibility(View.VISIBLE);
                }
            }else if (action.equals("com.lenovo.club.action.USER_CHANGE")){//已登录
                if (exitRl != null) {
                    exitRl.setVisibility(View.VISIBLE);
                    exitRl.setOnClickListener(MySettingsFragment.this);
                }

                //如果强制跳转地址列表页
                if(isNeedGoAddress){
                    goAddressPage();
                }
            }else if (action.equals("com.lenovo.club.action.CANCELLATION")){//注销成功
                if (exitRl != null) {
                    exitRl.setVisibility(View.GONE);
                }
            }
        }
    };

    private void checkNotificationState() {
        // Returns early when the fragment is detached, because requireContext below would throw an
        // IllegalStateException without a context.
        if(getContext() == null){
            return;
        }
        // Sets the label's text and color from the system notification state and records that
        // state in isNotificationEnabled for the next tap on the notification row.
        if(NotificationsUtils.isNotificationEnabled(AppContext.context())){
            String openStatus = requireContext().getResources().getString(R.string.tv_notitification_close);
            tvNotificationSettingStatus.setText(openStatus);

            int color = requireContext().getResources().getColor(R.color.c606060);
            tvNotificationSettingStatus.setTextColor(color);

            isNotificationEnabled = true;
        }else{
            String openStatus = requireContext().getResources().getString(R.string.tv_notitification_open);
            tvNotificationSettingStatus.setText(openStatus);

            int color = requireContext().getResources().getColor(R.color.ff2f2f);
            tvNotificationSettingStatus.setTextColor(color);

            isNotificationEnabled = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked again on each resume because the user may change notification permission outside
        // the app, for example after the openPush call in onClick.
        checkNotificationState();
    }

    /**
     * Each listener captures its key, so the same helper serves all three switches; a toggle
     * stores its boolean under that key at once, with no confirm step.
     */
    private void setToggleChanged(final ToggleButton toggleBtn, final String key) {
        toggleBtn.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(ToggleButton toggleButton, boolean on) {
                AppContext.set(key, on);
            }

        });
    }

    /**
     * Maps a stored boolean onto the switch's explicit on/off calls, for example false from
     * storage leads to setToggleOff.
     */
    private void setToggle(boolean on, ToggleButton toggleBtn) {
        if (on) {
            toggleBtn.setToggleOn();
        } else {
            toggleBtn.setToggleOff();
        }
    }

    /**
     * caculate the size of cache
     */
    private void caculateCacheSize() {
        // Adds together the directory sizes of the activity's files and cache folders and of the
        // imagecache and download folders under the app files folder, then shows the total on the
        // cache label.
        long fileSize = 0;
        String cacheSize = "0KB";
        File filesDir = getActivity().getFilesDir();
        File cacheDir = getActivity().getCacheDir();

        fileSize += FileUtil.getDirSize(filesDir);
        fileSize += FileUtil.getDirSize(cacheDir);
        File externalCacheDir = new File(AppContext.context().getFilesDir().getAbsolutePath()
                + File.separator + "LenovoClub/imagecache");
        fileSize += FileUtil.getDirSize(externalCacheDir);
        externalCacheDir = new File(AppContext.context().getFilesDir().getAbsolutePath()
                + File.separator + "LenovoClub/download");
        fileSize += FileUtil.getDirSize(externalCacheDir);
        // Only a positive total is formatted; zero keeps the literal 0KB text, the same text the
        // clear-cache dialog writes.
        if (fileSize > 0)
            cacheSize = FileUtil.formatFileSize(fileSize);
        mTvCacheSize.setText(cacheSize);

    }
    @Override
    public void onClick(View v) {
        // Cleared on every tap, so any other action drops a pending address redirect;
        // goAddressPage sets it again when a logged-out user taps the address row.
        isNeedGoAddress = false;
        switch (v.getId()) {
            case R.id.address_page_rl:
                ClubMonitor.getMonitorInstance().eventAction("clickSettingAddress", EventType.Click, true);
                goAddressPage();
                break;
            case R.id.reply_notice_accept_rl:
                // The row passes its tap to the switch it contains, so the whole row acts as the
                // switch.
                replyNoticeBtn.toggle();
                break;
            case R.id.sys_notice_accept_rl:
                sysNoticeBtn.toggle();
                break;
            case R.id.clear_cache_rl:
                onClickCleanCache();
                break;
            case R.id.check_update_rl:
                onClickCheckVersion();
                break;
            case R.id.about_page_rl:
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.ABOUT_CLUB);
                break;
            case R.id.feedback_page_rl:
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.FEEDBACK);
                break;
            case R.id.permission_page_rl:
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.PERMISSION_MANAGER);
                break;
            case R.id.exit_rl:
                onClickLogout();
                break;
            case R.id.account_and_security_cl:
                if (LoginUtils.isLogined(getActivity())) {
                    UIHelper.showSimpleBack(getActivity(), SimpleBackPage.ACCOUNT_AND_SECURITY);
                    ClubMonitor.getMonitorInstance().eventAction("clickAccountAndSecurity", EventType.Click, true);
                } else {
                    // A logged-out user gets a local login broadcast limited to this app's package
                    // and tagged with the page type and source page, instead of opening the page.
                    Intent intent = new Intent("com.lenovo.club.action.LOGIN");
                    intent.setPackage("com.lenovo.club.app");
                    intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                    intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.设置页.name());
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
                }
                break;
            case R.id.notification_setting_cl:
                // When notifications are on, this opens the in-app notification page, which needs
                // a login. When they are off, it opens the system push settings with request code
                // 2345.
                if (isNotificationEnabled) {
                    if (LoginUtils.isLogined(getActivity())) {
                        UIHelper.showSimpleBack(getActivity(), SimpleBackPage.NOTIFICATION_SETTING);
                    } else {
                        LoginUtils.checkInterceptUnLogin(PropertyID.VALUE_PAGE_TYPE.APP原生页面.name(), PropertyID.VALUE_PAGE_NAME.设置.name());
                    }
                } else {
                    NotificationsUtils.openPush(getActivity(), 2345);
                }
                break;
            case R.id.invoice_page_rl:
                if (LoginUtils.isLogined(getActivity())) {
                    UIHelper.openMallWeb(getContext(), UrlPath.getSettingInvoiceUrl());
                    ClubMonitor.getMonitorInstance().eventAction("settingPageInvoice", EventType.Click, true);
                } else {
                    Intent intent = new Intent("com.lenovo.club.action.LOGIN");
                    intent.setPackage("com.lenovo.club.app");
                    intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                    intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.设置页.name());
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
                }
                break;
            case R.id.dark_page_rl:
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.DARK_SETTINGS);
                break;
            case R.id.article_image_preview:
                mArticleImagePreviewBtn.toggle();
                break;
            case R.id.mode_change_rl:
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.SETTING_MODE_CHANGE_PAGE);
                break;
            default:
                break;
        }
        // Every tap, handled or not, is reported to the analytics helper once the switch is done.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Opens the address page directly when logged in. Otherwise it sets isNeedGoAddress and asks
     * for a login, and the receiver's login branch calls this method again.
     */
    private void goAddressPage() {
        if(LoginUtils.isLogined(getActivity())){
            UIHelper.showSimpleBack(getActivity(), SimpleBackPage.ADDRESS_SETTING_PAGE);
        }else{
            isNeedGoAddress = true;
            Intent intent = new Intent("com.lenovo.club.action.LOGIN");
            intent.setPackage("com.lenovo.club.app");
            intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.设置页.name());
            LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
        }
    }
    /**
     submit logout
     */
    private void onClickLogout() {
        // On confirm, the activity is removed from the app manager's list, the app logs out, a
        // success toast is shown, the dialog closes and the activity finishes, in that order.
        String logouttip = getString(R.string.settings_logout);
        //标准对话框
        DialogHelp.getConfirmDialog(getActivity(),
                logouttip, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppManager.getAppManager().removeActivity(getActivity());
                        //退出
                        AppContext.getInstance().logout();
                        AppContext.showToastShort(R.string.tip_logout_success);
                        dialog.dismiss();
                        getActivity().finish();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).show();
    }

    /**
     * Settings-Cache-Clear
     */
    private void onClickCleanCache() {
        String confirm = getString(R.string.settings_clear_cache);
        DialogHelp.getConfirmDialog(getActivity(),
                confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // After clearAppCache returns, the label is set to 0KB directly instead of
                        // the directories being measured again.
                        UIHelper.clearAppCache();
                        mTvCacheSize.setText("0KB");
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).show();
    }

    /**
     * 检查更新
     */
    private void onClickCheckVersion() {
        UpdateUtil.checkUpdate(getActivity(), true);
    }

    /**
     * Registers a callback with the account API. When a logout finishes, it logs out of the app,
     * shows the success toast and finishes the activity, but only if the fragment is still
     * attached.
     */
    private void setLogoutListner() {
        LenovoIDApi.setLogoutFinishListener(new OnLogoutFinishListener() {
            @Override
            public void onLogoutFinish() {
                //退出---退出成功
                AppContext.getInstance().logout();
                AppContext.showToastShort(R.string.tip_logout_success);
                if (getActivity() != null) getActivity().finish();
            }
        });

    }
}
