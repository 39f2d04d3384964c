/*
 * Loads one page of an article's replies through ReplyService.timelineByPage. buildRequestparams
 * sets the article id, page number, page size, descending flag and type. It returns this for
 * chaining into executRequest, which records the listener and calls executeNet. asyncLoadData
 * sends the stored fields unchanged. The outcome reaches the listener through onLoadSuccess or
 * onLoadFailed.
 */
package com.lenovo.club.app.service.reply;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.reply.Replys;
import com.lenovo.club.reply.service.ReplyService;

public class LoadReplyListByPage extends NetManager<Replys> {

    private ReplyService rs;
    private long article_id;
    private int page_num;
    private int page_count;
    private int is_desc;
    private int mType;

    public LoadReplyListByPage() {
        super();
        rs = new ReplyService();
    }

    @Override
    public Replys asyncLoadData(ClubError error) {
        try {
            // After any exception, error is filled through processException and null is returned.
            // A MatrixException passes its own code and Chinese message. Other exceptions pass an
            // empty code.
            return rs.timelineByPage(sdkHeaderParams, article_id, page_num, page_count, is_desc, mType);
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

    /**
     * There are no range checks here. The five values are passed through as given, and the fields
     * keep them for later requests on the same instance.
     */
    public LoadReplyListByPage buildRequestparams(long article_id, int page_num, int page_count, int is_desc, int mType) {
        this.article_id = article_id;
        this.page_num = page_num;
        this.page_count = page_count;
        this.is_desc = is_desc;
        this.mType = mType;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<Replys> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }
}
