/*
 * Sends a comment on a picture through CameraService and returns the Comment the service gives
 * back. buildRequestparams takes content, pic_id, reply_id and pic_urls. asyncLoadData passes them
 * in a different order (pic_id, content, pic_urls, reply_id), so both lists must be kept in step
 * when either changes. executRequest validates the input before executeNet, and the callbacks
 * store the outcome and notify the listener.
 */
package com.lenovo.club.app.service.camera;

import android.text.TextUtils;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.camera.Comment;
import com.lenovo.club.camera.service.CameraService;
import com.lenovo.club.commons.MatrixException;

public class CameraComment extends NetManager<Comment> {

    private CameraService mCameraService = new CameraService();

    private long reply_id;
    private String pic_id;
    private String content;
    private String pic_urls;

    @Override
    public Comment asyncLoadData(ClubError error) {
        try {
            return mCameraService.cameraComment(sdkHeaderParams, pic_id, content, pic_urls, reply_id);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(error, "", "获取随手拍列表失败...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(Comment result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);

    }

    @Override
    public void onLoadFailed(ClubError error) {
        this.requestErrorResult = error;
        resultListner.onFailure(error);
    }

    public CameraComment buildRequestparams(String content,String pic_id, long reply_id, String pic_urls) {
        this.content = content;
        this.reply_id = reply_id;
        this.pic_id = pic_id;
        this.pic_urls = pic_urls;
        return this;
    }


    @Override
    public void executRequest(ActionCallbackListner<Comment> resultListner) {
        this.resultListner = resultListner;
        // A comment needs text or picture URLs but not both. For example, content "" with pic_urls
        // "a.jpg" passes this check, while both empty fails with "-1" before any network call.
        if(TextUtils.isEmpty(content)&&TextUtils.isEmpty(pic_urls)){
            resultListner.onFailure(ClubError.buildClubError("-1", "回复内容不能为空"));
            return;
        }else if(TextUtils.isEmpty(pic_id)){
            resultListner.onFailure(ClubError.buildClubError("-1", "参数未初始化"));
            return;
        }
        executeNet();

    }
}
