/*
 * Asynchronous request that resets the follower count through CountService and reports the Boolean
 * outcome to a callback listener. A caller constructs it with a type, and optionally a request
 * tag, and then calls executRequest, which stores the listener and starts NetManager's execution.
 * asyncLoadData makes the service call, and the success and failure hooks record the result or
 * error in the inherited fields before forwarding it to the listener.
 */
package com.lenovo.club.app.service.count;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.count.service.CountService;

public class AsyncCountReset extends NetManager<Boolean> {

    private CountService countService;
    /**
     * Error code reported for any failure other than a MatrixException.
     */
    private final static String LENOVO_NETWORK_ERROR_CODE = "3333";

    public AsyncCountReset(int type,int requestTag) {
        this.type = type;
        this.requestTag = requestTag;
        countService = new CountService();
    }

    /**
     * Unlike the two-argument constructor, this one leaves requestTag as inherited.
     */
    public AsyncCountReset(int type){
        super();
        this.type = type;
        countService = new CountService();
    }

    @Override
    public Boolean asyncLoadData(ClubError requestErrorCode) {

        // On either exception the error details are written into requestErrorCode and null is
        // returned.
        try {
            return countService.resetFollowerCount(sdkHeaderParams);
        } catch (MatrixException e1) {
            e1.printStackTrace();
            processException(requestErrorCode, e1.getFactor().getErrorCode()+"",e1.getFactor().getErrorMsgCn());
            Logger.debug("Error", "ErrorCode= " +e1.getFactor().getErrorCode()+ " ;Error_cn" +e1.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestErrorCode,LENOVO_NETWORK_ERROR_CODE, "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(Boolean result,int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        // resultListner is set only in executRequest, so these hooks depend on executRequest
        // having run first.
        resultListner.onSuccess(result,requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<Boolean> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

    /**
     * Holds the last value passed to onLoadSuccess, or null before that.
     */
    public Boolean getResetCountRes() {
        return result;
    }

    @Override
    public int getRequestTag() {
        return requestTag;
    }
}
