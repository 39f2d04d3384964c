/*
 * Requests a page of home recommended articles using since_id/max_id cursors, an index and a page
 * size, and passes the HomeArticles to a listener. buildRequestParams sets all four values and
 * returns this for chaining. executRequest stores the listener and calls executeNet, after which
 * asyncLoadData calls new_recommendListV277. Errors are written into the ClubError, and the load
 * returns null.
 */
package com.lenovo.club.app.service.article;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.article.HomeArticles;
import com.lenovo.club.article.service.ArticleService;
import com.lenovo.club.commons.MatrixException;

/**
 * 推荐频道（感兴趣的话题）下得帖子集合 (since_id游标、max_id分页)
 */

public class HomeArticlesApiService extends NetManager<HomeArticles> {

    /**
     * Defaults apply when buildRequestParams is skipped: since_id 0, max_id 0, index 0 and 20
     * items per page.
     */
    private long since_id = 0;
    private long max_id = 0;
    private int pageSize = 20;
    private int index = 0;
    private ArticleService as = new ArticleService();

    public HomeArticlesApiService() {
    }

    /**
     * The parameter order is max_id then since_id, while new_recommendListV277 takes since_id
     * before max_id; keep the two orders apart when changing either one.
     */
    public HomeArticlesApiService buildRequestParams(long max_id, long since_id, int index, int pageSize) {
        this.max_id = max_id;
        this.since_id = since_id;
        this.pageSize = pageSize;
        this.index = index;
        return this;
    }

    @Override
    public HomeArticles asyncLoadData(ClubError clubError) {
        try {
            return as.new_recommendListV277(sdkHeaderParams, since_id, max_id, index, pageSize);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(clubError, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(clubError, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(HomeArticles result, int requestTag) {
        // Keeps the page and tag on this object before handing them to the listener.
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);

    }

    @Override
    public void onLoadFailed(ClubError error) {
        requestErrorResult = error;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<HomeArticles> al) {
        this.resultListner = al;
        executeNet();
    }
}
