/*
 * Pairs a presenter that checks whether an account exists with a view shown the
 * AccountExistResult.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.user.AccountExistResult;

public interface AccountExistContract {
    interface  View extends BaseContract.BaseView {
        void showResult(AccountExistResult acceptStatus);
    }
    interface Presenter extends BaseContract.BasePresenter<View> {
        void accountExist(String account);
    }
}
