/*
 * Loads a list of recommendation entries from SigninService using only the shared SDK header
 * parameters, and follows the NetManager cycle. executRequest stores the callback and starts
 * executeNet, and asyncLoadData calls the service or records a ClubError. The onLoad methods keep
 * the outcome before notifying the callback. There are no request parameters, so no build step is
 * needed before executRequest.
 */
package com.lenovo.club.app.service.sign;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.general.signin.RecommendData;
import com.lenovo.club.general.signin.service.SigninService;

import java.util.List;

public class SigninRecommendApi extends NetManager<List<RecommendData>> {

    private SigninService signinService = new SigninService();

    @Override
    public List<RecommendData> asyncLoadData(ClubError requestError) {
        try {
            return signinService.recommendData(sdkHeaderParams);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(requestError,e.getFactor().getErrorCode()+"",e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= "+e.getFactor().getErrorCode()+" ;Error_cn"+e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Any failure other than MatrixException gets an empty error code and a fixed Chinese
            // message about the recommendation list.
            processException(requestError,"","获取达人推荐列表失败，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(List<RecommendData> obj, int reqTag) {
        this.result = obj;
        this.requestTag = reqTag;
        resultListner.onSuccess(obj,reqTag);
    }

    @Override
    public void onLoadFailed(ClubError exception) {
        this.requestErrorResult = exception;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<List<RecommendData>> callback) {
        this.resultListner = callback;
        executeNet();
    }

}
