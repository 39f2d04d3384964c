/*
 * Base list fragment that adds a header view above the list and loads the header's detail data
 * separately from the list. onViewCreated binds views with ButterKnife, adds the subclass's header
 * as a non-selectable row, runs the parent's initView and then requests the header details. The
 * list itself is not requested on creation, since requestDataIfViewCreated returns false. Errors
 * show the adapter's network-error footer rather than the full-page error layout.
 */
package com.lenovo.club.app.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.club.app.widget.empty.EmptyLayout;

import java.io.Serializable;

/**
 * @Desc : 继承此类时，提供对T2类型参数的详情请求，T1为列表list的item和数据
 */
abstract public class BeseHaveHeaderListFragment<T1, T2 extends Serializable> extends LenovoBaseListFragment<T1> {

    protected T2 detailBean;
    protected Activity aty;
    private Unbinder unbinder;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);
        // The header row is added with no data and as not selectable, before the parent's initView
        // runs.
        mListView.addHeaderView(initHeaderView(), null, false);
        aty = getActivity();
        super.initView(view);
        // The refresh flag comes from isRefresh, which is false unless a subclass overrides it.
        requestHeaderDetailData(isRefresh());
    }

    @Override
    protected boolean requestDataIfViewCreated() {
        //内层不主动做刷新或加载操作
        return false;
    }

    @Override
    protected boolean needShowEmptyNoData() {
        return false;
    }


    /**
     * @Desc : 回调header的view
     */
    abstract protected View initHeaderView();

    protected boolean isRefresh() {

        return false;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public final void initView(View view) {
        super.initView(view);
    }


    /**
     * @Desc : 当存在ListView的头部View时需要提供头部View的详情请求
     */
    abstract protected void requestHeaderDetailData(boolean isRefresh);

    /**
     * Sets mState and puts the adapter footer into STATE_LOAD_MORE before sending the request.
     */
    private void requstListData(boolean isRefresh) {
        mState = 1;
        mAdapter.setState(BaseRecyclerAdapter.STATE_LOAD_MORE);
        sendRequestData(isRefresh);

    }

    abstract protected void executeOnLoadHeaderSuccess(T2 t);

    /**
     * Hides the full-page error layout and shows the network-error footer under the header and
     * list.
     */
    @Override
    protected void executeOnLoadDataError(String error) {
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        mAdapter.setState(BaseRecyclerAdapter.STATE_NETWORK_ERROR);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The generic return type lets callers assign the result without a cast; the view's type is
     * not checked.
     */
    protected <T extends View> T findHeaderView(View view, int id) {
        return view.findViewById(id);
    }
}
