/*
 * Loads one page of the want-to-buy article list through ArticleService and reports the result to
 * a listener the caller supplies. The paging fields start at fixed defaults, and
 * buildRequestParams can replace them before executRequest stores the listener and calls the
 * inherited executeNet. asyncLoadData returns the service's result. On failure it prints the stack
 * trace, records the error and returns null. The callbacks record the outcome in inherited fields
 * and forward it to the listener.
 */
package com.lenovo.club.app.service.article;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.article.WantoBuyArticles;
import com.lenovo.club.article.service.ArticleService;
import com.lenovo.club.commons.MatrixException;

public class WantoBuyArticlesApi extends NetManager<WantoBuyArticles> {
    /**
     * Without buildRequestParams the request asks for max_id 0, index 0 and 20 items.
     */
    private long max_id = 0;
    private int count = 20;
    private int index = 0;
    private ArticleService as;

    public WantoBuyArticlesApi(){
        super();
        as = new ArticleService();
    }

    @Override
    public WantoBuyArticles asyncLoadData(ClubError error) {
        try {
            // Unlike the smart-life queries, this call takes max_id before count and index.
            return as.queryWantoBuyListAll(sdkHeaderParams, max_id, count, index);
        } catch (MatrixException e) {
            e.printStackTrace();
            // The error code is turned into a string by concatenation and stored in error with the
            // Chinese message.
            processException(error, "" + e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Other failures get an empty code and a fixed network-error message.
            processException(error, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(WantoBuyArticles result,int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        // resultListner is dereferenced directly, so it must be set by executRequest before this
        // callback runs.
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<WantoBuyArticles> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

    /**
     * The parameter order matches the query call: max_id, count, index.
     */
    public WantoBuyArticlesApi buildRequestParams(long max_id, int count, int index) {
        this.max_id = max_id;
        this.count = count;
        this.index = index;
        return this;
    }

}
