/*
 * Sends a task-state update for the given ids and hides the wait dialog shown at the start. It
 * then reports the Boolean outcome or the error to the attached view.
 */
package com.lenovo.club.app.core.task.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.task.UpdateTaskStateContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.task.UpdateTaskStateApiService;

public class UpdateTaskStatePresenterImpl extends BasePresenterImpl<UpdateTaskStateContract.View>
        implements UpdateTaskStateContract.Presenter, ActionCallbackListner<Boolean> {

    @Override
    public void onSuccess(Boolean state, int requestTag) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showTaskState(state);
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            // tag is inherited and never set in this class, so the view gets whatever value the
            // base class holds.
            mView.showError(error, tag);
        }
    }

    @Override
    public void updateTaskState(int... taskState) {
        if (mView != null)
            mView.showWaitDailog();
        // The request runs even with no view attached, and the callbacks then skip every view
        // call.
        new UpdateTaskStateApiService()
                .buildSendSmsParams(taskState).executRequest(this);

    }
}
