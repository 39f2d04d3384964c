/*
 * Fetches one user's profile through UserShowV3ApiService and passes the User to the view, or
 * hides the wait dialog and reports the error with the current tag.
 */
package com.lenovo.club.app.core.user.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.UserShowContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.user.UserShowV3ApiService;
import com.lenovo.club.user.User;

public class UserShowPresenterImpl extends BasePresenterImpl<UserShowContract.View> implements UserShowContract.Presenter, ActionCallbackListner<User> {
    /**
     * Stored in tag before a profile request so that onFailure can report which request failed.
     */
    public static final int TYPE_USER_SHOW = 100;

    @Override
    public void showUser(Long clubId) {
        // A zero id fails before tag is set, so that error carries whatever tag was last stored.
        if (clubId == 0L){
            onFailure(ClubError.buildClubError("400", "用户id非法..."));
        }else {
            tag = TYPE_USER_SHOW;
            if(mView!=null) {
                new UserShowV3ApiService().buildShowUserParams(clubId).executRequest(this);
            }
        }
    }

    @Override
    public void onSuccess(User baseData,int tag) {
        if (mView != null) {
            mView.showUser(baseData);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(error,tag);
        }
    }
}
