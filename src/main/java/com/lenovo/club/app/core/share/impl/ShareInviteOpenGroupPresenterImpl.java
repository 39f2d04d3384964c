/*
 * Loads open-group invite data through ShareInviteOpenGroupApi and hands the InviteActivity to
 * showInviteOpenGroup. getInviteOpenGroup opens the wait dialog, then passes its id and boolean
 * flag straight to buildRequestParams. The request ends in onSuccess, which closes the dialog and
 * then shows the result, or in onFailure, which reports the error with the inherited tag and then
 * closes the dialog. A null mView skips all of this.
 */
package com.lenovo.club.app.core.share.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.share.ShareInviteOpenGroupContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.share.ShareInviteOpenGroupApi;
import com.lenovo.club.share.InviteActivity;

public class ShareInviteOpenGroupPresenterImpl extends BasePresenterImpl<ShareInviteOpenGroupContract.View> implements
        ShareInviteOpenGroupContract.Presenter, ActionCallbackListner<InviteActivity> {

    @Override
    public void onSuccess(InviteActivity inviteActivity, int pos) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showInviteOpenGroup(inviteActivity);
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
    public void getInviteOpenGroup(String productId, boolean isMs) {
        if (mView != null) {
            mView.showWaitDailog();
            new ShareInviteOpenGroupApi()
                    .buildRequestParams(productId, isMs)
                    .executRequest(this);
        }
    }
}
