/*
 * Loads the current user, presumably for a coin display, and hands it to the view. Unlike most
 * sibling presenters, showCoins starts ShowCoinsApiService only while a view is attached. With no
 * view, nothing is sent and no callback follows. This presenter never shows the wait dialog
 * itself, but both callbacks still hide it.
 */
package com.lenovo.club.app.core.user.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.ShowCoinsContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.user.ShowCoinsApiService;
import com.lenovo.club.user.User;

public class ShowCoinsPresenterImpl extends BasePresenterImpl<ShowCoinsContract.View> implements ShowCoinsContract.Presenter ,ActionCallbackListner<User> {

    @Override
    public void showCoins() {
        if (mView != null) {
            ShowCoinsApiService service = new ShowCoinsApiService();
            service.executRequest(this);
        }
    }

    @Override
    public void onSuccess(User user, int requestTag) {
        if (mView != null) {
            // The user is shown before the dialog is hidden; onFailure uses the opposite order.
            mView.showUser(user);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            // The error goes out with the inherited tag, which this presenter never sets.
            mView.showError(error, tag);
        }
    }
}
