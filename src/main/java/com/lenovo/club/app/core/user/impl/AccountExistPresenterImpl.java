/*
 * Asks the server whether an account exists and passes the AccountExistResult to the view.
 * accountExist shows the wait dialog if a view is set. It then builds an AccountExistApiService
 * from the account string and runs it with this presenter as the listener. The answer comes back
 * through onSuccess or onFailure, and each closes the dialog before showing the result or the
 * error with tag.
 */
package com.lenovo.club.app.core.user.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.AccountExistContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.user.AccountExistApiService;
import com.lenovo.club.user.AccountExistResult;

public class AccountExistPresenterImpl
        extends BasePresenterImpl<AccountExistContract.View>
        implements AccountExistContract.Presenter, ActionCallbackListner<AccountExistResult> {

    @Override
    public void onSuccess(AccountExistResult data, int either) {
        // When mView is null, both callbacks do nothing and the reply is dropped.
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showResult(data);
        }
    }

    @Override
    public void onFailure(ClubError clubError) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(clubError, tag);
        }
    }

    @Override
    public void accountExist(String account) {
        if (mView != null) mView.showWaitDailog();
        // The request is sent even when mView is null; only the wait dialog depends on the view.
        AccountExistApiService service = new AccountExistApiService().buildParams(account);
        service.executRequest(this);
    }
}
