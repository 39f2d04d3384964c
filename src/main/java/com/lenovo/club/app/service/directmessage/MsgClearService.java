/*
 * Calls the direct-message clearMsg request and hands the MsgClearResult or a ClubError to a
 * caller's listener. executRequest stores the ActionCallbackListner and then calls the inherited
 * executeNet. asyncLoadData performs the call with the inherited sdkHeaderParams. onLoadSuccess
 * and onLoadFailed pass the outcome on to the stored listener.
 */
package com.lenovo.club.app.service.directmessage;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.directmessage.MsgClearResult;
import com.lenovo.club.directmessage.service.DirectMessageService;

public class MsgClearService extends NetManager<MsgClearResult> {
    private DirectMessageService dmService = new DirectMessageService();
    @Override
    public MsgClearResult asyncLoadData(ClubError requestErrorResult) {
        try {
            return dmService.clearMsg(sdkHeaderParams);
        } catch (MatrixException e) {
            e.printStackTrace();
            // The MatrixException's factor supplies a numeric code, which is turned into a string
            // for processException (code 1001 becomes "1001").
            processException(requestErrorResult,e.getFactor().getErrorCode()+"",e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--ErrorCode= "+e.getFactor().getErrorCode()+" ;Error_cn"+e.getFactor().getErrorMsgCn());
        } catch (Exception e){
            // Any other exception is reported with an empty code and a fixed network-error
            // message. Both failure paths fall through to return null.
            processException(requestErrorResult,"","网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(MsgClearResult result, int requestTag) {
        // Keeps the result and tag in inherited fields before notifying the listener.
        this.result=result;
        this.requestTag=requestTag;
        resultListner.onSuccess(result,requestTag);

    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult=requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }
    @Override
    public void executRequest(ActionCallbackListner<MsgClearResult> resultListner){
        // Must run before executeNet, since both callbacks call resultListner.
        this.resultListner=resultListner;
        executeNet();
    }
}
