/*
 * Base fragment for a pull-to-refresh RecyclerView list that uses an EmptyLayout for its loading,
 * error and no-data states. onCreateView finds the three views, then onViewCreated binds
 * ButterKnife and calls initView. initView wires the refresh, retry and scroll listeners, sets up
 * the adapter from getListAdapter and may start the first load. Subclasses fetch data in
 * sendRequestData and report back through adapterState and executeOnLoadFinish. The inherited
 * mState field gates requests: pull refresh and retry set it to 1, bottom-of-list loading sets it
 * to 2, and executeOnLoadFinish returns it to 0.
 */
package com.lenovo.club.app.common;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.club.app.R;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 列表展示的抽象基类（RecyclerView形式）
 */
public abstract class LenovoBaseRecyclerFragment<T> extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener,
        BaseRecyclerAdapter.OnItemClickListener<T>,
        BaseRecyclerAdapter.OnItemLongClickListener<T> {

    public static final String BUNDLE_KEY_CATALOG = "BUNDLE_KEY_CATALOG";
    public static final String KEY_VALUE = "KEY_VALUE";

    private Unbinder unbinder;

    /**
     * Error-layout state saved by onDestroyView and reapplied at the end of initView; -1 means
     * nothing was saved, so initView's own choice stands.
     */
    protected int mStoreEmptyState = -1;

    protected EmptyLayout mErrorLayout;

    protected SwipeRefreshLayout mSwipeRefreshLayout;

    protected RecyclerView mRecyclerView;

    protected int forum_id = 0;

    /**
     * since_id and max_id are reset to 0 by refreshDataRequestParams, which runs in initView and
     * before every pull refresh.
     */
    protected long since_id = 0;

    protected long max_id = 0;

    /**
     * Reset to -1 on each pull refresh.
     */
    protected int offset = -1;

    protected BaseRecyclerAdapter<T> mAdapter;

    protected ClubError mResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(getLayoutId(), container, false);
        mSwipeRefreshLayout = mRootView.findViewById(R.id.swiperefreshlayout);
        mRecyclerView = mRootView.findViewById(R.id.recyclerView);
        mErrorLayout = mRootView.findViewById(R.id.error_layout);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pull_refresh_recyclerview;
    }

    @Override
    public void initView(final View view) {
        Logger.debug("Page", "初始化界面initView----" + getClass().getSimpleName());

        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                offsetErrorLayout();
                // Removes itself after the first layout pass, so offsetErrorLayout runs once per
                // view, after sizes are known.
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        setNoDataErrorLayout();

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);

        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry from the error layout is handled like a pull refresh: mState 1 blocks
                // onRefresh and load-more until executeOnLoadFinish.
                mState = 1;
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                requestData(true);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mRecyclerView.setLayoutManager(getLayoutManager());

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // No load-more on an empty list, and none while a refresh (1) or a load-more (2)
                // is already running.
                if (mAdapter == null || mAdapter.getRealItemCount() == 0) {
                    return;
                }

                if (mState == 2 || mState == 1) {
                    return;
                }

                //请求更多
                if (mState == 0 && !recyclerView.canScrollVertically(1) &&
                        (mAdapter.getState() == 1 || mAdapter.getState() == 5)) {
                    //到底部加载更多数据
                    mState = 2;
                    // Reached only when the list cannot scroll further down
                    // (canScrollVertically(1) is false) and the adapter state is 1 or 5. mState
                    // was set to 2 just before, so later scroll events are ignored until the load
                    // finishes. Connectivity decides the update flag passed to requestData.
                    if (TDevice.hasInternet()) {
                        requestData(true);
                    } else {
                        requestData(false);
                    }
                    mAdapter.setFooterViewLoading();
                }

            }
        });
        refreshDataRequestParams();

        // A surviving adapter means the view was rebuilt while the fragment kept its data, so the
        // adapter is reattached and the error layout hidden without fetching again.
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(this);
            mRecyclerView.setAdapter(mAdapter);
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            //不同Fragment需要创建的列表Adapter也不同，子类实现。
            mAdapter = getListAdapter();
            mAdapter.setOnItemClickListener(this);
            mRecyclerView.setAdapter(mAdapter);

            // When requestDataIfViewCreated returns false, no request is sent here and the list
            // starts with the error layout hidden.
            if (!requestDataIfViewCreated()) {
                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            } else {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                mState = 0;
                requestData(false);
            }
        }

        // Applied last, so a state saved in onDestroyView overrides the HIDE_LAYOUT or
        // NETWORK_LOADING chosen above.
        if (mStoreEmptyState != -1) {
            mErrorLayout.setErrorType(mStoreEmptyState);
        }
    }

    /**
     * 供子类重写
     */
    protected void setNoDataErrorLayout() {

    }

    @Override
    public void onDestroyView() {

        Logger.debug("RecycleTag", "销毁界面onDestroyView" + getClass().getSimpleName());

        // Read before super.onDestroyView, so the EmptyLayout's current state carries over into
        // the next initView.
        mStoreEmptyState = mErrorLayout.getErrorState();
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 创建适配器
     */
    protected abstract BaseRecyclerAdapter<T> getListAdapter();

    /**
     * Default vertical list; a subclass can return another manager, which initView installs once.
     */
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    /**
     * 下拉刷新加载最新数据
     */
    @Override
    public void onRefresh() {
        // Ignores a pull while another refresh or retry is running.
        if (mState == 1) {
            return;
        }
        setSwipeRefreshLoadingState();
        mState = 1;
        // Cursors go back to their first-page values: since_id and max_id become 0, and offset
        // becomes -1.
        refreshDataRequestParams();
        offset = -1;
        requestData(true);
    }

    /**
     * 加载最新数据之请求参数
     */
    protected void refreshDataRequestParams() {
        since_id = 0;
        max_id = 0;
    }

    /**
     * 判断是否在控制时间内进行自动刷新
     */
    protected boolean needAutoRefresh() {
        return true;
    }

    private boolean onTimeRefresh() {
        boolean isTimeRefresh = false;
        return isTimeRefresh;
    }

    protected long getAutoRefreshTime() {
        return 60 * 60 / 2;
    }

    /**
     * for（是否创建视图时加载数据）
     */
    protected boolean requestDataIfViewCreated() {
        return true;
    }

    /**
     * 当数据加载成功后续操作（有数据状态）
     */
    protected void onRefreshNetworkSuccess() {

    }

    /**
     * 当数据加载失败后续操作
     */
    protected void executeOnLoadDataError(String error) {

    }

    /**
     * Both branches pass the flag unchanged to sendRequestData, which is empty here and is where a
     * subclass issues the request.
     */
    protected void requestData(boolean update) {
        if (update) {
            sendRequestData(true);
        } else {
            sendRequestData(false);
        }
    }

    protected void sendRequestData(boolean bu) {

    }

    /**
     * 处理返回数据列表为空的情况(若需要区分,可在子类中重写此接口)
     */
    protected boolean needShowEmptyNoData() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (onTimeRefresh()) {
            onRefresh();
        }
    }

    /**
     * 请求后操作
     */
    protected void adapterState(int resultLenght) {
        // Example with a page size of 20: a page of 12 results on a non-empty list gives state 2,
        // a full page of 20 keeps state 1, and an empty adapter gives state 0.
        int adatperState = 1;
        if (mAdapter.getRealItemCount() == 0) {
            adatperState = 0;
        } else if (resultLenght < getPageSize()) {
            mAdapter.notifyDataSetChanged();
            adatperState = 2;
        }

        mAdapter.setState(adatperState);

        // With exactly one real item, the NODATA layout is shown. If a subclass opts out through
        // needShowEmptyNoData, the adapter is put in state 0 instead.
        if (mAdapter.getRealItemCount() == 1) {
            if (needShowEmptyNoData()) {
                mErrorLayout.setErrorType(EmptyLayout.NODATA);
            } else {
                mAdapter.setState(0);
            }
        }
    }

    protected int getPageSize() {
        return 20;
    }

    /**
     * Call after each response: it hides the refresh spinner and resets mState to 0, which
     * re-enables pull refresh and load-more.
     */
    protected void executeOnLoadFinish() {
        setSwipeRefreshLoadedState();
        mState = 0;
    }

    /**
     * 开启下拉刷新
     */
    protected void setSwipeRefreshLoadingState() {
        // Null until onCreateView has run.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    /**
     * 关闭下拉刷新
     */
    protected void setSwipeRefreshLoadedState() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Setting the same adapter again makes the RecyclerView recycle and rebind all its item
        // views after the configuration change.
        if (mAdapter != null) {
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void onItemClick(View view, int position, T item) {
    }

    @Override
    public void onItemLongClick(View view, int position, T item) {
    }


    //计算overlap
    protected void offsetErrorLayout() {

    }
}
