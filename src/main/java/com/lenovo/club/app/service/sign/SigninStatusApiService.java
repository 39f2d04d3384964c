/*
 * Requests the newer sign-in status object from SigninService using only the SDK header
 * parameters, and returns it through the NetManager callback cycle. The flow matches the other
 * sign-in request classes, except that server errors are not written to SDKLogger. They are only
 * printed and handed to processException.
 */
package com.lenovo.club.app.service.sign;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.general.signin.NewSigninStatus;
import com.lenovo.club.general.signin.service.SigninService;

public class SigninStatusApiService  extends NetManager<NewSigninStatus> {

    private SigninService mSigninService = new SigninService();

    @Override
    public NewSigninStatus asyncLoadData(ClubError requestError) {
        try {
            return mSigninService.signinStatus(sdkHeaderParams);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(requestError,e.getFactor().getErrorCode()+"",e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestError,"","网络异常，请稍后再试...");
            e.printStackTrace();
        }
        // Reached only after a catch branch has filled in requestError.
        return null;
    }

    @Override
    public void onLoadSuccess(NewSigninStatus obj, int reqTag) {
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
    public void executRequest(ActionCallbackListner<NewSigninStatus> callback) {
        // The callback must be stored before executeNet, because onLoadSuccess and onLoadFailed
        // report through resultListner.
        this.resultListner = callback;
        executeNet();
    }

}
