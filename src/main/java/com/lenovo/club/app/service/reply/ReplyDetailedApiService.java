/*
 * Fetches the detail of one reply by id through ReplyService.replyDetailed. buildRequestParams
 * stores the id and returns this. executRequest then records the listener and calls executeNet.
 * asyncLoadData turns any exception into a ClubError via processException and returns null.
 * onLoadSuccess or onLoadFailed store the outcome and pass it to the listener.
 */
package com.lenovo.club.app.service.reply;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.reply.Reply;
import com.lenovo.club.reply.service.ReplyService;

public class ReplyDetailedApiService extends NetManager<Reply> {

    private ReplyService as;
    private long id;

    public ReplyDetailedApiService() {
        super();
        as = new ReplyService();
    }

    @Override
    public Reply asyncLoadData(ClubError error) {
        try {
            // id is 0 when buildRequestParams was not called first, and that value is sent
            // unchanged.
            return as.replyDetailed(sdkHeaderParams, id);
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
    public void onLoadSuccess(Reply result, int requestTag) {
        this.result = result;
        // Keeps the result and tag in inherited fields as well as forwarding them to the listener.
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    public ReplyDetailedApiService buildRequestParams(long id) {
        this.id = id;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<Reply> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }
}
