/*
 * Sends a refund request for an order, carrying its serial number, a refund type and free refund
 * text, through OrderRefundService. The reply is parsed as a MallItemsResult and passed to
 * showRefundMessage. Errors go to showError with the inherited tag, and both paths hide the wait
 * dialog.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.OrderRefundContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.OrderRefundService;
import com.lenovo.club.mall.beans.search.MallItemsResult;

public class OrderRefundPresenterImpl extends BasePresenterImpl<OrderRefundContract.View> implements OrderRefundContract.Presenter, ActionCallbackListner<MallItemsResult> {

    @Override
    public void toRefund(String orderSn, String refundType, String refundContext) {
        if (mView != null) {
            new OrderRefundService()
                    .buildRequestParams(orderSn, refundType, refundContext)
                    .executRequest(this);
        }
    }

    @Override
    public void onSuccess(MallItemsResult mallItemsResult, int what) {
        if (mView != null) {
            mView.showRefundMessage(mallItemsResult);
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
