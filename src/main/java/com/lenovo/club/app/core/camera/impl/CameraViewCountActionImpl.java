/*
 * Records a view of a picture. cameraView sends a CameraPicViewEngin request for the given id with
 * this object as listener. Both callbacks have empty bodies, so the result never reaches any view.
 */
package com.lenovo.club.app.core.camera.impl;

import android.text.TextUtils;

import com.lenovo.club.app.core.camera.CameraViewCountConstract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.camera.CameraPicViewEngin;
import com.lenovo.club.camera.ViewCount;

public class CameraViewCountActionImpl implements CameraViewCountConstract.CameraViewCountAction, ActionCallbackListner<ViewCount> {

    @Override
    public void cameraView(String picId) {
        // An empty or null picId sends nothing.
        if (TextUtils.isEmpty(picId))
            return;

        mApiiCore = new CameraPicViewEngin();

        mApiiCore.buildRequestparams(picId).executRequest(this);
    }

    private CameraPicViewEngin mApiiCore;

    @Override
    public void onSuccess(ViewCount cameras, int tag) {

    }

    @Override
    public void onFailure(ClubError error) {

    }

}
