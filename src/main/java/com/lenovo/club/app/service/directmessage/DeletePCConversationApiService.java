/*
 * Deletes one conversation, identified by plid, through
 * DirectMessageService.deletePCConversationV2 and passes the PmDeleteResult to an
 * ActionCallbackListner. buildRequestParams sets plid and returns this, so a chain such as
 * buildRequestParams(plid).executRequest(listener) sets the id before executRequest stores the
 * listener and calls the inherited executeNet. Failures are recorded in the ClubError with a null
 * result; onLoadSuccess and onLoadFailed copy the outcome into the inherited result, requestTag
 * and requestErrorResult fields before forwarding.
 */
package com.lenovo.club.app.service.directmessage;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.directmessage.PmDeleteResult;
import com.lenovo.club.directmessage.service.DirectMessageService;

/**
 *PC消息删除
 */


public class DeletePCConversationApiService extends NetManager<PmDeleteResult> {

    private static final String LENOVO_NETWORK_ERROR_CODE = "3333";
    private DirectMessageService dmService = new DirectMessageService();
    /**
     * The plid read by asyncLoadData; it stays 0 if buildRequestParams was never called.
     */
    private long plid;
    @Override
    public PmDeleteResult asyncLoadData(ClubError clubError) {
        try {
            return dmService.deletePCConversationV2(sdkHeaderParams,plid);
        } catch (MatrixException e) {
            e.printStackTrace();
            // Server-side errors keep the code and Chinese message from the exception's factor;
            // other exceptions map to code 3333.
            processException(clubError, e.getFactor().getErrorCode() + "", e
                    .getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--" + "ErrorCode= " + e.getFactor().getErrorCode()
                    + " ;Error_cn" + e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(clubError, LENOVO_NETWORK_ERROR_CODE,
                    "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(PmDeleteResult object, int requestTag) {
        result = object;
        this.requestTag = requestTag;
        resultListner.onSuccess(object, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<PmDeleteResult> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

    public DeletePCConversationApiService buildRequestParams(long plid) {
        this.plid = plid;
        return this;
    }
}
