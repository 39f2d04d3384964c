/*
 * Logs in by mobile number and SMS code through AccountService.loginVerCode, returning a
 * LoginInfo. The caller fills mobile, captcha and key with buildLoginVerCodeParams and then calls
 * executRequest; asyncLoadData passes those three with sdkHeaderParams. Success keeps the
 * LoginInfo and tag in result and requestTag, and failure keeps the ClubError in
 * requestErrorResult, each before the listener is called.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.user.LoginInfo;
import com.lenovo.club.user.service.AccountService;

/**
 * 验证码登录
 */
public class LoginVerCodeApiService extends NetManager<LoginInfo> {
    private AccountService accountService = new AccountService();
    private String mobile ;//手机号
    private String captcha ;//短信验证码
    private String key ;//发送事务号

    @Override
    public LoginInfo asyncLoadData(ClubError error) {
        try {
            return accountService.loginVerCode(sdkHeaderParams, mobile, captcha, key);
        } catch (MatrixException ex) {
            ex.printStackTrace();
            // A MatrixException carries the server's code and Chinese message into error; other
            // exceptions get code 33333 and a generic network-error message.
            processException(error, "" + ex.getFactor().getErrorCode(), ex.getFactor().getErrorMsgCn());
        } catch (Exception ex) {
            processException(error, "33333", "网络异常，请稍后再试...");
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(LoginInfo loginInfo, int requestTag) {
        result = loginInfo;
        this.requestTag = requestTag;
        resultListner.onSuccess(loginInfo, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError error) {
        requestErrorResult = error;
        resultListner.onFailure(error);
    }

    @Override
    public void executRequest(ActionCallbackListner<LoginInfo> resultListner) {
        // Assigned before executeNet because both callbacks dereference resultListner.
        this.resultListner = resultListner;
        executeNet();
    }

    public LoginVerCodeApiService buildLoginVerCodeParams(String mobile ,String captcha ,String key) {
        this.mobile = mobile;
        this.captcha = captcha;
        this.key = key;
        return this;
    }
}
