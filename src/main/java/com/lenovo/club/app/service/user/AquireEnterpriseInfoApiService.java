/*
 * Fetches enterprise information from AccountService and passes it to a callback. The shared SDK
 * header parameters are the only input. buildEnterpriseInfoParams sets nothing and just returns
 * this, so the call reads as the same build-then-execute chain the other services use. The success
 * hook keeps the result and tag, the failure hook keeps the error, and then each hook forwards to
 * the listener that executRequest stored before executeNet.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.user.EnterpriseInfo;
import com.lenovo.club.user.service.AccountService;

public class AquireEnterpriseInfoApiService extends NetManager<EnterpriseInfo> {

    private AccountService accountService;

    public AquireEnterpriseInfoApiService() {
        accountService = new AccountService();
    }

    @Override
    public EnterpriseInfo asyncLoadData(ClubError error) {
        try {
            return accountService.getEnterpriseInfo(sdkHeaderParams );
        } catch (MatrixException e) {
            e.printStackTrace();
            // Remote failures carry their own code and Chinese message; anything else becomes code
            // "33333". Both paths then return null.
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        }catch (Exception e){
            processException(error, "33333", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(EnterpriseInfo obj, int requestTag) {
        this.result = obj;
        this.requestTag = requestTag;
        resultListner.onSuccess(obj, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError error) {
        this.requestErrorResult = error;
        resultListner.onFailure(error);
    }

    public void executRequest(final ActionCallbackListner<EnterpriseInfo> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

    public AquireEnterpriseInfoApiService buildEnterpriseInfoParams(){
        return this;
    }
}
