/*
 * Declares a parameterless sign-tips request on the presenter, and a view callback that receives
 * the resulting SignTips.
 */
package com.lenovo.club.app.core.sign;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.general.signin.SignTips;

public interface SignTipsContract {

    interface View extends BaseContract.BaseView {
        void  showSignTips(SignTips signTips);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void signTips();
    }
}
