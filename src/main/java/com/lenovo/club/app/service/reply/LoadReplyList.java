/*
 * Loads reply lists in one of two modes, chosen by requestTag. One mode fetches replies to the
 * current user via ReplyService.toMe. The other fetches an article's timeline via timeline. Both
 * are windowed by since_id and max_id and limited to pageSize. getReplyList and getToMeList store
 * the listener, set the tag and ids, then call executeNet. executRequest on its own only records
 * the listener. The since, max and article fields persist between calls and can also be changed
 * through their setters.
 */
package com.lenovo.club.app.service.reply;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.reply.Replys;
import com.lenovo.club.reply.service.ReplyService;

public class LoadReplyList extends NetManager<Replys> {

    /**
     * This request tag selects the to-me mode. Any other tag loads the article timeline.
     */
    public static final int TAG_TOME = 10000;

    private ReplyService rs;
    private long since_id = 0;
    private long max_id = 0;
    private long article_id;
    private int pageSize = 20;

    public LoadReplyList(int pageSize) {
        super();
        // Only a positive size replaces the default. new LoadReplyList(0) or new LoadReplyList(-5)
        // keeps 20, while new LoadReplyList(10) uses 10.
        if (pageSize > 0) {
            this.pageSize = pageSize;
        }
        rs = new ReplyService();
    }

    @Override
    public Replys asyncLoadData(ClubError error) {
        try {
            // Only the tag value is checked here. A getReplyList call whose tag equals 10000 also
            // takes this branch.
            if (requestTag == TAG_TOME) {
                return rs.toMe(sdkHeaderParams, since_id, max_id, pageSize);
            } else {
                return rs.timeline(sdkHeaderParams, article_id, since_id, max_id, pageSize);
            }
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

    @Override
    public void executRequest(ActionCallbackListner<Replys> resultListner) {
        this.resultListner = resultListner;
    }

    public void getReplyList(int requestTag, long max_id, long since_id, long article_id, ActionCallbackListner<Replys> resultListner) {
        this.resultListner = resultListner;
        getReplys(requestTag, max_id, since_id, article_id);
    }

    /**
     * The requestTag argument is not used, because TAG_TOME is always passed. _mid is stored into
     * article_id, which the toMe call does not send.
     */
    public void getToMeList(int requestTag, long max_id, long since_id, long _mid, ActionCallbackListner<Replys> resultListner) {
        this.resultListner = resultListner;
        toMe(TAG_TOME, max_id, since_id, _mid);
    }


    /**
     * The fields must be set before executeNet, because asyncLoadData reads them instead of
     * receiving arguments.
     */
    private void getReplys(int requestTag, long max_id, long since_id, long article_id) {
        this.requestTag = requestTag;
        this.max_id = max_id;
        this.since_id = since_id;
        this.article_id = article_id;
        executeNet();
    }

    private void toMe(int requestTag, long max_id, long since_id, long article_id) {
        this.requestTag = requestTag;
        this.max_id = max_id;
        this.since_id = since_id;
        this.article_id = article_id;
        executeNet();
    }

    public Replys getmReplys() {
        return result;
    }

    public long getArticle_id() {
        return article_id;
    }

    public void setArticle_id(long article_id) {
        this.article_id = article_id;
    }

    public long getMax_id() {
        return max_id;
    }

    public void setMax_id(long max_id) {
        this.max_id = max_id;
    }

    public long getSince_id() {
        return since_id;
    }

    public void setSince_id(long since_id) {
        this.since_id = since_id;
    }
}
