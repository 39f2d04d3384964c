/*
 * Defines the view and presenter for joining a sign-in task by id. The point value passed in is
 * handed back to the view with the result.
 */
package com.lenovo.club.app.core.sign;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.general.signin.JoinSigninTask;

public class JoinSigninTasksContract {
    public interface View extends BaseContract.BaseView {
        void  showJoinSignTaskStatus(JoinSigninTask joinSigninTask,int point);
    }
    public interface Presenter extends BaseContract.BasePresenter<View> {
        void joinSigninTask(long taskId,int point);
    }
}
