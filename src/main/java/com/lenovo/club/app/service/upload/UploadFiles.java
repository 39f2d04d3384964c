/*
 * Uploads a batch of images one at a time through CameraService and builds a map from each local
 * path to the string the service returned for it. buildRequestparams replaces the batch.
 * executRequest fails at once with code "-1" when the batch is empty and otherwise calls
 * executeNet. asyncLoadData loops over the stored list and deletes each file after its upload when
 * that image asks for it. A failed image does not stop the loop, and the result is null only when
 * no image was uploaded.
 */
package com.lenovo.club.app.service.upload;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.camera.service.CameraService;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UploadFiles extends NetManager<Map<String, String>> {

    /**
     * Holds the batch set by buildRequestparams. The same list is reused across requests.
     */
    private List<ImageInfo> mPaths = new ArrayList<>(4);

    private CameraService articleService = new CameraService();

    @Override
    public Map<String, String> asyncLoadData(ClubError requestErrorResult) {

        Map<String, String> rMap = new HashMap<>(mPaths.size());
        // Each image has its own try block, so a failure records an error and the loop moves on to
        // the next path.
        for (ImageInfo imagePath: mPaths) {
            try {
                String result = articleService.uploadFile(sdkHeaderParams, imagePath.getImagePath());
                // The map is keyed by path, so a path listed twice leaves one entry holding the
                // later upload's result.
                rMap.put(imagePath.getImagePath(), result);
                // 上传成功后删除SD卡的图片
                try{
                    // Deletion happens only after a successful upload. The boolean returned by
                    // delete is ignored, and a delete exception is caught here, so the map entry
                    // is kept either way.
                    if (imagePath.isNeedDelete()) {
                        File f = new File(imagePath.getImagePath());
                        f.delete();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            } catch (MatrixException e3) {
                e3.printStackTrace();
                // processException is called once for each failed image, with that image's error.
                processException(requestErrorResult, e3.getFactor().getErrorCode()+"", e3.getFactor().getErrorMsgCn());
                SDKLogger.debug("Error--:ErrorCode= " + e3.getFactor().getErrorCode() + " ;Error_cn" + e3.getFactor().getErrorMsgCn());
            } catch (Exception e) {
                processException(requestErrorResult, "", "上传图片网络异常，请稍后再试...");
                e.printStackTrace();
                Logger.debug("Error", "error", e);
            }
        }

        // Worked case: with three images and one failure, a two-entry map is returned and the
        // error is also stored in the field. If all three fail, null is returned.
        if (rMap.size() == 0) {
            rMap = null;
        } else {
            this.requestErrorResult = requestErrorResult;
        }
        return rMap;
    }

    @Override
    public void onLoadSuccess(Map<String, String> result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }


    public UploadFiles buildRequestparams(List<ImageInfo> paths){
        // Clearing and then copying makes the list independent of the caller's list. Returning
        // this allows buildRequestparams(paths).executRequest(listener).
        mPaths.clear();
        mPaths.addAll(paths);

        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<Map<String, String>> resultListner) {
        this.resultListner = resultListner;
        // With nothing to upload, the listener gets the failure at once and no network work
        // starts.
        if (mPaths.size() == 0) {
            this.resultListner.onFailure(ClubError.buildClubError("-1", "没有上传的内容..."));
            return;
        }

        executeNet();
    }

}
