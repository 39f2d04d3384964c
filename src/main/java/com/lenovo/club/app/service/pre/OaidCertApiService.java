/*
 * Fetches a PemResult from PreService.getOAIDPem, sending only the shared SDK header parameters
 * and no request-specific input. executRequest stores the listener and calls executeNet.
 * asyncLoadData performs the service call, and onLoadSuccess or onLoadFailed store the outcome and
 * forward it to that listener.
 */
package com.lenovo.club.app.service.pre;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.common.PemResult;
import com.lenovo.club.common.service.PreService;
import com.lenovo.club.commons.MatrixException;

public class OaidCertApiService extends NetManager<PemResult> {

    private final PreService service = new PreService();

    @Override
    public PemResult asyncLoadData(ClubError error) {
        // On any exception, the error is filled through processException and null is returned. A
        // MatrixException supplies its numeric code as a string (for example, 500 becomes "500").
        // Any other exception gives an empty code and a fixed message.
        try {
            return service.getOAIDPem(sdkHeaderParams);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(error, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(PemResult result, int requestTag) {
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
    public void executRequest(ActionCallbackListner<PemResult> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }
}
