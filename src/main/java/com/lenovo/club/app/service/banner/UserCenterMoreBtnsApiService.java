/*
 * Fetches the user-center "more" button configuration through CommonService and passes it to a
 * listener the caller supplies. The request needs no parameters beyond the inherited headers, so
 * callers go straight to executRequest, which stores the listener and calls executeNet. If the
 * load throws, asyncLoadData prints the trace, records the error and returns null. The callbacks
 * record the outcome in inherited fields and forward it to the listener.
 */
package com.lenovo.club.app.service.banner;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.common.UserCenterMoreBtns;
import com.lenovo.club.common.service.CommonService;
import com.lenovo.club.commons.MatrixException;

public class UserCenterMoreBtnsApiService extends NetManager<UserCenterMoreBtns> {

    /**
     * A fresh CommonService is created for each instance of this class.
     */
    private CommonService apiService = new CommonService();

    @Override
    public UserCenterMoreBtns asyncLoadData(ClubError error) {
        try {
            // Only the inherited sdkHeaderParams goes with this request.
            return apiService.getUserCenterMoreConfig(sdkHeaderParams);
        } catch (MatrixException e) {
            e.printStackTrace();
            // The error code becomes a string through concatenation and is stored with the Chinese
            // message.
            processException(error, "" + e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Other exceptions are given an empty code and a fixed network-error message.
            processException(error, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(UserCenterMoreBtns result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        // resultListner is called directly, so it must be stored by executRequest first.
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<UserCenterMoreBtns> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }
}
