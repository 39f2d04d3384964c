/*
 * Declares a task query keyed by a long task id, and a view that receives the resulting
 * SigninTasks object.
 */
package com.lenovo.club.app.core.sign;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.general.signin.SigninTasks;

public class SigninTasksContract {

    public interface  View extends BaseContract.BaseView{
        void showSigninTasks(SigninTasks signinTasks);
    }

    public interface  Presenter extends BaseContract.BasePresenter<View>{
        void querySigninTask(long taskId);

    }
}
