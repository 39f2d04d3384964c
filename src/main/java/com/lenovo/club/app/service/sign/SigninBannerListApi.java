/*
 * Loads the sign-in banner through SigninService.getSigninBanner. It needs no parameters beyond
 * the inherited header values, so it has no builder: executRequest just stores the listener and
 * starts executeNet. onLoadSuccess keeps the banner in result and passes it and the tag on.
 * onLoadFailed keeps the error and passes it on.
 */
package com.lenovo.club.app.service.sign;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.general.signin.SigninBanner;
import com.lenovo.club.general.signin.service.SigninService;

public class SigninBannerListApi extends NetManager<SigninBanner> {

    private SigninService signinService = new SigninService();


    @Override
    public SigninBanner asyncLoadData(ClubError requestErrorResult) {
        try {
            // Only reaching a catch leads to the null return below.
            return signinService.getSigninBanner(sdkHeaderParams);
        } catch (MatrixException e) {
            e.printStackTrace();
            // SDK errors keep the server code and the Chinese message, which are also logged.
            processException(requestErrorResult,""+e.getFactor().getErrorCode(),e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= "+e.getFactor().getErrorCode()+" ;Error_cn"+e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Other exceptions get an empty code and a fixed message.
            processException(requestErrorResult,"","网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(SigninBanner data, int requestTag) {
        this.result = data;
        this.requestTag = requestTag;
        resultListner.onSuccess(data,requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<SigninBanner> listner) {
        this.resultListner = listner;
        executeNet();
    }
}
