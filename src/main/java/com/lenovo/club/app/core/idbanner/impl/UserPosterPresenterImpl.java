/*
 * Fetches the user poster with no caching. getUserPoster shows the wait dialog and starts a
 * UserPosterApiService request with this presenter as the callback. onSuccess shows the poster and
 * onFailure reports the error, and each one hides the dialog.
 */
package com.lenovo.club.app.core.idbanner.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.idbanner.UserPosterContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.banner.UserPosterApiService;
import com.lenovo.club.common.PosterData;

public class UserPosterPresenterImpl extends BasePresenterImpl<UserPosterContract.View> implements UserPosterContract.Presenter,ActionCallbackListner<PosterData> {


    @Override
    public void getUserPoster() {
        if(mView!=null) {
            mView.showWaitDailog();
            // No cached poster is read first, so nothing is shown until the request completes.
            new UserPosterApiService().executRequest(this);
        }
    }

    @Override
    public void onSuccess(PosterData data, int type) {
        if(mView!=null) {
            mView.showUserPoster(data);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if(mView!=null) {
            mView.hideWaitDailog();
            mView.showError(error,tag);
        }
    }
}
