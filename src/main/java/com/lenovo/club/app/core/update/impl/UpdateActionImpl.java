/*
 * Checks for an app update by name and forwards the outcome to the view given at construction. The
 * request runs through Update with this object as the callback.
 */
package com.lenovo.club.app.core.update.impl;

import com.lenovo.club.app.core.update.UpdateConstract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.update.Update;
import com.lenovo.club.update.UpdateApp;

public class UpdateActionImpl implements UpdateConstract.AddAction, ActionCallbackListner<UpdateApp> {

    private UpdateConstract.AddView addView;

    /**
     * The view must be non-null, since both callbacks call it without a check.
     */
    public UpdateActionImpl(UpdateConstract.AddView addView) {
        this.addView = addView;
    }

    @Override
    public void onSuccess(UpdateApp updateApp, int requestTag) {
        addView.onResult(updateApp);
    }

    @Override
    public void onFailure(ClubError error) {
        addView.showFailMsg(error);
    }

    @Override
    public void updateApp(String appName) {
        Update addApp =  new Update();
        addApp.executRequest(this,appName);
    }
}
