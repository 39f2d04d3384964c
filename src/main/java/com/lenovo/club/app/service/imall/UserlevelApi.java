/*
 * Requests the current user's level data as a User through UserExGoodsService.userlevel and
 * forwards it to a listener. Only the inherited sdkHeaderParams are sent, so executRequest needs
 * nothing but the listener. Each executRequest call starts a fresh request through executeNet.
 * onLoadSuccess and onLoadFailed store the outcome before notifying the listener.
 */
package com.lenovo.club.app.service.imall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.imall.bean.User;
import com.lenovo.club.imall.service.UserExGoodsService;

public class UserlevelApi extends NetManager<User> {

    private UserExGoodsService us = new UserExGoodsService();

    @Override
    public User asyncLoadData(ClubError requestErrorResult) {
        try {
            // No request fields are involved, so repeated calls differ only in the header
            // parameters current at the time.
            return us.userlevel(sdkHeaderParams);
        } catch (MatrixException me) {
            me.printStackTrace();
            // A MatrixException keeps its numeric code and Chinese message from its factor.
            processException(requestErrorResult, me.getFactor().getErrorCode() + "", me
                    .getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= " + me.getFactor().getErrorCode()
                    + " ;Error_cn" + me.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            e.printStackTrace();
            // Other exceptions are reported with an empty code and their own message, which can be
            // null, and null is returned.
            processException(requestErrorResult, "", e.getMessage());
        }
        return null;
    }

    @Override
    public void onLoadSuccess(User result, int requestTag) {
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
    public void executRequest(
            ActionCallbackListner<User> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

}
