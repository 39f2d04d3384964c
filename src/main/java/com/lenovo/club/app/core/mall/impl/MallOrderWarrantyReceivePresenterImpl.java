/*
 * Sends a warranty-receive request for an order and reports the result to the view.
 * receiveWarranty builds the request from the order id, with this presenter as the callback.
 * onSuccess hides the wait dialog and passes the OrderActionStatus to showReceiveStatus, and
 * onFailure hides it and forwards the error with the inherited tag.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallOrderWarrantyReceiveContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallOrderWarrantyReceiveService;
import com.lenovo.club.mall.beans.order.OrderActionStatus;

public class MallOrderWarrantyReceivePresenterImpl extends BasePresenterImpl<MallOrderWarrantyReceiveContract.View> implements MallOrderWarrantyReceiveContract.Presenter, ActionCallbackListner<OrderActionStatus> {

    @Override
    public void receiveWarranty(String orderId) {
        if (mView !=null){
            MallOrderWarrantyReceiveService service = new MallOrderWarrantyReceiveService();
            service.buildRequestParams(orderId).executRequest(this);
        }
    }

    @Override
    public void onSuccess(OrderActionStatus orderActionStatus, int tag) {

        // A response that arrives after the view is gone is dropped without effect.
        if (mView !=null){
            mView.hideWaitDailog();
            mView.showReceiveStatus(orderActionStatus);
        }
    }


    @Override
    public void onFailure(ClubError error) {
        if (mView !=null){
            mView.hideWaitDailog();
            mView.showError(error ,tag);
        }
    }
}
