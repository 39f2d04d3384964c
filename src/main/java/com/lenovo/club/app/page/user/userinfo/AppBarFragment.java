/*
 * Hosts a list page inside a collapsing app bar. The page has a RecyclerView with pull-to-refresh
 * and an EmptyLayout for error states, and one inflated root view is kept and reused across view
 * recreations. After the view is created, initView installs a one-shot layout callback and the
 * no-data hook, then initData runs. While resumed, the fragment listens to the host activity's
 * AppBarLayout when that activity implements IAppBarOffsetStatus. It enables refresh only when the
 * bar is fully expanded and reports a collapse code back to the activity. Subclasses supply the
 * actual loading through sendRequestData and the layout hooks.
 */
package com.lenovo.club.app.page.user.userinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.common.IAppBarOffsetStatus;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class AppBarFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener {

    protected View mRootView;

    protected RecyclerView mRecyclerView;
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    protected EmptyLayout mErrorLayout;
    /**
     * Set true when onCreateView inflates a fresh root and false when it returns the cached one,
     * so later setup can tell the two cases apart.
     */
    protected boolean firstInitView;
    {
        firstInitView = true;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is inflated once and kept; on later calls it is first detached from its
        // previous parent, because a View can have only one parent and adding it again would
        // throw.
        if (mRootView == null){
            mRootView = inflater.inflate(getLayoutId(), container, false);
            mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.recyclerView);
            mSwipeRefreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.swipeRefreshLayout);
            mErrorLayout = (EmptyLayout) mRootView.findViewById(R.id.error_layout);
            mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mState = 1;
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                    // Retrying from the error view goes through requestData, which forwards to the
                    // subclass hook sendRequestData with refresh set to true.
                    requestData(true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            firstInitView = true;
        }else{
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
            firstInitView = false;
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes the cached root; it is the same object as the given view, since onCreateView
        // returned it.
        initView(mRootView);
        initData();

    }

    @Override
    public void initView(final View view) {
        super.initView(view);
        // The listener removes itself after the first layout pass, so offsetErrorLayout runs
        // exactly once, after view sizes are known.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                offsetErrorLayout();
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        setNoDataErrorLayout();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    protected void sendRequestData(boolean isRefresh){

    }
    protected void setNoDataErrorLayout(){

    }
    protected void offsetErrorLayout(){

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_rv_list;
    }

    protected void requestData(boolean isRefresh){
        sendRequestData(isRefresh);
    }



    @Override
    public void onResume() {
        super.onResume();
        // Registration here is paired with removal in onPause, so the fragment only reacts to app
        // bar offsets while resumed.
        if (getActivity() instanceof IAppBarOffsetStatus) {
            ((IAppBarOffsetStatus) getActivity()).getAppBarLayout()
                    .addOnOffsetChangedListener(this);
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Pull-to-refresh works only when the bar is fully expanded (offset 0); otherwise a swipe
        // would fight the app bar scroll.
        mSwipeRefreshLayout.setEnabled(verticalOffset == 0);
        // Code 0 means expanded, 1 means at least 85% collapsed, and 2 means in between. With a
        // scroll range of 400, an offset of -340 gives 1 (340 >= 340), -200 gives 2, and 0 gives
        // 0.
        int offsetDirection = 1;
        if (verticalOffset == 0) {
            offsetDirection = 0;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()
                * 0.85) {
                offsetDirection = 1;
        } else {
            offsetDirection = 2;
        }


        if (getActivity() instanceof IAppBarOffsetStatus) {
            ((IAppBarOffsetStatus) getActivity()).onOffsetAppBar(offsetDirection);
        }
    }


    @Override
    public void onPause() {
        if (getActivity() instanceof IAppBarOffsetStatus) {
            ((IAppBarOffsetStatus) getActivity()).getAppBarLayout()
                    .removeOnOffsetChangedListener(this);
        }
        super.onPause();
    }

    protected void setSwipeRefreshLoadingState() {
        // The null check covers calls made before onCreateView has found the refresh layout.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    protected void setSwipeRefreshLoadedState() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
