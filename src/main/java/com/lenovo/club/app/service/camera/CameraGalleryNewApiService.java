/*
 * Loads a page of the newest photo gallery articles through CameraService, with since_id and
 * max_id bounding the page and pageSize giving its length. Only those three are settable through
 * buildRequestParams, so type_id is always sent as 0. executRequest stores the listener and calls
 * executeNet, and onLoadSuccess or onLoadFailed records the outcome in inherited fields before
 * notifying it.
 */
package com.lenovo.club.app.service.camera;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.article.Articles;
import com.lenovo.club.camera.service.CameraService;
import com.lenovo.club.commons.MatrixException;

/**
 * 最新文章接口
 */
public class CameraGalleryNewApiService extends NetManager<Articles> {

    private int type_id = 0;
    private long since_id = 0;
    private long max_id = 0;
    /**
     * 21 per page is used only until buildRequestParams overwrites it.
     */
    private int pageSize = 21;
    private int show_reply = 1;
    private CameraService cs = new CameraService();

    @Override
    public Articles asyncLoadData(ClubError error) {
        try {
            // The arguments follow type_id, since_id, max_id, pageSize; a caller passing 0 for
            // both ids gets the same request as an unbuilt one.
            return cs.cameraGalleryNewList(sdkHeaderParams, type_id, since_id, max_id, pageSize);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(error, "", "网络异常，请稍后再试...");
            // Any failure other than a MatrixException gets an empty code and a generic network
            // message.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(Articles result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);

    }

    @Override
    public void onLoadFailed(ClubError error) {
        this.requestErrorResult = error;
        resultListner.onFailure(error);
    }

    @Override
    public void executRequest(ActionCallbackListner<Articles> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

    public CameraGalleryNewApiService buildRequestParams(long since_id, long max_id, int pageSize) {
        this.since_id = since_id;
        this.max_id = max_id;
        this.pageSize = pageSize;
        return this;
    }
}
