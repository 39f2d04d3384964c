/*
 * Loads one page of the home feed as HomeFeedV2 through HomeService.feedPage, using a code string
 * and page and pageSize. buildRequestParams stores these and returns this for chaining.
 * executRequest records the listener and calls executeNet, asyncLoadData issues the request, and
 * onLoadSuccess or onLoadFailed delivers the result or error to the listener.
 */
package com.lenovo.club.app.service.home;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.home.HomeFeedV2;
import com.lenovo.club.home.service.HomeService;

public class HomeFeedV2ApiService extends NetManager<HomeFeedV2> {
    private int page;
    private int pageSize;
    /**
     * Stays null until buildRequestParams is called.
     */
    private String code;
    private final HomeService service;

    public HomeFeedV2ApiService() {
        service = new HomeService();
    }

    @Override
    public HomeFeedV2 asyncLoadData(ClubError error) {
        try {
            // Sends whatever values the last buildRequestParams call stored; page and pageSize
            // default to 0.
            return service.feedPage(sdkHeaderParams, code, page, pageSize);
        } catch (MatrixException e) {
            e.printStackTrace();
            // A MatrixException code is turned into a String by concatenating it with "".
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Failures other than MatrixException are reported with an empty code.
            processException(error, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void onLoadSuccess(HomeFeedV2 result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    public HomeFeedV2ApiService buildRequestParams(String code, int page, int pageSize) {
        this.code = code;
        this.page = page;
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<HomeFeedV2> resultListner) {
        // Must be set before executeNet, since both callbacks use it.
        this.resultListner = resultListner;
        executeNet();
    }
}
