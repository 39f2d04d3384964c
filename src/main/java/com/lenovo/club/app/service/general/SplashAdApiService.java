/*
 * Requests the splash advertisement of a chosen type from CommonService.openAd.
 * buildDelRequestParams sets the type and returns this, so it can be chained before executRequest.
 * executRequest stores the listener and calls NetManager's executeNet, and the callbacks keep the
 * result or error on inherited fields and pass it to that listener.
 */
package com.lenovo.club.app.service.general;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.common.SplashAd;
import com.lenovo.club.common.service.CommonService;
import com.lenovo.club.commons.MatrixException;

public class SplashAdApiService extends NetManager<SplashAd> {
    private CommonService mCommonService = new CommonService();
    /**
     * Ad type passed to openAd; it stays 0, the int default, if buildDelRequestParams is never
     * called.
     */
    private int adType;

    @Override
    public SplashAd asyncLoadData(ClubError error) {
        try
        {
            return mCommonService.openAd(sdkHeaderParams,adType);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(error, "" + e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
        }catch (Exception e)
        {
            processException(error, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(SplashAd result, int requestTag) {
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
    public void executRequest(ActionCallbackListner<SplashAd> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

    public SplashAdApiService buildDelRequestParams(int adType){
        this.adType = adType;
        return this;
    }
}
