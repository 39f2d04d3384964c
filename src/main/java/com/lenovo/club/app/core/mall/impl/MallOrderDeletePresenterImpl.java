/*
 * Deletes an order and passes the OrderOperateResult to the view through deleteResult.
 * toDeleteOrder shows the wait dialog and sends orderListId unchecked to MallOrderDeleteApi; each
 * callback hides the dialog before showing the result, or the error under the inherited tag.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallOrderDeleteContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallOrderDeleteApi;
import com.lenovo.club.mall.beans.order.OrderOperateResult;

/**
 * desc: 订单删除接口实现类
 */
public class MallOrderDeletePresenterImpl extends BasePresenterImpl<MallOrderDeleteContract.View> implements MallOrderDeleteContract.Presenter, ActionCallbackListner<OrderOperateResult> {

    /**
     * Replaced by a new instance on each delete request; it is only used right after being
     * created.
     */
    private MallOrderDeleteApi mServiceApi;

    @Override
    public void toDeleteOrder(String orderListId) {
        // With no view attached, nothing is sent and no dialog is shown.
        if (mView != null) {
            mView.showWaitDailog();
            mServiceApi = new MallOrderDeleteApi();
            mServiceApi.buildRequestParams(orderListId).executRequest(this);
        }
    }

    @Override
    public void onSuccess(OrderOperateResult data, int obj) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.deleteResult(data);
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
