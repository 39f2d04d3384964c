/*
 * Loads login or service tips through HomeLoginTipsApiService and shows them in the attached view.
 * Both request methods register this presenter as callback, so both responses end up in the same
 * showTips call. Every step is skipped when no view is attached.
 */
package com.lenovo.club.app.core.general.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.general.HomeLoginTipsContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.general.HomeLoginTipsApiService;
import com.lenovo.club.common.LoginTips;

public class HomeLoginTipsPresenterImpl extends BasePresenterImpl<HomeLoginTipsContract.View>
        implements HomeLoginTipsContract.Presenter, ActionCallbackListner<LoginTips> {

    @Override
    public void getLoginTips() {
        if (mView != null) {
            // Login tips are the same request as service tips with the source fixed at 0, so
            // getLoginTips() matches getServiceTips(0).
            new HomeLoginTipsApiService().buildDelRequestParams(0)
                    .executRequest(this);
        }
    }

    @Override
    public void getServiceTips(int from) {
        if (mView != null) {
            // from is passed through unchanged; for example, getServiceTips(2) builds the request
            // with 2.
            new HomeLoginTipsApiService().buildDelRequestParams(from)
                    .executRequest(this);
        }
    }

    @Override
    public void onSuccess(LoginTips result, int errorCode) {
        // The result is shown before the wait dialog is hidden; a response that arrives after the
        // view detaches is dropped.
        if (mView != null) {
            mView.showTips(result);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            // On failure the dialog is hidden first, then the error is shown with the inherited
            // tag.
            mView.hideWaitDailog();
            mView.showError(error, tag);
        }
    }
}
