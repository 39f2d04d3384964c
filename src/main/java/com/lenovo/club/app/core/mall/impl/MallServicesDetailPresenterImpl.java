/*
 * Fetches a cart service detail for a request parameter and shows it in the view.
 * getCartServiceDetail builds a MallServicesDetailApi request from param, with this presenter as
 * the callback. onSuccess passes the CartServiceDetail to showCartServiceDetail and then hides the
 * wait dialog, while onFailure hides the dialog and reports the error with the inherited tag.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallServicesDetailConstract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallServicesDetailApi;
import com.lenovo.club.mall.beans.cart.CartServiceDetail;

public class MallServicesDetailPresenterImpl extends BasePresenterImpl<MallServicesDetailConstract.View> implements MallServicesDetailConstract.Presenter, ActionCallbackListner<CartServiceDetail> {
    public MallServicesDetailPresenterImpl() {
    }


    @Override
    public void getCartServiceDetail(String param) {
        // Nothing is requested while no view is attached.
        if (mView !=null){
            MallServicesDetailApi detailApi = new MallServicesDetailApi();
            detailApi.buildRequestParams(param).executRequest(this);
        }
    }

    @Override
    public void onSuccess(CartServiceDetail cartServiceDetail, int tag) {
        if (mView !=null){
            mView.showCartServiceDetail(cartServiceDetail);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError clubError) {
        if (mView !=null){
            mView.hideWaitDailog();
            mView.showError(clubError ,tag);
        }
    }
}
