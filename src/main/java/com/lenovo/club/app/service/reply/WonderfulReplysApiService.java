/*
 * Loads a page of replies for an article through ReplyService.wonderfulReplys, taking the article
 * id, page, count and type from fields. buildRequestParams fills those fields and returns this.
 * executRequest follows, storing the listener and calling executeNet. The ReplyService is created
 * with the instance, so the same service object serves every request made through it.
 */
package com.lenovo.club.app.service.reply;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.reply.Replys;
import com.lenovo.club.reply.service.ReplyService;

public class WonderfulReplysApiService extends NetManager<Replys> {


    private long articleId;
    private int page;
    private int count;
    private int mType;

    private ReplyService rs = new ReplyService();

    @Override
    public Replys asyncLoadData(ClubError error) {
        try {
            // Failures are reported only through error. A MatrixException supplies its own code
            // and Chinese text, while anything else gives an empty code and a fixed message. Null
            // is returned in both cases.
            return rs.wonderfulReplys(sdkHeaderParams, articleId, page, count, mType);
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

    public WonderfulReplysApiService buildRequestParams(long articleId, int page, int count, int mType) {
        this.articleId = articleId;
        this.page = page;
        this.count = count;
        this.mType = mType;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<Replys> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }
}
