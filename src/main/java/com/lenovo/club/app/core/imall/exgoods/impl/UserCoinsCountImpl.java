/*
 * Presenter that requests the user's coin count and shows it on the attached view, acting as its
 * own request listener.
 */
package com.lenovo.club.app.core.imall.exgoods.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.imall.exgoods.UserCoinsCountConstract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.imall.UserlevelApi;
import com.lenovo.club.imall.bean.User;

public class UserCoinsCountImpl extends BasePresenterImpl<UserCoinsCountConstract.View> implements UserCoinsCountConstract.Presenter, ActionCallbackListner<User> {

    @Override
    public void onSuccess(User user, int tag) {
        // The callbacks do nothing when no view is attached.
        if(mView != null){
            mView.hideWaitDailog();
            mView.showCoins(user);
        }
    }

    @Override
    public void onFailure(ClubError clubError) {
        if(mView != null){
            mView.hideWaitDailog();
            mView.showError(clubError, tag);
        }
    }

    @Override
    public void userCoinsCount() {
        // Without an attached view, no wait dialog is shown and no request is sent.
        if(mView != null){
            mView.showWaitDailog();
            new UserlevelApi().executRequest(this);
        }
    }
}
