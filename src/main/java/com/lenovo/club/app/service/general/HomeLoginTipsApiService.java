/*
 * Fetches LoginTips for the home page from CommonService, optionally for a given page type.
 * buildDelRequestParams sets pageType, and executRequest stores the callback and calls executeNet.
 * asyncLoadData uses that field to choose which getLoginTips overload to call. The response or the
 * recorded error is delivered to the stored listener.
 */
package com.lenovo.club.app.service.general;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.common.LoginTips;
import com.lenovo.club.common.service.CommonService;
import com.lenovo.club.commons.MatrixException;

/**
 *      首页浮层提示服务
 */
public class HomeLoginTipsApiService extends NetManager<LoginTips> {

    private CommonService mCommonService;
    /**
     * 0, the default when it is never set, selects the overload without a page type.
     */
    private int pageType;

    public HomeLoginTipsApiService() {
        mCommonService = new CommonService();
    }

    @Override
    public LoginTips asyncLoadData(ClubError requestErrorResult) {
        try {
            // For example, pageType 0 calls getLoginTips(headers), while pageType 3 calls
            // getLoginTips(headers, 3). Negative values also take the second branch.
            if (pageType == 0) {
                return mCommonService.getLoginTips(sdkHeaderParams);
            } else {
                return mCommonService.getLoginTips(sdkHeaderParams, pageType);
            }
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(requestErrorResult, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestErrorResult, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(LoginTips data, int requestTag) {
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
    public void executRequest(final ActionCallbackListner<LoginTips> callback) {
        resultListner = callback;
        executeNet();
    }

    /**
     * Only sets pageType and returns this. Pass 0 to get the request without a page type.
     */
    public HomeLoginTipsApiService buildDelRequestParams(int pageType) {
        this.pageType = pageType;
        return this;
    }
}
