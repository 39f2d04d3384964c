/*
 * Fetches further trace entries for one order through OrderMoreTraceService and shows the
 * OrderTrace result on the attached view. Errors go to the view along with the inherited tag. Both
 * callbacks hide the wait dialog, and nothing is requested when no view is attached.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.OrderMoreTraceContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.OrderMoreTraceService;
import com.lenovo.club.mall.beans.order.OrderTrace;

public class OrderMoreTracePresenterImpl extends BasePresenterImpl<OrderMoreTraceContract.View> implements OrderMoreTraceContract.Presenter, ActionCallbackListner<OrderTrace> {

    @Override
    public void getMoreTrace(String orderId) {
        if (mView != null) {
            new OrderMoreTraceService()
                    .buildRequestParams(orderId)
                    .executRequest(this);
        }
    }

    @Override
    public void onSuccess(OrderTrace orderTrace, int what) {
        if (mView != null) {
            mView.showTraceMessage(orderTrace);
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
