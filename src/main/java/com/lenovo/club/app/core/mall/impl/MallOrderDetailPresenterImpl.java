/*
 * Loads one mall order's details for a view: getOrderDetail opens the wait dialog and sends a
 * MallOrderDetailApi request, and the callbacks close the dialog before passing on the OrderDetail
 * or the error.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallOrderDetailContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallOrderDetailApi;
import com.lenovo.club.mall.beans.order.OrderDetail;

import java.util.Map;

public class MallOrderDetailPresenterImpl extends BasePresenterImpl<MallOrderDetailContract.View>
        implements MallOrderDetailContract.Presenter,ActionCallbackListner<OrderDetail> {
    /**
     * Fixed code the view receives with every error from this presenter, since it issues only one
     * kind of request.
     */
    public static final int ORDER_DETAIL_TAG = 101;

    /**
     * Holds the service object of the latest request; each getOrderDetail call replaces it.
     */
    private MallOrderDetailApi mServiceApi;

    @Override
    public void getOrderDetail(String orderId, Map<String,String> param) {
        if (mView != null){
            mView.showWaitDailog();
            mServiceApi = new MallOrderDetailApi();
            mServiceApi.buildRequestParams(orderId,param).executRequest(this);
        }
    }

    @Override
    public void onSuccess(OrderDetail orderDetail, int requestId) {
        if (mView != null){
            mView.hideWaitDailog();
            mView.showOrderDetail(orderDetail);
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null){
            mView.hideWaitDailog();
            mView.showError(error,ORDER_DETAIL_TAG);
        }
    }

}
