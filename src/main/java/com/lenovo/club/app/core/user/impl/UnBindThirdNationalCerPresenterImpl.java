/*
 * Presenter for unbinding the national identity certification. unBindNationalCer shows the wait
 * dialog and starts UnBindThirdNationalCerService with this presenter as the callback. The two
 * callbacks hide the dialog and forward the result or the error to the view. As in the binding
 * presenter, each view access checks mView for null first.
 */
package com.lenovo.club.app.core.user.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.UnBindNationalCerContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.user.UnBindThirdNationalCerService;
import com.lenovo.club.user.ThirdUnBindNationalCer;

/**
 * 解绑国家网络身份认证
 */
public class UnBindThirdNationalCerPresenterImpl extends BasePresenterImpl<UnBindNationalCerContract.View>
        implements UnBindNationalCerContract.Presenter, ActionCallbackListner<ThirdUnBindNationalCer> {

    @Override
    public void unBindNationalCer() {
        if (mView != null) {
            mView.showWaitDailog();
        }
        // No request parameters are built before executing, unlike the binding request.
        new UnBindThirdNationalCerService().executRequest(this);
    }

    @Override
    public void onSuccess(ThirdUnBindNationalCer result, int requestTag) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showUnBindNationalCer(result);
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(error, tag);
        }
    }
}
