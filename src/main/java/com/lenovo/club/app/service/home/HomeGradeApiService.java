/*
 * Submits a score through HomeService.setHomeGradeAdd and returns the HomeModule it answers with.
 * buildCheckMobileParams sets score and appid and returns this. executRequest stores the listener
 * and calls executeNet, asyncLoadData sends the two values, and the outcome reaches the listener
 * through onLoadSuccess or onLoadFailed.
 */
package com.lenovo.club.app.service.home;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.home.HomeModule;
import com.lenovo.club.home.service.HomeService;

public class HomeGradeApiService extends NetManager<HomeModule> {
    private HomeService homeService;
    private int score;
    /**
     * Starts at 1, so without a builder call the request goes out with appid 1 and score 0.
     */
    private int appid = 1;

    public HomeGradeApiService() {
        homeService = new HomeService();
    }

    @Override
    public HomeModule asyncLoadData(ClubError error) {
        try {
            return homeService.setHomeGradeAdd(sdkHeaderParams, score, appid);
        } catch (MatrixException e) {
            e.printStackTrace();
            // The server code is converted to a String with "" concatenation.
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Failures other than MatrixException use the fixed code "33333" rather than an empty
            // one.
            processException(error, "33333", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(HomeModule result, int requestTag) {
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
    public void executRequest(ActionCallbackListner<HomeModule> resultListner) {
        this.resultListner = resultListner;
        // The listener is assigned first because both callbacks dereference it.
        executeNet();
    }

    /**
     * Overwrites the default appid of 1 with whatever the caller passes, including 0.
     */
    public HomeGradeApiService buildCheckMobileParams(int score, int appid) {
        this.score = score;
        this.appid = appid;
        return this;
    }
}
