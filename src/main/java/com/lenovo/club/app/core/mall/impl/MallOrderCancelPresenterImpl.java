/*
 * Cancels an order with a cancel code and passes the OrderOperateResult to the view. toCancelOrder
 * shows the wait dialog and sends both arguments unchecked to MallOrderCancelApi; each callback
 * hides the dialog before showing the result, or the error under the inherited tag.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallOrderCancelContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallOrderCancelApi;
import com.lenovo.club.mall.beans.order.OrderOperateResult;

/**
 * desc: 取消订单实现类
 */
public class MallOrderCancelPresenterImpl extends BasePresenterImpl<MallOrderCancelContract.View> implements MallOrderCancelContract.Presenter, ActionCallbackListner<OrderOperateResult> {

    /**
     * Replaced by a new instance on each cancel request; this class only uses it right after
     * creating it.
     */
    private MallOrderCancelApi mServiceApi;

    @Override
    public void toCancelOrder(String orderId, String cancelCode) {
        // With no view attached, nothing is sent and no dialog is shown.
        if (mView != null) {
            mView.showWaitDailog();
            mServiceApi = new MallOrderCancelApi();
            mServiceApi.buildRequestParams(orderId, cancelCode).executRequest(this);
        }
    }

    @Override
    public void onSuccess(OrderOperateResult data, int obj) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.cancelResult(data);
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
