/*
 * Sends an account and captcha to AccountService.verifyCaptcha and returns its VerifyResult.
 * buildParams stores both values before executRequest, which saves the listener and calls
 * executeNet. onLoadSuccess or onLoadFailed then keeps the outcome in the inherited fields and
 * passes it to the listener.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.user.VerifyResult;
import com.lenovo.club.user.service.AccountService;

/**
 * 校验图片验证码
 */
public class VerifyCaptchaApiService extends NetManager<VerifyResult> {

    private final AccountService service = new AccountService();
    private String account;
    /**
     * Each buildParams call replaces both fields, so a reused instance sends the latest pair.
     */
    private String captcha;

    @Override
    public VerifyResult asyncLoadData(ClubError error) {
        // On failure null is returned. error then holds either a MatrixException's code and
        // getErrorMsgCn text, or an empty code and a network-error message.
        try {
            return service.verifyCaptcha(sdkHeaderParams, account, captcha);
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
    public void onLoadSuccess(VerifyResult result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError error) {
        this.requestErrorResult = error;
        resultListner.onFailure(error);
    }

    @Override
    public void executRequest(ActionCallbackListner<VerifyResult> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

    public VerifyCaptchaApiService buildParams(String account, String captcha) {
        this.account = account;
        this.captcha = captcha;
        return this;
    }
}
