/*
 * Base for the adapter's load views: the constructor inflates the subclass layout and calls
 * initView, then showLayout records a state, sets root visibility and dispatches to the matching
 * show hook. Because initView runs inside the super constructor, subclass fields it assigns must
 * not have initializers, which would run later and overwrite them.
 */
package com.lenovo.club.app.common.recycleradapterv2;

import android.content.Context;
import android.view.View;

/**
 * 加载管理类分成首次加载管理和入口加载管理
 */

public abstract class BaseLoadView implements ILoadView {

    /**
     * 0 until the first showLayout, and 0 matches no LoadViewStatus value.
     */
    protected int mState;
    protected View mRootView;
    protected Context mContext;
    protected AdapterLoadClickListener mListener;

    public BaseLoadView(Context context) {
        mContext = context;
        mRootView = View.inflate(context, getLayoutId(), null);
        initView();
    }

    public void setListener(AdapterLoadClickListener listener) {
        mListener = listener;
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void showEmpty();

    protected abstract void showNoData();

    protected abstract void showException();

    protected abstract void showLoading();

    protected abstract void showNoNet();

    /**
     * STATE_GONE状态下隐藏
     */
    protected void ShowGone() {
        // Only STATE_GONE hides the root; each other known state sets it visible first, so a
        // hidden view reappears.
        mRootView.setVisibility(View.GONE);
    }

    @Override
    public void showLayout(int state) {
        mState = state;
        // An unknown state is still stored in mState but changes nothing on screen.
        switch (state) {
            case LoadViewStatus.STATE_EMPTY:
                mRootView.setVisibility(View.VISIBLE);
                showEmpty();
                break;
            case LoadViewStatus.STATE_GONE:
                ShowGone();
                break;
            case LoadViewStatus.STATE_LOADING:
                mRootView.setVisibility(View.VISIBLE);
                showLoading();
                break;
            case LoadViewStatus.STATE_NO_MORE:
                mRootView.setVisibility(View.VISIBLE);
                showNoData();
                break;
            case LoadViewStatus.STATE_EXCEPTION:
                mRootView.setVisibility(View.VISIBLE);
                showException();
                break;
            case LoadViewStatus.STATE_NO_NET:
                mRootView.setVisibility(View.VISIBLE);
                showNoNet();
                break;
        }
    }

    @Override
    public int getState() {
        return mState;
    }

    @Override
    public View getRootView() {
        return mRootView;
    }

}
