/*
 * Declares a task-finish query keyed by a String task id, and a view that receives the outcome as
 * a SigninBrowseTaskStatus, the same type browse tasks use.
 */
package com.lenovo.club.app.core.sign;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.general.signin.SigninBrowseTaskStatus;

public class SigninTaskFinishContract {
    public interface View extends BaseContract.BaseView{
        void showSigninFinishResule(SigninBrowseTaskStatus status);
    }

    public interface  Presenter extends BaseContract.BasePresenter<View>{
        void querySigninTaskFinish(String taskId);
    }

}
