/*
 * Loads a page of an item's comment timeline. The id is checked, a wait dialog is shown, and a
 * fresh CameraCommentTimeline runs the request with this object as the callback. Results and
 * errors both close the dialog before reaching the view.
 */
package com.lenovo.club.app.core.camera.impl;

import android.text.TextUtils;

import com.lenovo.club.app.core.camera.CameraTimelineContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.camera.CameraCommentTimeline;
import com.lenovo.club.camera.Comments;

public class CameraCommentTimelineImpl implements CameraTimelineContract.CameraTimelineAction, ActionCallbackListner<Comments> {

    private CameraTimelineContract.CameraTimelineView mCameraTimelineView;
    private CameraCommentTimeline mCommentTimeline;
    public CameraCommentTimelineImpl(CameraTimelineContract.CameraTimelineView mCameraTimelineView) {
        this.mCameraTimelineView = mCameraTimelineView;
    }



    @Override
    public void cameraCommentTimeline(String id, Long lastId, int pageSize) {
        // Only the id is validated, and a null or empty id fails with code -1 before the dialog;
        // lastId and pageSize pass through as given.
        if (TextUtils.isEmpty(id)) {
            mCameraTimelineView.showLoadFailMsg(ClubError.buildClubError("-1", "参数非法"), 0);
            return;
        }


        mCameraTimelineView.showWaitDailog();

        // A new request object is made on every call; the field keeps only the most recent one.
        mCommentTimeline = new CameraCommentTimeline();
        mCommentTimeline.buildRequestparams(id, lastId, pageSize).executRequest(this);
    }

    @Override
    public void onSuccess(Comments entry, int requestCode) {
        mCameraTimelineView.hideWaitDailog();
        mCameraTimelineView.showCommentTimeline(entry);
    }

    @Override
    public void onFailure(ClubError error) {
        mCameraTimelineView.hideWaitDailog();
        mCameraTimelineView.showLoadFailMsg(error, 0);
    }
}
