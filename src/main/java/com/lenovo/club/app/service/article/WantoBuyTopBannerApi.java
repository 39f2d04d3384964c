/*
 * Fetches the top banner data for the want-to-buy section through ArticleService and reports it to
 * a listener the caller supplies. The request sends only the inherited header parameters, so
 * buildRequestParams has nothing to set and simply returns this for chaining. executRequest stores
 * the listener, then calls executeNet. On failure asyncLoadData prints the stack trace, records
 * the error and returns null.
 */
package com.lenovo.club.app.service.article;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.article.WantoBuyTopAll;
import com.lenovo.club.article.service.ArticleService;
import com.lenovo.club.commons.MatrixException;

public class WantoBuyTopBannerApi extends NetManager<WantoBuyTopAll> {
    private ArticleService as;

    public WantoBuyTopBannerApi() {
        super();
        as = new ArticleService();
    }

    @Override
    public WantoBuyTopAll asyncLoadData(ClubError error) {
        try {
            // No paging or filter values are sent; the result depends only on sdkHeaderParams.
            return as.queryWantoBuyTopAll(sdkHeaderParams);
        } catch (MatrixException e) {
            e.printStackTrace();
            // The integer code is made a string by concatenation and stored in error with the
            // Chinese message.
            processException(error, "" + e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Any other failure gets an empty code and a fixed network-error message.
            processException(error, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(WantoBuyTopAll result,int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        // Requires executRequest to have stored resultListner first, since there is no null check.
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<WantoBuyTopAll> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

    public WantoBuyTopBannerApi buildRequestParams() {
        return this;
    }
}
