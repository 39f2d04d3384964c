/*
 * Loads one page of the smart-life list through ArticleService's V3 query and reports the outcome
 * to a listener the caller supplies. buildRequestParams stores count, index and maxId, and
 * executRequest stores the listener before it calls the inherited executeNet. asyncLoadData sends
 * those fields, and on failure it records the error and returns null. The success and failure
 * callbacks record the outcome in inherited fields and then forward it to the stored listener.
 */
package com.lenovo.club.app.service.article;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.article.SmartLifeList;
import com.lenovo.club.article.service.ArticleService;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;

public class SmartLifeListV3ApiService extends NetManager< SmartLifeList> {

    private  final ArticleService as= new ArticleService();

    /**
     * The query takes these as count, index, maxId, and all three stay 0 unless buildRequestParams
     * sets them.
     */
    private int count;
    private int index;
    private long maxId;

    @Override
    public  SmartLifeList asyncLoadData(ClubError error) {
        try {
            return  as.querySmartLifeListV3(sdkHeaderParams,count,index, maxId);
        } catch (MatrixException e) {
            // The integer error code is turned into a string and stored in error together with the
            // Chinese message; the method then returns null.
            processException(error, "" + e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= "+e.getFactor().getErrorCode() +" ;Error_cn"+e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Any failure other than a MatrixException is given an empty code and a fixed
            // network-error message.
            processException(error, "", "网络异常，请稍后再试...");
        }
        return null;
    }

    @Override
    public void onLoadSuccess( SmartLifeList result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        // This call has no null check, so executRequest must set resultListner first.
        resultListner.onSuccess(result, requestTag);
    }
    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    /**
     * Returns this so a caller can write buildRequestParams(...).executRequest(listener).
     */
    public SmartLifeListV3ApiService buildRequestParams( int count,int index,long maxId) {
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
