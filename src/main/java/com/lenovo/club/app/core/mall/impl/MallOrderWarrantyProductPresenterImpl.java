/*
 * Fetches the warranty products for an order and hands them to the view. getWarrantyProducts sends
 * a request keyed by the order id, with this presenter as the callback. onSuccess closes the wait
 * dialog and shows the WarrantyProducts, and onFailure closes it and reports the error with the
 * inherited tag.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallOrderWarrantyProductContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallOrderWarrantyProductService;
import com.lenovo.club.mall.beans.order.WarrantyProducts;

public class MallOrderWarrantyProductPresenterImpl extends BasePresenterImpl<MallOrderWarrantyProductContract.View> implements MallOrderWarrantyProductContract.Presenter, ActionCallbackListner<WarrantyProducts> {


    @Override
    public void getWarrantyProducts(String orderId) {
        // No wait dialog is opened here, although both callbacks hide one.
        if (mView !=null){
            MallOrderWarrantyProductService service = new MallOrderWarrantyProductService();
            service.buildRequestParams(orderId).executRequest(this);
        }
    }

    @Override
    public void onSuccess(WarrantyProducts products, int tag) {
        if (mView !=null){
            mView.hideWaitDailog();
            mView.showWarrantyProducts(products);
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView !=null){
            mView.hideWaitDailog();
            mView.showError(error ,tag);
        }
    }
}
