/*
 * Sends a request through MallService.emptyCart with only the shared SDK header parameters and
 * passes the ResultStat to the listener. No parameters need building: executRequest(listener)
 * stores the listener and calls executeNet() directly. A MatrixException's code and message are
 * copied into the ClubError, while other exceptions get an empty code and a fixed message. In both
 * cases asyncLoadData returns null.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.ResultStat;
import com.lenovo.club.mall.service.MallService;

public class MallCartCountApiService extends NetManager<ResultStat> {

    private MallService mMallService = new MallService();

    @Override
    public ResultStat asyncLoadData(ClubError requestErrorStatus) {
        try {
            // The call reads no instance state besides sdkHeaderParams, so the same instance can
            // run again without any build step.
            return mMallService.emptyCart(sdkHeaderParams);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(requestErrorStatus, "" + e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestErrorStatus, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(ResultStat result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorStatus) {
        this.requestErrorResult = requestErrorStatus;
        resultListner.onFailure(requestErrorStatus);
    }


    @Override
    public void executRequest(ActionCallbackListner<ResultStat> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }
}
