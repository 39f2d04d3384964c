/*
 * Declares a parameterless task-list query on the presenter, and a view that receives the list
 * wrapped in a SigninTaskV2.
 */
package com.lenovo.club.app.core.sign;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.general.signin.SigninTaskV2;

public class SigninTaskListContract {
    public interface View extends BaseContract.BaseView{
        void showSigninTaskList(SigninTaskV2 signinTaskV2);
    }
    public interface  Presenter extends BaseContract.BasePresenter<View>{
        void querySigninTaskList();
    }

}
