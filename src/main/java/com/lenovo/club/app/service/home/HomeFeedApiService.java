/*
 * Loads one page of the home feed from HomeService.feed, keyed by a code string plus page and
 * pageSize. buildRequestParams records all three and returns this. executRequest then stores the
 * listener and calls executeNet, asyncLoadData sends the stored values, and onLoadSuccess or
 * onLoadFailed forwards the outcome. Fetching another page needs a fresh buildRequestParams call
 * before the next executRequest.
 */
package com.lenovo.club.app.service.home;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.home.HomeFeed;
import com.lenovo.club.home.service.HomeService;

public class HomeFeedApiService extends NetManager<HomeFeed> {
    private int page;
    private int pageSize;
    /**
     * Null until buildRequestParams sets it.
     */
    private String code;
    private final HomeService service;

    public HomeFeedApiService() {
        service = new HomeService();
    }

    @Override
    public HomeFeed asyncLoadData(ClubError error) {
        try {
            // The feed is identified by code, and the page is selected by page and pageSize
            // exactly as the builder stored them.
            return service.feed(sdkHeaderParams, code, page, pageSize);
        } catch (MatrixException e) {
            e.printStackTrace();
            // The server code is turned into a String with "", and its message is passed along
            // with it.
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Any other exception gets an empty code and a generic message.
            processException(error, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void onLoadSuccess(HomeFeed result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    public HomeFeedApiService buildRequestParams(String code, int page, int pageSize) {
        this.code = code;
        this.page = page;
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<HomeFeed> resultListner) {
        // Stored before executeNet because onLoadSuccess and onLoadFailed dereference it.
        this.resultListner = resultListner;
        executeNet();
    }
}
