/*
 * Loads replies written by a user through ReplyService.byMe, windowed by since_id and max_id and
 * limited to count. One buildRequestParams overload targets a given uid; the other clears uid to
 * null. Either must run before executRequest, which stores the listener and calls executeNet.
 * Outcomes reach the listener via onLoadSuccess and onLoadFailed.
 */
package com.lenovo.club.app.service.reply;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.reply.Replys;
import com.lenovo.club.reply.service.ReplyService;

public class ReplyArticleApiService extends NetManager<Replys> {

    private ReplyService rs;
    private long since_id;
    private long max_id;
    private int count;
    private String uid;

    public ReplyArticleApiService() {
        super();
        rs = new ReplyService();
    }

    @Override
    public Replys asyncLoadData(ClubError error) {
        try {
            // uid is null unless the four-argument builder was used, and it is passed to byMe as
            // it stands.
            return rs.byMe(sdkHeaderParams, uid, since_id, max_id, count);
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
     * 构建API所需参数
     */
    public ReplyArticleApiService buildRequestParams(long since_id, long max_id, int count) {
        this.since_id = since_id;
        this.max_id = max_id;
        this.count = count;
        // Resetting uid keeps a reused instance from sending the uid left by an earlier
        // four-argument build.
        this.uid = null;
        return this;
    }

    /**
     * Works like the three-argument builder but sends the given uid. It also returns this for
     * chaining.
     */
    public ReplyArticleApiService buildRequestParams(String uid, long since_id, long max_id, int count) {
        this.since_id = since_id;
        this.max_id = max_id;
        this.count = count;
        this.uid = uid;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<Replys> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }
}
