/*
 * Gets a UserTgt from AccountService.userTgt for a mobile, captcha and key.
 * buildLoginVerCodeParams sets all three, then executRequest saves the listener and runs
 * executeNet. The outcome goes through onLoadSuccess, which keeps result and requestTag, or
 * onLoadFailed, which keeps the error; both forward it to the listener.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.user.UserTgt;
import com.lenovo.club.user.service.AccountService;

/**
 * 验证码登录获取TGT
 */
public class UserTgtApiService extends NetManager<UserTgt> {

    private final AccountService service = new AccountService();
    private String mobile;
    private String captcha;
    /**
     * All three strings stay null if executRequest runs without buildLoginVerCodeParams.
     */
    private String key;

    @Override
    public UserTgt asyncLoadData(ClubError error) {
        // Any failure returns null after filling error. A MatrixException gives its code and
        // getErrorMsgCn text; other exceptions give an empty code and a network-error message.
        try {
            return service.userTgt(sdkHeaderParams, mobile, captcha, key);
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
    public void onLoadSuccess(UserTgt result, int requestTag) {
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
    public void executRequest(ActionCallbackListner<UserTgt> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

    public UserTgtApiService buildLoginVerCodeParams(String mobile, String captcha, String key) {
        this.mobile = mobile;
        this.captcha = captcha;
        this.key = key;
        return this;
    }
}
