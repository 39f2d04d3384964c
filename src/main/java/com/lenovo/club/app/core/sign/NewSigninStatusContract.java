/*
 * Declares a presenter whose signinStatus call asks for the current sign-in status, and a view
 * that receives the NewSigninStatus result.
 */
package com.lenovo.club.app.core.sign;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.general.signin.NewSigninStatus;

public interface NewSigninStatusContract {
    interface View extends BaseContract.BaseView {
        void  showSigninStatus(NewSigninStatus newSigninStatus);
    }
    interface Presenter extends BaseContract.BasePresenter<View> {
        void signinStatus();
    }


}
