/*
 * Loads the user-center configuration for a user type and avatar, and shows it on the view.
 * getUserCenterConfig shows the wait dialog when a view is attached. It then always creates a new
 * UserCenterConfigApi, keeps it in a field and runs it with this presenter as the callback.
 * onSuccess shows the config and then hides the dialog. onFailure stamps the error with id 201
 * first.
 */
package com.lenovo.club.app.core.user.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.UserCenterConfigContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.user.UserCenterConfigApi;
import com.lenovo.club.user.UserConfig;

public class UserCenterConfigPresenterImpl extends BasePresenterImpl<UserCenterConfigContract.View> implements UserCenterConfigContract.Presenter, ActionCallbackListner<UserConfig> {


    /**
     * Refers to the API object from the latest call; each call replaces it.
     */
    private UserCenterConfigApi configApi;

    @Override
    public void onSuccess(UserConfig userConfig, int requestTag) {
        if (mView != null) {
            mView.showUserCenterConfig(userConfig);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            // The error id is forced to 201, but the tag passed to showError is still the
            // inherited field.
            error.setId(201);
            mView.showError(error, tag);
        }
    }

    @Override
    public void getUserCenterConfig(int userType, String avatar) {
        if (mView != null) {
            mView.showWaitDailog();
        }

        configApi = new UserCenterConfigApi();
        // userType and avatar are passed in order without checks; a null avatar reaches the
        // service unchanged.
        configApi.buildRequestParams(userType, avatar).executRequest(this);
    }

}
