/*
 * Loads the camera tag list for a view. getTagList shows a wait dialog and starts a CameraTagInfos
 * request with this object as the callback. The request then reports back through onSuccess or
 * onFailure, and each of them hides the dialog first.
 */
package com.lenovo.club.app.core.camera.impl;

import com.lenovo.club.app.core.camera.CameraTagInfosConstract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.camera.CameraTagInfos;
import com.lenovo.club.camera.TagInfos;

public class CameraTagInfosActionImpl implements CameraTagInfosConstract.CameraTagInfosAction,ActionCallbackListner<TagInfos>{

    private CameraTagInfosConstract.CameraTagInfosView mInfosView;
    /**
     * A new request object replaces this one on every getTagList call.
     */
    private CameraTagInfos mTagInfos;

    public CameraTagInfosActionImpl(CameraTagInfosConstract.CameraTagInfosView view){
        this.mInfosView = view;
    }

    @Override
    public void getTagList() {
        mInfosView.showWaitDailog();
        mTagInfos = new CameraTagInfos();
        mTagInfos.executRequest(this);
    }

    @Override
    public void onSuccess(TagInfos cameraBase, int tag) {
        mInfosView.hideWaitDailog();
        mInfosView.showTagInfos(cameraBase);
    }

    @Override
    public void onFailure(ClubError error) {
        mInfosView.hideWaitDailog();
        mInfosView.showLoadFailMsg(error,0);
    }
}
