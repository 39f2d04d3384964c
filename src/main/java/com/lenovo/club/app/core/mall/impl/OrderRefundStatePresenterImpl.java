/*
 * Queries the refund state of an order by its serial number through OrderRefundStateService and
 * shows the OrderRefundState on the attached view. Errors go to showError with the inherited tag.
 * Both callbacks hide the wait dialog, and nothing is requested when no view is attached.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.OrderRefundStateContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.OrderRefundStateService;
import com.lenovo.club.mall.beans.order.OrderRefundState;

public class OrderRefundStatePresenterImpl extends BasePresenterImpl<OrderRefundStateContract.View> implements OrderRefundStateContract.Presenter, ActionCallbackListner<OrderRefundState> {

    @Override
    public void refundState(String orderSn) {
        if (mView != null) {
            new OrderRefundStateService()
                    .buildRequestParams(orderSn)
                    .executRequest(this);
        }
    }

    @Override
    public void onSuccess(OrderRefundState refundState, int what) {
        if (mView != null) {
            mView.showRefundStateMessage(refundState);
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
