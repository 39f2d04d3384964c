/*
 * Shows the logged-in user's bound devices in a header list and lets the user bind a new one
 * through a dialog. The fragment is the view for two presenters: one fetches the device list and
 * one binds a device. A bind entered in the dialog goes to the bind presenter. Its success adds
 * the device to the list and the cached copy, then fetches the whole list again. When the fetched
 * list is empty, an add-device prompt takes the place of the rows.
 */
package com.lenovo.club.app.page.user;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BeseHaveHeaderListFragment;
import com.lenovo.club.app.common.OnTabReselectListener;
import com.lenovo.club.app.core.user.BindDeviceContract;
import com.lenovo.club.app.core.user.DevicesContract;
import com.lenovo.club.app.core.user.impl.BindDevicePresenterImpl;
import com.lenovo.club.app.core.user.impl.DevicesPresenterImpl;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.extendfunc.BindDeviceDialog;
import com.lenovo.club.app.page.user.adapter.MyDevicesAdapter;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.general.UserDevice;
import com.lenovo.club.general.UserDevices;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的设备列表
 */
public class MyDevicesFragment extends BeseHaveHeaderListFragment<UserDevice, Serializable>
        implements OnTabReselectListener, DevicesContract.View,
        BindDeviceContract.View, BindDeviceDialog.BindDeviceActionEvent {

    @BindView(R.id.ll_add_device_layout)
    protected View mLlAddDeviceLayout;
    @BindView(R.id.tv_add_device)
    protected TextView mTvAddDevice;
    /**
     * Each presenter is built with its own tag. showError branches on the tag to tell a failed
     * list load from a failed bind.
     */
    private static final int TAG_GET_DEVICES = 0;
    private static final int TAG_BIND_DEVICES = 1;
    protected View header = null;
    private DevicesContract.Presenter devicesPresenter;
    private BindDeviceContract.Presenter bindPresenter;
    private BindDeviceDialog bindDeviceDialog;
    /**
     * Last device list received from the server. A successful bind appends to it. onRefresh clears
     * it, so binds that finish before the next list arrives update only the adapter.
     */
    private UserDevices mDevices;
    private TitleBar titleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must be a SimpleBackActivity; any other host fails this cast with a
        // ClassCastException.
        titleBar = ((SimpleBackActivity) getActivity()).getTitleBar();
        titleBar.setRightImageButton(R.drawable.ic_club_add_bind_device, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeviceDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        devicesPresenter = new DevicesPresenterImpl(TAG_GET_DEVICES);
        devicesPresenter.attachView(this);
        bindPresenter = new BindDevicePresenterImpl(TAG_BIND_DEVICES);
        bindPresenter.attachView(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListView.setDividerHeight(0);
        mAdapter.setState(4);
        mTvAddDevice.setOnClickListener(this);

        // The loading view stays until showUserDevices hides it or showError replaces it with the
        // network error view.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Both presenters attached in onCreate are detached here, before the base class runs its
        // own teardown.
        if (devicesPresenter != null) {
            devicesPresenter.detachView();
        }

        if (bindPresenter != null) {
            bindPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    protected boolean needShowEmptyNoData() {
        return true;
    }

    @Override
    protected void requestHeaderDetailData(boolean isRefresh) {
        // The header has no request of its own, so loading the header means loading the device
        // list.
        sendRequestData(isRefresh);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    protected void sendRequestData(boolean isRefresh) {
        // isRefresh is ignored: every request fetches the full list for the logged-in uid, with no
        // paging parameters.
        devicesPresenter.getUserDevices(AppContext.getInstance().getLoginUid());
    }

    @Override
    public void onRefresh() {
        // The cache is dropped before the base refresh so that the fresh response fully replaces
        // it.
        mDevices = null;
        super.onRefresh();
    }

    @Override
    protected void executeOnLoadHeaderSuccess(Serializable data) {

    }

    @Override
    protected View initHeaderView() {
        header = LayoutInflater.from(getActivity()).inflate(R.layout.header_my_devices, null);
        return header;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_device;
    }

    @Override
    protected MyDevicesAdapter getListAdapter() {
        return new MyDevicesAdapter();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // This button and the title-bar image button both open the same bind dialog.
        if (v.getId() == R.id.tv_add_device) {
            showDeviceDialog();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showDeviceDialog() {
        // The dialog is built once and reused, so showError and showBindDevices always reach the
        // instance the user sees.
        if (bindDeviceDialog == null) {
            bindDeviceDialog = new BindDeviceDialog(getActivity(), R.style.AwakenDialog, this);
        }
        bindDeviceDialog.show();
    }

    @Override
    public void onTabReselect() {
        onRefresh();
    }

    private void executeOnLoadForumDataSuccess(List<UserDevice> datas) {
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        mLlAddDeviceLayout.setVisibility(View.GONE);
        // The adapter is cleared only when the base-class max_id is not positive. Otherwise the
        // new rows are appended.
        if (max_id <= 0) {
            mAdapter.clear();
        }
        if (datas == null) {
            datas = new ArrayList<>();
        }
        mAdapter.addData(datas);
        // needShowEmptyNoData returns true here, so an empty result hides the error layout and
        // shows the add-device prompt.
        if (mAdapter.getCount() == 0) {
            if (needShowEmptyNoData()) {
                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                mLlAddDeviceLayout.setVisibility(View.VISIBLE);
            } else {
                mAdapter.setState(0);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showUserDevices(UserDevices devices) {
        this.mDevices = devices;
        List<UserDevice> datas = devices.getUserDevices();
        // A response with a null list, or one that arrives after the fragment is detached, changes
        // nothing in the UI.
        if (datas != null && this.isAdded()) {
            if (mState == 1) {
                onRefreshNetworkSuccess();
            }
            executeOnLoadForumDataSuccess(datas);
            executeOnLoadFinish();
        }
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showBindDevices(UserDevice devices) {
        if (bindDeviceDialog != null) {
            bindDeviceDialog.dismiss();
        }
        AppContext.showToast("绑定设备成功!", 2000, R.drawable.ic_club_icon_right, Gravity.BOTTOM);
        // The new device appears at once in both the adapter and the cached list. The full list is
        // then requested again from the server.
        if (devices != null) {
            mAdapter.addItem(devices);
            if (mDevices != null) {
                // A cache with no list gets a one-element list holding the new device.
                if (mDevices.getUserDevices() == null) {
                    List<UserDevice> list = new ArrayList<>(1);
                    list.add(devices);
                    mDevices.setUserDevices(list);
                } else {
                    mDevices.getUserDevices().add(devices);
                }
            }
        }
        devicesPresenter.getUserDevices(AppContext.getInstance().getLoginUid());
    }

    @Override
    public void showError(ClubError error, int tag) {
        // A failed list load shows the network error view and a toast. A failed bind is written
        // into the dialog only while it is showing; otherwise it is dropped.
        if (tag == TAG_GET_DEVICES) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            AppContext.showToast(error.getErrorMessage());
        } else if (tag == TAG_BIND_DEVICES) {
            if (bindDeviceDialog != null && bindDeviceDialog.isShowing()) {
                bindDeviceDialog.setErrorTips(error.getErrorMessage());
            }
        }
    }

    @Override
    public void doBindDevice(int type, String deviceNumber) {
        bindPresenter.bindDevice(deviceNumber, type, AppContext.getInstance().getLoginUid());

    }

    @Override
    protected void offsetErrorLayout() {
        super.offsetErrorLayout();
        int[] i = new int[2];
        View view = getView();
        if (view == null) {
            return;
        }
        view.getLocationOnScreen(i);
        // The division happens on ints before the conversion to float. For example, a view top at
        // y=301 gives -301/2 = -150, so offset is -150.0. That moves the error view up by half the
        // fragment's screen offset.
        float offset = -i[1] / 2;
        mErrorLayout.offsetExceptionView(0, offset, 0, 0);
    }

    @Override
    protected void setNoDataErrorLayout() {
        super.setNoDataErrorLayout();
    }
}
