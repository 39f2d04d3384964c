/*
 * Saves a recipient name, address and phone through UserExGoodsService.saveaddr and reports the
 * Boolean outcome to a listener. The five-argument executRequest stores all values, then calls
 * executeNet. The one-argument form reuses the values already stored. On any exception
 * asyncLoadData fills the passed ClubError and returns null.
 */
package com.lenovo.club.app.service.imall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.imall.service.UserExGoodsService;

public class SaveAddressApi extends NetManager<Boolean> {

    private UserExGoodsService us = new UserExGoodsService();
    /**
     * Passed to saveaddr ahead of the name, address and phone; 0 until the five-argument
     * executRequest sets it.
     */
    private int type;
    private String user_name;
    private String address;
    private String phone;

    @Override
    public Boolean asyncLoadData(ClubError requestErrorResult) {
        try {
            return us.saveaddr(sdkHeaderParams, type, user_name, address, phone);
        } catch (MatrixException me) {
            // A MatrixException supplies a numeric code and Chinese message; other exceptions use
            // an empty code and their own message.
            processException(requestErrorResult, me.getFactor().getErrorCode() + "", me
                    .getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= " + me.getFactor().getErrorCode()
                    + " ;Error_cn" + me.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestErrorResult, "", e.getMessage());
        }
        // The failure result is null, not Boolean.FALSE, so a null here means the error fields
        // hold the reason.
        return null;
    }

    @Override
    public void onLoadSuccess(Boolean result, int requestTag) {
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
    public void executRequest(
            ActionCallbackListner<Boolean> resultListner) {
        this.resultListner = resultListner;
        // Sends the last stored type, name, address and phone; on a fresh instance that is 0 and
        // three nulls.
        executeNet();
    }

    public void executRequest(int type, String user_name, String address, String phone,
            ActionCallbackListner<Boolean> resultListner) {
        this.resultListner = resultListner;
        this.type = type;
        this.user_name = user_name;
        this.address = address;
        this.phone = phone;
        executeNet();
    }

}
