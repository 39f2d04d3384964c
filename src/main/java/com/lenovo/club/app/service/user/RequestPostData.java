/*
 * Loads one page of a user's article timeline between two ids and hands the Articles to a callback
 * listener. Loading starts from userTimeline, which stores the listener, since_id, max_id and page
 * size and then calls executeNet. executRequest only stores the listener. asyncLoadData passes the
 * stored values to ArticleService.userTimeline. On failure it records an error through
 * processException and returns null.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.article.Articles;
import com.lenovo.club.article.service.ArticleService;
import com.lenovo.club.commons.MatrixException;

/**
 * 用户帖子时间线
 */
public class RequestPostData extends NetManager<Articles> {

    public static final int LENOVO_LOAD_ARTICLESHOW_OK = 8092;
    public static final int LENOVO_LOAD_ARTICLESHOW_FAILED = 8093;
    protected int pageSize = 20;


    /**
     * Page bounds set by userTimeline; both are 0 until it is first called.
     */
    private long since_id, max_id;

    private ArticleService oauthService;

    /**
     * Sets the inherited type and creates the article service; requestTag is not set here.
     */
    public RequestPostData(int type) {
        this.type = type;
        oauthService = new ArticleService();
    }

    /**
     * Same as the one-argument constructor, but it also sets the inherited requestTag.
     */
    public RequestPostData(int type, int requestTag) {
        this.type = type;
        this.requestTag = requestTag;
        oauthService = new ArticleService();
    }

    @Override
    public Articles asyncLoadData(ClubError requestErrorResult) {
        Articles loginInfo = null;
        try {

            // The first argument is always 0L. The page size is userTimeline's pageSize argument,
            // kept in the pageSize field (20 until userTimeline sets it).
            loginInfo = oauthService.userTimeline(sdkHeaderParams, 0L, since_id, max_id, pageSize);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(requestErrorResult, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // This branch passes an empty string as the code, where the MatrixException branch
            // passes the server's code.
            processException(requestErrorResult, "", "网络异常...");
            e.printStackTrace();
        }

        return loginInfo;
    }

    @Override
    public void onLoadSuccess(Articles result, int requestTag) {
        // With a null article list the result is not stored, but the listener is still
        // notified.
        if (result.getArticles() != null) {
            this.result = result;
            this.requestTag = requestTag;
        }
        resultListner.onSuccess(result, requestTag);

    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<Articles> resultListner) {
        // Only stores the listener and starts no request. Loading goes through userTimeline, which
        // calls executeNet.
        this.resultListner = resultListner;
    }

    public void userTimeline(ActionCallbackListner<Articles> resultListner, long since_id, long max_id, int pageSize) {
        this.resultListner = resultListner;
        this.since_id = since_id;
        this.max_id = max_id;
        // Replaces the default of 20 for this request and for later ones on the same instance.
        this.pageSize = pageSize;
        // Runs only after all four values are stored, because asyncLoadData reads them.
        executeNet();
    }


}
