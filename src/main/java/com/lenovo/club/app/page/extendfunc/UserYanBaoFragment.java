/*
 * Lets the logged-in user trade accumulated days (the score) for a 3-, 6- or 12-month extended
 * warranty on one of their bound devices. initData asks the action object for the amount and the
 * device list. The results come back through showUserYanBaoAmount, which fills the seek bar and
 * unlocks duration tabs by score, and showUserDevices, which fills the grid. The exchange button
 * is enabled only once a duration and an eligible device are both chosen. A successful exchange
 * clears the device and reloads both requests. Tapping past the end of the grid opens the bind
 * dialog, and failures are sorted by a type code in showLoadFailMsg.
 */
package com.lenovo.club.app.page.extendfunc;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.general.YanBaoActionContract;
import com.lenovo.club.app.core.general.impl.AllYanBaoActionImpl;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.extendfunc.adapter.DevicesAdapter;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.CustomerScrollView;
import com.lenovo.club.app.widget.MyGridView;
import com.lenovo.club.app.widget.MySeekBar;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.app.widget.dialog.UnbindDevicesWranningDialog;
import com.lenovo.club.article.Article;
import com.lenovo.club.general.UserDevice;
import com.lenovo.club.general.UserDevices;
import com.lenovo.club.general.UserYanBaoAmount;
import com.lenovo.club.general.YanBaoTicket;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

/**
 * 用户延保
 */
public class UserYanBaoFragment extends BaseFragment implements YanBaoActionContract.YanBaoExchangestView, BindDeviceDialog.BindDeviceActionEvent {
    private Unbinder unbinder;
    @BindView(R.id.tv_yanbao_desc_title)
    TextView mTvYanbaoDescTitle;
    @BindView(R.id.tv_12month)
    TextView mTv12month;
    @BindView(R.id.tv_3month)
    TextView mTv3month;
    @BindView(R.id.tv_6month)
    TextView mTv6month;
    @BindView(R.id.yanbao_seek_progresss)
    MySeekBar mYanbaoSeekProgresss;
    @BindView(R.id.tv_dur_days)
    TextView mTvDurDays;
    @BindView(R.id.tv_count_Days)
    TextView mTvCountDays;
    @BindView(R.id.gv_devices)
    MyGridView mGvDevices;
    @BindView(R.id.sv_Container)
    CustomerScrollView mSvContainer;
    @BindView(R.id.tv_deviceDesc)
    TextView mTvDeviceDesc;
    @BindView(R.id.tv_doExchange)
    TextView mTvDoExchange;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;

    /**
     * Stored for reference only; the display is driven by the argument passed to showYanBaoInfo.
     */
    private UserYanBaoAmount mYanBaoAmount;
    /**
     * Grid tap positions index into this list's getUserDevices, so it must stay in step with the
     * adapter.
     */
    private UserDevices mDevices;
    private DevicesAdapter mAdapter;
    private YanBaoActionContract.YanBaoExchangesAction mYanBaoAction;
    /**
     * Built on the first bind request and reused afterwards; showLoadFailMsg type 1 writes errors
     * into it while it is showing.
     */
    private BindDeviceDialog mDeviceDialog;

