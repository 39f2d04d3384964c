/*
 * Loads a page of comments for one picture through CameraService, paging by max_id with a page
 * size. buildRequestparams sets all three values. executRequest fails the listener with code "-1"
 * if pic_id is empty and otherwise starts executeNet. The callbacks keep the result or error in
 * inherited fields before notifying the listener.
 */
package com.lenovo.club.app.service.camera;

import android.text.TextUtils;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.camera.Comments;
import com.lenovo.club.camera.service.CameraService;
import com.lenovo.club.commons.MatrixException;

public class CameraCommentTimeline extends NetManager<Comments> {

    private CameraService mCameraService = new CameraService();

    private String pic_id;
    /**
     * A boxed Long, so a caller can pass null and it reaches the service unchanged.
     */
    private Long max_id;
    /**
     * The default of 20 applies only if buildRequestparams is never called, since the builder
     * always overwrites it.
     */
    private int pageSize = 20;

    @Override
    public Comments asyncLoadData(ClubError error) {
        try {
            return mCameraService.cameraCommentTimeline(sdkHeaderParams, pic_id, max_id, pageSize);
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
    public void onLoadSuccess(Comments result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);

    }

    @Override
    public void onLoadFailed(ClubError error) {
        this.requestErrorResult = error;
        resultListner.onFailure(error);
    }

    public CameraCommentTimeline buildRequestparams(String pic_id, Long max_id, int pageSize) {
        this.pic_id = pic_id;
        this.max_id = max_id;
        this.pageSize = pageSize;
        return this;
    }


    @Override
    public void executRequest(ActionCallbackListner<Comments> resultListner) {
        this.resultListner = resultListner;
        // TextUtils.isEmpty treats both null and "" as empty, so an unbuilt request fails here
        // instead of reaching the service.
        if(TextUtils.isEmpty(pic_id)){
            resultListner.onFailure(ClubError.buildClubError("-1", "参数未初始化"));
            return;
        }
        executeNet();

    }
}
