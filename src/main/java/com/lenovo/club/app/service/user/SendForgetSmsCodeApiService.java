/*
 * Requests the forgot-password SMS code and returns the SMSNewResult to a callback listener.
 * buildParams stores code, randomKey and destination. executRequest then stores the listener and
 * starts executeNet, and asyncLoadData sends the three values in that order with sdkHeaderParams.
 * On a MatrixException the server's code and Chinese message go to processException; other
 * exceptions use a fixed code and message. Both failure paths return null.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.user.SMSNewResult;
import com.lenovo.club.user.service.AccountService;

/**
 * 用户发送忘记密码验证短信的接口
 */
public class SendForgetSmsCodeApiService extends NetManager<SMSNewResult> {
    private AccountService accountService;

    /**
     * These three fields are filled only by buildParams and are sent unchanged to forgotSmsCode.
     */
    private String code;

    private String randomKey;

    private String destination;

    public SendForgetSmsCodeApiService() {
        accountService = new AccountService();
    }

    @Override
    public SMSNewResult asyncLoadData(ClubError requestErrorResult) {
        SMSNewResult status = null;
        try {
            status = accountService.forgotSmsCode(sdkHeaderParams, code, randomKey, destination);
        } catch (MatrixException e) {
            e.printStackTrace();
            // Appending an empty string makes the error code a String.
            processException(requestErrorResult, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestErrorResult, "33333", "网络异常，请稍后再试...");

            e.printStackTrace();
        }

        return status;
    }

    @Override
    public void onLoadSuccess(SMSNewResult result, int requestTag) {
        // Stores the result and tag in the inherited fields before the listener is called.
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
    public void executRequest(ActionCallbackListner<SMSNewResult> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }


    public SendForgetSmsCodeApiService buildParams(String code, String randomKey, String destination) {

        this.code = code;
        this.randomKey = randomKey;
        this.destination = destination;
        // Returns this so the request can be chained.
        return this;
    }
}
