/*
 * Requests the mobile-binding information for the current session from UserService.userBindMobile
 * and passes the Verify result to a listener. No request values are kept on the instance, because
 * the call needs only sdkHeaderParams. Success stores the result and tag, and failure stores the
 * error in requestErrorResult, before the listener is told.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.user.Verify;
import com.lenovo.club.user.service.UserService;

public class MobileBindApiService extends NetManager<Verify> {
    private UserService userService = new UserService();

    @Override
    public Verify asyncLoadData(ClubError error) {
        try {
            return userService.userBindMobile(sdkHeaderParams);
        } catch (MatrixException ex) {
            ex.printStackTrace();
            processException(error, "" + ex.getFactor().getErrorCode(), ex.getFactor().getErrorMsgCn());
        } catch (Exception ex) {
            processException(error, "33333", "网络异常，请稍后再试...");
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(Verify verify,  int requestTag) {
        result = verify;
        this.requestTag = requestTag;
        resultListner.onSuccess(verify, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError error) {
        requestErrorResult = error;
        resultListner.onFailure(error);
    }

    @Override
    public void executRequest(ActionCallbackListner<Verify> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }


    /**
     * Takes nothing and changes nothing; it only returns this so the call can be chained into
     * executRequest.
     */
    public MobileBindApiService buildCheckMobileParams() {
        return this;
    }
}
