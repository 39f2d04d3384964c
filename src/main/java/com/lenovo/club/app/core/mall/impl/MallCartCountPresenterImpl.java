/*
 * Asks for the cart goods count and forwards the NewMallCount or the error to the attached view.
 * The service is called without any parameters, the presenter acts as its callback, and all three
 * methods do nothing when no view is attached.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallCartCountContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallCountApiService;
import com.lenovo.club.mall.beans.cart.NewMallCount;

/**
 * Description: 购物车数量
 */
public class MallCartCountPresenterImpl extends BasePresenterImpl<MallCartCountContract.View> implements MallCartCountContract.Presenter, ActionCallbackListner<NewMallCount> {
    @Override
    public void getNewGoodsNum() {
        if (mView == null) return;
        MallCountApiService mallCountApiService = new MallCountApiService();
        // No parameters are built before the request; the service is executed as constructed.
        mallCountApiService.executRequest(this);
    }

    @Override
    public void onSuccess(NewMallCount newMallCount, int what) {
        if (mView == null) return;
        mView.showResult(newMallCount);
        // Hides a wait dialog after the result even though getNewGoodsNum never shows one.
        mView.hideWaitDailog();
    }


    @Override
    public void onFailure(ClubError error) {
        if (mView == null) return;
        mView.hideWaitDailog();
        // The dialog is hidden first, then the error goes out with the inherited tag.
        mView.showError(error, tag);
    }



}