    /**
     * These codes are sent to doYanBao as the duration, and yanbaoType 0 means none is selected,
     * which keeps the exchange button disabled.
     */
    private final int YAN_BAO_TYPE_3MONTH = 1;
    private final int YAN_BAO_TYPE_6MONTH = 2;
    private final int YAN_BAO_TYPE_12MONTH = 3;
    private int yanbaoType = 0;
    /**
     * The device chosen for exchange; it is set only by an accepted grid tap and cleared after a
     * successful exchange.
     */
    private UserDevice mDevice;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_yanbao, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void initView(View view) {
        TitleBar titleBar =  ((SimpleBackActivity) getActivity()).getTitleBar();
        titleBar.setRightTextColor(getResources().getColor(R.color.black));
        titleBar.setRightTitleText(getResources().getString(R.string.tv_title_rule), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Article article = new Article();
                // Opens one fixed post as the rules page.
                article.setId(Long.parseLong("930919657511064"));
                article.setSubject("帖子详情");
                UIHelper.showPostDetail(getActivity(), article);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // A maximum of 360 matches the top threshold in updateScoreStatus, so the bar is full once
        // the score reaches 360.
        mYanbaoSeekProgresss.setMax(360);
        mYanbaoSeekProgresss.setProgress(0);
        mAdapter = new DevicesAdapter(getActivity());
        mGvDevices.setAdapter(mAdapter);
        mAdapter.setItemSelectedCallBack(mSelectedCallBack);
        mTvDoExchange.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mYanBaoAction = new AllYanBaoActionImpl(getActivity(), this);
        getBaseYanbaoInfo();

    }

    private void getBaseYanbaoInfo() {
        // The two results arrive separately in showUserYanBaoAmount and showUserDevices.
        mYanBaoAction.getUserYanBaoAmount(AppContext.getInstance().getLoginUid());
        mYanBaoAction.getUserDevices(AppContext.getInstance().getLoginUid());
    }

    private void doBindDeviceAction() {
        if (mDeviceDialog == null) {
            mDeviceDialog = new BindDeviceDialog(getActivity(), R.style.AwakenDialog, this);
            // Taps outside do not close the dialog; it is dismissed in showBindDevice after a
            // successful bind.
            mDeviceDialog.setCanceledOnTouchOutside(false);
        }
        mDeviceDialog.show();
    }

    @Override
    public void showBindDevice(UserDevice userDevice) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // This callback follows doBindDevice, which the dialog triggers, so mDeviceDialog has
        // already been created here.
        mDeviceDialog.dismiss();//绑定成功后隐藏绑定框
        AppContext.showToast("绑定设备成功!", 2000, R.drawable.ic_club_icon_right, Gravity.BOTTOM);
        if (userDevice != null) {
            // The device is appended to both the adapter and mDevices so a grid position keeps
            // mapping to the same entry until the reload below replaces the list.
            mAdapter.addDevice(userDevice);
            if (mDevices != null) {
                if (mDevices.getUserDevices() == null) {
                    ArrayList<UserDevice> userDevices = new ArrayList<UserDevice>(1);
                    userDevices.add(userDevice);
                    mDevices.setUserDevices(userDevices);
                } else {
                    mDevices.getUserDevices().add(userDevice);
                }
            }
        }
        // The list is fetched again so the server's copy overwrites the local append.
        mYanBaoAction.getUserDevices(AppContext.getInstance().getLoginUid());
    }

    @Override
    public void doBindDevice(int siotBindType, String deviceSn) {
        mYanBaoAction.bindDevice(deviceSn, siotBindType, AppContext.getInstance().getLoginUid());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();

    }

