/*
 * Loads a page of author replies for one article via ReplyService.authorReply. buildRequestParams
 * sets the article id, page number and page size. It must come before executRequest, which stores
 * the listener and calls executeNet. asyncLoadData then reads those fields. Failures fill the
 * ClubError and return null, and onLoadFailed forwards the error.
 */
package com.lenovo.club.app.service.reply;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.reply.Replys;
import com.lenovo.club.reply.service.ReplyService;

public class AuthorReplyApiService extends NetManager<Replys> {


    private ReplyService rs;
    private long article_id;
    private int pageNum;
    private int pageCount;
    private int isDesc;


    public AuthorReplyApiService() {
        super();
        rs = new ReplyService();
    }

    @Override
    public Replys asyncLoadData(ClubError error) {
        try {
            return rs.authorReply(sdkHeaderParams, article_id, pageNum, pageCount, isDesc);
        } catch (MatrixException e) {
            e.printStackTrace();
            // The numeric error code becomes a string by concatenation with an empty string; for
            // example, 1001 becomes "1001".
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(error, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(Replys result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }


    public AuthorReplyApiService buildRequestParams(long article_id, int pageNum, int pageCount) {
        this.article_id = article_id;
        this.pageNum = pageNum;
        this.pageCount = pageCount;
        // isDesc is reset to 0 here and no other method sets it, so every request built this way
        // sends 0.
        this.isDesc = 0;
        return this;
    }


    @Override
    public void executRequest(ActionCallbackListner<Replys> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }


}
