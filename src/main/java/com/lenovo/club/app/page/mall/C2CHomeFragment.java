/*
 * Shows a pull-to-refresh list of home entries loaded for the logged-in user, and reloads it when
 * a local broadcast reports a logout or a user change. Each time a view is created, the fragment
 * builds and attaches a fresh presenter, asks it for data keyed by the login uid, and receives the
 * result through showHomeData or showError. Both callbacks stop the refresh spinner and clear the
 * inherited mState busy flag. The broadcast receiver is registered when the view is created and
 * unregistered when the view is destroyed.
 */
package com.lenovo.club.app.page.mall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.lenovo.club.app.R2;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.c2c.C2CHomeContract;
import com.lenovo.club.app.core.c2c.impl.C2CHomeImpl;
import com.lenovo.club.app.page.mall.adapter.C2CHomeAdapter;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.ctc.C2CHomeBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

public class C2CHomeFragment extends BaseFragment implements C2CHomeContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R2.id.c2c_srl)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.c2c_rcv)
    RecyclerView mRv;

    private C2CHomeContract.Presenter presenter;
    private Unbinder unbinder;
    private C2CHomeAdapter adapter;
    @BindView(R2.id.c2c_emptylayout)
    EmptyLayout emptyLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_c2c_home;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, root);
        // Registration here is paired with unregistration in onDestroyView, so the receiver is
        // only active while a view exists.
        IntentFilter filter = new IntentFilter("com.lenovo.club.action.LOGOUT");
        filter.addAction("com.lenovo.club.action.USER_CHANGE");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, filter);
        initView(root);
        initData();
        return root;
    }

    /**
     * Both actions trigger the same silent reload (no loading overlay), so the list is fetched
     * again under the uid that is current at that moment.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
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
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Unregistering uses the same LocalBroadcastManager instance the receiver was registered
        // with.
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter)
            presenter.detachView();
    }

    @Override
    public void initView(View root) {
        // A new presenter is attached on every view creation, after the previous one is detached.
        // onDestroy detaches the one that is current at that moment.
        if (null != presenter)
            presenter.detachView();
        this.presenter = new C2CHomeImpl();
        this.presenter.attachView(this);
        adapter = new C2CHomeAdapter(getContext());
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRv.setAdapter(adapter);

        emptyLayout.setOnLayoutClickListener(v -> {
            Logger.debug(TAG,"-------------layout------");
            initData();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
    }

    @Override
    public void initData() {
       requestData(true);
    }

    /**
     * A missing or empty login uid is sent as 0; otherwise the string is parsed, so "1234" is sent
     * as 1234L.
     */
    private void requestData(boolean isLoading) {
        String uid = AppContext.getInstance().getLoginUid();
        // Without a presenter, neither the request nor the loading layout happens.
        if (null != presenter) {
            presenter.queryHomeData(TextUtils.isEmpty(uid)?0:Long.parseLong(uid));
            if (isLoading)
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
    }

    @Override
    public void showHomeData(C2CHomeBean bean) {
        executeOnLoadFinish();
        // Hiding first and then possibly showing no-data means an empty result ends in the
        // clickable empty state, not a blank screen.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (null != bean) {
            showData(bean.getList());
        }else
        {
            emptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
        }
    }

    private void showData(List<C2CHomeBean> list) {
        // A null or empty list keeps the adapter's existing rows and shows the clickable no-data
        // layout.
        if (null != list && list.size() > 0){
            adapter.setData(list);
        } else
            emptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
    }

    @Override
    public void showError(ClubError error, int from) {
        // Calling this before the layout change stops the spinner and allows the next pull after a
        // failure.
        executeOnLoadFinish();
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        AppContext.showToast(getView(),error.getErrorMessage());
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void onRefresh() {
        // mState 1 marks a request in flight; extra pulls are dropped until executeOnLoadFinish
        // resets it to 0.
        if (mState == 1) {
            return;
        }
        // 设置顶部正在刷新
        setSwipeRefreshLoadingState();
        mState = 1;
        requestData(false);
    }

    /**
     * 设置顶部正在加载的状态
     */
    protected void setSwipeRefreshLoadingState() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }


    /**
     * 加载完成
     */
    protected void executeOnLoadFinish() {
        setSwipeRefreshLoadedState();
        mState = 0;
    }

    /**
     * 设置顶部加载完毕的状态
     */
    protected void setSwipeRefreshLoadedState() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
