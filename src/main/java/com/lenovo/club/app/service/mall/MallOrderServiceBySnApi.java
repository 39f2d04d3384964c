/*
 * Looks up service information for a machine number through MallOrderService.getServiceBySn and
 * delivers the ServiceBySnResponse to a listener. buildRequestParams records machineNo and returns
 * this, and executRequest then saves the listener and runs executeNet. asyncLoadData sends the
 * lookup with sdkHeaderParams, and the callbacks store the outcome in inherited fields before
 * forwarding it.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.order.ServiceBySnResponse;
import com.lenovo.club.mall.service.MallOrderService;

public class MallOrderServiceBySnApi extends NetManager<ServiceBySnResponse> {
    private MallOrderService mService = new MallOrderService();
    /**
     * Sent unchanged as the lookup key; it is null until buildRequestParams sets it.
     */
    private String machineNo;


    @Override
    public ServiceBySnResponse asyncLoadData(ClubError e) {
        try {
            return mService.getServiceBySn(sdkHeaderParams, machineNo);

        } catch (MatrixException e1) {
            e1.printStackTrace();
            processException(e, e1.getFactor().getErrorCode() + "", e1.getFactor().getErrorMsgCn());
        } catch (Exception e1) {
            processException(e, "", "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5...");
            e1.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(ServiceBySnResponse result, int requestTag) {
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
     * Returns this so a call can chain into executRequest; it needs to run before that call.
     */
    public MallOrderServiceBySnApi buildRequestParams(String machineNo) {
        this.machineNo = machineNo;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<ServiceBySnResponse> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

}
