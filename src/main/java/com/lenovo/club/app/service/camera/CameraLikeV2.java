/*
 * Likes a snapshot through the V2 service call and returns the Like object it answers with, where
 * the other like request returns a Boolean. Setup takes the same two steps: buildRequestparams
 * stores id, count and type, then executRequest checks the id and starts the inherited executeNet.
 * Failures are mapped into requestErrorResult. When CameraService raises MatrixException, the
 * service's own code and message are used.
 */
package com.lenovo.club.app.service.camera;

import android.text.TextUtils;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.camera.Like;
import com.lenovo.club.camera.service.CameraService;
import com.lenovo.club.commons.MatrixException;

/**
 * 随手拍点赞操作
 */
public class CameraLikeV2 extends NetManager<Like> {
    private CameraService mCameraService;
    private String id;
    /**
     * Sent with every request; stays 1 unless buildRequestparams sets another value.
     */
    private int incr_count = 1;

    /**随手拍点赞*/
    public final static int CAMER_LIKE_PIC = 1;
    /**随手拍评论点赞*/
    public final static int CAMER_LIKE_COMMENT = 2;

    public CameraLikeV2() {
        mCameraService = new CameraService();
    }

    @Override
    public Like asyncLoadData(ClubError requestErrorResult) {
        try {
            // Only id and incr_count go to cameraLikeV2; nothing here branches on type.
            return mCameraService.cameraLikeV2(sdkHeaderParams, id, incr_count);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(requestErrorResult, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Any other exception gets an empty code and a fixed message, and null is returned.
            processException(requestErrorResult, "", "随手拍点赞失败...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(Like result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(this.result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    public CameraLikeV2 buildRequestparams(String id, int incr_count, int type) {
        this.id = id;
        this.type = type;
        this.incr_count = incr_count;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<Like> resultListner) {
        this.resultListner = resultListner;
        // A null or empty id reports code "-1" at once and skips the network.
        if (TextUtils.isEmpty(id)) {
            this.resultListner.onFailure(ClubError.buildClubError("-1", "参数未初始化"));
            return;
        }
        executeNet();
    }
}
