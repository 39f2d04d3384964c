/*
 * Cancels a user account through AccountService.logoutUser and returns its LogoutState. Callers
 * supply tgt, reason and loginName with buildLoginVerCodeParams, then executRequest stores the
 * listener and runs executeNet. asyncLoadData sends the three values with sdkHeaderParams. Success
 * records the state and tag in result and requestTag, and failure records the error in
 * requestErrorResult, before the listener is notified.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.user.LogoutState;
import com.lenovo.club.user.service.AccountService;

/**
 * 注销账号
 */
public class LogoutUserApiService extends NetManager<LogoutState> {
    private AccountService accountService = new AccountService();
    private String tgt ;
    private String  reason;
    private String  loginName;
    @Override
    public LogoutState asyncLoadData(ClubError error) {
        try {
            // Any of the three values left unset by the builder goes to the service as null.
            return accountService.logoutUser(sdkHeaderParams, tgt, reason, loginName);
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
    public void onLoadSuccess(LogoutState logoutInfo, int requestTag) {
        result = logoutInfo;
        this.requestTag = requestTag;
        resultListner.onSuccess(logoutInfo, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError error) {
        requestErrorResult = error;
        resultListner.onFailure(error);
    }

    @Override
    public void executRequest(ActionCallbackListner<LogoutState> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

    /**
     * Despite its name, this builder fills the three cancellation arguments, not login data, and
     * returns this so executRequest can be chained.
     */
    public LogoutUserApiService buildLoginVerCodeParams(String tgt ,String reason,String loginName) {
        this.tgt = tgt;
        this.reason = reason;
        this.loginName = loginName;
        return this;
    }
}
