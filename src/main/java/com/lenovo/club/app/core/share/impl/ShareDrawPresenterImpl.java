/*
 * Sends a draw id through ShareDrawApi and forwards the ShareSwitch result to the view. shareDraw
 * shows a wait dialog before the request. onSuccess hides the dialog and then shows the result,
 * while onFailure reports the error with the inherited tag before hiding it. Every method does
 * nothing when mView is null.
 */
package com.lenovo.club.app.core.share.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.share.ShareDrawContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.share.ShareDrawApi;
import com.lenovo.club.share.ShareSwitch;

public class ShareDrawPresenterImpl extends BasePresenterImpl<ShareDrawContract.View> implements
        ShareDrawContract.Presenter, ActionCallbackListner<ShareSwitch> {

    @Override
    public void onSuccess(ShareSwitch shareSwitch, int pos) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showShareDraw(shareSwitch);
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.showError(error, tag);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void shareDraw(String drawId) {
        if (mView != null) {
            mView.showWaitDailog();
            new ShareDrawApi()
                    .buildRequestParams(drawId)
                    .executRequest(this);
        }
    }
}
