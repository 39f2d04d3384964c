/*
 * Loads an invite activity by id through ShareInviteApi and shows it on the attached view.
 * getInviteActivity opens the wait dialog and registers this presenter as the request callback.
 * onSuccess closes the dialog and displays the InviteActivity, and onFailure passes the error and
 * the inherited tag to showError before closing it. A null mView makes every method a no-op.
 */
package com.lenovo.club.app.core.share.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.share.ShareInviteActivityContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.share.ShareInviteApi;
import com.lenovo.club.share.InviteActivity;

public class ShareInviteActivityPresenterImpl extends BasePresenterImpl<ShareInviteActivityContract.View> implements
        ShareInviteActivityContract.Presenter, ActionCallbackListner<InviteActivity> {

    @Override
    public void onSuccess(InviteActivity inviteActivity, int pos) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showInviteActivity(inviteActivity);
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
    public void getInviteActivity(String activityId) {
        if (mView != null) {
            mView.showWaitDailog();
            new ShareInviteApi()
                    .buildRequestParams(activityId)
                    .executRequest(this);
        }
    }
}
