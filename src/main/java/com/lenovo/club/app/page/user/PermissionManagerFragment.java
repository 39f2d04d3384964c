/*
 * Shows the privacy-permission list and the personalised-recommendation switch, and lets the user
 * turn that switch on or off. sendRequestData starts two independent requests. The permission list
 * comes back through showResult(Permissions), which filters it, adds entries when logged out, and
 * fills the adapter. The switch state comes back through showResult(SwitchStatus). A toggle from
 * the adapter lands in changeSwitch, which updates the row at once and sends the new value.
 * showResult(SetSwitchResult) then either commits that value to the global Switch.recommendSwitch
 * or leaves the global value alone. Presenters live from onCreate to onDestroy, and the
 * account-change receiver lives from onViewCreated to onDestroyView.
 */
package com.lenovo.club.app.page.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseRecyclerAdapter;
import com.lenovo.club.app.common.LenovoBaseRecyclerFragment;
import com.lenovo.club.app.core.permission.PermissionManagerContract;
import com.lenovo.club.app.core.permission.PermissionSetSwitchContract;
import com.lenovo.club.app.core.permission.PermissionSwitchStatusContract;
import com.lenovo.club.app.core.permission.impl.PermissionManagerPresenterImpl;
import com.lenovo.club.app.core.permission.impl.PermissionSetSwitchPresenterImpl;
import com.lenovo.club.app.core.permission.impl.PermissionSwitchStatusPresenterImpl;
import com.lenovo.club.app.page.user.adapter.PermissionRecylerAdapter;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.PermissionUtils;
import com.lenovo.club.app.util.Switch;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.permission.Permission;
import com.lenovo.club.permission.Permissions;
import com.lenovo.club.permission.SetSwitchResult;
import com.lenovo.club.permission.SwitchStatus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 隐私管理
 */
