/*
 * Sends a like for one comment, identified by a string id, through LenovoSayService.likeComment
 * and passes the LikeResult or a ClubError to a callback listener. asyncLoadData reads the id, so
 * buildRequestParam must set it before executRequest saves the listener and calls executeNet. The
 * service is created once for each instance and reused.
 */
package com.lenovo.club.app.service.lenovosay;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.lenovosay.LikeResult;
import com.lenovo.club.lenovosay.service.LenovoSayService;

public class LikeCommentApiService extends NetManager<LikeResult> {

    private String id;

    private final LenovoSayService service = new LenovoSayService();

    @Override
    public LikeResult asyncLoadData(ClubError error) {
        try {
            // The id is sent exactly as it was stored, with no check.
            return service.likeComment(sdkHeaderParams, id);
        } catch (MatrixException e) {
            // The SDK's numeric error code is turned into a string, so 500 becomes "500".
            processException(error, "" + e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn" + e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(error, "", "网络异常，请稍后再试...");
        }
        // Returned only after one of the catch blocks has filled in the error.
        return null;
    }

    @Override
    public void onLoadSuccess(LikeResult data, int requestTag) {
        result = data;
        this.requestTag = requestTag;
        resultListner.onSuccess(data, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError error) {
        requestErrorResult = error;
        resultListner.onFailure(error);
    }

    public LikeCommentApiService buildRequestParam(String id) {
        this.id = id;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<LikeResult> resultListener) {
        this.resultListner = resultListener;
        executeNet();
    }
}
