/*
 * Checks a comment request, submits it through a CameraComment service and relays the outcome to
 * the view, acting as its own callback. The view gets showWaitDailog before each sent request and
 * hideWaitDailog before either result is passed on.
 */
package com.lenovo.club.app.core.camera.impl;

import android.text.TextUtils;

import com.lenovo.club.app.core.camera.CameraCommentContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.camera.CameraComment;
import com.lenovo.club.camera.Comment;

public class CameraCommentActionImpl implements  CameraCommentContract.CameraCommentAction, ActionCallbackListner<Comment> {
    private CameraComment mCameraComment;
    private CameraCommentContract.CameraCommentView mCommentView;
    public CameraCommentActionImpl(CameraCommentContract.CameraCommentView view) {
        mCommentView = view;
        mCameraComment = new CameraComment();
    }
    @Override
    public void cameraComment(String pictureID, String comment_content, String quote, Long reply) {
        // A failed check reports with code 0 and sends nothing, so no wait dialog is shown or
        // hidden.
        if(TextUtils.isEmpty(pictureID)){
            mCommentView.showLoadFailMsg("没有指定回复的对象", 0);
        }else if(TextUtils.isEmpty(comment_content) && TextUtils.isEmpty(quote)){
            mCommentView.showLoadFailMsg("回复内容不能为空", 0);
        }else{

            mCommentView.showWaitDailog();
            // The service takes the content before the picture id and the quote last, unlike this
            // method's parameter order.
            mCameraComment.buildRequestparams( comment_content, pictureID, reply, quote).executRequest(this);
        }
    }

    @Override
    public void onSuccess(Comment data, int type) {
        mCommentView.hideWaitDailog();
        mCommentView.cammeraCommentResult(data);
    }

    @Override
    public void onFailure(ClubError error) {
        mCommentView.hideWaitDailog();
        mCommentView.showLoadFailMsg(error.getErrorMessage(), 0);
    }
}
