/*
 * Deletes one reply with ReplyService.destory and reports the outcome as a Boolean. delReply
 * supplies the reply id, stores the listener and calls executeNet. The overridden executRequest
 * only stores the listener. The result and tag are kept in fields, so getDelReplyRes and
 * getRequestTag can read them after the callback.
 */
package com.lenovo.club.app.service.reply;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.reply.service.ReplyService;

public class DelReply extends NetManager<Boolean> {


    /**
     * Serves as the error code for failures other than MatrixException, where the other services
     * here pass an empty code.
     */
    private static final String LENOVO_NETWORK_ERROR_CODE = "3333";

    private ReplyService replyService;
    private long replyId;

    public DelReply(int type, int requestTag) {
        super();
        this.type = type;
        this.requestTag = requestTag;
        replyService = new ReplyService();
    }

    /**
     * This constructor does not assign requestTag. Until onLoadSuccess runs, getRequestTag returns
     * whatever value the field already held.
     */
    public DelReply(int type) {
        super();
        this.type = type;
        replyService = new ReplyService();
    }

    @Override
    public Boolean asyncLoadData(ClubError error) {
        try {
            return replyService.destory(sdkHeaderParams, replyId);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(error, LENOVO_NETWORK_ERROR_CODE, "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(Boolean result, int requestTag) {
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
    public void executRequest(ActionCallbackListner<Boolean> resultListner) {
        this.resultListner = resultListner;
    }

    public void delReply(ActionCallbackListner<Boolean> resultListner, long reply_id) {
        this.resultListner = resultListner;
        this.replyId = reply_id;
        executeNet();

    }

    /**
     * Returns null before any successful load. onLoadFailed does not change this field.
     */
    public Boolean getDelReplyRes() {
        return result;
    }

    @Override
    public int getRequestTag() {
        return requestTag;
    }


}
