/*
 * Has the same calendar-request shape as the first version, taking two Long bounds and a flag, but
 * the view receives a SigninCalV2 result.
 */
package com.lenovo.club.app.core.sign;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.general.signin.SigninCalV2;

public interface SiginCalV2Constract {
    interface View extends BaseContract.BaseView{
        void showCal(SigninCalV2 signinCalV2);
    }

    interface Presenter extends BaseContract.BasePresenter<View>{
        void signinCal(Long preSat, Long nextSat, boolean isShowCalView);
    }
}
