/*
 * Deletes message-center letters through UserService.deleteMessageCenterListV2, using the
 * letterType and score set in buildRequestParams. Call buildRequestParams before executRequest,
 * since asyncLoadData reads the fields when it runs. The callbacks pass the DeleteMessage or the
 * error straight to the listener without storing it in NetManager's fields.
 */
package com.lenovo.club.app.service.messagecenter;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.user.DeleteMessage;
import com.lenovo.club.user.service.UserService;

public class UserMessageDeleteService  extends NetManager<DeleteMessage> {
    private UserService userService = new UserService();
    /**
     * Both stay null when buildRequestParams was not called, and are sent as they are.
     */
    private String letterType,score;

    public UserMessageDeleteService() {
    }

    /**
     * Returns null on failure after putting an error into requestErrorResult. That error is either
     * the MatrixException code and Chinese message, or an empty code with a generic network-error
     * text.
     */
    @Override
    public DeleteMessage asyncLoadData(ClubError requestErrorResult) {
        try {
            return userService.deleteMessageCenterListV2(sdkHeaderParams, letterType,score);
        } catch (MatrixException e) {
            e.printStackTrace();
            this.processException(requestErrorResult, ""+ e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= "+ e.getFactor().getErrorCode() + " ;Error_cn"+ e.getFactor().getErrorMsgCn());
        } catch (Exception e1) {
            this.processException(requestErrorResult, "", "网络异常，请稍后再试...");
            e1.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(DeleteMessage result, int requestTag) {
            this.resultListner.onSuccess(result,requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.resultListner.onFailure(requestErrorResult);
    }

    public UserMessageDeleteService buildRequestParams(String letterType, String score) {
        this.letterType=letterType;
        this.score=score;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<DeleteMessage> resultListner) {
        this.resultListner = resultListner;
        this.executeNet();
    }
}
