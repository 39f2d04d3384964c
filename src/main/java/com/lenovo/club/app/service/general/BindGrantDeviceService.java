/*
 * Binds a grant to a device, identified by serial number and device type, through one
 * YanBaoService call. NetManager runs it. Call buildDelRequestParams first, then executRequest,
 * which keeps the listener and starts executeNet.
 */
package com.lenovo.club.app.service.general;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.general.service.YanBaoService;
import com.lenovo.club.mall.beans.order.GrantDTO;

public class BindGrantDeviceService extends NetManager<GrantDTO>{
    private YanBaoService service = new YanBaoService();
    /**
     * Stays null until buildDelRequestParams sets it, and is passed on unchecked.
     */
    private String sn;
    private String deviceType;

    @Override
    public GrantDTO asyncLoadData(ClubError error) {
        try {
            return service.bindGrantAtDevice(sdkHeaderParams,sn,deviceType);
        } catch (MatrixException e) {
            // Copies the service's numeric error code, as text, and its Chinese message into the
            // caller's ClubError.
            processException(error, "" + e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn" + e.getFactor().getErrorMsgCn());

        }catch (Exception e) {
            // Any other failure gets an empty code and a fixed network-error message.
            processException(error, "", "网络异常，请稍后再试...");
        }
        // Reached only after an exception, with error already filled in.
        return null;
    }

    @Override
    public void onLoadSuccess(GrantDTO dto, int rTag) {
        result = dto;
        requestTag = rTag;
        resultListner.onSuccess(dto, rTag);
    }

    @Override
    public void onLoadFailed(ClubError error) {
        requestErrorResult = error;
        resultListner.onFailure(requestErrorResult);
    }

    /**
     * Returns this so the call can be chained straight into executRequest.
     */
    public BindGrantDeviceService buildDelRequestParams(String sn, String deviceType) {
        this.sn = sn;
        this.deviceType = deviceType;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<GrantDTO> callbackListner) {
        // Must be set before executeNet, because both load callbacks dereference resultListner.
        resultListner = callbackListner;
        executeNet();
    }

}
