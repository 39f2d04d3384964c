/*
 * Binds a device serial number to an order's warranty and shows the resulting status.
 * warrantyBindSn builds a one-off MallOrderWarrantyBindSnService request from the order id and sn,
 * with this presenter as the callback. onSuccess closes the wait dialog and passes the
 * OrderActionStatus to showBindStatus, while onFailure closes it and reports the error with the
 * inherited tag.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallOrderWarrantyBindSnContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallOrderWarrantyBindSnService;
import com.lenovo.club.mall.beans.order.OrderActionStatus;

public class MallOrderWarrantyBindSnPresenterImpl extends BasePresenterImpl<MallOrderWarrantyBindSnContract.View> implements MallOrderWarrantyBindSnContract.Presenter, ActionCallbackListner<OrderActionStatus> {

    @Override
    public void warrantyBindSn(String orderId, String sn) {
        if (mView !=null){
            MallOrderWarrantyBindSnService service = new MallOrderWarrantyBindSnService();
            service.buildRequestParams(orderId , sn).executRequest(this);
        }
    }

    @Override
    public void onSuccess(OrderActionStatus orderActionStatus, int tag) {

        if (mView !=null){
            mView.hideWaitDailog();
            mView.showBindStatus(orderActionStatus);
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
