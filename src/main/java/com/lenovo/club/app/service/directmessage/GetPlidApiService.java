/*
 * Fetches the plid for one user via DirectMessageService.getPlid and reports it as a Long to an
 * ActionCallbackListner. Set toUid with buildRequestParams first, then call executRequest, which
 * stores the listener and calls the inherited executeNet. On any caught exception asyncLoadData
 * fills the ClubError and returns null.
 */
package com.lenovo.club.app.service.directmessage;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.directmessage.service.DirectMessageService;

public class GetPlidApiService extends NetManager<Long> {

    private static final String LENOVO_NETWORK_ERROR_CODE = "3333";
    private DirectMessageService dmService = new DirectMessageService();
    private long toUid;

    @Override
    public Long asyncLoadData(ClubError clubError) {
        try {
            return dmService.getPlid(sdkHeaderParams,toUid);
        } catch (MatrixException e) {
            e.printStackTrace();
            // The server factor's error code is made a string by concatenating it with an empty
            // string; other exceptions fall back to 3333 with a generic network-error message.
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
    public void onLoadSuccess(Long object, int requestTag) {
        // Kept in the inherited result so the value stays available after the callback returns.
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
    public void executRequest(ActionCallbackListner<Long> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

    public GetPlidApiService buildRequestParams(long toUid) {
        this.toUid = toUid;
        return this;
    }
}
