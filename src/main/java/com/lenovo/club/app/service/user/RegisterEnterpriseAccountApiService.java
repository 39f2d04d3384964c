/*
 * Registers an account, optionally as an enterprise user, through
 * AccountService.registerEnterpriseAccount and returns the resulting LoginInfo.
 * buildEnterpriseAccountParams stores the mobile, SMS code, password, enterprise details and key.
 * executRequest then stores the listener and runs executeNet, and asyncLoadData sends those values
 * with sdkHeaderParams. On success the LoginInfo and tag go to result and requestTag, and on
 * failure the error goes to requestErrorResult, before the listener is called.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.user.LoginInfo;
import com.lenovo.club.user.service.AccountService;

import java.util.Arrays;

/**
 * 注册企业账号
 */
public class RegisterEnterpriseAccountApiService extends NetManager<LoginInfo> {
    private AccountService accountService = new AccountService();
    private String mobile ;//手机号
    private String captcha ;//短信验证码
    /**
     * Held as a char array so its contents can be overwritten after the request; it is null until
     * the builder runs.
     */
    private char [] password ;//密码
    private byte isEnterprise ;//是否企业用户
    private String  enterpriseName ;//公司名称
    private String  enterpriseEmail ;//邮箱
    private String  enterpriseIdNumber ;//工号
    private String  key ;//发送短信的事务号

    @Override
    public LoginInfo asyncLoadData(ClubError error) {
        try {
            // A String copy of the password is built only for this call.
            LoginInfo loginInfo =accountService.registerEnterpriseAccount(sdkHeaderParams, mobile, captcha, new String(password) ,isEnterprise,enterpriseName,enterpriseEmail,enterpriseIdNumber,key);
            // Replaces every character with a space once the service has returned, so an
            // 8-character password becomes eight spaces in this array.
            Arrays.fill(password ,' ');
            return loginInfo;
        } catch (MatrixException ex) {
            ex.printStackTrace();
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
        this.resultListner = resultListner;
        executeNet();
    }

    public RegisterEnterpriseAccountApiService buildEnterpriseAccountParams(String mobile ,String captcha,String password,byte isEnterprise,String  enterpriseName, String  enterpriseEmail,String  enterpriseIdNumber,String  key) {
        this.mobile = mobile;
        this.captcha = captcha;
        // toCharArray throws NullPointerException when password is null, so a password must be
        // supplied.
        this.password = password.toCharArray();
        this.isEnterprise = isEnterprise;
        this.enterpriseName = enterpriseName;
        this.enterpriseEmail = enterpriseEmail;
        this.enterpriseIdNumber = enterpriseIdNumber;
        this.key = key;
        return this;
    }
}
