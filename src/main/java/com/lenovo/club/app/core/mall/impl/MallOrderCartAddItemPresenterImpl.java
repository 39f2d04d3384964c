/*
 * Sends a cart add-item request for an order and shows the returned OrderActionStatus through
 * showAddItemStatus. The request goes out only while a view is attached, with this presenter as
 * the callback. Both callbacks hide the wait dialog, although this class never shows it, and
 * errors carry the inherited tag.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallOrderCartAddItemContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallOrderCartAddItemService;
import com.lenovo.club.mall.beans.order.OrderActionStatus;

/**
 * Desc: 订单内商品补齐实现类
 */
public class MallOrderCartAddItemPresenterImpl extends BasePresenterImpl<MallOrderCartAddItemContract.View> implements MallOrderCartAddItemContract.Presenter, ActionCallbackListner<OrderActionStatus> {


    @Override
    public void cartAddItem(String orderId) {
        // orderId is not checked; an empty or null value goes to the service as given.
        if (mView != null) {
            MallOrderCartAddItemService mServiceApi = new MallOrderCartAddItemService();
            mServiceApi.buildRequestParams(orderId).executRequest(this);
        }
    }

    @Override
    public void onSuccess(OrderActionStatus data, int obj) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showAddItemStatus(data);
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
