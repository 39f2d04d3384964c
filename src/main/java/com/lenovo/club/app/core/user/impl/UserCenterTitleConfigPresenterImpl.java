/*
 * Loads the title configuration for the user center and shows it on the view.
 * getUserCenterTitleConfig shows the wait dialog when a view is attached, then always creates a
 * UserCenterTitleConfigApi and runs it with no parameters, using this presenter as the callback.
 * The object is kept in a field until the next call replaces it. onSuccess shows the config and
 * then hides the dialog; onFailure hides it and then reports the error.
 */
package com.lenovo.club.app.core.user.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.UserCenterTitleConfigContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.user.UserCenterTitleConfigApi;
import com.lenovo.club.common.UserCenterTitleConfig;

public class UserCenterTitleConfigPresenterImpl extends BasePresenterImpl<UserCenterTitleConfigContract.View> implements UserCenterTitleConfigContract.Presenter, ActionCallbackListner<UserCenterTitleConfig> {

    private UserCenterTitleConfigApi configApi;

    @Override
    public void onSuccess(UserCenterTitleConfig userCenterTitleConfig, int requestTag) {
        if (mView != null) {
            // The config is shown before the dialog is hidden; onFailure hides first.
            mView.showUserCenterTitleConfig(userCenterTitleConfig);
            mView.hideWaitDailog();
        }

    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            // The inherited tag is used as it stands, since this presenter never sets it.
            mView.showError(error, tag);
        }
    }

    @Override
    public void getUserCenterTitleConfig() {
        if (mView != null) {
            mView.showWaitDailog();
        }
        configApi = new UserCenterTitleConfigApi();
        // executRequest is called without any build step, so the request carries no
        // caller-supplied values.
        configApi.executRequest(this);
    }
}
