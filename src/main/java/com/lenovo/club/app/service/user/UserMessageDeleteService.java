/*
 * Sends a message-center delete request through UserService.deleteMessageCenterList, using a
 * letter type and score held on the instance. A caller chains buildRequestParams then
 * executRequest, for example new UserMessageDeleteService().buildRequestParams(type,
 * score).executRequest(listener). executRequest stores the listener and calls the inherited
 * executeNet. The load callbacks forward the DeleteMessage or the ClubError unchanged.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.user.DeleteMessage;
import com.lenovo.club.user.service.UserService;

public class UserMessageDeleteService extends NetManager<DeleteMessage> {
    private UserService userService = new UserService();
    /**
     * Stays null until buildRequestParams sets it, and is then passed as is to the delete call, as
     * is score.
     */
    private String letterType;
    private String score;

    @Override
    public DeleteMessage asyncLoadData(ClubError requestErrorResult) {
        try {
            return userService.deleteMessageCenterList(sdkHeaderParams, letterType, score);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(requestErrorResult, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn" + e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Non-Matrix exceptions get an empty code and a fixed network-error message. Both
            // catch paths return null.
            processException(requestErrorResult, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(DeleteMessage mDeleteMessage, int requestTag) {
        // Unlike the direct-message services, neither callback caches the result in inherited
        // fields.
        resultListner.onSuccess(mDeleteMessage, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        resultListner.onFailure(requestErrorResult);
    }

    /**
     * Sets the parameters read later by asyncLoadData, so it has to be called before
     * executRequest. It returns this for chaining.
     */
    public UserMessageDeleteService buildRequestParams(String letterType, String score) {
        this.letterType = letterType;
        this.score = score;
        return UserMessageDeleteService.this;
    }

    @Override
    public void executRequest(ActionCallbackListner<DeleteMessage> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }
}
