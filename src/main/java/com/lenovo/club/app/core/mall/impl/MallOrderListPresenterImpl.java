/*
 * Loads a page of orders and shows it together with the value of personal. getOrderList stores
 * personal in the inherited tag and sends the other eight filters unchecked to
 * MallOrderListService. onSuccess passes the list with that tag, and onFailure reports errors
 * under it.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallOrderListContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallOrderListService;
import com.lenovo.club.mall.beans.order.OrderList;

/**
 * desc: 订单列表实现类
 */
public class MallOrderListPresenterImpl extends BasePresenterImpl<MallOrderListContract.View> implements MallOrderListContract.Presenter, ActionCallbackListner<OrderList> {

    @Override
    public void getOrderList(String keysType, String formatType, String orderSrc, int isParent, String orderStatus, int pindex, String queryAll, String pid, int personal) {
        if (mView != null) {
            // personal is not sent with the request; it only travels through tag. Example: a call
            // with personal 1 makes both showOrderList and showError receive 1, and with
            // overlapping calls the later value wins.
            this.tag = personal;
            MallOrderListService apiService = new MallOrderListService();
            apiService.buildRequestParams(keysType, formatType, orderSrc, isParent, orderStatus, pindex, queryAll, pid).executRequest(this);
        }
    }

    @Override
    public void onSuccess(OrderList data, int obj) {
        if (mView != null) {
            // The list is shown before the dialog is hidden, which this class never shows itself.
            mView.showOrderList(data, tag);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(error, tag);
        }
    }
}
