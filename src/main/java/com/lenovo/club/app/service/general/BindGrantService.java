/*
 * Wraps YanBaoService.bindGrant. buildParams stores a serial, a sub-order, a device type and a
 * bindMat string, and executRequest stores the callback and runs executeNet. asyncLoadData then
 * sends those stored fields and produces a GrantDTO. Errors are recorded in requestErrorResult
 * with a null return, and success or failure is passed to the stored listener.
 */
package com.lenovo.club.app.service.general;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.general.service.YanBaoService;
import com.lenovo.club.mall.beans.order.GrantDTO;

public class BindGrantService extends NetManager<GrantDTO> {

    private YanBaoService service;
    private String sn;
    private String subOrder;
    private String deviceType;
    private String bindMat;

    public BindGrantService() {
        service = new YanBaoService();
    }

    @Override
    public GrantDTO asyncLoadData(ClubError requestErrorResult) {
        try {
            return service.bindGrant(sdkHeaderParams, sn, subOrder, deviceType, bindMat);
        } catch (MatrixException e) {
            // MatrixException carries a server error code and a Chinese message. Both are recorded
            // for the failure callback and also written to the SDK debug log.
            processException(requestErrorResult, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn" + e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Any other exception is reported with an empty code and a generic network message,
            // and it is not logged.
            processException(requestErrorResult, "", "网络异常，请稍后再试...");
        }
        return null;
    }

    @Override
    public void onLoadSuccess(GrantDTO data, int requestTag) {
        result = data;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError errorResult) {
        requestErrorResult = errorResult;
        resultListner.onFailure(requestErrorResult);
    }

    /**
     * No validation is done, so null values are passed through unchanged to bindGrant. Returns
     * this for chaining into executRequest.
     */
    public BindGrantService buildParams(String sn, String subOrder, String deviceType, String bindMat) {
        this.sn = sn;
        this.subOrder = subOrder;
        this.deviceType = deviceType;
        this.bindMat = bindMat;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<GrantDTO> callback) {
        this.resultListner = callback;
        executeNet();
    }
}
