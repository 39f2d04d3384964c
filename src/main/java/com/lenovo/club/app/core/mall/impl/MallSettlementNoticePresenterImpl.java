/*
 * Loads settlement notices for one order: getSettlementNotice shows the wait dialog, builds the
 * request from the order id and runs it with this presenter as the listener, and the success or
 * failure callback hides the dialog before passing the notices or the error to the view.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallSettlementNoticeContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallSettlementNoticeApiService;
import com.lenovo.club.mall.beans.settlement.NoticesWrapper;

public class MallSettlementNoticePresenterImpl extends BasePresenterImpl<MallSettlementNoticeContract.View> implements MallSettlementNoticeContract.Presenter, ActionCallbackListner<NoticesWrapper> {
    @Override
    public void getSettlementNotice(String orderId) {

        if(mView != null){

           mView.showWaitDailog();

            MallSettlementNoticeApiService mallSettlementNoticeApiService = new MallSettlementNoticeApiService();

            // buildRequestParams is chained straight into executRequest, so the order id goes into
            // the request exactly as given.
            mallSettlementNoticeApiService.buildRequestParams(orderId).executRequest(this);
        }
    }

    @Override
    public void onSuccess(NoticesWrapper noticesWrapper, int tag) {

        if(mView!= null){
            mView.hideWaitDailog();
            mView.retrieveNotice(noticesWrapper);
        }

    }

    @Override
    public void onFailure(ClubError error) {

        if(mView!= null){
            mView.hideWaitDailog();
            mView.showError(error,tag);
        }

    }
}
