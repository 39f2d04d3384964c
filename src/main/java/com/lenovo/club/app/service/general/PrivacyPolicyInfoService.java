/*
 * Requests PrivacyPolicyInfo from CommonService using only the shared SDK header parameters.
 * executRequest stores the callback and starts executeNet. asyncLoadData performs the call,
 * recording any error in requestErrorResult and returning null. onLoadSuccess and onLoadFailed
 * store the outcome and forward it to the listener.
 */
package com.lenovo.club.app.service.general;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.common.PrivacyPolicyInfo;
import com.lenovo.club.common.service.CommonService;
import com.lenovo.club.commons.MatrixException;

/**
 * 获取隐私弹窗
 */
public class PrivacyPolicyInfoService extends NetManager<PrivacyPolicyInfo> {

    /**
     * Created once in the constructor and final, so every request from this instance uses the same
     * CommonService.
     */
    private final CommonService mCommonService;

    public PrivacyPolicyInfoService() {
        mCommonService = new CommonService();
    }

    @Override
    public PrivacyPolicyInfo asyncLoadData(ClubError requestErrorResult) {
        try {
            // Takes no request parameters, so no build step is needed before executRequest.
            return mCommonService.getPrivacyPolicyInfo(sdkHeaderParams);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(requestErrorResult, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Non-SDK failures get an empty code and a generic network message.
            processException(requestErrorResult, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(PrivacyPolicyInfo data, int requestTag) {
        result = data;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError errorResult) {
        requestErrorResult = errorResult;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(final ActionCallbackListner<PrivacyPolicyInfo> callback) {
        resultListner = callback;
        executeNet();
    }
}
