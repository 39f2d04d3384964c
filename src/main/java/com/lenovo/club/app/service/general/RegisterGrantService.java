/*
 * Calls YanBaoService.registerGrant with a device id, an order code and a bindMat value, and
 * returns a GrantDTO. buildDelRequestParams stores those three values, and executRequest stores
 * the callback and runs executeNet. asyncLoadData sends the stored values. Failures are written
 * into requestErrorResult with a null return, and outcomes reach the listener through
 * onLoadSuccess and onLoadFailed.
 */
package com.lenovo.club.app.service.general;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.general.service.YanBaoService;
import com.lenovo.club.mall.beans.order.GrantDTO;

public class RegisterGrantService extends NetManager<GrantDTO> {

    private YanBaoService service;
    private String deviceId;
    private String orderCode;
    private String bindMat;

    public RegisterGrantService() {
        service = new YanBaoService();
    }

    @Override
    public GrantDTO asyncLoadData(ClubError requestErrorResult) {
        try {
            return service.registerGrant(sdkHeaderParams, deviceId, orderCode, bindMat);
        } catch (MatrixException e) {
            // Server errors keep their numeric code, converted to a string, and their Chinese
            // message. Both are also sent to the SDK debug log.
            processException(requestErrorResult, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn" + e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Other exceptions get an empty code and a generic network message, with no logging.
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
     * Stores the values without checks and returns this. It must run before executRequest, because
     * asyncLoadData reads these fields.
     */
    public RegisterGrantService buildDelRequestParams(String deviceId, String orderCode, String bindMat) {
        this.deviceId = deviceId;
        this.orderCode = orderCode;
        this.bindMat = bindMat;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<GrantDTO> callback) {
        this.resultListner = callback;
        executeNet();
    }
}