    @Override
    public void showUserYanBaoAmount(UserYanBaoAmount yanBaoAmount) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        mYanBaoAmount = yanBaoAmount;
        showYanBaoInfo(yanBaoAmount);
    }

    private void showYanBaoInfo(UserYanBaoAmount yanBaoAmount) {
        SpannableString spannableString;
        Integer score = yanBaoAmount.getScore();
        // A null or negative score is shown as 0 days.
        if (score == null || score < 0) {
            score = 0;
        }
        String text = score + "";
        spannableString = getSpannableString(text);
        mYanbaoSeekProgresss.setProgress(score);
        mTvCountDays.setText(spannableString);
        updateScoreStatus(score);
    }

    private SpannableString getSpannableString(String text) {
        SpannableString spannableString;
        spannableString = new SpannableString(text + " 天");
        // Only the digits are enlarged 2.8 times; for "120 天" the span covers indices 0 to 3 and
        // leaves the unit suffix at normal size.
        spannableString.setSpan(new RelativeSizeSpan(2.8f), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置倍数放大
        return spannableString;
    }


    /**
     * All three tabs start disabled, and each tier enables the ones it can afford and preselects
     * the largest. For example, a score of 200 takes the 180 branch: the 3- and 6-month tabs are
     * enabled, 6 is selected, and the text says 160 more days unlock 12 months. A score of 50
     * enables nothing and reports 40 days to 3 months. The type value 13 marks the case where
     * every duration is already available.
     */
    private void updateScoreStatus(int score) {
        int diffDays = 0;
        int type = 0;
        mTv12month.setEnabled(false);
        mTv6month.setEnabled(false);
        mTv3month.setEnabled(false);
        if (score >= 360) {
            mTv12month.setEnabled(true);
            mTv6month.setEnabled(true);
            mTv3month.setEnabled(true);
            selectYanBao12();
            type = 13;
        } else if (score >= 180) {
            diffDays = 360 - score;
            mTv6month.setEnabled(true);
            mTv3month.setEnabled(true);
            selectYanBao6();
            type = 12;
        } else if (score >= 90) {
            diffDays = 180 - score;
            mTv3month.setEnabled(true);
            selectYanBao3();
            type = 6;
        } else {
            // Below 90 days nothing is selected, and yanbaoType returns to 0 so checkYanBaoStatus
            // keeps exchange disabled.
            mTv12month.setSelected(false);
            mTv6month.setSelected(false);
            mTv3month.setSelected(false);
            yanbaoType = 0;
            diffDays = 90 - score;
            type = 3;
        }
        if (type != 13) {
            mTvDurDays.setText("还差" + diffDays + "天可以兑换" + type + "个月延保服务");
        } else {
            mTvDurDays.setText("您已可以兑换12个月延保服务");
        }
        mTv12month.setOnClickListener(this);
        mTv6month.setOnClickListener(this);
        mTv3month.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Duration taps fall through to checkYanBaoStatus; the exchange tap returns early and
        // skips it.
        switch (v.getId()) {
            case R.id.tv_12month:
                // The isEnabled checks keep a tab that the score has not unlocked from setting
                // yanbaoType.
                if (mTv12month.isEnabled())
                    selectYanBao12();
                break;
            case R.id.tv_3month:
                if (mTv3month.isEnabled())
                    selectYanBao3();
                break;
            case R.id.tv_6month:
                if (mTv6month.isEnabled())
                    selectYanBao6();
                break;
            case R.id.tv_doExchange:
                doExchangeYanBao();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
        }
        checkYanBaoStatus();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void selectYanBao3() {
        mTv12month.setSelected(false);
        mTv6month.setSelected(false);
        mTv3month.setSelected(true);
        yanbaoType = YAN_BAO_TYPE_3MONTH;
        mTvYanbaoDescTitle.setText(R.string.text_3_month_yanbao);
    }

    private void selectYanBao6() {
        mTv12month.setSelected(false);
        mTv6month.setSelected(true);
        mTv3month.setSelected(false);
        yanbaoType = YAN_BAO_TYPE_6MONTH;
        mTvYanbaoDescTitle.setText(R.string.text_6month_yanbao);
    }

    private void selectYanBao12() {
        mTv12month.setSelected(true);
        mTv6month.setSelected(false);
        mTv3month.setSelected(false);
        yanbaoType = YAN_BAO_TYPE_12MONTH;
        mTvYanbaoDescTitle.setText(R.string.text_12_month_yanbao);
    }

    private void doExchangeYanBao() {
            //Fb 兑换延保事件
        ClubMonitor.getMonitorInstance().eventAction("doYanBao", EventType.Click);
        if (mDevice == null) {
            AppContext.showToast("请选择延保设备", 2000, R.drawable.ic_club_icon_info, Gravity.BOTTOM);
            return;
        }
        // The button only becomes enabled through checkYanBaoStatus, which requires a nonzero
        // yanbaoType.
        mYanBaoAction.doYanBao(mDevice.getId(), yanbaoType, AppContext.getInstance().getLoginUid());
    }

    private DevicesAdapter.OnDeviceSelected mSelectedCallBack = new DevicesAdapter.OnDeviceSelected() {
        @Override
        public void onSelectedDevice(View view, int position) {
            // A missing or empty list, or a position at or past its end (for example position 2
            // with two devices), is treated as a request to bind a new device.
            if (mDevices == null || mDevices.getUserDevices() == null || mDevices.getUserDevices().size() == 0 || position >= mDevices.getUserDevices().size()) {
                //Fb 绑定设备事件
                ClubMonitor.getMonitorInstance().eventAction("bindDevice", EventType.Click);
                doBindDeviceAction();
                return;
            }
            UserDevice device = mDevices.getUserDevices().get(position);
            // A rejected device is not taken: mDevice, the description and the button stay with
            // the last accepted device, which the adapter also keeps highlighted.
            if (device.isIs_exchange() || device.isIs_expire() || !device.isCan_exchange()) {
                return;
            }
            mDevice = device;
            mTvDeviceDesc.setText(mDevice.getDisplay_name());
            checkYanBaoStatus();
        }

    };

    private void checkYanBaoStatus() {
        // When not ready, the device description is cleared too, so choosing a duration without a
        // device leaves it blank.
        if (yanbaoType == 0 || mDevice == null || !mDevice.isCan_exchange()) {
            mTvDeviceDesc.setText("");
            mTvDoExchange.setEnabled(false);
            return;
        }
        mTvDoExchange.setEnabled(true);
    }

    @Override
    public void showUserDevices(UserDevices devices) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        mDevices = devices;
        // The grid is refreshed before any server warning, and a non-empty getErrMsg is shown in a
        // dialog over it.
        mAdapter.setDataUpdate(devices.getUserDevices());
        if (!StringUtils.isEmpty(devices.getErrMsg())) {
            UnbindDevicesWranningDialog warnningDialog = new UnbindDevicesWranningDialog(getActivity());
            warnningDialog.setWarnningText(devices.getErrMsg());
            warnningDialog.show();
        }
    }

    @Override
    public void showDelDevice(UserDevice userDevice) {
    }

    @Override
    public void showYanBaoTicket(YanBaoTicket yanBaoTicket) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        AppContext.showToast("恭喜延保成功!", 2000, R.drawable.ic_club_icon_right, Gravity.BOTTOM);
        // The user must pick a device again; the reload runs updateScoreStatus with the new score
        // and resets the tabs.
        mDevice = null;//恢复初始化
        checkYanBaoStatus();
        getBaseYanbaoInfo();
    }

    @Override
    public void showWaitDailog() {
        // Maps the contract's method name onto BaseFragment's wait dialog.
        super.showWaitDialog();
    }

    @Override
    public void hideWaitDailog() {
        super.hideWaitDialog();
    }

    @Override
    public void showLoadFailMsg(ClubError error, int type) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Type 1 shows bind errors inside the dialog and drops them if it is closed. Type 3 shows
        // the server message. Types 4 and 5 show a fixed device-list or amount message, unless the
        // error code is 20201, in which case the server message is shown. Any other type shows
        // nothing.
        switch (type) {
            case 1:
                if (mDeviceDialog != null && mDeviceDialog.isShowing()) {
                    mDeviceDialog.setErrorTips(error.getErrorMessage());
                }
                break;
            case 3:
                AppContext.showToast(error.getErrorMessage(), 2000, R.drawable.ic_club_icon_info, Gravity.BOTTOM);
                break;
            case 4:
                if ("20201".equals(error.getErrorCode())) {
                    AppContext.showToast(error.getErrorMessage());
                } else {
                    AppContext.showToast("设备列表获取失败!", 2000, R.drawable.ic_club_icon_info, Gravity.BOTTOM);
                }
                break;
            case 5:
                if ("20201".equals(error.getErrorCode())) {
                    AppContext.showToast(error.getErrorMessage());
                } else {
                    AppContext.showToast("获取用户延保信息失败", 2000, R.drawable.ic_club_icon_info, Gravity.BOTTOM);
                }
                break;
        }


    }
}
