/*
 * Logs in with a token and a certificate through AccountService.loginShanYan and returns the
 * LoginShanYan result. buildParams fills both values, executRequest keeps the listener and calls
 * executeNet, and asyncLoadData makes the call. On success the object and tag are stored in result
 * and requestTag before the listener hears of it; on failure the error goes to requestErrorResult
 * first.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.user.LoginShanYan;
import com.lenovo.club.user.service.AccountService;

/**
 * 闪验登录
 */
public class LoginShanYanApiService extends NetManager<LoginShanYan> {
    private AccountService accountService = new AccountService();
    private String token;
    private String identCertificate;

    @Override
    public LoginShanYan asyncLoadData(ClubError error) {
        try {
            // Both arguments are sent as buildParams set them, or null if it was never called.
            return accountService.loginShanYan(sdkHeaderParams, token, identCertificate);
        } catch (MatrixException ex) {
            ex.printStackTrace();
            processException(error, "" + ex.getFactor().getErrorCode(), ex.getFactor().getErrorMsgCn());
        } catch (Exception ex) {
            processException(error, "33333", "网络异常，请稍后再试...");
            ex.printStackTrace();
        }
        // Reached only after one of the catch blocks has filled error through processException.
        return null;
    }

    @Override
    public void onLoadSuccess(LoginShanYan loginShanYan, int requestTag) {
        result = loginShanYan;
        this.requestTag = requestTag;
        resultListner.onSuccess(loginShanYan, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError error) {
        requestErrorResult = error;
        resultListner.onFailure(error);
    }

    @Override
    public void executRequest(ActionCallbackListner<LoginShanYan> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

    public LoginShanYanApiService buildParams(String token,String identCertificate) {
        this.token = token;
        this.identCertificate = identCertificate;
        return this;
    }
}
