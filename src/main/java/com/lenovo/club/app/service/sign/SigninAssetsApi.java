/*
 * Fetches the user's sign-in assets through SigninService.getSigninUserAssets for a given source
 * value. buildRequestParams(source) has to run before executRequest, because asyncLoadData reads
 * the field; without it source stays 0. executRequest stores the listener and calls executeNet.
 * The overridden callbacks pass the data or the error to that listener.
 */
package com.lenovo.club.app.service.sign;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.general.signin.SigninAssets;
import com.lenovo.club.general.signin.service.SigninService;

public class SigninAssetsApi extends NetManager<SigninAssets> {
    private SigninService signinService = new SigninService();
    /**
     * Sent unchanged to getSigninUserAssets.
     */
    private int source;
    @Override
    public SigninAssets asyncLoadData(ClubError requestErrorResult) {
        try {
            // Null is returned only when one of the catches ran.
            return signinService.getSigninUserAssets(sdkHeaderParams,source);
        } catch (MatrixException e) {
            e.printStackTrace();
            // The server code becomes a string, is passed with the Chinese message to
            // processException, and is also logged.
            processException(requestErrorResult,""+e.getFactor().getErrorCode(),e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= "+e.getFactor().getErrorCode()+" ;Error_cn"+e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Generic failures carry an empty code and a fixed network message.
            processException(requestErrorResult,"","网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(SigninAssets data, int requestTag) {
        this.result =data;
        this.requestTag = requestTag;
        resultListner.onSuccess(data,requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<SigninAssets> listner) {
        this.resultListner = listner;
        executeNet();
    }

    public SigninAssetsApi buildRequestParams(int source){
        this.source = source;
        return this;
    }
}
