/*
 * Looks up an account's third-party binding info through BindThirdService.bindInfo and gives the
 * ThirdAccountInfo to a callback listener. The builder, named buildSendSmsParams here, stores the
 * account and must be called before executRequest. executRequest stores the listener and starts
 * executeNet. A MatrixException sends the server's code and Chinese message to processException,
 * any other exception a fixed code and message. Both return null.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.user.ThirdAccountInfo;
import com.lenovo.club.user.service.BindThirdService;

/**
 * 用户获取三方绑定账号的信息
 */
public class ThirdAccountInfoService extends NetManager<ThirdAccountInfo> {

    private BindThirdService accountService;

    public ThirdAccountInfoService() {
        accountService = new BindThirdService();
    }

    /**
     * Filled only by the builder and passed to bindInfo unchanged, null included.
     */
    private String account;

    @Override
    public ThirdAccountInfo asyncLoadData(ClubError requestErrorResult) {
        ThirdAccountInfo accountInfo = null;
        try {

            accountInfo = accountService.bindInfo(sdkHeaderParams, account);
        } catch (MatrixException e) {
            e.printStackTrace();
            // Appending an empty string converts the error code to a String.
            processException(requestErrorResult, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestErrorResult, "33333", "网络异常，请稍后再试...");

            e.printStackTrace();
        }
        return accountInfo;
    }

    @Override
    public void onLoadSuccess(ThirdAccountInfo result, int requestTag) {
        // Keeps the result and tag in the inherited fields before notifying the listener.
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
    public void executRequest(ActionCallbackListner<ThirdAccountInfo> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }


    public ThirdAccountInfoService buildSendSmsParams(String account) {
        this.account = account;
        // Returns this so executRequest can be chained.
        return this;
    }
}
