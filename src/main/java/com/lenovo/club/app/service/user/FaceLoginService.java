/*
 * Logs in by face: it sends a login name and an image string to FaceService.faceLogin and passes
 * the FaceLoginResult to a callback. buildFaceLoginParams sets both inputs and returns this for
 * chaining into executRequest, which stores the listener before executeNet. The hooks only forward
 * to the listener and keep nothing in the inherited fields.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.user.FaceLoginResult;
import com.lenovo.club.user.service.FaceService;

public class FaceLoginService extends NetManager<FaceLoginResult> {

    private String loginName;

    private String image;

    private FaceService service;

    public FaceLoginService() {
        service = new FaceService();
    }

    @Override
    public FaceLoginResult asyncLoadData(ClubError error) {
        try {
            // loginName and image are whatever buildFaceLoginParams last set, or null if it was
            // never called.
            return service.faceLogin(sdkHeaderParams, loginName, image);
        } catch (MatrixException e) {
            e.printStackTrace();
            // Server errors keep their own code and Chinese message; other exceptions become
            // "33333"; both paths return null.
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        }catch (Exception e){
            processException(error, "33333", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(FaceLoginResult obj, int requestTag) {
        resultListner.onSuccess(obj, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError error) {
        resultListner.onFailure(error);
    }


    public void executRequest(final ActionCallbackListner<FaceLoginResult> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

    public FaceLoginService buildFaceLoginParams(String loginName, String image){
        this.loginName = loginName;
        this.image = image;
        return this;
    }

}
