/*
 * Fetches HomeAll header data through the two-argument HomeService.getHomeAll, which takes appid
 * and versionCode and, unlike the tab request, no type. buildParams sets both and returns this.
 * executRequest stores the listener and calls executeNet, asyncLoadData makes the call, and
 * onLoadSuccess or onLoadFailed relays the outcome to the listener.
 */
package com.lenovo.club.app.service.home;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.home.HomeAll;
import com.lenovo.club.home.service.HomeService;

public class HomeHeaderApiService extends NetManager<HomeAll> {
    private HomeService hs;
    private int appid;
    private int versionCode;

    public HomeHeaderApiService() {
        hs = new HomeService();
    }

    @Override
    public HomeAll asyncLoadData(ClubError error) {
        try {

            // Both ints are sent as 0 if buildParams was not called first.
            return hs.getHomeAll(sdkHeaderParams, appid, versionCode);
        } catch (MatrixException e) {
            e.printStackTrace();
            // The integer error code is made a String with "", and the message is taken from
            // getErrorMsgCn.
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Any other failure is reported with an empty code and a generic message.
            processException(error, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void onLoadSuccess(HomeAll result, int requestTag) {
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
    public void executRequest(ActionCallbackListner<HomeAll> resultListner) {
        // Stored before executeNet because onLoadSuccess and onLoadFailed both call through it.
        this.resultListner = resultListner;
        executeNet();
    }

    /**
     * Returns this so the call chains straight into executRequest.
     */
    public HomeHeaderApiService buildParams(int appid, int versionCode) {
        this.appid = appid;
        this.versionCode = versionCode;
        return this;
    }
}
