/*
 * Searches users by name and shows the resulting Users on the view. searchUsers opens the wait
 * dialog if a view is attached and sends the name, both user ids and the type with this presenter
 * as its callback. Success shows the list and failure shows the error; both close the dialog.
 */
package com.lenovo.club.app.core.user.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.SearchUsersContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.search.SearchUsersApiService;
import com.lenovo.club.user.Users;

public class SearchUsersPresenterImpl extends BasePresenterImpl<SearchUsersContract.View>
        implements SearchUsersContract.Presenter, ActionCallbackListner<Users> {

    @Override
    public void onSuccess(Users users, int code) {
        if (mView != null) {
            mView.showUsers(users);;
            mView.hideWaitDailog();;
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();;
            mView.showError(error, tag);
        }
    }

    @Override
    public void searchUsers(String name, long locationUserId, long currentUserId, int type) {
        if (mView != null) {
            mView.showWaitDailog();
        }
        // All four arguments are forwarded unchanged to the service; none is checked here.
        SearchUsersApiService service = new SearchUsersApiService();
        service.buildParam(name, locationUserId, currentUserId, type)
                .executRequest(this);
    }
}
