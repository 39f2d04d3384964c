/*
 * Sends a direct message to one user via DirectMessageService.send and hands the resulting
 * DirectMessage to an ActionCallbackListner. The executRequest that takes a recipient, text and
 * listener stores the listener and calls sendMessage, which saves the recipient and text and then
 * calls the inherited executeNet; this order matters because asyncLoadData reads those fields.
 * Failures become a ClubError and a null result. The last successful message and its request tag
 * stay readable through getDirectMessage and getRequestTag.
 */
package com.lenovo.club.app.service.directmessage;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.directmessage.DirectMessage;
import com.lenovo.club.directmessage.service.DirectMessageService;

public class AsyncDMAdd extends NetManager<DirectMessage> {

    private static final String LENOVO_NETWORK_ERROR_CODE = "3333";
    public static final int LENOVO_SEND_MESSAGE_OK = 9002;
    public static final int LENOVO_SEND_MESSAGE_FAILED = 9003;
    private DirectMessageService dmService = new DirectMessageService();
    private long toUid;
    private String msgContent;

    @Override
    public DirectMessage asyncLoadData(ClubError clubError) {
        try {
            return dmService.send(sdkHeaderParams,msgContent, toUid);
        } catch (MatrixException e) {
            e.printStackTrace();
            // Server errors keep their own code and Chinese message; every other exception falls
            // back to code 3333.
            processException(clubError, e.getFactor().getErrorCode() + "", e
                    .getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:" + "ErrorCode= " + e.getFactor().getErrorCode()
                    + " ;Error_cn" + e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(clubError, LENOVO_NETWORK_ERROR_CODE,
                    "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(DirectMessage object, int requestTag) {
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
    public void executRequest(ActionCallbackListner<DirectMessage> resultListner) {
        // Only stores the listener and starts nothing; a later sendMessage call sends the message
        // and reports to this listener.
        this.resultListner = resultListner;
    }

    public void executRequest(long toUid, String msgContent,
                              ActionCallbackListner<DirectMessage> resultListner) {
        this.resultListner = resultListner;
        sendMessage(toUid, msgContent);
    }

    /**
     * 发送私信的方法
     *
     */
    public void sendMessage(long toUid, String msgContent) {
        // The fields are set before executeNet so the load reads this recipient and text, not
        // those of a previous call.
        this.toUid = toUid;
        this.msgContent = msgContent;
        executeNet();
    }

    /**
     * Holds the value from the last onLoadSuccess, or null before any success.
     */
    public DirectMessage getDirectMessage() {
        return result;
    }

    @Override
    public int getRequestTag() {
        return this.requestTag;
    }
}
