/*
 * Sends a confirm request for the orders named by orderListId and passes the returned
 * OrderActionStatus to the view through showConfirmStatus. The request goes out only while a view
 * is attached, with this presenter as the callback. Both callbacks hide the wait dialog first,
 * which this class never shows, and errors carry the inherited tag.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallOrderConfirmContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallOrderConfirmService;
import com.lenovo.club.mall.beans.order.OrderActionStatus;

/**
 * desc: 确认弹窗接口实现类
 */
public class MallOrderConfirmPresenterImpl extends BasePresenterImpl<MallOrderConfirmContract.View> implements MallOrderConfirmContract.Presenter, ActionCallbackListner<OrderActionStatus> {

    @Override
    public void confirmOrder(String orderListId) {
        // orderListId is passed unchecked; a call made before a view is attached has no effect.
        if (mView != null) {
            MallOrderConfirmService mServiceApi = new MallOrderConfirmService();
            mServiceApi.buildRequestParams(orderListId).executRequest(this);
        }
    }

    @Override
    public void onSuccess(OrderActionStatus data, int obj) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showConfirmStatus(data);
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
