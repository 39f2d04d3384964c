/*
 * Base list fragment that wires a SwipeRefreshLayout, a ListView and an EmptyLayout error view,
 * and leaves the actual loading to subclasses through sendRequestData. The inherited mState field
 * works as the load state: 0 idle, 1 refreshing, 2 loading the next page. Pull-to-refresh, a tap
 * on the error view and scrolling to the footer all go through requestData. mState returns to 0
 * only through executeOnLoadFinish or the first load in initView, so refresh and paging stay
 * blocked until that runs. The error view's state is saved when the view is destroyed and
 * reapplied when it is rebuilt.
 */
package com.lenovo.club.app.common;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.club.app.R;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public abstract class LenovoBaseListFragment<T> extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, AbsListView.OnScrollListener {
    public static final String BUNDLE_KEY_CATALOG = "BUNDLE_KEY_CATALOG";
    @BindView(R.id.swiperefreshlayout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.error_layout)
    protected EmptyLayout mErrorLayout;
    protected ClubError mResult;
    protected BaseListAdapter<T> mAdapter;
    @BindView(R.id.listview)
    protected ListView mListView;
    /**
     * Error-layout state saved in onDestroyView and reapplied at the end of initView, so a rebuilt
     * view shows the same empty or error screen; -1 means nothing has been saved yet.
     */
    protected int mStoreEmptyState = -1;
    protected int forum_id = 0;

    private Unbinder unbinder;

    /**
     * Paging cursors for subclass requests; refreshDataRequestParams resets both to 0 before a
     * pull-to-refresh.
     */
    protected long since_id = 0;
    protected long max_id = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pull_refresh_listview;
    }

    protected int getPageSize(){
        return 20;
    }

    protected boolean needAutoRefresh(){
        return true;
    }
    protected long getAutoRefreshTime(){
        // 30*60 evaluates to 1800, the same value the recycler dialog base returns as 1800L.
        return 30*60;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initView, which dereferences the bound swipe layout, error
        // layout and list view.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void initView(View view) {
        Logger.debug("Page", "初始化界面initView----" + this.getClass().getSimpleName());
        // Runs offsetErrorLayout once, after the first layout pass when view sizes are known, then
        // removes itself so later layouts don't repeat it.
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
        //开始加载UI
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the error view counts as a refresh (state 1), so onRefresh and scroll
                // paging are ignored until the load finishes.
                mState = 1;
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);

                requestData(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(this);
        // A non-null adapter means this fragment already built one for an earlier view; its rows
        // are reattached with no new request, and the error view is hidden.
        if (mAdapter != null) {
            mListView.setAdapter(mAdapter);
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            mAdapter = getListAdapter();
            mListView.setAdapter(mAdapter);
            // First view only: if the subclass allows it, show the loading view and send an
            // initial request with isRefresh false while mState stays 0.
            if (requestDataIfViewCreated()) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                mState = 0;
                requestData(false);
            }else{
                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            }
        }
        // A saved error state overrides whatever the adapter branch above just set.
        if (mStoreEmptyState != -1) {
            mErrorLayout.setErrorType(mStoreEmptyState);
        }
    }

    protected void offsetErrorLayout() {
    }

    protected void setNoDataErrorLayout(){
    }

    @Override
    public void onDestroyView() {
        Logger.debug("RecycleTag", "销毁界面onDestroyView" + this.getClass().getSimpleName());
        // Read before unbinding, because ButterKnife's unbind clears the bound view fields.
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

    @Override
    public void onRefresh() {
        // A refresh is already running, so this one is dropped.
        if (mState == 1) {
            return;
        }
        // Jump back to the first row so the refreshed data is seen from the top.
        mListView.setSelection(0);
        setSwipeRefreshLoadingState();
        mState = 1;
        refreshDataRequestParams();
        requestData(true);
    }

    protected void refreshDataRequestParams() {
        since_id = 0;
        max_id = 0;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    protected abstract BaseListAdapter<T> getListAdapter();

    protected boolean requestDataIfViewCreated() {
        return true;
    }

    /**
     * 若是分页，则需求在各个类实现
     */
    protected void sendRequestData(boolean isRefresh) {

    }

    protected void requestData(boolean isRefresh) {
        sendRequestData(isRefresh);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onTimeRefresh returns false here, so resuming never triggers a refresh.
        if (onTimeRefresh()) {
            onRefresh();
        }
    }

    private boolean onTimeRefresh() {
        return false;
    }

    protected void onRefreshNetworkSuccess(){

    }

    protected boolean needShowEmptyNoData() {
        return true;
    }

    protected void executeOnLoadDataError(String error) {
    }

    /**
     * Subclasses' request handlers must reach this to stop the spinner and free mState; otherwise
     * every later refresh or page load is ignored.
     */
    protected void executeOnLoadFinish() {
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

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // An empty adapter has nothing to page past.
        if (mAdapter == null || mAdapter.getCount() == 0)
            return;
        // 正在加载更多或正在刷新时，不处理滚动事件
        if (mState == 2 || mState == 1) {
            return;
        }
        // 判断是否滚动到底部
        boolean scrolledToBottom = false;
        try {
            // At the bottom when the footer's position equals the last visible position; for
            // example, with 20 rows the footer sits at position 20 and lastVisible is 20. If the
            // footer is not in the list the lookup can throw, which counts as not at the bottom.
            scrolledToBottom = view.getPositionForView(mAdapter.getFooterView()) == view.getLastVisiblePosition();
        } catch (Exception e) {
            scrolledToBottom = false;
        }
        if (mState == 0 && scrolledToBottom) {
            // Only adapter states 1 or 5 allow another page; in the recycler variant's
            // adapterState, 1 is set after a full page.
            if(mAdapter.getState() == 1 || mAdapter.getState() == 5) {
                mState = 2;

                // Online sends requestData(true) and offline sends requestData(false); what each
                // flag means is up to sendRequestData.
                if(TDevice.hasInternet()) {
                    // 进行加载数据
                    requestData(true);
                } else {
                    requestData(false);
                }
                mAdapter.setFooterViewLoading();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Resetting the adapter after a configuration change makes the ListView rebuild its rows.
        if (mAdapter != null) {
            mListView.setAdapter(mAdapter);
        }
    }

}
