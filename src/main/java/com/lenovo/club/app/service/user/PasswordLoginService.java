/*
 * Logs in with an account and password through AccountService.login and passes the LoginResult to
 * a listener. buildParams stores pasrd, shopId and account, which asyncLoadData sends with
 * sdkHeaderParams once executRequest has stored the listener and started executeNet. The callbacks
 * only forward to the listener; neither result nor requestErrorResult is written here.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.user.LoginResult;
import com.lenovo.club.user.service.AccountService;

public class PasswordLoginService extends NetManager<LoginResult> {
    private AccountService service = new AccountService();
    /**
     * pasrd is held as a plain String and passed to login as the first argument after
     * sdkHeaderParams.
     */
    private String pasrd;
    private String shopId;
    private String account;

    @Override
    public LoginResult asyncLoadData(ClubError error) {
        try {
            return service.login(sdkHeaderParams, pasrd, shopId, account);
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
    public void onLoadSuccess(LoginResult loginResult, int requestTag) {
        resultListner.onSuccess(loginResult, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError error) {
        resultListner.onFailure(error);
    }

    @Override
    public void executRequest(ActionCallbackListner<LoginResult> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

    /**
     * The argument order is pasrd, shopId, account, the same order in which login receives them.
     */
    public PasswordLoginService buildParams(String pasrd, String shopId, String account) {
        this.pasrd = pasrd;
        this.shopId = shopId;
        this.account = account;
        return this;
    }
}
