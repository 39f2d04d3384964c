/*
 * Fetches the user-center order button configuration through CommonService's
 * getUserCenterTwoConfig and reports it to a listener the caller supplies. The request carries
 * only the inherited header parameters, so no parameter setup is needed before executRequest.
 * executRequest stores the listener and calls executeNet. A thrown exception is printed and
 * recorded into error, and asyncLoadData then returns null. The callbacks record the outcome in
 * inherited fields before forwarding it.
 */
package com.lenovo.club.app.service.banner;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.common.UserCenterOrderBtns;
import com.lenovo.club.common.service.CommonService;
import com.lenovo.club.commons.MatrixException;

public class UserCenterOrdersBtnsApiService extends NetManager<UserCenterOrderBtns> {

    /**
     * Each instance holds its own CommonService.
     */
    private CommonService apiService = new CommonService();

    @Override
    public UserCenterOrderBtns asyncLoadData(ClubError error) {
        try {
            // No request fields exist; only sdkHeaderParams is passed.
            return apiService.getUserCenterTwoConfig(sdkHeaderParams);
        } catch (MatrixException e) {
            e.printStackTrace();
            // The integer code is made into a string by concatenation and stored with the Chinese
            // message.
            processException(error, "" + e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Non-Matrix failures get an empty code and a fixed network-error message.
            processException(error, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(UserCenterOrderBtns result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        // Relies on executRequest having set resultListner, since nothing checks it for null.
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<UserCenterOrderBtns> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }
}
