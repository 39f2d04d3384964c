/*
 * Pairs a presenter that unbinds an account with a view that receives a ThirdUnBindAccount result.
 * The account is identified by account id, account type and user id strings.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.user.ThirdUnBindAccount;

public interface UnBindAccountContract {
    interface Presenter extends BaseContract.BasePresenter<UnBindAccountContract.View> {
        void unBindAccount(String accountId, String accountType, String userId);
    }

    interface View extends BaseContract.BaseView {
        void showUnBindAccount(ThirdUnBindAccount result);
    }
}
