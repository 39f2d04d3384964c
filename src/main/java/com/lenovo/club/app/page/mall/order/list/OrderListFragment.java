/*
 * Paged order list screen: onCreate reads the filters from the arguments, initView attaches the
 * presenter, and each load request asks it for one page of orders. Replies carry a tag, so
 * TAG_REQUEST_ALL replies replace or extend the list through showData, while TAG_REQUEST_CODE
 * replies replace one matching order in place. pageNum is reset to 1 by refreshDataRequestParams
 * and advances after every TAG_REQUEST_ALL reply. When a request fails, the full error view
 * appears only if the list holds no rows.
 */
package com.lenovo.club.app.page.mall.order.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseRecyclerAdapter;
import com.lenovo.club.app.common.LenovoBaseRecyclerFragment;
import com.lenovo.club.app.core.mall.MallOrderListContract;
import com.lenovo.club.app.core.mall.impl.MallOrderListPresenterImpl;
import com.lenovo.club.app.page.mall.order.OrderRemindTime;
import com.lenovo.club.app.page.mall.order.list.adapter.OrderListAdapter;
import com.lenovo.club.app.page.messagecenter.helper.MsgCountHelper;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.mall.beans.order.MallOrder;
import com.lenovo.club.mall.beans.order.OrderList;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

/**
 * 商城，订单列表
 */
