/*
 * Fetches the sign-in notice status from SigninService through the NetManager request cycle,
 * sending the isOpenNotice flag set by buildRequestParams. Callers chain buildRequestParams and
 * then executRequest. asyncLoadData returns the service value or fills in a ClubError.
 * onLoadSuccess or onLoadFailed then keeps that outcome and passes it to the stored callback.
 */
package com.lenovo.club.app.service.sign;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.general.signin.SigninNoticeStatus;
import com.lenovo.club.general.signin.service.SigninService;

public class SigninNoticeApi extends NetManager<SigninNoticeStatus> {

    private SigninService signinService = new SigninService();

    /**
     * Sent to the service as it is, and stays 0 unless buildRequestParams sets it before the
     * request runs.
     */
    private int isOpenNotice;

    @Override
    public SigninNoticeStatus asyncLoadData(ClubError requestError) {
        try {
            return signinService.getSigninNotify(sdkHeaderParams,isOpenNotice);
        } catch (MatrixException e) {
            e.printStackTrace();
            // The numeric server error code becomes a string by joining it with an empty string,
            // so 1001 is passed on as "1001".
            processException(requestError,e.getFactor().getErrorCode()+"",e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= "+e.getFactor().getErrorCode()+" ;Error_cn"+e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestError,"","网络异常，请稍后再试...");
            e.printStackTrace();
        }
        // A null here means one of the catch branches has already written the failure into
        // requestError.
        return null;
    }

    @Override
    public void onLoadSuccess(SigninNoticeStatus obj, int reqTag) {
        this.result = obj;
        this.requestTag = reqTag;
        resultListner.onSuccess(obj,reqTag);
    }

    @Override
    public void onLoadFailed(ClubError exception) {
        this.requestErrorResult = exception;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<SigninNoticeStatus> callback) {
        this.resultListner = callback;
        executeNet();
    }

    public SigninNoticeApi buildRequestParams(int isOpenNotice){
        this.isOpenNotice = isOpenNotice;
        return this;
    }

}
