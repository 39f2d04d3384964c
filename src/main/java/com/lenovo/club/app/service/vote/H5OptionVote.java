/*
 * Submits the chosen option ids for a vote on an article through VoteService.h5OptionVote and
 * reports a Boolean to a callback. h5OptionVote stores the callback, article id and ids, then
 * calls executeNet. asyncLoadData sends them, and onLoadSuccess or onLoadFailed forwards the
 * outcome to the listener.
 */
package com.lenovo.club.app.service.vote;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.article.Article;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.vote.service.VoteService;

import java.util.List;

public class H5OptionVote extends NetManager<Boolean> {
    private VoteService vs;
    private long article_id;
    private List<Long> optionIdList;

    public H5OptionVote(int type, int requestTag) {
        super();
        this.type = type;
        this.requestTag = requestTag;
        vs = new VoteService();
    }

    /**
     * Leaves requestTag at whatever value NetManager gives it.
     */
    public H5OptionVote(int type) {
        super();
        this.type = type;
        vs = new VoteService();
    }

    @Override
    public Boolean asyncLoadData(ClubError ce) {
        // Starts at false so that any exception yields false. A MatrixException supplies its code
        // and Chinese message, and other exceptions supply an empty code and a fixed message.
        Boolean result = false;
        try {
            result = vs.h5OptionVote(sdkHeaderParams, article_id, optionIdList);
        } catch (MatrixException me) {
            me.printStackTrace();
            this.processException(ce, me.getFactor().getErrorCode() + "", me.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            this.processException(ce, "", "网络异常...");
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void onLoadSuccess(Boolean data, int result) {
        this.result = data;
        this.requestTag = result;
        resultListner.onSuccess(data, result);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResultOther) {
        this.requestErrorResult = requestErrorResultOther;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<Boolean> callbackListner) {
        // Registers the callback without sending anything.
        this.resultListner = callbackListner;
    }

    public void h5OptionVote(ActionCallbackListner<Boolean> listner, Article article, List<Long> optionIdList){
        // Only the article's id is sent; the rest of the Article is not used.
        h5OptionVote(listner, article.getId(), optionIdList);
    }

    public void h5OptionVote(ActionCallbackListner<Boolean> callbackListner, long article_id, List<Long> optionIdList) {
        this.resultListner = callbackListner;
        // These fields are read by asyncLoadData, so they are set before executeNet.
        this.article_id = article_id;
        this.optionIdList = optionIdList;
        executeNet();
    }
}
