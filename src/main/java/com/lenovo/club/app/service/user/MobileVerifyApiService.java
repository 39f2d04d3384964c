/*
 * Asks UserService.isVerifyMobile whether the current session has a verified mobile number and
 * delivers the Boolean to a listener. Only sdkHeaderParams is sent, so buildCheckMobileParams
 * holds no data. Success saves the answer and tag in result and requestTag, and failure saves the
 * ClubError in requestErrorResult; in each case the listener is called last.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.user.service.UserService;

public class MobileVerifyApiService extends NetManager<Boolean> {
    private UserService userService = new UserService();

    @Override
    public Boolean asyncLoadData(ClubError error) {
        try {
            return userService.isVerifyMobile(sdkHeaderParams);
        } catch (MatrixException ex) {
            ex.printStackTrace();
            // Both catch paths fill error and then fall through to return null.
            processException(error, "" + ex.getFactor().getErrorCode(), ex.getFactor().getErrorMsgCn());
        } catch (Exception ex) {
            processException(error, "33333", "网络异常，请稍后再试...");
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(Boolean isBind, int requestTag) {
        result = isBind;
        this.requestTag = requestTag;
        resultListner.onSuccess(isBind, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError error) {
        requestErrorResult = error;
        resultListner.onFailure(error);
    }

    @Override
    public void executRequest(ActionCallbackListner<Boolean> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }


    /**
     * Returns this unchanged, only for chaining into executRequest.
     */
    public MobileVerifyApiService buildCheckMobileParams() {
        return this;
    }
}
