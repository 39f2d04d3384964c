/*
 * Loads one exchange order's detail into an OrderDetailView, with the class acting as its own
 * request listener. getUserExDetail shows the wait dialog and starts the request. The callbacks
 * then hide the dialog and show either the detail or the error message.
 */
package com.lenovo.club.app.core.imall.exgoods.impl;

import android.content.Context;

import com.lenovo.club.app.core.imall.exgoods.OrderDetailAction;
import com.lenovo.club.app.core.imall.view.OrderDetailView;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.imall.ExGoodsDetailApi;
import com.lenovo.club.imall.bean.ExDetailBean;

public class OrderDetailActionImpl implements OrderDetailAction, ActionCallbackListner<ExDetailBean> {

    private Context mContext;
    private ExGoodsDetailApi mApiCore;
    private OrderDetailView mOrderDetailView;

    public OrderDetailActionImpl(Context context, OrderDetailView orderDetailView) {
        this.mContext = context;
        this.mOrderDetailView = orderDetailView;
    }

    @Override
    public void getUserExDetail(String orderId) {
        mOrderDetailView.showWaitDailog();
        mApiCore = new ExGoodsDetailApi();
        // this receives the result, so onSuccess and onFailure below finish the flow started here.
        mApiCore.executRequest(orderId, this);

    }

    @Override
    public void onSuccess(ExDetailBean exDetailBean, int tag) {
        // A null detail is not shown, but the dialog is still hidden.
        if (exDetailBean != null) {
            mOrderDetailView.showOrderDetail(exDetailBean);
        }
        mOrderDetailView.hideWaitDailog();
    }


    @Override
    public void onFailure(ClubError clubError) {
        mOrderDetailView.hideWaitDailog();
        mOrderDetailView.showLoadFailMsg(clubError.getErrorMessage());
    }

}
