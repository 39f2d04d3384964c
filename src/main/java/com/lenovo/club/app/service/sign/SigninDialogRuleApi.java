/*
 * Fetches the sign-in rule through SigninService.getSigninRule, using only the inherited header
 * parameters. executRequest stores the listener and runs executeNet. onLoadSuccess stores the rule
 * in result and hands it and the tag to the listener. onLoadFailed stores the error and passes it
 * on.
 */
package com.lenovo.club.app.service.sign;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.general.signin.SigninRule;
import com.lenovo.club.general.signin.service.SigninService;

public class SigninDialogRuleApi extends NetManager<SigninRule> {
    private SigninService signinService = new SigninService();
    @Override
    public SigninRule asyncLoadData(ClubError requestErrorResult) {
        try {
            // A normal return skips the catches; null comes back only after processException has
            // recorded the error.
            return signinService.getSigninRule(sdkHeaderParams);
        } catch (MatrixException e) {
            e.printStackTrace();
            // The server code becomes a string and is logged together with the Chinese message.
            processException(requestErrorResult,""+e.getFactor().getErrorCode(),e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= "+e.getFactor().getErrorCode()+" ;Error_cn"+e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Other exceptions get an empty code and a fixed network message.
            processException(requestErrorResult,"","网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(SigninRule data, int requestTag) {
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
    public void executRequest(ActionCallbackListner<SigninRule> listner) {
        this.resultListner = listner;
        executeNet();
    }
}
