/*
 * Loads settlement notices without any parameters: getSettlementNotice shows the wait dialog and
 * starts a request on a new service object with this presenter as listener, and onSuccess or
 * onFailure then hides the dialog and hands the notices wrapper or the error to the view.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallSettlementNoticeNewContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallSettlementNoticeNewApiService;
import com.lenovo.club.mall.beans.settlement.NoticesWrapper;

public class MallSettlementNoticeNewPresenterImpl extends BasePresenterImpl<MallSettlementNoticeNewContract.View> implements MallSettlementNoticeNewContract.Presenter,
ActionCallbackListner<NoticesWrapper> {

    @Override
    public void onSuccess(NoticesWrapper noticesWrapper, int tag) {
        if(mView != null){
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

    @Override
    public void getSettlementNotice() {


        if(mView != null){
            // The dialog is opened before the request so that both callbacks, which each hide it,
            // have something to close.
            mView.showWaitDailog();
            MallSettlementNoticeNewApiService mallSettlementNoticeNewApiService = new MallSettlementNoticeNewApiService();
            mallSettlementNoticeNewApiService.executRequest(this);
        }
    }
}
