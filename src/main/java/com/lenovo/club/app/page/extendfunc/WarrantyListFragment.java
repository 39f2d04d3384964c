/*
 * Shows one paged list of warranties, filtered by the "flag" argument and fetched through
 * WarrantyCenterPresenterImpl. onCreateView reads the flag, attaches the presenter and registers a
 * local broadcast receiver. initData and that receiver both reset the page counter and request
 * page 1. The presenter answers through showWarrantyCenterData or showError. mCurrentPageNum is
 * shared by the request and response sides, so each request asks for the page after the last one
 * the server reported. onDestroyView unregisters the receiver and detaches the presenter.
 */
package com.lenovo.club.app.page.extendfunc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseRecyclerAdapter;
import com.lenovo.club.app.common.LenovoBaseRecyclerFragment;
import com.lenovo.club.app.core.general.WarrantyCenterContract;
import com.lenovo.club.app.core.general.impl.WarrantyCenterPresenterImpl;
import com.lenovo.club.app.page.MainTab;
import com.lenovo.club.app.page.extendfunc.adapter.WarrantyListAdapter;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.general.Warranties;
import com.lenovo.club.general.Warranty;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;

/**
 * 个人中心-延保中心-延保列表
 */
public class WarrantyListFragment extends LenovoBaseRecyclerFragment<Warranty> implements WarrantyCenterContract.View {
    private static final String TAG = "WarrantyListFragment";
    private TextView mToAppHomeTv;
    private WarrantyCenterPresenterImpl centerPresenter;
    private int mCurrentPageNum;
    private String mFlag;
    private View mWarrantyEmptyLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // init runs before super.onCreateView so that mFlag and the presenter are set before the
        // base class builds the view and its list.
        init();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView(View view) {
        mWarrantyEmptyLayout = view.findViewById(R.id.layout_warranty_empty);
        mToAppHomeTv = view.findViewById(R.id.tv_to_app_home);
        mToAppHomeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showMainTabByIndex(getContext(), MainTab.HOME.getIdx());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        super.initView(view);
    }

    @Override
    public void initData() {
        super.initData();
        // Because requestDataIfViewCreated returns false, this call is what loads the first page.
        // The counter is reset to 0, so sendRequestData asks for page 1.
        setSwipeRefreshLoadingState();
        refreshDataRequestParams();
        requestData(false);
    }

    private void init(){
        Bundle bundle = getArguments();
        if (bundle != null){
            mFlag = bundle.getString("flag");
        }
        centerPresenter = new WarrantyCenterPresenterImpl();
        centerPresenter.attachView(this);
        // The receiver is registered on each onCreateView and unregistered in onDestroyView, which
        // keeps the pair balanced when the view is recreated.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver,new IntentFilter("intent_action_warranty_refresh_list"));
    }
    /**
     * 刷新列表数据（申请成功后）
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            // The mSwipeRefreshLayout check ignores refresh broadcasts that arrive while the list
            // does not exist. Otherwise the list reloads from page 1.
            if (TextUtils.equals(intent.getAction(),"intent_action_warranty_refresh_list") && mSwipeRefreshLayout != null){
                Logger.debug(TAG,"Action:"+ intent.getAction());
                setSwipeRefreshLoadingState();
                refreshDataRequestParams();
                requestData(false);
            }
        }
    };

    @Override
    protected BaseRecyclerAdapter<Warranty> getListAdapter() {
        return new WarrantyListAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_warranty_list;
    }

    @Override
    protected boolean requestDataIfViewCreated() {
        return false;
    }

    @Override
    protected void sendRequestData(boolean isRefresh) {
        // Pages are 1-based. After a reset the counter is 0 and page 1 is requested; after the
        // server reports page 2, page 3 is requested next.
        int pageNum = mCurrentPageNum + 1;
        centerPresenter.getWarrantyCenterData(getPageSize(),pageNum,mFlag);
    }

    @Override
    protected void refreshDataRequestParams() {
        mCurrentPageNum = 0;
    }

    @Override
    public void showWarrantyCenterData(Warranties warranties) {
        mState = 0;
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // The counter takes the page number the server reports rather than the one requested, so
        // the next request continues from what actually arrived.
        mCurrentPageNum = warranties.getPageNum();
        ArrayList<Warranty> warrantyArrayList = warranties.getWarrantyList();
        if (warrantyArrayList != null) {
            // Page 1, or a reported page 0, replaces the adapter contents and ends the refresh
            // indicator, and later pages are appended. A null list leaves the data as it was, but
            // the footer state is still updated.
            if (mCurrentPageNum == 1 || warranties.getPageNum() == 0) {
                mAdapter.setData(warrantyArrayList);
                executeOnLoadFinish();
            } else {
                mAdapter.addData(warrantyArrayList);
            }
        }
        adapterState(warranties.getPageNum(),warranties.getTotalPageNum());
    }

    /**
     * Maps the loaded data to an adapter state and switches between the empty layout and the list.
     * For example, with items loaded at page 2 of 3 the state is 1, and at page 3 of 3 it is 2.
     * With no items at all the state is 0, whatever the page numbers.
     */
    protected void adapterState(int currentPage, int totalPage){
        int state;
        if (mAdapter.getDataSize() == 0){//数据列表为0
            state = 0;
            mWarrantyEmptyLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }else if(currentPage < totalPage ){//数据未请求完成
            state = 1;
            mWarrantyEmptyLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }else{//数据已全部加载
            state = 2;
            mWarrantyEmptyLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        mAdapter.setState(state);
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showError(ClubError error, int code) {
        // The counter is left unchanged here, so a later request asks for the same page again.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        executeOnLoadFinish();
        AppContext.showToast(error.getErrorMessage());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // LocalBroadcastManager.getInstance needs a context, so the receiver is unregistered only
        // while one is still available.
        if (mReceiver != null && getContext() != null){
           LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        }
        if (centerPresenter != null){
            centerPresenter.detachView();
        }
    }
}
