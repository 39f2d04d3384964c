/*
 * Registers an account from a mobile number, captcha, password and key, and gives the resulting
 * LoginInfo to a callback listener. Callers set the four values with buildEnterpriseAccountParams
 * and then call executRequest, which stores the listener and starts executeNet. asyncLoadData
 * reads those fields, so they must be built first. On a MatrixException the server's error code
 * and Chinese message go to processException; any other exception gets a fixed code and message.
 * Either way null is returned.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.user.LoginInfo;
import com.lenovo.club.user.service.AccountService;

import java.util.Arrays;

public class RegisterNormalAccountApiService extends NetManager<LoginInfo> {

    private AccountService accountService;

    private String mobile;
    private String captcha;
    /**
     * Held as a char array so it can be overwritten after the request. It becomes a String only
     * for the service call.
     */
    private char[] password;
    private String key;

    public RegisterNormalAccountApiService() {
        accountService = new AccountService();
    }

    @Override
    public LoginInfo asyncLoadData(ClubError requestErrorResult) {
        LoginInfo loginInfo = null;
        try {
            loginInfo = accountService.registerNormalAccount(sdkHeaderParams, mobile, captcha, new String(password), key);
            // Clear the password once it has been sent
            Arrays.fill(password, ' ');
        } catch (MatrixException e) {
            e.printStackTrace();
            // Appending an empty string turns the error code into the String that processException
            // takes.
            processException(requestErrorResult, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestErrorResult, "33333", "网络异常，请稍后再试...");
            e.printStackTrace();
        }

        return loginInfo;
    }

    @Override
    public void onLoadSuccess(LoginInfo result, int requestTag) {
        // Stores the result and tag in the inherited fields before the listener is notified.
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
    public void executRequest(ActionCallbackListner<LoginInfo> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

    /**
     * 注册企業帳號
     *
     * @param mobile
     * @param captcha
     * @param password
     * @param key
     * @return
     */
    public RegisterNormalAccountApiService buildEnterpriseAccountParams(String mobile, String captcha, String password, String key) {
        this.mobile = mobile;
        this.captcha = captcha;
        // toCharArray throws a NullPointerException on a null password, so a password must be
        // passed.
        this.password = password.toCharArray();
        this.key = key;
        // Returns this so the call can be chained into executRequest.
        return this;
    }
}
