/*
 * Presenter that requests a SettlementOrder for delivery from cart, user, store, consignee and
 * btnum, then shows it in its view. acquireDeliverGoods sends a new
 * MallSettlementDeliverGoodsService request with itself as callback, and the two callbacks update
 * the view.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallSettlementDeliverGoodsContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallSettlementDeliverGoodsService;
import com.lenovo.club.mall.beans.settlement.SettlementOrder;

public class MallSettlementDeliverGoodsPresenterImpl extends
        BasePresenterImpl<MallSettlementDeliverGoodsContract.View> implements
        MallSettlementDeliverGoodsContract.Presenter, ActionCallbackListner<SettlementOrder> {

    @Override
    public void acquireDeliverGoods(String cartId, String userId , String storeId , String consigneeId , String btnum) {
        if (mView != null) {
            // Nothing is sent when no view is attached.
            MallSettlementDeliverGoodsService mallSettlementDeliverGoodsService = new MallSettlementDeliverGoodsService();
            mallSettlementDeliverGoodsService.buildRequestParams(
                    cartId, userId, storeId, consigneeId, btnum).executRequest(this);
        }
    }

    @Override
    public void onSuccess(SettlementOrder object, int tag) {
        if (mView != null) {
            // No method here sets the tag, so the view gets whatever value the inherited field
            // holds.
            mView.showDeliverGoods(object, this.tag);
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
