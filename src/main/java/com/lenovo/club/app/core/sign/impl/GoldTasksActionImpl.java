/*
 * Runs the gold-task request for a GoldTaskView. requestGoldTask shows the wait dialog and starts
 * the engine with this object as the callback. The callback then hides the dialog and shows the
 * Tasks or the error.
 */
package com.lenovo.club.app.core.sign.impl;

import android.content.Context;

import com.lenovo.club.app.core.BaseActionImpl;
import com.lenovo.club.app.core.sign.GoldTaskContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.sign.GoldTaskEngin;
import com.lenovo.club.general.Tasks;

public class GoldTasksActionImpl extends BaseActionImpl implements GoldTaskContract.GoldTaskAction, ActionCallbackListner<Tasks> {
    private GoldTaskContract.GoldTaskView mView;
    private GoldTaskEngin mApiCore;
    public GoldTasksActionImpl(Context mContext,GoldTaskContract.GoldTaskView mView) {
        super(mContext);
        this.mView = mView;
    }

    @Override
    public void requestGoldTask() {
        mView.showWaitDailog();
        // A fresh engine is built on every request and stored in mApiCore, replacing any earlier
        // one.
        mApiCore = new GoldTaskEngin();
        mApiCore.buildRequestParams().executRequest(this);
    }

    @Override
    public void onSuccess(Tasks tasks, int arg1) {
        mView.hideWaitDailog();
        mView.showTasks(tasks);
    }

    @Override
    public void onFailure(ClubError e) {
        mView.hideWaitDailog();
        // Failures go to the view's load-fail display with a fixed 0 as the second argument.
        mView.showLoadFailMsg(e, 0);
    }



    @Override
    protected void initBasicInfo() {

    }
}
