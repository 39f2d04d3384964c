/*
 * Sends a like for one reply through ReplyService.likeReply and returns the LikeReply result.
 * buildRequestParams stores the reply id and returns this. It chains with executRequest, which
 * records the listener and calls executeNet. Errors become a ClubError via processException and
 * are forwarded by onLoadFailed. Successes are stored and forwarded by onLoadSuccess.
 */
package com.lenovo.club.app.service.reply;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.reply.LikeReply;
import com.lenovo.club.reply.service.ReplyService;

public class LikeReplyApiService extends NetManager<LikeReply> {

    private ReplyService rs;
    private long replayId;


    public LikeReplyApiService() {
        super();
        rs = new ReplyService();
    }

    @Override
    public LikeReply asyncLoadData(ClubError error) {
        try {
            // replayId is 0 if buildRequestParams was never called, and that 0 is sent as is.
            return rs.likeReply(sdkHeaderParams, replayId);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(error, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(LikeReply result, int requestTag) {
        this.result = result;
        // Stores the tag that arrived with the result, so the field matches what the listener is
        // told.
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    public LikeReplyApiService buildRequestParams(long replayId) {
        this.replayId = replayId;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<LikeReply> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }
}
