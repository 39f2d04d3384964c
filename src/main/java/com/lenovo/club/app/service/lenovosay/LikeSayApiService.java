/*
 * Sends a like for one say post through LenovoSayService.likeSay and gives the LikeResult or a
 * ClubError to a callback listener. The id comes from buildRequestParam and is read inside
 * asyncLoadData. It has to be set before executRequest stores the listener and calls executeNet.
 */
package com.lenovo.club.app.service.lenovosay;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.lenovosay.LikeResult;
import com.lenovo.club.lenovosay.service.LenovoSayService;

public class LikeSayApiService extends NetManager<LikeResult> {

    private String id;

    private final LenovoSayService service = new LenovoSayService();

    @Override
    public LikeResult asyncLoadData(ClubError error) {
        try {
            return service.likeSay(sdkHeaderParams, id);
        } catch (MatrixException e) {
            // The code and Chinese message from the SDK exception are copied into the error, and
            // the code becomes a string, so 403 becomes "403".
            processException(error, "" + e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn" + e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Every other exception is reported as a network error with an empty code, and its own
            // message is not kept.
            processException(error, "", "网络异常，请稍后再试...");
        }
        return null;
    }

    @Override
    public void onLoadSuccess(LikeResult data, int requestTag) {
        result = data;
        this.requestTag = requestTag;
        // The listener receives the same object that was just stored in result.
        resultListner.onSuccess(data, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError error) {
        requestErrorResult = error;
        resultListner.onFailure(error);
    }

    public LikeSayApiService buildRequestParam(String id) {
        this.id = id;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<LikeResult> resultListener) {
        this.resultListner = resultListener;
        executeNet();
    }
}
