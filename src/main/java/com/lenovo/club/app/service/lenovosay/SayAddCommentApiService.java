/*
 * Posts a new comment on an article through LenovoSayService.addCommentV2 and gives the created
 * SayReply or a ClubError to a callback listener. buildRequestParams stores the article id, the
 * text and the picture URL string that asyncLoadData sends. It must be called before
 * executRequest, which saves the listener and calls executeNet. onLoadSuccess and onLoadFailed
 * record the outcome in inherited fields and then notify that listener.
 */
package com.lenovo.club.app.service.lenovosay;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.lenovosay.SayReply;
import com.lenovo.club.lenovosay.service.LenovoSayService;

/**
 * 添加一条乐说评论
 */
public class SayAddCommentApiService extends NetManager<SayReply> {

    private String articleId;

    private String content;

    /**
     * All picture URLs travel as a single string, which is passed to addCommentV2 unchanged.
     */
    private String picUrls;

    private final LenovoSayService service = new LenovoSayService();

    @Override
    public SayReply asyncLoadData(ClubError error) {
        try {
            // content and picUrls are sent as given, with no trimming or empty check here.
            return service.addCommentV2(sdkHeaderParams, articleId, content, picUrls);
        } catch (MatrixException e) {
            processException(error, "" + e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn" + e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Any failure that is not an SDK exception becomes an error with an empty code and the
            // fixed network-error message.
            processException(error, "", "网络异常，请稍后再试...");
        }
        return null;
    }

    @Override
    public void onLoadSuccess(SayReply data, int requestTag) {
        result = data;
        this.requestTag = requestTag;
        resultListner.onSuccess(data, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError error) {
        requestErrorResult = error;
        resultListner.onFailure(error);
    }

    public SayAddCommentApiService buildRequestParams(String articleId, String content, String picUrls) {
        this.articleId = articleId;
        this.content = content;
        this.picUrls = picUrls;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<SayReply> resultListener) {
        this.resultListner = resultListener;
        executeNet();
    }
}
