/*
 * Runs an article keyword search in the background and passes the resulting Articles to a callback
 * listener. The parameterised executRequest stores the keyword, the since/max id bounds, the page
 * size and the listener, then cancels any earlier task and starts a new LenovoAsyncTask bound to
 * this object. asyncLoadData makes the blocking call to the SDK search service with those fields
 * and sdkHeaderParams. It records any failure in the shared ClubError and returns null in that
 * case. onLoadSuccess and onLoadFailed keep the outcome in the inherited fields and forward it to
 * the listener.
 */
package com.lenovo.club.app.service.search;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.LenovoAsyncTask;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.article.Articles;
import com.lenovo.club.commons.MatrixException;

public class SearchService extends NetManager<Articles> {

    private String keyword;
    private int forum_id = 0;
    private long since_id = 0;
    private long max_id = 0;
    /**
     * The default of 20 is replaced by the constructor argument, and again by every call to the
     * parameterised executRequest.
     */
    private int pageSize = 20;
    /**
     * Written fully qualified because the SDK service class has the same simple name as this
     * class.
     */
    private com.lenovo.club.search.service.SearchService ss;

    public SearchService(int pageSize) {
        this.pageSize = pageSize;
        ss = new com.lenovo.club.search.service.SearchService();
    }

    @Override
    public Articles asyncLoadData(ClubError requestErrorResult) {
        Articles result = null;
        try {
        	// When either catch block runs, result stays null and the error detail goes into
        	// requestErrorResult instead.
        	result = ss.article(sdkHeaderParams, keyword, since_id, max_id, pageSize);
        } catch (MatrixException e3) {
            e3.printStackTrace();
            // The numeric SDK error code becomes a string by concatenation with "", so a code of
            // 1001 is passed as "1001", together with the SDK's Chinese message.
            processException(requestErrorResult, e3.getFactor().getErrorCode() + "", e3.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Any other exception gets an empty code and a fixed network-error message.
            processException(requestErrorResult, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void onLoadSuccess(Articles result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        // Relies on resultListner having been set by one of the executRequest overloads.
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<Articles> resultListner) {
        // This overload only records the listener and starts no task.
        this.resultListner = resultListner;
    }

    public void executRequest(ActionCallbackListner<Articles> resultListner, String keyword, long since_id, long max_id, int pageSize) {
        this.keyword = keyword;
        this.max_id = max_id;
        this.since_id = since_id;
        this.pageSize = pageSize;
        this.resultListner = resultListner;

        // The earlier task is cancelled before baseTask is replaced, so the field refers only to
        // the latest search.
        cancleTask(true);
        baseTask = new LenovoAsyncTask<>(this, requestTag);
        baseTask.execute();
    }

    public int getForum_id() {
        return forum_id;
    }

    public void setForum_id(int forum_id) {
        this.forum_id = forum_id;
    }

    public long getSince_id() {
        return since_id;
    }

    public void setSince_id(long since_id) {
        this.since_id = since_id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
