/*
 * Loads invite-group data through ShareInviteGroupApi and shows the resulting InviteActivity on
 * the view. getInviteGroup opens the wait dialog, then forwards its id and boolean flag unchanged
 * to buildRequestParams. onSuccess closes the dialog before showing the result, and onFailure
 * calls showError with the inherited tag, then closes the dialog. All methods are skipped when
 * mView is null.
 */
package com.lenovo.club.app.core.share.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.share.ShareInviteGroupContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.share.ShareInviteGroupApi;
import com.lenovo.club.share.InviteActivity;

public class ShareInviteGroupPresenterImpl extends BasePresenterImpl<ShareInviteGroupContract.View> implements
        ShareInviteGroupContract.Presenter, ActionCallbackListner<InviteActivity> {

    @Override
    public void onSuccess(InviteActivity inviteActivity, int pos) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showInviteGroup(inviteActivity);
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
    public void getInviteGroup(String productId, boolean isMs) {
        if (mView != null) {
            mView.showWaitDailog();
            new ShareInviteGroupApi()
                    .buildRequestParams(productId, isMs)
                    .executRequest(this);
        }
    }
}
