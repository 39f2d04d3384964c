/*
 * Runs a face login for an account flag and a user id. faceLogin requires both values to be
 * non-empty. If they are, it shows the wait dialog and sends a FaceLoginService request with this
 * presenter as the listener, whose FaceLoginResult or error is then passed to the view. Otherwise
 * it shows a local parameter error.
 */
package com.lenovo.club.app.core.user.impl;

import android.text.TextUtils;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.FaceLoginContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.user.FaceLoginService;
import com.lenovo.club.user.FaceLoginResult;

public class FaceLoginPresenterImpl extends BasePresenterImpl<FaceLoginContract.View> implements FaceLoginContract.Presenter , ActionCallbackListner<FaceLoginResult> {
    /**
     * Service built by the latest faceLogin call; each call replaces it.
     */
    private FaceLoginService service;
    @Override
    public void onSuccess(FaceLoginResult data, int either) {
        if (mView != null) {
            mView.showLoginResult(data);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError clubError) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(clubError, tag);
        }
    }
    @Override
    public void faceLogin(String accountFlag, String lenovoId) {
        // If either string is null or empty, no request is sent.
        if (!TextUtils.isEmpty(accountFlag) && !TextUtils.isEmpty(lenovoId)) {
            if (mView != null) {
                mView.showWaitDailog();
                service = new FaceLoginService();
                FaceLoginService faceLoginService = service.buildFaceLoginParams(accountFlag, lenovoId);
                faceLoginService.executRequest(this);
            }
        } else {
            // The message says the parameters are wrong; the code is empty because the error is
            // built locally rather than returned by the server.
            mView.showError(ClubError.buildClubError("", "参数有误!"),tag);
        }
    }
}
