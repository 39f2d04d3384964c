/*
 * Loads a page of the smart-life list and delivers it to a listener. buildRequestParams sets
 * count, index and maxId and returns this. executRequest stores the listener and calls executeNet,
 * and asyncLoadData passes the three values to querySmartLifeList in that order. Failures fill
 * ClubError, log MatrixException details at debug level, and return null; onLoadSuccess keeps the
 * result and tag before forwarding them.
 */
package com.lenovo.club.app.service.article;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.article.SmartLifeList;
import com.lenovo.club.article.service.ArticleService;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;

public class SmartLifeListApiService extends NetManager<SmartLifeList> {
    private final ArticleService as = new ArticleService();
    /**
     * count, index and maxId start at 0 and keep their values between requests, so a second
     * executRequest without buildRequestParams sends the same three values again.
     */
    private int count;
    private int index;
    private long maxId;

    public SmartLifeListApiService buildRequestParams(int count, int index, long maxId) {
        this.count = count;
        this.index = index;
        this.maxId = maxId;
        return this;
    }

    @Override
    public SmartLifeList asyncLoadData(ClubError clubError) {
        try {
            return as.querySmartLifeList(sdkHeaderParams, count, index, maxId);
        } catch (MatrixException e) {
            processException(clubError, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());

            SDKLogger.debug("Error--:ErrorCode= " + e.getFactor().getErrorCode()
                    + " ;Error_cn" + e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(clubError, "", "网络异常，请稍后再试...");
        }
        return null;
    }

    @Override
    public void onLoadSuccess(SmartLifeList result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError error) {
        requestErrorResult = error;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<SmartLifeList> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }
}
