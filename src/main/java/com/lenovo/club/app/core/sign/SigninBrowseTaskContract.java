/*
 * Declares a browse-task query keyed by a String task id plus an int point, and a view callback
 * that receives the status together with that point.
 */
package com.lenovo.club.app.core.sign;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.general.signin.SigninBrowseTaskStatus;

public class SigninBrowseTaskContract {
    public interface  View extends BaseContract.BaseView{
        void showSigninBrowseTaskResule(SigninBrowseTaskStatus status,int point);
    }
    public interface  Presenter extends BaseContract.BasePresenter<View>{
        void querySigninBrowseTask(String taskId,int point);
    }

}
