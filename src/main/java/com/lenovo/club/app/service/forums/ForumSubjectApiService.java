/*
 * Loads one forum's details through ForumsService.get_v2 and reports them to a listener. Callers
 * set the forum id with buildRequestParams, which returns this, then call executRequest. That
 * stores the listener and calls executeNet, and the callbacks keep the outcome and forward it.
 */
package com.lenovo.club.app.service.forums;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.forums.Forum;
import com.lenovo.club.forums.service.ForumsService;

public class ForumSubjectApiService extends NetManager<Forum> {
    private ForumsService forumsService = new ForumsService();
    /**
     * Stays 0 unless buildRequestParams was called before executRequest.
     */
    private int forum_id;

    @Override
    public Forum asyncLoadData(ClubError errorResult) {
        Forum forums = null;
        try {
            // On a MatrixException the server's code and message go into errorResult. Any other
            // exception gets an empty code and a forum-loading network message. Both cases return
            // null.
            forums = forumsService.get_v2(sdkHeaderParams, forum_id);
        } catch (MatrixException me) {
            processException(errorResult, me.getFactor().getErrorCode() + "", me.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:" + "ErrorCode= " + me.getFactor().getErrorCode() + " ;Error_cn" +
                    me.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(errorResult, "", "板块获取网络异常，请稍后再试...");
        }
        return forums;
    }

    @Override
    public void onLoadSuccess(Forum object, int requestTag) {
        this.result = object;
        this.requestTag = requestTag;
        resultListner.onSuccess(object, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<Forum> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

    public ForumSubjectApiService buildRequestParams(int forumid) {
        this.forum_id = forumid;
        return this;
    }
}
