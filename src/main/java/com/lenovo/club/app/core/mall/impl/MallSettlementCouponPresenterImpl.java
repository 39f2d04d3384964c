/*
 * Presenter that loads a coupon list for a user and cart and shows it in its view.
 * getCouponListData shows the wait dialog and sends a new MallCouponListsApiService request with
 * itself as callback. onSuccess closes the dialog and shows the list, and onFailure closes it and
 * reports the error.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallSettlementCouponContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallCouponListsApiService;
import com.lenovo.club.mall.beans.settlement.CouponListWrapper;

public class MallSettlementCouponPresenterImpl extends
        BasePresenterImpl<MallSettlementCouponContract.View> implements
        MallSettlementCouponContract.Presenter, ActionCallbackListner<CouponListWrapper> {



    @Override
    public void onSuccess(CouponListWrapper object, int tag) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showCouponLists(object);
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(error, tag);
        }
    }

    @Override
    public void getCouponListData(String userId, String btnum, String cartId, String pageSize) {
        if (mView != null) {
            // The wait dialog opens here, so each callback must close it, and both do before
            // anything else.
            mView.showWaitDailog();
            MallCouponListsApiService mallCouponListsApiService = new MallCouponListsApiService();
            mallCouponListsApiService.buildGetCouponListsParams(userId, btnum, cartId, pageSize).executRequest(this);
        }
    }
}
