/*
 * Loads one page of the smart-life list through ArticleService's V2 query and reports the result
 * or error to a listener the caller supplies. The caller sets count, index and maxId with
 * buildRequestParams, then calls executRequest, which stores the listener and calls the inherited
 * executeNet. asyncLoadData reads the three paging fields when it runs. onLoadSuccess and
 * onLoadFailed record the outcome in inherited fields and pass it on to the stored listener.
 */
package com.lenovo.club.app.service.article;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.article.SmartLifeList;
import com.lenovo.club.article.service.ArticleService;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;

public class SmartLifeListV2ApiService extends NetManager< SmartLifeList> {

    private  final ArticleService as= new ArticleService();

    /**
     * These paging values stay 0 unless buildRequestParams sets them, and they reach the query in
     * the order count, index, maxId.
     */
    private int count;
    private int index;
    private long maxId;

    @Override
    public  SmartLifeList asyncLoadData(ClubError error) {
        try {
            return  as.querySmartLifeListV2(sdkHeaderParams,count,index, maxId);
        } catch (MatrixException e) {
            // The numeric error code becomes a string by concatenation with an empty string and is
            // stored in error with its Chinese message; control then falls through to return null.
            processException(error, "" + e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= "+e.getFactor().getErrorCode() +" ;Error_cn"+e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Any other failure is stored with an empty code and a fixed network-error message.
            processException(error, "", "网络异常，请稍后再试...");
        }
        return null;
    }

    @Override
    public void onLoadSuccess( SmartLifeList result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        // The listener is used without a null check, so executRequest must have stored it before
        // this callback runs.
        resultListner.onSuccess(result, requestTag);
    }
    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    /**
     * Returning this lets the call chain straight into executRequest.
     */
    public SmartLifeListV2ApiService buildRequestParams( int count,int index,long maxId) {
        this.count=count;
        this.index=index;
        this.maxId=maxId;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner< SmartLifeList> resultListner) {
        this.resultListner=resultListner;
        executeNet();
    }
}
