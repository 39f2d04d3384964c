/*
 * Fetches the carousel banners for the photo gallery home page through CameraService, sending only
 * the inherited header parameters. buildRequestParams has nothing to set and just returns this.
 * executRequest keeps the listener and calls executeNet, and the callbacks store the banners or
 * the error before notifying that listener.
 */
package com.lenovo.club.app.service.camera;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.banners.IdxBanners;
import com.lenovo.club.camera.service.CameraService;
import com.lenovo.club.commons.MatrixException;

/**
 * 随手拍主页轮播图数据接口
 */
public class CameraGalleryBannerApiService extends NetManager<IdxBanners> {

    private CameraService cs = new CameraService();

    @Override
    public IdxBanners asyncLoadData(ClubError error) {
        try {
            // There are no parameters beyond the header ones, so every call sends the same
            // request.
            return cs.cameraGalleryBanner(sdkHeaderParams);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Failures that are not a MatrixException are reported with an empty code and a
            // generic network message.
            processException(error, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(IdxBanners result, int requestTag) {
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
    public void executRequest(ActionCallbackListner<IdxBanners> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

    public CameraGalleryBannerApiService buildRequestParams() {

        return this;
    }
}
