/*
 * Loads the recommended forum (topic) set from ArticleService using only the header parameters,
 * and passes it to the listener given to executRequest. executRequest stores the listener, then
 * calls executeNet. asyncLoadData makes the call and, on failure, records the error in the
 * ClubError and returns null. The two callbacks pass the result or error straight to the listener
 * without keeping result or requestTag on this object.
 */
package com.lenovo.club.app.service.article;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.article.ClubHomeModes;
import com.lenovo.club.article.service.ArticleService;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;

/**
 * 获取推荐频道（感兴趣的话题）集合
 */

public class ClubRecommendForumApiService extends NetManager<ClubHomeModes> {
    private ArticleService as = new ArticleService();

    @Override
    public ClubHomeModes asyncLoadData(ClubError clubError) {

        try {
            return as.getRecommendForum(sdkHeaderParams);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(clubError, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
            // After the error is recorded in clubError, its code and message are also logged
            // through SDKLogger at debug level.
            SDKLogger.debug("Error--:ErrorCode= " + e.getFactor().getErrorCode()
                    + " ;Error_cn" + e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(clubError, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(ClubHomeModes result, int requestTag) {
        // Only forwards; result and requestTag on this object are left as they were.
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<ClubHomeModes> resultListner) {
        this.resultListner = resultListner;

        executeNet();
    }
}
