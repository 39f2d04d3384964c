/*
 * Same flow as the first count service, but it fetches a MsgCount through
 * DirectMessageService.getMsgCountV2. executRequest saves the listener and calls executeNet.
 * asyncLoadData makes the call with the inherited sdkHeaderParams. onLoadSuccess and onLoadFailed
 * route the MsgCount or the ClubError to that listener.
 */
package com.lenovo.club.app.service.directmessage;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.directmessage.MsgCount;
import com.lenovo.club.directmessage.service.DirectMessageService;

public class MsgCountV2ApiService extends NetManager<MsgCount> {

    private DirectMessageService dmService = new DirectMessageService();
    /**
     * Code passed to processException when a non-Matrix exception occurs, instead of an empty
     * string.
     */
    private static final String LENOVO_NETWORK_ERROR_CODE = "3333";

    @Override
    public MsgCount asyncLoadData(ClubError requestErrorResult) {
        try {
            return dmService.getMsgCountV2(sdkHeaderParams);
        } catch (MatrixException e) {
            e.printStackTrace();
            // For a MatrixException, its factor's numeric code becomes a string (42 becomes "42")
            // and is passed along with the Chinese message. Either failure path ends by returning
            // null.
            processException(requestErrorResult, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn" + e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestErrorResult, LENOVO_NETWORK_ERROR_CODE, "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(MsgCount result, int requestTag) {
        // Result and tag are cached in inherited fields before being forwarded.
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
    public void executRequest(ActionCallbackListner<MsgCount> resultListner) {
        // Setting the listener first matters, since both callbacks invoke it without a null check.
        this.resultListner = resultListner;
        executeNet();
    }
}
