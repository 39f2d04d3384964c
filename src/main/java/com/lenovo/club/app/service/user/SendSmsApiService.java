/*
 * Sends a verification SMS to a mobile number and gives the Boolean outcome to a callback
 * listener. buildSendSmsParams stores the mobile number, the isReg byte and the key, and must run
 * before executRequest, which stores the listener and starts executeNet. Failures pass the
 * server's code and Chinese message, or a fixed code and message, to processException. Both
 * failure paths return null.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.user.service.AccountService;

/**
 * 用户发送验证码的接口
 */
public class SendSmsApiService extends NetManager<Boolean> {

    private AccountService accountService;

    public SendSmsApiService() {
        accountService = new AccountService();
    }

    /**
     * 手机号码
     */
    private String mobile;
    /**
     * Passed to sendSms unchanged as a byte.
     */
    private byte isReg;
    private String key;

    @Override
    public Boolean asyncLoadData(ClubError requestErrorResult) {
        // Boxed, so a failure yields null rather than false.
        Boolean status = null;
        try {
            status = accountService.sendSms(sdkHeaderParams, mobile, isReg, key);
        } catch (MatrixException e) {
            e.printStackTrace();
            // Appending an empty string turns the error code into a String.
            processException(requestErrorResult, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestErrorResult, "33333", "网络异常，请稍后再试...");

            e.printStackTrace();
        }
        return status;
    }

    @Override
    public void onLoadSuccess(Boolean result, int requestTag) {
        // Stores the result and tag in the inherited fields before notifying the listener.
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
    public void executRequest(ActionCallbackListner<Boolean> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }


    public SendSmsApiService buildSendSmsParams(String mobile, byte isReg, String key) {
        this.mobile = mobile;
        this.isReg = isReg;
        this.key = key;
        // Returns this for chaining into executRequest.
        return this;
    }
}
