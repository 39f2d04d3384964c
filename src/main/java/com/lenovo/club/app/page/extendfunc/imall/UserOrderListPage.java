/*
 * Lists the user's exchange orders page by page and opens an order's detail page when a row is
 * tapped. Data is fetched through an ExGoodsListAction that reports back through UserExListView.
 * pageNum is shared by the request, loading, display and failure paths: refresh resets it to 0,
 * each request pre-increments it, and each failure steps it back. The host activity must be a
 * SimpleBackActivity, whose title bar gets a right-hand text that closes the page.
 */
package com.lenovo.club.app.page.extendfunc.imall;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseListAdapter;
import com.lenovo.club.app.common.LenovoBaseListFragment;
import com.lenovo.club.app.core.imall.exgoods.ExGoodsListAction;
import com.lenovo.club.app.core.imall.exgoods.impl.ExGoodsListActionImpl;
import com.lenovo.club.app.core.imall.view.UserExListView;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.extendfunc.imall.adapter.OrderListAdapter;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.imall.bean.ExGoodsListBean;
import com.lenovo.club.imall.bean.UserExGoods;
import com.lenovo.club.imall.bean.UserExGoodsPage;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class UserOrderListPage extends LenovoBaseListFragment<UserExGoods> implements UserExListView {
    private ExGoodsListAction exAction;
    private int pageNum = 0;
    private UserExGoodsPage pageGoods;
    private OrderListAdapter adapter;
    private TitleBar titleBar;
    @Override
    public void initView(View view) {
        // sendRequestData uses exAction without a null check, so it is created here before the
        // base view setup.
        exAction = new ExGoodsListActionImpl(getActivity(),this);
        titleBar = ((SimpleBackActivity) getActivity()).getTitleBar();
        // This fragment is the click listener, and onClick finishes the activity when that text is
        // tapped.
        titleBar.setRightTitleText(getResources().getString(R.string.lenovo_mall_mony), this);
        mListView.setDividerHeight(0);
        super.initView(view);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_titleBar_text_right) {
            getActivity().finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected OrderListAdapter getListAdapter() {
        adapter = new OrderListAdapter();
        return adapter;
    }

    @Override
    protected void sendRequestData(boolean refresh) {
        // Page number first, then page size 20, which the "< 20" last-page test in display relies
        // on.
        exAction.getUserExList(++pageNum,20, refresh);
    }

    @Override
    public void onRefresh() {
        // Reset before the base refresh so the next request asks for page 1 and display clears the
        // old rows.
        pageNum = 0;
        super.onRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        UserExGoods item = adapter.getItem(i);
        if(null != item){
            long order_id = item.getOrder_id();
            Logger.info("Order_id:--->"+order_id);
            // The numeric order id is passed as a string under the same key the coin list page
            // uses.
            UIHelper.showSimpleBack(getActivity(), SimpleBackPage.IMALL_ORDER_DETAIL,getBundle(order_id+""));
        }
    }
    private Bundle getBundle(String orderId){
        Bundle bundle = new Bundle();
        bundle.putString("lenovo_club_app_PARAMS_ORDER_ID",orderId);
        return bundle;
    }
    @Override
    public void showWaitDailog() {
        // Only a first-page load scrolls to the top, shows the pull-to-refresh spinner and sets
        // mState to 1.
        if (pageNum <= 1) {
            mListView.setSelection(0);
            setSwipeRefreshLoadingState();
            mState = 1;
        }
    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showUserExGoodsList(ExGoodsListBean goodsList) {
        if(getActivity() == null || getActivity().isFinishing()){
            return;
        }
        pageGoods = goodsList.getData();
        // The response's page and its list must be non-null here; an empty page marks the footer
        // finished.
        if(pageGoods.getData().size() == 0){
            mAdapter.setState(2);
        }
        display(pageGoods.getData());
        executeOnLoadFinish();
    }

    private void display(List<UserExGoods> items) {
        int state = 0;
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // The first page replaces the rows; later pages append.
        if (this.pageNum <= 1) {
            mAdapter.clear();
        }
        if (items == null) {
            items = new ArrayList(1);
        }

        if (mAdapter.getCount() + items.size() == 0) {
            state = 0;
        } else if (items.size() == 0 || pageGoods.getCurrent_page() == pageGoods.getLast_page()||pageGoods.getData().size() < 20) {
            state = 2;
            mAdapter.notifyDataSetChanged();
        } else {
            state = 1;
        }
        mAdapter.setState(state);
        mAdapter.addData(items);
        // 判断等于1的时候，是因为总有一个"没有数据""的item
        if (mAdapter.getCount() == 1) {
            // When only one item is left, either the no-data layout covers the list or the footer
            // resets to state 0.
            if (needShowEmptyNoData()) {
                mErrorLayout.setErrorType(EmptyLayout.NODATA);
            } else {
                mAdapter.setState(0);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showLoadFailMsg(String message) {
        if(getActivity() == null || getActivity().isFinishing()){
            return;
        }
        executeOnLoadFinish();
        // A first-page failure shows the full-screen error only when no rows remain, otherwise a
        // toast; later pages also reset mState and set footer state 5.
        if (this.pageNum <= 1) {
            if (mAdapter.getCount() < 1) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            } else {
                AppContext.showToast(
                        message, 2000,
                        R.drawable.club_ic_delete,
                        80);
            }
        } else {
            mState = 0;
            mAdapter.setState(5);
            AppContext.showToast(
                    message,2000,
                    R.drawable.club_ic_delete,
                    80);
        }
        // Undoes the pre-increment in sendRequestData so the next load retries the same page.
        pageNum--;
    }
}
