/*
 * Fetches poster data through CommonService and reports it to a listener the caller supplies. The
 * request sends only the inherited header parameters, so callers can call executRequest directly,
 * which stores the listener and then runs executeNet. On an exception asyncLoadData prints the
 * stack trace, records the error into error and returns null. The callbacks record the outcome in
 * inherited fields and forward it to the listener.
 */
package com.lenovo.club.app.service.banner;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.common.PosterData;
import com.lenovo.club.common.service.CommonService;
import com.lenovo.club.commons.MatrixException;

public class UserPosterApiService extends NetManager<PosterData> {

    /**
     * Each instance of this service creates its own CommonService.
     */
    private CommonService apiService = new CommonService();

    @Override
    public PosterData asyncLoadData(ClubError error) {
        try {
            // Only sdkHeaderParams is sent with this request.
            return apiService.getPoster(sdkHeaderParams);
        } catch (MatrixException e) {
            e.printStackTrace();
            // The error code is stringified by concatenation and stored in error together with the
            // Chinese message.
            processException(error, "" + e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Other exceptions get an empty code and a fixed network-error message.
            processException(error, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(PosterData result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        // executRequest must have stored resultListner first, since this call has no null check.
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<PosterData> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }
}
