/*
 * Fetches the captcha image for the forgot-password flow, keyed by randomKey, and hands the
 * ImgCodeResult to a callback listener. buildParams stores the key and must come before
 * executRequest, which stores the listener and starts executeNet. asyncLoadData sends the key with
 * the inherited sdkHeaderParams. Failures record either the server's code and message or a fixed
 * code and message through processException and return null.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.user.ImgCodeResult;
import com.lenovo.club.user.service.AccountService;

/**
 * 忘记密码获取验证码照片接口
 */
public class SendForgetImgCodeApiService extends NetManager<ImgCodeResult> {
    private AccountService accountService;

    /**
     * Set by buildParams; null until then, and it is sent as is.
     */
    private String randomKey;

    public SendForgetImgCodeApiService() {
        accountService = new AccountService();
    }

    @Override
    public ImgCodeResult asyncLoadData(ClubError requestErrorResult) {
        ImgCodeResult status = null;
        try {
            status = accountService.forgotImgCode(sdkHeaderParams, randomKey);
        } catch (MatrixException e) {
            e.printStackTrace();
            // The empty-string concatenation converts the error code to a String.
            processException(requestErrorResult, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestErrorResult, "33333", "网络异常，请稍后再试...");

            e.printStackTrace();
        }

        return status;
    }

    @Override
    public void onLoadSuccess(ImgCodeResult result, int requestTag) {
        // Keeps the result and tag in the inherited fields, then notifies the listener.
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
    public void executRequest(ActionCallbackListner<ImgCodeResult> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }


    public SendForgetImgCodeApiService buildParams(String randomKey) {
        // Returns this so executRequest can be chained.
        this.randomKey = randomKey;
        return this;
    }
}
