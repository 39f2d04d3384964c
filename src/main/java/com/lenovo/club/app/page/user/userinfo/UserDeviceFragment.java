/*
 * Shows a two-tab pager of device lists: page 0 lists bound devices and page 1 lists pre-bound
 * ones, each a UserDeviceListFragment told its kind by a "key" argument. A plus button in the
 * title bar opens a bind dialog, which calls back doBindDevice. That shows a loading overlay and
 * asks the presenter to bind, and bindMemberShipDeviceSuccess then posts a UserDeviceEvent or
 * shows the error text in the dialog. Arguments read in onCreate pick the starting tab and can
 * make initView show a timed success dialog or open the bind dialog at once. The fragment is
 * registered with EventBus from onCreate to onDestroy, so UnbindEvent counts can drive a badge on
 * the second tab.
 */
package com.lenovo.club.app.page.user.userinfo;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.widget.MsgView;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.TabEntity;
import com.lenovo.club.app.common.BaseCommonTabViewPagerFragment;
import com.lenovo.club.app.common.ViewPageInfo;
import com.lenovo.club.app.core.general.MemberShipDeviceContract;
import com.lenovo.club.app.core.general.impl.MemberShipDevicePresenterImpl;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.extendfunc.MyBindDeviceDialog;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.StatusBarUtil;
import com.lenovo.club.app.widget.CommonTabLayout;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.general.MemberShipDeviceResult;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的设备
 */
