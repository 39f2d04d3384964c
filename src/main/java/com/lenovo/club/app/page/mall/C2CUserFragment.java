/*
 * Shows a C2C user-center page: a presenter fetches the user's C2C info, and the result fills a
 * list of menu entrances plus a header with the login user and a level name. onCreateView binds
 * views and registers a local receiver for logout and user-change broadcasts. It then builds the
 * presenter and adapter in initView before initData asks for data, and those broadcasts re-query
 * quietly without the loading state. The empty layout carries the load state: loading, hidden,
 * no-data or network error, and tapping it requests again. The receiver is unregistered and views
 * unbound in onDestroyView, while the presenter is detached only in onDestroy.
 */
package com.lenovo.club.app.page.mall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.c2c.C2CUserCenterContract;
import com.lenovo.club.app.core.c2c.impl.C2CUserCenterImpl;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.mall.adapter.C2CUserAdapter;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.ctc.C2CInfo;
import com.lenovo.club.ctc.Entrance;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

/**
 * Acts as the presenter's view, so results come back through showUserData and errors through
 * showError.
 */
public class C2CUserFragment extends BaseFragment implements C2CUserCenterContract.View {
    private C2CUserAdapter adapter;
    /**
     * Created on the first data delivery and reused afterwards, so later refreshes only replace
     * its data and click callback.
     */
    private C2CUserHeaderView headerView;
    @BindView(R.id.c2c_srl)
    SwipeRefreshLayout mSrl;
    @BindView(R.id.c2c_rcv)
    RecyclerView mRv;
    @BindView(R.id.c2c_emptylayout)
    EmptyLayout emptyLayout;

    private C2CUserCenterContract.Presenter presenter;

    private Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_c2c_usercenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates and binds here instead of leaving it to the base class, so the bound fields
        // exist before initView and the receiver is registered before the first request.
        View root = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, root);

        // Both actions go to the same receiver, and this registration is paired with the
        // unregister in onDestroyView.
        IntentFilter intentFilter = new IntentFilter("com.lenovo.club.action.LOGOUT");
        intentFilter.addAction("com.lenovo.club.action.USER_CHANGE");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, intentFilter);

        initView(root);
        initData();
        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // getContext is null once the fragment is detached, and LocalBroadcastManager needs a
        // context to find its instance.
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detached here rather than in onDestroyView, so the presenter stays attached until the
        // fragment itself is destroyed.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void initView(View view) {
        ((SimpleBackActivity) getActivity()).getTitleBar().setVisibility(View.GONE);

        // A recreated view runs initView again, so any earlier presenter is detached first and
        // only one stays attached to this view.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = new C2CUserCenterImpl();
        presenter.attachView(this);

        // Pull-to-refresh is off; new data is requested only from the empty-layout tap and the two
        // broadcasts.
        mSrl.setEnabled(false);
        adapter = new C2CUserAdapter(getContext());
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRv.setAdapter(adapter);
        // Tapping the empty layout in any state reruns initData, which shows the loading state
        // again.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void initData() {
        requestData(true);
    }

    /**
     * With progress true the loading overlay covers the page; broadcasts pass false so the current
     * content stays visible while re-querying. Nothing happens while the presenter is null.
     */
    private void requestData(boolean progress) {
        if (presenter != null) {
            presenter.queryUserData();
            if (progress) {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            }
        }
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showUserData(C2CInfo info) {
        // The overlay is hidden first; a null info then replaces it with the clickable no-data
        // state.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (info != null) {
            String levelName = info.getLevelName();
            List<Entrance> menuList = info.getMenuList();

            showEntrance(menuList);
            showHeaderView(levelName);
        } else {
            emptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
        }
    }

    /**
     * Runs on every data delivery: the header is refilled, handed to the adapter again and given a
     * fresh callback that replaces the previous one.
     */
    private void showHeaderView(String levelName) {
        if (headerView == null) {
            headerView = new C2CUserHeaderView(getActivity());
        }
        headerView.setData(levelName);
        adapter.addHeadView(headerView);

        headerView.setOnClickCallBack(new C2CUserHeaderView.OnClickCallBack() {
            @Override
            public void onClickBack() {
                getActivity().onBackPressed();
            }

            @Override
            public void onClickInfo() {
                // Login is not opened directly: the click is logged, then a local LOGIN broadcast
                // limited to the app's package is sent, carrying the page type and source page as
                // enum names.
                ClubMonitor.getMonitorInstance().eventAction("openC2CLogin", EventType.Click, true);
                Intent intent = new Intent("com.lenovo.club.action.LOGIN");
                intent.setPackage("com.lenovo.club.app");
                intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.C2C_个人中心.name());
                LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
            }
        });
    }

    private void showEntrance(List<Entrance> menuList) {
        // A null or empty menu list leaves whatever entries the adapter already holds.
        if (menuList != null && menuList.size() > 0) {
            adapter.setData(menuList);
        }
    }

    @Override
    public void showError(ClubError error, int scene) {
        // The scene argument is not used; every failure shows the network error state and toasts
        // the error's message, so error must be non-null.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        AppContext.showToast(getView(), error.getErrorMessage());
    }

    /**
     * Only the two registered actions reach this receiver, so getAction is non-null; both trigger
     * the same silent re-query so the header and menu follow the new login state.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reports the broadcast to the Sensors Data SDK before it is handled.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (action.equals("com.lenovo.club.action.LOGOUT")) {
                Logger.info(TAG, "receiver--INTENT_ACTION_LOGOUT");
                requestData(false);
            } else if (action.equals("com.lenovo.club.action.USER_CHANGE")) {
                Logger.info(TAG, "receiver--INTENT_ACTION_USER_CHANGE");
                requestData(false);
            }
        }

    };
}
