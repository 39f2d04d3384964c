/*
 * Asks the account service whether a given account exists and passes the AccountExistResult to a
 * callback. A caller chains buildParams(account) and then executRequest(listener). executRequest
 * stores the listener before calling executeNet, so the success and failure hooks have a target.
 * asyncLoadData makes the remote call, and each hook records the outcome in the inherited fields
 * before forwarding it to the listener.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.user.AccountExistResult;
import com.lenovo.club.user.service.AccountService;

public class AccountExistApiService extends NetManager<AccountExistResult> {

    private AccountService accountService;

    private String account;

    public AccountExistApiService() {
        accountService = new AccountService();
    }

    @Override
    public AccountExistResult asyncLoadData(ClubError error) {
        try {
            // account is whatever buildParams last set; without that call it is sent as null.
            return accountService.accountExist(sdkHeaderParams, account );
        } catch (MatrixException matrixException) {
            matrixException.printStackTrace();
            // Server errors keep their own numeric code and Chinese message, while any other
            // exception gets the fixed code "33333" and a generic network-error text; either way
            // the method falls through to return null.
            processException(error, matrixException.getFactor().getErrorCode() + "", matrixException.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(error, "33333", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public void onLoadSuccess(AccountExistResult obj, int requestTag) {
        this.result = obj;
        this.requestTag = requestTag;
        resultListner.onSuccess(obj, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError error) {
        this.requestErrorResult = error;
        resultListner.onFailure(error);
    }

    public void executRequest(final ActionCallbackListner<AccountExistResult> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }


    public AccountExistApiService buildParams(String account){
        this.account = account;
        return this;
    }

}
