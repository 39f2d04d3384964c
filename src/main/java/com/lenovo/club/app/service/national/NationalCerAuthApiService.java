/*
 * Sends an enhanced authentication request through NationalCerService.authNC and reports the
 * LoginNC result or a ClubError to the listener. buildParams stores the five request values, which
 * asyncLoadData passes unchanged, in the same order, together with the SDK headers. executRequest
 * saves the callback that onLoadSuccess and onLoadFailed use and then calls the inherited
 * executeNet, so buildParams must be called first.
 */
package com.lenovo.club.app.service.national;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.national.LoginNC;
import com.lenovo.club.national.service.NationalCerService;

/**
 * 增强鉴权接口
 */
public class NationalCerAuthApiService extends NetManager<LoginNC> {

    private NationalCerService nationalCerService = new NationalCerService();

    private String mode;
    private String idCardAuthData;
    private String bizSeq;
    private String photoEncData;
    private String certPwdData;

    /**
     * On a MatrixException, the error factor's numeric code is turned into a string in
     * requestError. Any other exception records the fixed code "33333" with a network message, and
     * null is returned in both cases.
     */
    @Override
    public LoginNC asyncLoadData(ClubError requestError) {
        try {
            return nationalCerService.authNC(sdkHeaderParams,mode,idCardAuthData,bizSeq,photoEncData,certPwdData);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(requestError, e.getFactor().getErrorCode() + "",
                    e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestError, "33333", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(LoginNC data, int reqCode) {
        this.result = data;
        this.requestTag = reqCode;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestError) {
        this.requestErrorResult = requestError;
        resultListner.onFailure(requestErrorResult);
    }


    @Override
    public void executRequest(ActionCallbackListner<LoginNC> callback) {
        this.resultListner = callback;
        executeNet();
    }

    /**
     * The values are stored without checks, so nulls are forwarded to authNC as they are.
     */
    public NationalCerAuthApiService buildParams(String mode, String idCardAuthData, String bizSeq, String photoEncData, String certPwdData){
        this.mode = mode;
        this.idCardAuthData = idCardAuthData;
        this.bizSeq = bizSeq;
        this.photoEncData = photoEncData;
        this.certPwdData = certPwdData;
        return NationalCerAuthApiService.this;
    }
}
