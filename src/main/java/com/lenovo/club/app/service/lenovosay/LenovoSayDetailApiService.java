/*
 * Fetches one say article's detail by string id through LenovoSayService.showSayDetail and sends
 * the SayDetail to a listener. buildRequestParams holds the article id. executRequest saves the
 * listener and calls executeNet. asyncLoadData queries the service, and onLoadSuccess or
 * onLoadFailed deliver the outcome through the saved listener.
 */
package com.lenovo.club.app.service.lenovosay;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.lenovosay.SayDetail;
import com.lenovo.club.lenovosay.service.LenovoSayService;

public class LenovoSayDetailApiService extends NetManager<SayDetail> {
    /**
     * Kept as a String here, unlike the long id that DestroySayArticleApiService uses. It stays
     * null until buildRequestParams runs.
     */
    private String articleId;
    private LenovoSayService mService;


    public LenovoSayDetailApiService() {
        super();
        mService = new LenovoSayService();
    }



    @Override
    public SayDetail asyncLoadData(ClubError error) {
        try {
            // Returns null on failure. error holds the MatrixException's code and message, or an
            // empty code with a network-error message for any other exception.
            return mService.showSayDetail(sdkHeaderParams, articleId);
        } catch (MatrixException e) {
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
            // Debug log of the same code and message that processException stored, written in the
            // format "Error--:ErrorCode= <code> ;Error_cn<message>".
            SDKLogger.debug("Error--:ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn" + e.getFactor().getErrorMsgCn());

        } catch (Exception e) {
            processException(error, "", "网络异常，请稍后再试...");

        }
        return null;
    }

    @Override
    public void onLoadSuccess(SayDetail result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result,requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        this.resultListner.onFailure(requestErrorResult);
    }



    /**
     * Returns this so the call can be chained into executRequest.
     */
    public LenovoSayDetailApiService buildRequestParams(String articleId) {
         this.articleId = articleId;
        return this;
    }


    public void executRequest(ActionCallbackListner<SayDetail> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

}
