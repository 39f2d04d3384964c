/*
 * Asks the server to send the enterprise registration verification email and gives the Boolean
 * outcome to a callback listener. Only the inherited sdkHeaderParams are sent, so executRequest
 * can be called directly; it stores the listener and starts executeNet. Errors go to
 * processException with the server's code and message or with a fixed code and message, and null
 * is returned.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.user.service.AccountService;

/**
 * 企业账号注册发送验证邮件接口
 */
public class SendEmailApiService extends NetManager<Boolean> {

    private AccountService accountService;

    public SendEmailApiService() {
        accountService = new AccountService();
    }

    @Override
    public Boolean asyncLoadData(ClubError requestErrorResult) {
        // Boxed, so a failed call returns null rather than false.
        Boolean status = null;
        try {
            status = accountService.sendEnterpriseEmail(sdkHeaderParams);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(requestErrorResult, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestErrorResult, "33333", "网络异常，请稍后再试...");

            e.printStackTrace();
        }
        return status;
    }

    @Override
    public void onLoadSuccess(Boolean result, int requestTag) {
        // Stores the outcome and tag in the inherited fields before notifying the listener.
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


    /**
     * Sets nothing and returns this, so it chains like the other builders.
     */
    public SendEmailApiService buildSendSmsParams() {

        return this;
    }
}
