/*
 * Declares a presenter that requests sign-in calendar data for a range bounded by two Long values,
 * and a view that displays the SigninCal.
 */
package com.lenovo.club.app.core.sign;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.general.signin.SigninCal;

public interface SiginCalConstract {
    interface View extends BaseContract.BaseView{
        void showCal(SigninCal signinCal);
    }

    interface Presenter extends BaseContract.BasePresenter<View>{
        void signinCal(Long preSat,Long nextSat, boolean isShowCalView);
    }
}
