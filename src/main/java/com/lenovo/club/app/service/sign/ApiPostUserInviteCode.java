/*
 * Fetches the current user's invite code from the sign-in service and delivers it to a callback.
 * executRequest stores the listener and starts the inherited network run. asyncLoadData makes the
 * blocking call with only the inherited header params. On failure it fills the shared error object
 * with a code and message and returns null. The two callbacks cache the result or error on the
 * instance before forwarding it to the listener.
 */
package com.lenovo.club.app.service.sign;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.general.signin.UserInviteCode;
import com.lenovo.club.general.signin.service.SigninService;

public class ApiPostUserInviteCode extends NetManager<UserInviteCode> {

    private SigninService signinService = new SigninService();

    @Override
    public UserInviteCode asyncLoadData(ClubError requestErrorResult) {
        try {
            return signinService.getUserInviteCode(sdkHeaderParams);
        } catch (MatrixException e) {
            e.printStackTrace();
            // The SDK error code is stringified and paired with its Chinese message; the debug log
            // line repeats both.
            processException(requestErrorResult, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn" + e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Generic failures get an empty code and the same fixed fallback literal as the
            // sign-in task requests.
            processException(requestErrorResult, "", "\u83b7\u53d6\u7b7e\u5230\u4efb\u52a1\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(UserInviteCode result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<UserInviteCode> resultListner) {
        // Both callbacks use resultListner, so it is stored before executeNet is called.
        this.resultListner = resultListner;
        this.executeNet();
    }

}
