/*
 * Requests an StResult for a given tgt through AccountService.getSt and gives it to a callback
 * listener. buildParams stores the tgt, then executRequest stores the listener and starts
 * executeNet. asyncLoadData reads tgt, so the build step comes first. Failures call
 * processException with either the server's code and Chinese message or a fixed code and message,
 * and return null.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.user.StResult;
import com.lenovo.club.user.service.AccountService;

/**
 * 根据 tgt 获取 st
 */
public class StApiService extends NetManager<StResult> {

    private AccountService accountService;

    public StApiService() {
        accountService = new AccountService();
    }

    /**
     * Set only by buildParams; null until then.
     */
    private String tgt;

    @Override
    public StResult asyncLoadData(ClubError requestErrorResult) {
        StResult st = null;
        try {
            st = accountService.getSt(sdkHeaderParams, tgt);
        } catch (MatrixException e) {
            e.printStackTrace();
            // The error code is made a String by appending an empty string.
            processException(requestErrorResult, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestErrorResult, "33333", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return st;
    }

    @Override
    public void onLoadSuccess(StResult result, int requestTag) {
        // Stores the result and tag in the inherited fields, then calls the listener.
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<StResult> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }


    public StApiService buildParams(String tgt) {
        this.tgt = tgt;
        // Returns this for chaining.
        return this;
    }
}