public class OrderListFragment extends LenovoBaseRecyclerFragment<MallOrder> implements MallOrderListContract.View
        , SwipeRefreshLayout.OnRefreshListener {
    /**
     * Orders requested per page.
     */
    private static final int PAGE_SIZE = 6;
    /**
     * When orderStatus equals this value, the request sends an empty status and "1" in the
     * parameter after orderDate instead of sending the status itself.
     */
    private static final String ORDER_VALUE = "3";
    public static final String KEY_REFRESH = "refresh_item";
    /**
     * Tags travel through the presenter and back into showOrderList and showError to pick the
     * handling; this class only sends TAG_REQUEST_ALL itself.
     */
    public static final int TAG_REQUEST_ALL = 0x65;
    public static final int TAG_REQUEST_CODE = 0x66;//刷新指定订单消息
    public static final String TYPE_ORDER_TYPE = "orderType";
    public static final String TYPE_SEARCH_TEXT = "searchText";
    public static final String TYPE_ORDER_STATUS = "orderStatus";
    public static final String TYPE_SOURCE = "source";
    public static final String TYPE_ORDER_DATE = "orderDate";
    private MallOrderListContract.Presenter presenter;
    private int pageNum = 1;
    private LinearLayout mLoadingView;
    private View mErrorView;
    private String orderType;
    /**
     * onCreate overwrites this default with the argument value, which Bundle.getString returns as
     * null when the key is absent.
     */
    private String orderStatus = "";
    private String searchText;
    private String source;
    private String orderDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderType = bundle.getString(TYPE_ORDER_TYPE);
            searchText = bundle.getString(TYPE_SEARCH_TEXT);
            orderStatus = bundle.getString(TYPE_ORDER_STATUS);
            source = bundle.getString(TYPE_SOURCE);
            orderDate = bundle.getString(TYPE_ORDER_DATE);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached with the view and recreated in initView when the view is built
        // again.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list_recyclerview;
    }


    @Override
    protected BaseRecyclerAdapter<MallOrder> getListAdapter() {
        OrderListAdapter orderListAdapter = new OrderListAdapter();
        orderListAdapter.setOrderStatus(orderStatus);
        return orderListAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void sendRequestData(boolean isRefresh) {
        super.sendRequestData(isRefresh);
        requestOrderList();
    }

    @Override
    public void initView(View view) {
        // requestOrderList silently does nothing while presenter is null, so the presenter is
        // attached before super.initView runs.
        if (presenter == null) {
            presenter = new MallOrderListPresenterImpl();
            presenter.attachViewWithContext(this, getContext());
        }
        mLoadingView = view.findViewById(R.id.ll_loadingBar);
        mErrorView = view.findViewById(R.id.order_list_error_layout);
        // The retry text runs the same path as pull-to-refresh, which also reloads the unread
        // message count.
        view.findViewById(R.id.order_list_error_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        super.initView(view);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        //获取未读消息数
        MsgCountHelper.getInstance().loadMyMsgCount();
    }

    @Override
    protected void refreshDataRequestParams() {
        super.refreshDataRequestParams();
        pageNum = 1;
    }

    private void requestOrderList() {
        if (presenter != null) {
            mState = 1;
            Logger.debug(TAG, "requestOrderList-->");
            // Traced: orderStatus "3" sends status "" and flag "1"; orderStatus "2" sends status
            // "2" and flag "".
            presenter.getOrderList(orderType, searchText,
                    ORDER_VALUE.equals(orderStatus) ? "" : orderStatus, PAGE_SIZE,
                    source, pageNum, orderDate, ORDER_VALUE.equals(orderStatus) ? "1" : "", TAG_REQUEST_ALL);
            mErrorView.setVisibility(View.GONE);
            // The loading state only covers an empty list, so loading a further page keeps the
            // existing rows on screen.
            if (!(mAdapter != null && mAdapter.getData() != null && mAdapter.getDataSize() != 0)) {
                //列表无数据时显示加载状态
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            }
        }
    }

    @Override
    public void showOrderList(OrderList orderList, int tag) {
        // Loading and error views are hidden for either tag; replies with any other tag only end
        // the loading.
        executeOnLoadFinish();
        mLoadingView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.GONE);
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (tag == TAG_REQUEST_ALL) {
            showData(orderList);
        } else if (tag == TAG_REQUEST_CODE) {
            refreshData(orderList);
        }
    }

    /**
     * 跟新数据
     *
     * @param orderList
     */
    private void refreshData(OrderList orderList) {
        Logger.debug(TAG, "orderListData:::refreshData--->");
        // Only the first order of the reply is used, and it needs a non-empty order code to be
        // matched.
        if (orderList == null || mAdapter == null) return;
        if (orderList.getList() == null || orderList.getList().size() == 0) {
            return;
        }
        MallOrder mallOrder = orderList.getList().get(0);
        if (mallOrder != null && !TextUtils.isEmpty(mallOrder.getOrderCode())) {
            syncDataAndNotify(mallOrder);
        }
    }

    /**
     * Linear scan by order code that replaces only the first match and notifies just that
     * position; when nothing matches, the list stays unchanged.
     */
    private void syncDataAndNotify(MallOrder newData) {
        ArrayList<MallOrder> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            MallOrder mallOrder = data.get(i);
            if (mallOrder != null && !TextUtils.isEmpty(mallOrder.getOrderCode()) && mallOrder.getOrderCode().equals(newData.getOrderCode())) {

                data.set(i, newData);
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * state is handed to the adapter at the end; it stays 2 unless more pages may follow. Traced:
     * page 1 with totalPageNum 3 gives 1, page 1 with totalPageNum 1 gives 2, and any non-empty
     * later page gives 1 whatever the total.
     */
    private void showData(OrderList datas) {
        Logger.debug(TAG, "orderListData:::showData--->" + pageNum + "::" + mAdapter.getDataSize());
        int state = 2;
        if (pageNum == 1) {
            if (datas == null || datas.getList() == null || datas.getList().size() == 0) {
                //无数据时放入一个空状态项
                ArrayList<MallOrder> orderList = new ArrayList<>();
                MallOrder mallOrder = new MallOrder();
                // The adapter gets this single placeholder, marked by item type 1001, in place of
                // real orders.
                mallOrder.setItemType(1001);
                orderList.add(mallOrder);
                mAdapter.setData(orderList);
            } else {
                // The cast needs getList to return an ArrayList at run time.
                mAdapter.setData((ArrayList<MallOrder>) datas.getList());
                if (datas.getTotalPageNum() != pageNum) {
                    state = 1;
                }
                // The server time is recorded only when orders arrived, for use by
                // OrderRemindTime.
                OrderRemindTime.getInstance().setServiceTime(datas.getCurrentTime());
            }
        } else if (datas != null && datas.getList() != null && datas.getList().size() != 0) {
            mAdapter.addData(datas.getList());
            state = 1;
            OrderRemindTime.getInstance().setServiceTime(datas.getCurrentTime());
        }
        // pageNum advances even when the reply was empty, so a first page with no orders leaves
        // pageNum at 2.
        pageNum++;
        mAdapter.setState(state);
    }

    @Override
    public void showError(ClubError error, int tag) {
        executeOnLoadFinish();
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // With rows already shown, only the toast reports the failure; with no rows, the retry
        // view is shown as well.
        if (mAdapter != null && mAdapter.getData() != null && mAdapter.getDataSize() != 0) {
            mErrorView.setVisibility(View.GONE);
        } else {
            mErrorView.setVisibility(View.VISIBLE);
        }
        AppContext.showToast(getView(), error.getErrorMessage());
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }


}
