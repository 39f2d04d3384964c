/*
 * Asks DirectMessageService to clear direct messages for the user identified by the SDK headers
 * and returns a MsgClearResult. There are no parameters: executRequest stores the listener and
 * calls executeNet. The success and failure callbacks save the outcome into NetManager's result,
 * requestTag and requestErrorResult before notifying the listener.
 */
package com.lenovo.club.app.service.messagecenter;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.directmessage.MsgClearResult;
import com.lenovo.club.directmessage.service.DirectMessageService;

public class MsgClearService extends NetManager<MsgClearResult> {

    private DirectMessageService dmService = new DirectMessageService();

    public MsgClearService() {
    }

    /**
     * Gives null after any failure. requestErrorResult then holds either the MatrixException's
     * code and Chinese text, also written to the SDK debug log, or an empty code with a generic
     * network-error message.
     */
    @Override
    public MsgClearResult asyncLoadData(ClubError requestErrorResult) {
        try {
            return dmService.clearMsg(sdkHeaderParams);
        } catch (MatrixException e) {
            e.printStackTrace();
            this.processException(requestErrorResult,"" + e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn"+ e.getFactor().getErrorMsgCn());
        } catch (Exception e1) {
            this.processException(requestErrorResult, "", "网络异常，请稍后再试...");
            e1.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(MsgClearResult result, int requestTag) {
        // Saved before the listener call, so the outcome is already readable on this object while
        // the listener runs, even if it throws.
        super.result = result;
        super.requestTag = requestTag;
        this.resultListner.onSuccess(result,requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        super.requestErrorResult = requestErrorResult;
        this.resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<MsgClearResult> resultListner) {
        this.resultListner = resultListner;
        this.executeNet();
    }
}
