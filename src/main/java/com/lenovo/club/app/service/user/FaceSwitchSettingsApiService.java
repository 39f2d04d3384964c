/*
 * Turns face login on or off for an account by sending a lenovoId, an allow flag and a Base64
 * image to FaceService.setFaceSwitch, and passes the FaceSwitch result to a callback.
 * buildFaceSwitchSettingsParams fills all three inputs and returns this so it chains into
 * executRequest. On success the result and tag are stored, and on failure the error, before the
 * listener is called.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.user.FaceSwitch;
import com.lenovo.club.user.service.FaceService;

public class FaceSwitchSettingsApiService extends NetManager<FaceSwitch> {

    private FaceService faceService;

    private String lenovoId;

    /**
     * If the builder is never called, isAllow keeps Java's default false and both strings stay
     * null, so a request would ask to disable the switch with no account id.
     */
    private boolean isAllow;

    private String imageBase64;

    public FaceSwitchSettingsApiService() {
        faceService = new FaceService();
    }

    @Override
    public FaceSwitch asyncLoadData(ClubError error) {
        try {
            return faceService.setFaceSwitch(sdkHeaderParams, lenovoId, isAllow, imageBase64);
        } catch (MatrixException matrixException) {
            matrixException.printStackTrace();
            // A remote error keeps its own code and Chinese message; any other exception maps to
            // "33333"; both then return null.
            processException(error, matrixException.getFactor().getErrorCode() + "", matrixException.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(error, "33333", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public void onLoadSuccess(FaceSwitch obj, int requestTag) {
        this.result = obj;
        this.requestTag = requestTag;
        resultListner.onSuccess(obj, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError error) {
        this.requestErrorResult = error;
        resultListner.onFailure(error);
    }

    public void executRequest(final ActionCallbackListner<FaceSwitch> resultListner) {
        // The listener is stored before executeNet because both hooks call it.
        this.resultListner = resultListner;
        executeNet();
    }


    public FaceSwitchSettingsApiService buildFaceSwitchSettingsParams(String lenovoId, boolean isAllow, String imageBase64){
        this.lenovoId = lenovoId;
        this.isAllow = isAllow;
        this.imageBase64 = imageBase64;
        return this;
    }

}
