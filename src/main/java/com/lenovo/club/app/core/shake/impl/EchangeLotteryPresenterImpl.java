/*
 * Exchanges a lottery for an attached view. exchangeLottery shows the wait dialog and sends a
 * request with this presenter as callback. The callback forwards the UserLotteryUse or the error
 * to the view, then hides the dialog.
 */
package com.lenovo.club.app.core.shake.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.shake.ExchangeLotteryContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.shake.ExchangeLotteryApiService;
import com.lenovo.club.shake.UserLotteryUse;

public class EchangeLotteryPresenterImpl extends BasePresenterImpl<ExchangeLotteryContract.View> implements ExchangeLotteryContract.Presenter, ActionCallbackListner<UserLotteryUse> {
    @Override
    public void onSuccess(UserLotteryUse object, int requestType) {
        if (mView != null) {
            mView.showLotteryUse(object);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.showError(error,tag);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void exchangeLottery(long user,String info) {
        // With no attached view, neither the wait dialog nor the request is started.
        if (mView != null) {
            mView.showWaitDailog();
            new ExchangeLotteryApiService().buildRequestParams(user,info).executRequest(this);
        }
    }
}
