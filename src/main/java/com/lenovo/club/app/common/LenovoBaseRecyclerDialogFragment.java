/*
 * Dialog-fragment counterpart of the list base, built on a RecyclerView whose layout manager comes
 * from getLayoutManager and whose rows come from a BaseRecyclerAdapter. onCreateView finds the
 * views by id. initView then wires refresh, the error-view tap, bottom-of-list paging and the
 * adapter, after which initData runs. The same mState protocol applies: 0 idle, 1 refreshing, 2
 * loading more, returned to 0 only by executeOnLoadFinish or the first load. adapterState turns
 * the size of a loaded page into the adapter's footer state and may show the no-data view.
 */
package com.lenovo.club.app.common;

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

public abstract class LenovoBaseRecyclerDialogFragment<T> extends BaseDialogFragment implements SwipeRefreshLayout.OnRefreshListener
        , BaseRecyclerAdapter.OnItemClickListener<T>
        , BaseRecyclerAdapter.OnItemLongClickListener<T> {
    public static final String BUNDLE_KEY_CATALOG = "BUNDLE_KEY_CATALOG";
    public static final String KEY_VALUE = "KEY_VALUE";

    protected ClubError mResult;
    protected BaseRecyclerAdapter<T> mAdapter;
    private Unbinder unbinder;
    /**
     * These three views are looked up by id in onCreateView rather than bound by annotation.
     */
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected EmptyLayout mErrorLayout;
    protected RecyclerView mRecyclerView;
    /**
     * Error-layout state saved in onDestroyView and reapplied at the end of initView; -1 means
     * nothing has been saved.
     */
    protected int mStoreEmptyState = -1;
    protected int forum_id = 0;

    /**
     * Paging cursors for subclass requests, reset to 0 by refreshDataRequestParams.
     */
    protected long since_id = 0;
    protected long max_id = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(getLayoutId(), container, false);
        mSwipeRefreshLayout = (SwipeRefreshLayout) fragmentView.findViewById(R.id.swiperefreshlayout);
        mRecyclerView = (RecyclerView) fragmentView.findViewById(R.id.recyclerView);
        mErrorLayout = (EmptyLayout) fragmentView.findViewById(R.id.error_layout);
        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views were already found in onCreateView; the unbinder is kept so onDestroyView can
        // release the binding.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        // initData runs after initView, so the adapter and listeners already exist.
        initData();
    }

    @Override
    public void initView(View view) {

        Logger.debug("Page", "初始化界面initView----" + this.getClass().getSimpleName());
        // One-shot listener: offsetErrorLayout runs after the first layout, then the listener
        // removes itself.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                offsetErrorLayout();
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
                // The error-view tap is treated as a refresh (state 1), which blocks onRefresh and
                // paging until the load finishes.
                mState = 1;

                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);

                requestData(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The layout manager is set before any adapter, since a RecyclerView without one lays out
        // no rows.
        mRecyclerView.setLayoutManager(getLayoutManager());

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // getRealItemCount of 0 means there is nothing to page past.
                if (mAdapter == null || mAdapter.getRealItemCount() == 0)
                    return;
                // 正在加载更多或正在刷新时，不处理滚动事件
                if (mState == 2 || mState == 1) {
                    return;
                }

                // 判断是否滚动到底部
                boolean scrolledToBottom = !recyclerView.canScrollVertically(1);

                if (mState == 0 && scrolledToBottom) {
                    // States 1 and 5 allow another page; adapterState sets 1 after a full page.
                    if (mAdapter.getState() == 1 || mAdapter.getState() == 5) {
                        mState = 2;

                        if (TDevice.hasInternet()) {
                            // 进行加载数据
                            requestData(true);
                        } else {
                            requestData(false);
                        }

                        mAdapter.setFooterViewLoading();
                    }
                }
            }
        });

        // The cursors reset on every view creation, including when an existing adapter is reused.
        refreshDataRequestParams();
        // A reused adapter keeps its rows; only the click listener and the adapter itself are
        // reattached, and no request is sent.
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(this);
            mRecyclerView.setAdapter(mAdapter);
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            mAdapter = getListAdapter();
            mAdapter.setOnItemClickListener(this);
            mRecyclerView.setAdapter(mAdapter);
            if (requestDataIfViewCreated()) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                mState = 0;
                // First view: show loading and send an initial request with isRefresh false while
                // mState stays 0.
                requestData(false);
            }else{
                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            }
        }

        // A saved error state takes precedence over the state chosen just above.
        if (mStoreEmptyState != -1) {
            mErrorLayout.setErrorType(mStoreEmptyState);
        }

    }

    protected void setNoDataErrorLayout() {

    }

    protected void offsetErrorLayout() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pull_refresh_recyclerview;
    }

    protected int getPageSize() {
        return 20;
    }

    protected boolean needAutoRefresh() {
        return true;
    }

    protected long getAutoRefreshTime() {
        return 1800L;
    }

    @Override
    public void onDestroyView() {
        Logger.debug("RecycleTag", "销毁界面onDestroyView" + this.getClass().getSimpleName());
        // Read before unbinding, while mErrorLayout is still set.
        mStoreEmptyState = mErrorLayout.getErrorState();
        super.onDestroyView();
        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Default is a vertical LinearLayoutManager; subclasses can return another manager.
     */
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void onRefresh() {
        if (mState == 1) {
            return;
        }
        // Unlike the list base, this does not scroll back to the top before refreshing.
        setSwipeRefreshLoadingState();
        mState = 1;
        refreshDataRequestParams();
        requestData(true);
    }

    protected void refreshDataRequestParams() {
        since_id = 0;
        max_id = 0;
    }

    protected abstract BaseRecyclerAdapter<T> getListAdapter();

    protected void requestData(boolean isRefresh) {
        sendRequestData(isRefresh);
    }

    protected void sendRequestData(boolean isRefresh) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // onTimeRefresh returns false, so resuming never triggers a refresh.
        if (onTimeRefresh()) {
            onRefresh();
        }
    }


    /**
     * 设置adapter的状态
     *
     * @param dataSize
     */
    protected void adapterState(int dataSize) {
        // Worked with page size 20: zero real items sets state 0; a page of 12 items (under 20)
        // notifies the adapter and sets state 2; a page of 20 sets state 1, which lets scrolling
        // request the next page. If the real item count is exactly 1 afterwards, the NODATA view
        // is shown, or, when needShowEmptyNoData is false, the state is set to 0 instead.
        int state;
        if (mAdapter.getRealItemCount() == 0) {
            state = 0;
        } else if (dataSize < getPageSize()) {
            mAdapter.notifyDataSetChanged();
            state = 2;
        } else {
            state = 1;
        }
        mAdapter.setState(state);
        if (mAdapter.getRealItemCount() == 1) {
            if (needShowEmptyNoData()) {
                mErrorLayout.setErrorType(EmptyLayout.NODATA);
            } else {
                mAdapter.setState(0);

            }
        }
    }

    protected boolean needShowEmptyNoData() {
        return true;
    }

    protected void onRefreshNetworkSuccess() {

    }

    protected boolean requestDataIfViewCreated() {
        return true;
    }

    protected void executeOnLoadDataError(String error) {
    }

    protected void executeOnLoadFinish() {
        // Must run when a request ends, to stop the spinner and return mState to 0.
        setSwipeRefreshLoadedState();
        mState = 0;
    }

    /**
     * 设置顶部正在加载的状态
     */
    protected void setSwipeRefreshLoadingState() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    /**
     * 设置顶部加载完毕的状态
     */
    protected void setSwipeRefreshLoadedState() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    private boolean onTimeRefresh() {
        return false;
    }

    /**
     * Empty hooks; subclasses override these to handle taps and long presses on rows.
     */
    @Override
    public void onItemClick(View view, int position, T data) {

    }

    @Override
    public void onItemLongClick(View view, int position, T data) {

    }
}