public class PermissionManagerFragment extends LenovoBaseRecyclerFragment<Permission>
        implements PermissionManagerContract.View, PermissionSwitchStatusContract.View, PermissionSetSwitchContract.View
        , PermissionRecylerAdapter.SwitchCallback {

    public static final String TAG = "PermissionManagerFragment";

    /**
     * In browse mode the exit prompt is shown and nothing is requested; otherwise PermissionUtils
     * asks for the permission and reports a grant to mPermissionGrant.
     */
    public void requestPermission(int permission){
        if (TDevice.isBrowseMode()) {
            TDevice.showBrowseExitView(getActivity());
        } else {
            PermissionUtils.requestPermission(this, permission, mPermissionGrant);
        }
    }

    @Override
    protected BaseRecyclerAdapter<Permission> getListAdapter() {
        // Registering this fragment as the switch callback is what routes row toggles into
        // changeSwitch.
        PermissionRecylerAdapter permissionRecylerAdapter = new PermissionRecylerAdapter();
        permissionRecylerAdapter.setSwitchCallback(this);
        return permissionRecylerAdapter;
    }
    private PermissionManagerContract.Presenter presenter;
    private PermissionSwitchStatusContract.Presenter mSwitchStatusPresenter;
    private PermissionSetSwitchContract.Presenter mSetSwitchContract;
    /**
     * Value sent in the latest set-switch request, kept so a successful reply can copy it into the
     * global flag.
     */
    private boolean mRequestedSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each presenter is attached here, before sendRequestData can use it, and detached in
        // onDestroy.
        presenter = new PermissionManagerPresenterImpl();
        presenter.attachView(this);
        mSwitchStatusPresenter = new PermissionSwitchStatusPresenterImpl();
        mSwitchStatusPresenter.attachView(this);
        mSetSwitchContract = new PermissionSetSwitchPresenterImpl();
        mSetSwitchContract.attachView(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lenovo.club.action.CANCELLATION");
        filter.addAction("com.lenovo.club.action.USER_CHANGE");
        // Registered with the view and unregistered in onDestroyView, so account broadcasts only
        // call onRefresh while the view exists.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, filter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        if (mSwitchStatusPresenter != null) {
            mSwitchStatusPresenter.detachView();
        }
        if (mSetSwitchContract != null) {
            mSetSwitchContract.detachView();
        }
    }

    /**
     * A granted permission rebinds every row so the list redraws after the grant.
     */
    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every row on return to the fragment, so anything the adapter reads at bind time
        // is read again.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void sendRequestData(boolean showWaitDialog) {
        // The two replies arrive through separate showResult overloads and may come back in either
        // order.
        presenter.permissions();
        mSwitchStatusPresenter.permissionSwitchStatus();
    }

    @Override
    public void changeSwitch(boolean isChecked) {
        ((PermissionRecylerAdapter) mAdapter).setAISwitch(isChecked);
        // The row is updated before the server answers; the requested value is remembered for
        // showResult(SetSwitchResult), and 1 is sent for on, 0 for off.
        mRequestedSwitch = isChecked;
        mSetSwitchContract.permissionSetSwitch(isChecked ? 1 : 0);
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Either of the two registered actions calls onRefresh, so the list is requested again
            // for the account now in use.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);String action = intent.getAction();
            if(action.equals("com.lenovo.club.action.CANCELLATION")||
                    action.equals("com.lenovo.club.action.USER_CHANGE")){
                onRefresh();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_permission_manager;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.requestPermissionsResult(this.getActivity(), requestCode, permissions, grantResults, mPermissionGrant);
    }

    @Override
    public void showResult(Permissions data) {
        List<Permission> permissions = data.getPermissions();
        // A null list or a detached fragment drops the reply; when mState is 1 the base class's
        // refresh-success hook runs first.
        if (permissions != null && isAdded()) {
            if (mState == 1) {
                onRefreshNetworkSuccess();
            }
            // handleData edits the received list in place and returns the same object.
            permissions = handleData(permissions);
            this.executeOnLoadForumDataSuccess(permissions);
            executeOnLoadFinish();
        }
    }
    /**
     * Every "logoffService" entry is removed first. For a logged-in user, or an empty list,
     * nothing else changes. Otherwise a local "personalizedRecommendation" entry is appended if
     * the server sent none, and a "checkClipBoard" entry is always appended. For example, a
     * logged-out reply of [A, logoffService] becomes [A, personalizedRecommendation,
     * checkClipBoard]. The list must accept add().
     */
    private List<Permission> handleData(List<Permission> beans){
        removeLogoff(beans);
        if (beans == null || beans.size() <= 0 || LoginUtils.isLogined(getContext())) {
            return beans;
        }
        boolean isHave = false;
        // Null entries are skipped, and the scan stops at the first matching log key.
        for (int i = 0; i < beans.size(); i++) {
            Permission permission = beans.get(i);
            if (permission == null) {
                continue;
            }
            if ("personalizedRecommendation".equals(permission.getLog())) {
                isHave = true;
                break;
            }
        }
        if (!isHave) {
            Permission permission = new Permission();
            permission.setLog("personalizedRecommendation");
            permission.setRemark("个性化推荐");
            permission.setSynopsis("此功能方便快速发现适合商品。");
            permission.setTitle("个性化推荐");
            permission.setUrl("https://m.shop.example/statement/gxhtjfw.html");
            beans.add(permission);
        }
        // Appended without checking for an existing clipboard entry.
        Permission clipboradPermission = new Permission();
        clipboradPermission.setLog("checkClipBoard");
        clipboradPermission.setRemark("剪切板");
        clipboradPermission.setSynopsis("此功能用于识别口令打开特定商品。");
        clipboradPermission.setTitle("剪切板");
        beans.add(clipboradPermission);
        return beans;
    }

    /**
     * The iterator's remove deletes matches during the walk without a
     * ConcurrentModificationException; every matching entry goes, and null entries stay.
     */
    private void removeLogoff(List<Permission> data) {
        if (data == null || data.size() < 1) {
            return;
        }
        Iterator<Permission> iterator = data.iterator();
        while (iterator.hasNext()) {
            Permission next = iterator.next();
            if (next != null && TextUtils.equals(next.getLog(), "logoffService")) {
                iterator.remove();
            }
        }
    }

    @Override
    public void showResult(SwitchStatus data) {
        // The server's state is stored globally and also pushed into the adapter's switch row.
        Switch.recommendSwitch = data.isStatus();
        ((PermissionRecylerAdapter) mAdapter).setAISwitch(data.isStatus());
    }

    @Override
    public void showResult(SetSwitchResult data) {
        // On success the global flag takes the requested value. On failure the global flag keeps
        // its old value and the adapter's changeAISwitch is called instead.
        if (data.isStatus()) {
            Switch.recommendSwitch = mRequestedSwitch;
        } else {
            ((PermissionRecylerAdapter) mAdapter).changeAISwitch();
        }
    }

    @Override
    public void showError(ClubError error, int requestType) {

        // All three requests report errors here and requestType is not read, so even a failed
        // switch change shows the network-error layout and a toast.
        executeOnLoadFinish();

        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);

        Logger.info(TAG, "错误码为：" + error.getErrorCode() + "; 错误消息：" + error.getErrorMessage());

        AppContext.showToast(error.getErrorMessage());
    }

    /**
     * No wait dialog is shown for these requests.
     */
    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    /**
     * Replaces the adapter's whole contents; a null list just leaves it cleared.
     */
    private void executeOnLoadForumDataSuccess(List<Permission> data) {
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        mAdapter.clear();
        if (data == null) {
            data = new ArrayList<Permission>();
        }
        mAdapter.addData(data);
    }

    @Override
    protected void offsetErrorLayout() {
        super.offsetErrorLayout();
        int location[] = new int[2];
        View view = getView();
        if (view != null) {
            view.getLocationOnScreen(location);
            // Moves the error view up by half the fragment's screen top, using integer division
            // before the float conversion. A top of 301 gives -301 / 2 = -150.
            float offset = -location[1] / 2;
            mErrorLayout.offsetExceptionView(0, offset, 0, 0);
        }
    }
}
