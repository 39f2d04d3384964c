/*
 * Sends a like for a snapshot photo or for a comment on one through CameraService and reports a
 * Boolean outcome to a caller-supplied listener. A caller first sets id, count and type with
 * buildRequestparams, then calls executRequest, which rejects an empty id before handing off to
 * the inherited executeNet. asyncLoadData picks the service call by type. onLoadSuccess and
 * onLoadFailed record the outcome in inherited fields and forward it to the listener.
 */
package com.lenovo.club.app.service.camera;

import android.text.TextUtils;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.camera.service.CameraService;
import com.lenovo.club.commons.MatrixException;

/**
 * 随手拍点赞操作
 */
public class CameraLike extends NetManager<Boolean> {
    private CameraService mCameraService;
    private String id;
    /**
     * Defaults to 1; only the picture-like call sends it, and the comment-like call does not take
     * it.
     */
    private int incr_count = 1;

    /**随手拍点赞*/
    public final static int CAMER_LIKE_PIC = 1;
    /**随手拍评论点赞*/
    public final static int CAMER_LIKE_COMMENT = 2;

    public CameraLike() {
        mCameraService = new CameraService();
    }

    @Override
    public Boolean asyncLoadData(ClubError requestErrorResult) {
        try {
            // type is inherited and set by buildRequestparams; any value other than 2 falls
            // through to the picture-like call, so 0, 1 and 5 all behave the same.
            switch (type) {
                case CAMER_LIKE_PIC:
                    return mCameraService.cameraLike(sdkHeaderParams, id, incr_count);
                case CAMER_LIKE_COMMENT:
                    // The comment call needs a numeric id: "42" becomes 42L, while "abc" throws
                    // NumberFormatException, which the generic catch below turns into the
                    // "随手拍点赞失败..." error.
                    return mCameraService.cameraCommentLike(sdkHeaderParams, Long.parseLong(id));
                default:
                    return mCameraService.cameraLike(sdkHeaderParams, id, incr_count);
            }
        } catch (MatrixException e) {
            e.printStackTrace();
            // The service's error code and getErrorMsgCn message are copied into
            // requestErrorResult, and the method then falls through to return null.
            processException(requestErrorResult, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestErrorResult, "", "随手拍点赞失败...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(Boolean result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(this.result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    public CameraLike buildRequestparams(String id, int incr_count, int type) {
        this.id = id;
        this.type = type;
        this.incr_count = incr_count;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<Boolean> resultListner) {
        this.resultListner = resultListner;
        // TextUtils.isEmpty is true for null as well as "", so calling this before
        // buildRequestparams fails at once with code "-1" and no network call.
        if (TextUtils.isEmpty(id)) {
            this.resultListner.onFailure(ClubError.buildClubError("-1", "参数未初始化"));
            return;
        }
        executeNet();
    }
}
