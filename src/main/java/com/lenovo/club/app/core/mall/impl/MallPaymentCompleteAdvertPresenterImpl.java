/*
 * Loads a PaymentCompleteAdvert and passes it to the view. getPaymentCompleteAdvert opens the wait
 * dialog and fires a parameterless MallPaymentCompleteAdvertApi request, with this presenter as
 * the callback. Each callback closes the dialog before delivering either the advert or the error
 * with the inherited tag.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallPaymentCompleteAdvertContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallPaymentCompleteAdvertApi;
import com.lenovo.club.mall.beans.order.PaymentCompleteAdvert;

public class MallPaymentCompleteAdvertPresenterImpl extends BasePresenterImpl<MallPaymentCompleteAdvertContract.View> implements MallPaymentCompleteAdvertContract.Presenter, ActionCallbackListner<PaymentCompleteAdvert> {
    /**
     * Reassigned on each call, so it refers only to the latest request.
     */
    private MallPaymentCompleteAdvertApi mServiceApi;

    @Override
    public void getPaymentCompleteAdvert() {
        if (mView != null) {
            mView.showWaitDailog();
            mServiceApi = new MallPaymentCompleteAdvertApi();
            mServiceApi.executRequest(this);
        }
    }

    @Override
    public void onSuccess(PaymentCompleteAdvert result, int tag) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showPaymentCompleteAdvert(result);
        }
    }

    @Override
    public void onFailure(ClubError clubError) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(clubError, tag);
        }
    }
}
