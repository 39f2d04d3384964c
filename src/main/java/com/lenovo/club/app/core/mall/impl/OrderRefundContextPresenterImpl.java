/*
 * Requests refund context data through an OrderRefundContextService that gets no request
 * parameters, then shows the returned OrderRefundState on the attached view. Errors go to
 * showError with the inherited tag. Both callbacks hide the wait dialog.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.OrderRefundContextContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.OrderRefundContextService;
import com.lenovo.club.mall.beans.order.OrderRefundState;

public class OrderRefundContextPresenterImpl extends BasePresenterImpl<OrderRefundContextContract.View> implements OrderRefundContextContract.Presenter, ActionCallbackListner<OrderRefundState> {

    @Override
    public void toRefund(String orderId) {
        if (mView != null) {
            new OrderRefundContextService()
                    .executRequest(this);
        }
    }

    @Override
    public void onSuccess(OrderRefundState orderRefundState, int what) {
        if (mView != null) {
            mView.showRefundContext(orderRefundState);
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
