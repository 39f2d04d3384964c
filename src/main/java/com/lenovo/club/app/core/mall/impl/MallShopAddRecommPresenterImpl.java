/*
 * Adds a recommended product to the shopping cart: ShopAddRecommendGoods sends the product id,
 * quantity, setplat and foreign values through a new service with this presenter as listener, and
 * the callbacks pass either the returned NewMallCount or the error to the view, hiding the wait
 * dialog in both cases.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallShopAddRecommConstract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallShopAddRecommService;
import com.lenovo.club.mall.beans.cart.NewMallCount;

public class MallShopAddRecommPresenterImpl extends BasePresenterImpl<MallShopAddRecommConstract.View> implements MallShopAddRecommConstract.Presenter,
        ActionCallbackListner<NewMallCount> {
    @Override
    public void ShopAddRecommendGoods(String product_id, int buy_num, int setplat, String foreign) {

        // No request is made while the view is detached.
        if (mView != null) {
            MallShopAddRecommService mallShopAddRecommService = new MallShopAddRecommService();
            mallShopAddRecommService.buildRequestParams(product_id, buy_num, setplat, foreign).executRequest(this);
        }
    }

    @Override
    public void onSuccess(NewMallCount data, int tag) {
        if (mView != null) {
            mView.showAddNewCart(data);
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