public class UserDeviceFragment extends BaseCommonTabViewPagerFragment implements MyBindDeviceDialog.BindDeviceActionEvent, MemberShipDeviceContract.View {
    /**
     * 绑定信息
     */
    public static final int KEY_PAGE_BIND = 1;
    /**
     * 预绑定的信息
     */
    public static final int KEY_PAGE_PREBIND = 0;
    /**
     * Argument key for the starting tab index, read in onCreate and applied in initData.
     */
    public static final String KEY_MSG_PAGE = "KEY_MSG_PAGE";
    public static final String KEY_MSG_COUNT = "KEY_MSG_COUNT";
    /**
     * Boolean argument key. When true, initView shows the success dialog, which closes itself
     * after 1.5 seconds.
     */
    public static final String KEY_PAGE_SHOW = "KEY_PAGE_SHOW";
    /**
     * Boolean argument key. When true, initView opens the bind dialog straight away.
     */
    public static final String KEY_PAGE_OPEN_DIALOG = "KEY_PAGE_OPEN_DIALOG";
    /**
     * 标签图标
     */
    private int mIconUnselectIds[] = {0, 0};
    /**
     * Both tabs use icon id 0. initTabData indexes these arrays by title position, so the title
     * array must have no more than two entries.
     */
    private int mIconSelectIds[] = {0, 0};
    /**
     * Starting tab index: 0 is the bound list and 1 is the pre-bound list.
     */
    private int msgPage = 0;
    /**
     * Created the first time it is needed and reused for later openings.
     */
    private MyBindDeviceDialog mDeviceDialog;
    /**
     * Never reset after use, so initView acts on it again each time the view is rebuilt.
     */
    private boolean openBindDialog = false;
    private MemberShipDevicePresenterImpl presenter;
    /**
     * Shown while a bind request runs. It is hidden by both the bind result callback and
     * showError.
     */
    private RelativeLayout loading;
    private boolean showBinDialog = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key gives tab 0, and missing booleans give false.
            msgPage = bundle.getInt(KEY_MSG_PAGE, 0);
            showBinDialog = bundle.getBoolean(KEY_PAGE_SHOW);
            openBindDialog = bundle.getBoolean(KEY_PAGE_OPEN_DIALOG);
        }
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.initWindowStyle(getActivity(), getResources().getColor(R.color.white), false, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_user_device;
    }

    @Override
    protected void setScreenPageLimit() {
        // With only two pages, a limit of 1 keeps the other page alive while either one is shown.
        mViewPager.setOffscreenPageLimit(1);
    }

    @Override
    protected void initTabData(CommonTabLayout tabs) {
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        // Uses the same array as onAdapterData, so tab order matches page order.
        String[] titles = getResources().getStringArray(R.array.array_user_device_options);
        for (int i = 0; i < titles.length; i++) {
            tabEntities.add(new TabEntity(titles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tabs.setTabData(tabEntities);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            MsgView msgView = tabs.getMsgView(i);
            if (msgView != null) {
                msgView.setBackgroundResource(R.drawable.iv_notification);
            }
        }
        tabs.setPadding(0, 0, 0, 0);
        // The cast requires the tab layout's parent in fragment_tab_user_device to be a
        // RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tabs.getLayoutParams();
        params.height = getContext().getResources().getDimensionPixelOffset(R.dimen.space_44);
        tabs.setLayoutParams(params);
    }

    @Override
    protected ArrayList<ViewPageInfo> onAdapterData() {
        String[] titles = getResources().getStringArray(R.array.array_user_device_options);
        ArrayList<ViewPageInfo> pageInfos = new ArrayList<>();

        Bundle bundle_my_comment = new Bundle();
        //绑定
        bundle_my_comment.putInt("key", 1);
        pageInfos.add(new ViewPageInfo(titles[0], "page_devices_bound", UserDeviceListFragment.class, bundle_my_comment));

        Bundle bundle_my_download = new Bundle();
        //预绑定
        bundle_my_download.putInt("key", 0);
        pageInfos.add(new ViewPageInfo(titles[1], "page_devices_prebind", UserDeviceListFragment.class, bundle_my_download));
        return pageInfos;
    }

    @Override
    public void onClick(View v) {
        // Only reports the click to analytics and handles nothing else.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        loading = view.findViewById(R.id.device_loading);
        // The cast requires the fragment to be hosted in a SimpleBackActivity.
        TitleBar titleBar = ((SimpleBackActivity) getActivity()).getTitleBar();
        titleBar.setBackgroundResource(R.color.white);
        ImageView iv_titleBarRightImageButton = titleBar.getIv_titleBarRightImageButton();
        ViewGroup.LayoutParams layoutParams = iv_titleBarRightImageButton.getLayoutParams();
        layoutParams.width = getContext().getResources().getDimensionPixelOffset(R.dimen.space_16);
        layoutParams.height = getContext().getResources().getDimensionPixelOffset(R.dimen.space_16);
        iv_titleBarRightImageButton.setBackgroundResource(R.drawable.user_device_righttop_add);
        iv_titleBarRightImageButton.setVisibility(View.VISIBLE);
        iv_titleBarRightImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBindDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The presenter is created only on the first view creation; later view recreations reuse
        // it and attach it again.
        if (presenter == null) {
            presenter = new MemberShipDevicePresenterImpl();
        }
        // Attaches on every view creation, to pair with detachView in onDestroyView.
        presenter.attachView(this);
        // Both checks run, so both dialogs can open when both arguments are true.
        if (showBinDialog) {
            showDialog();
        }
        if (openBindDialog) {
            showBindDialog();
        }
    }

    private void showBindDialog() {
        // Reusing one dialog keeps its state between openings.
        if (mDeviceDialog == null) {
            mDeviceDialog = new MyBindDeviceDialog(getActivity(), R.style.AwakenBindDialog, this, 0);
            mDeviceDialog.setCanceledOnTouchOutside(false);
        }
        mDeviceDialog.show();
        //绑定设备点击
        ClubMonitor.getMonitorInstance().eventAction("openBindDevicePlus", EventType.Click, true);
        // Logs click position 0 with empty bind info and device type.
        doPoint("", String.valueOf(0), "", PropertyID.VALUE_CLICK_NAME.我的设备页面_右上角加号.name());
    }

    /**
     * Sends one MyEquipmentClick analytics event with the page name fixed to the device page.
     * Callers pass empty strings for fields that do not apply.
     */
    private void doPoint(String bindInfo, String clickPosition, String deviceType, String clickName) {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("page_name", PropertyID.VALUE_PAGE_NAME.我的设备.name());
        properties.put("bind_info", bindInfo);
        properties.put("click_position", clickPosition);
        properties.put("device_type", deviceType);
        properties.put("click_name", clickName);
        ShenCeHelper.track("MyEquipmentClick", properties);
    }

    /**
     * The success dialog is built once by showDialog and reused. onDestroyView dismisses it.
     */
    Dialog dialog;
    /**
     * Runs for 1.5 seconds with 300 ms ticks that do nothing. Only onFinish acts: it closes the
     * success dialog if it is still open.
     */
    private CountDownTimer cdTimer = new CountDownTimer(1500, 300) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            cdTimer.cancel();
        }
    };

    /**
     * Returns without showing anything when the fragment has no context yet.
     */
    public void showDialog() {
        if (dialog == null) {
            if (getContext() == null) {
                return;
            }
            dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.user_device_bind_success_layout, null);
            dialog.setContentView(contentView);
            Window window = dialog.getWindow();
            // 居中显示
            if (window != null) {
                window.setGravity(Gravity.CENTER);
            }
            // Cancels the timer when the dialog is closed by hand, so no auto-close is left
            // pending.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (cdTimer != null) {
                        cdTimer.cancel();
                    }
                }
            });
        }
        dialog.show();
        if (cdTimer != null) {
            cdTimer.start();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Calls onBaseTabSelect directly so the starting tab gets its bold title and analytics
        // event when the page opens.
        mViewPager.setCurrentItem(msgPage);
        onBaseTabSelect(mTablayout, msgPage);
    }

    @Override
    protected void onBaseTabSelect(CommonTabLayout tabLayout, int position) {
        super.onBaseTabSelect(tabLayout, position);
        // The selected title uses the space_15 size in bold, and every other title uses space_14
        // in the regular face.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TextView titleView = tabLayout.getTitleView(i);
            if (i == position) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.space_15));
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.space_14));
                titleView.setTypeface(Typeface.DEFAULT);
            }
        }
        // Positions other than 0 and 1 send no event.
        if (position == 0) {
            doPoint("", String.valueOf(position), "", PropertyID.VALUE_CLICK_NAME.我的设备页面_已绑定.name());
        } else if (position == 1) {
            doPoint("", String.valueOf(position), "", PropertyID.VALUE_CLICK_NAME.我的设备页面_待绑定.name());
        }
    }

    @Override
    protected void onBaseTabReselect(CommonTabLayout tabLayout, int position) {
        super.onBaseTabReselect(tabLayout, position);
    }

    @Override
    public void onDestroyView() {
        // Closes the bind dialog, detaches the presenter, stops the timer and closes the success
        // dialog, so none of them outlive this view.
        if (mDeviceDialog != null && mDeviceDialog.isShowing()) {
            mDeviceDialog.dismiss();
        }
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
        if (cdTimer != null) {
            cdTimer.cancel();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void doBindDevice(int type, String deviceName) {
        // With no presenter nothing happens, and the loading overlay stays hidden.
        if (presenter != null) {
            loading.setVisibility(View.VISIBLE);
            presenter.bindMemberShipDevice(deviceName, "1", String.valueOf(type));
        }
    }

    @Override
    public void bindMemberShipDeviceSuccess(MemberShipDeviceResult result, int bindStatus) {
        // Success needs a non-null result, bindStatus 2221 and result.isResult() all true. For
        // example, status 2221 with isResult false falls to the else branch and shows the message.
        if (result != null && (bindStatus == 2221) && result.isResult()) {
            // Tells other subscribers that a device was bound.
            EventBus.getDefault().post(new UserDeviceEvent());
            AppContext.showToast(R.string.tv_user_device_item_swipe_bind_success);
            if (mDeviceDialog != null && mDeviceDialog.isShowing()) {
                mDeviceDialog.dismiss();
            }
        } else {
            if (mDeviceDialog != null && mDeviceDialog.isShowing()) {
                // Shows empty text when there is no result or no message. A closed dialog shows
                // nothing.
                mDeviceDialog.setErrorTips(result != null && !TextUtils.isEmpty(result.getMessage()) ? result.getMessage() : "");
            }
        }
        // Runs after both branches, so the overlay always clears once a result arrives.
        loading.setVisibility(View.GONE);
    }

    @Override
    public void delMemberShipDeviceSuccess(MemberShipDeviceResult result) {

    }

    @Override
    public void showError(ClubError myError, int action) {
        // Only hides the overlay; an open bind dialog stays as it is.
        loading.setVisibility(View.GONE);
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void queryMemberShipDeviceSuccess(MemberShipDeviceResult result) {

    }

    /**
     * Shows unreadNum on the tab's badge only when isBackgroundSelector is true, and passes 0
     * otherwise. Margins are set in both cases, while the red rounded styling and space_15 height
     * apply only when the flag is true.
     */
    private void initMsgView(CommonTabLayout tabLayout, int index, int unreadNum, float msgMargin_left, float msgMargin_tip, boolean isBackgroundSelector) {
        tabLayout.showMsg(index, !isBackgroundSelector ? 0 : unreadNum);
        tabLayout.setMsgMargin(index, msgMargin_left, msgMargin_tip);
        if (isBackgroundSelector) {
            MsgView msgView = tabLayout.getMsgView(index);
            msgView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.space_10));
            msgView.setStrokeWidth(0);
            msgView.setPadding(getContext().getResources().getDimensionPixelOffset(R.dimen.space_2), 0, getContext().getResources().getDimensionPixelOffset(R.dimen.space_2), 0);
            msgView.setBackground(getResources().getDrawable(R.drawable.bg_corner_15_solid_ff2f2f));
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) msgView.getLayoutParams();
            params.height = getResources().getDimensionPixelSize(R.dimen.space_15);
            params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            msgView.setLayoutParams(params);
            msgView.setMinWidth(getResources().getDimensionPixelSize(R.dimen.space_15));
        }
    }

    /**
     * EventBus delivers this on the main thread because of its onEventMainThread name. A count
     * above 0 badges tab 1, the pre-bound list; for example, 3 shows 3 offset by -4 and 6. Zero or
     * a negative count hides the badge.
     */
    public void onEventMainThread(UnbindEvent event) {
        if (event.getUnbindAmount() > 0) {
            //修改待绑定
            initMsgView(mTablayout, 1, event.getUnbindAmount(), -4f, 6f, true);
        } else {
            mTablayout.hideMsg(1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in onCreate, so events stop once the fragment is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
