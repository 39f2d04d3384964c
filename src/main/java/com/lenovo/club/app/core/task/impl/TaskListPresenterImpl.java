/*
 * Fetches the task list for an attached view. taskList() shows a wait dialog and starts a
 * TaskListApiService request with this presenter as the callback. The callback then hides the
 * dialog and passes either the Tasks or the error to the view.
 */
package com.lenovo.club.app.core.task.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.task.TaskListContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.task.TaskListApiService;
import com.lenovo.club.task.Tasks;

public class TaskListPresenterImpl extends BasePresenterImpl<TaskListContract.View>
        implements TaskListContract.Presenter, ActionCallbackListner<Tasks> {
    public static final int ERRER_TAG = 100;

    public TaskListPresenterImpl() {
        // Failures reach the view with tag 100, so a view can tell this presenter's errors apart.
        tag = ERRER_TAG;
    }

    @Override
    public void onSuccess(Tasks tasks, int requestTag) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showTaskList(tasks);
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(error, tag);
        }
    }

    @Override
    public void taskList() {
        if (mView != null)
            mView.showWaitDailog();
        new TaskListApiService()
                .buildTaskListParams()
                .executRequest(this);
    }
}
