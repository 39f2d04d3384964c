/*
 * Requests a service-reservation link for one order from MallCompleteService. buildRequestParams
 * sets the order code and source, and executRequest stores the listener and calls executeNet.
 * asyncLoadData returns the fetched ServiceReservationLink, or null after recording the error. The
 * load callbacks copy the outcome onto inherited fields and notify the listener.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.ServiceReservationLink;
import com.lenovo.club.mall.service.MallCompleteService;

public class MallServiceReservationLinkApiService extends NetManager<ServiceReservationLink> {
    /**
     * Final, so each instance keeps the single MallCompleteService created with it.
     */
    private final MallCompleteService service = new MallCompleteService();
    private String orderCode;
    private String source;

    @Override
    public ServiceReservationLink asyncLoadData(ClubError requestErrorResult) {
        try {
            return service.getServiceReservationLink(sdkHeaderParams, orderCode, source);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(requestErrorResult, e.getFactor().getErrorCode()
                    + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Any exception other than MatrixException gets an empty code and a fixed Chinese
            // network-error message.
            processException(requestErrorResult, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(ServiceReservationLink result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    /**
     * Returns this so the call can be chained straight into executRequest.
     */
    public MallServiceReservationLinkApiService buildRequestParams(String orderCode, String source) {
        this.orderCode = orderCode;
        this.source = source;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<ServiceReservationLink> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

}
