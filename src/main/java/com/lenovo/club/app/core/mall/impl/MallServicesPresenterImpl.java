/*
 * Loads cart services for a request parameter and shows them in the view. getCartServices builds a
 * MallServicesApi request from param, with this presenter as the callback. onSuccess passes the
 * CartServices to showCartServices and then hides the wait dialog, and onFailure hides the dialog
 * and reports the error with the inherited tag.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallServicesConstract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallServicesApi;
import com.lenovo.club.mall.beans.cart.CartServices;

public class MallServicesPresenterImpl extends BasePresenterImpl<MallServicesConstract.View> implements MallServicesConstract.Presenter ,ActionCallbackListner<CartServices> {
    public MallServicesPresenterImpl() {
    }

    @Override
    public void getCartServices(String param) {
        if (mView !=null){
            MallServicesApi mallServicesApi= new MallServicesApi();
            mallServicesApi.buildRequestParams(param).executRequest(this);

        }
    }

    @Override
    public void onSuccess(CartServices cartServices, int tag) {
        // A reply that arrives once the view is gone is dropped.
        if (mView !=null){
            mView.showCartServices(cartServices);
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
