/*
 * Checks for an app update by name and channel, then hands the UpdateApp or the ClubError to the
 * view given at construction.
 */
package com.lenovo.club.app.core.update.impl;

import com.lenovo.club.app.core.update.UpdateChannelConstract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.update.UpdateChannel;
import com.lenovo.club.update.UpdateApp;

public class UpdateChannelActionImpl implements UpdateChannelConstract.AddAction, ActionCallbackListner<UpdateApp> {

    private UpdateChannelConstract.AddView addView;

    /**
     * The view must be non-null, since onSuccess and onFailure call it without a check.
     */
    public UpdateChannelActionImpl(UpdateChannelConstract.AddView addView) {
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
    public void updateApp(String appName,String Channel) {
        // A new UpdateChannel is made per call, and each request reports back through this same
        // object.
        UpdateChannel addApp =  new UpdateChannel();
        addApp.executRequest(this,appName,Channel);
    }
}
