/*
 * Retrieves message counts as a MsgCount through DirectMessageService.getMsgCountV2, using only
 * the SDK headers. executRequest sets the listener and starts executeNet. The callbacks keep the
 * outcome in the inherited fields and then notify the listener.
 */
package com.lenovo.club.app.service.messagecenter;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.directmessage.MsgCount;
import com.lenovo.club.directmessage.service.DirectMessageService;

public class MsgCountV2ApiService extends NetManager<MsgCount> {
    /**
     * Error code reported for non-Matrix exceptions, so those failures carry a fixed code instead
     * of an empty one.
     */
    private final static String LENOVO_NETWORK_ERROR_CODE = "3333";

    private DirectMessageService dmService = new DirectMessageService();

    public MsgCountV2ApiService() {
    }

    /**
     * A MatrixException passes its own code and Chinese message through and is logged at debug
     * level. Any other exception maps to LENOVO_NETWORK_ERROR_CODE with a generic network-error
     * message. Null is returned in both cases.
     */
    @Override
    public MsgCount asyncLoadData(ClubError requestErrorResult) {
        try {
            return dmService.getMsgCountV2(this.sdkHeaderParams);
        } catch (MatrixException e) {
            e.printStackTrace();
            this.processException(requestErrorResult,"" + e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn"+ e.getFactor().getErrorMsgCn());
        } catch (Exception e1) {
            this.processException(requestErrorResult, LENOVO_NETWORK_ERROR_CODE, "网络异常，请稍后再试...");
            e1.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(MsgCount result, int requestTag) {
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
    public void executRequest(ActionCallbackListner<MsgCount> resultListner) {
        this.resultListner = resultListner;
        this.executeNet();
    }

}
