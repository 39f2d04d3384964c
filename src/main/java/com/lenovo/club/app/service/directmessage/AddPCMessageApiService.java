/*
 * Sends a text message to one user through DirectMessageService.sendPC and reports the Boolean
 * reply to an ActionCallbackListner. Callers set content and toUid with buildRequestParams, which
 * returns this for chaining, then call executRequest, which stores the listener and calls the
 * inherited executeNet. asyncLoadData turns failures into a ClubError and returns null;
 * onLoadSuccess and onLoadFailed keep the outcome in inherited fields before forwarding it.
 */
package com.lenovo.club.app.service.directmessage;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.directmessage.service.DirectMessageService;

public class AddPCMessageApiService extends NetManager<Boolean> {

    private static final String LENOVO_NETWORK_ERROR_CODE = "3333";
    private String content;
    private long toUid;
    private DirectMessageService dmService = new DirectMessageService();

    @Override
    public Boolean asyncLoadData(ClubError clubError) {
        try {
            return  dmService.sendPC(sdkHeaderParams,content,toUid);
        } catch (MatrixException e) {
            e.printStackTrace();
            // A MatrixException carries a server error factor; its numeric code becomes a string
            // by concatenation with an empty string, e.g. 401 becomes "401", and is paired with
            // the Chinese message.
            processException(clubError, e.getFactor().getErrorCode() + "", e
                    .getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--" + "ErrorCode= " + e.getFactor().getErrorCode()
                    + " ;Error_cn" + e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Any other exception is reported under the fixed code 3333 with a generic
            // network-error message.
            processException(clubError, LENOVO_NETWORK_ERROR_CODE,
                    "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        // Reached only after a caught exception, so null goes with a filled-in clubError.
        return null;
    }

    @Override
    public void onLoadSuccess(Boolean object, int requestTag) {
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
    public void executRequest(ActionCallbackListner<Boolean> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

    /**
     * Must run before executRequest; otherwise content is null and toUid is 0 when the request is
     * sent.
     */
    public AddPCMessageApiService buildRequestParams(String content,long toUid) {
        this.content = content;
        this.toUid = toUid;
        return this;
    }
}
