/*
 * Queries smart-life header types for an app id and version and delivers them to a listener.
 * buildRequestParams sets both values and returns this; executRequest stores the listener and
 * calls executeNet, and asyncLoadData passes the two values to querySmartLifeHeader. On a
 * MatrixException the code and message go into ClubError and to SDKLogger.debug, while other
 * exceptions get an empty code and a fixed network message. Neither path prints a stack trace, and
 * both return null.
 */
package com.lenovo.club.app.service.article;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.article.SmartLifeHeaderTypes;
import com.lenovo.club.article.service.ArticleService;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;

public class SmartLifeHeaderApiService extends NetManager<SmartLifeHeaderTypes> {
    private final ArticleService as = new ArticleService();
    /**
     * appId and version are both 0 until buildRequestParams sets them, and they keep their values
     * between requests.
     */
    private int appId;
    private int version;

    public SmartLifeHeaderApiService buildRequestParams(int appId, int version) {
        this.appId = appId;
        this.version = version;
        return this;
    }

    @Override
    public SmartLifeHeaderTypes asyncLoadData(ClubError clubError) {
        try {
            return as.querySmartLifeHeader(sdkHeaderParams, appId, version);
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
    public void onLoadSuccess(SmartLifeHeaderTypes result, int requestTag) {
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
    public void executRequest(ActionCallbackListner<SmartLifeHeaderTypes> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }
}
