/*
 * Loads sign-in tips through SigninService.signTips, using only the inherited header parameters.
 * buildRequestParams sets nothing and returns this for chaining. executRequest stores the listener
 * and starts executeNet. onLoadSuccess and onLoadFailed pass the outcome to that listener.
 */
package com.lenovo.club.app.service.sign;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.general.signin.SignTips;
import com.lenovo.club.general.signin.service.SigninService;

public class SignTipsApiService extends NetManager<SignTips> {
    private SigninService mSigninService = new SigninService();

    @Override
    public SignTips asyncLoadData(ClubError requestErrorResult) {
        try {
            // Because the value is returned inside the try, null comes back only after a catch has
            // filled requestErrorResult.
            return mSigninService.signTips(sdkHeaderParams);
        } catch (MatrixException e) {
            e.printStackTrace();
            // The code is turned into a string by appending an empty string; unlike most of the
            // loaders here, nothing is logged.
            processException(requestErrorResult, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Any other exception gets an empty code and a fixed network message.
            processException(requestErrorResult, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(SignTips data, int requestTag) {
        this.result = data;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<SignTips> listner) {
        resultListner = listner;
        executeNet();
    }

    public SignTipsApiService buildRequestParams() {
        return this;
    }

}
