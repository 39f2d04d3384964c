/*
 * Fetches a ProtocolMapping from HomeService.getProtocolMapping using only the SDK header
 * parameters, so no request parameters need building. executRequest stores the listener and runs
 * NetManager's executeNet. onLoadSuccess and onLoadFailed save the result or ClubError on
 * inherited fields and forward it to that listener.
 */
package com.lenovo.club.app.service.general;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.home.ProtocolMapping;
import com.lenovo.club.home.service.HomeService;

public class WxMiniIdApiService extends NetManager<ProtocolMapping> {
    private HomeService homeService = new HomeService();

    @Override
    public ProtocolMapping asyncLoadData(ClubError error) {
        try
        {
            return homeService.getProtocolMapping(sdkHeaderParams);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(error, "" + e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
        }catch (Exception e)
        {
            processException(error, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        // Returned after either catch block, once error has been passed to processException.
        return null;
    }

    @Override
    public void onLoadSuccess(ProtocolMapping result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        // Needs resultListner to have been set by executRequest beforehand.
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<ProtocolMapping> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }
}
