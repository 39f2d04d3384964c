/*
 * Sends a personal-customization change for an order item through PersonCustomUpdateService and
 * reports a CustomizeChangeResponse. buildRequestParams fills the order code, item id, operation
 * type and PTword. executRequest then stores the listener and starts the inherited network flow.
 * The callbacks record the outcome in NetManager's fields before notifying the listener.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.order.CustomizeChangeResponse;
import com.lenovo.club.mall.service.PersonCustomUpdateService;

/**
 * 个人定制更新请求封装类
 */
public class UpdatePersonalCustomService extends NetManager<CustomizeChangeResponse> {
    private final PersonCustomUpdateService service = new PersonCustomUpdateService();
    private String orderCode;
    private String orderItemId;
    private String operateType;
    /**
     * PTPicCode, PTurl, PTCode, picChangeType, picName and customCutUrl are not set anywhere in
     * this class, so they reach the service as null.
     */
    private String PTword;
    private String PTPicCode;
    private String PTurl;
    private String PTCode;
    private String picChangeType;
    private String picName;
    private String customCutUrl;

    /**
     * Arguments follow the service call's order, which puts picChangeType and picName before
     * PTPicCode, unlike the field order; check that order when adding a value. A failure yields
     * null with requestErrorResult filled: a MatrixException gives its code and Chinese message,
     * any other exception gives an empty code with a generic network-error text.
     */
    @Override
    public CustomizeChangeResponse asyncLoadData(ClubError requestErrorResult) {
        try {
            return service.updatePersonalCustom(sdkHeaderParams, orderCode, orderItemId, operateType,PTword,
                    picChangeType,picName,PTPicCode,PTurl,PTCode,customCutUrl);
        } catch (MatrixException e) {
            e.printStackTrace();
            this.processException(requestErrorResult, "" + e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
        } catch (Exception e1) {
            this.processException(requestErrorResult, "", "网络异常，请稍后再试...");
            e1.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(CustomizeChangeResponse result, int requestTag) {
        super.result = result;
        super.requestTag = requestTag;
        this.resultListner.onSuccess(result,requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        super.requestErrorResult = requestErrorResult;
        this.resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<CustomizeChangeResponse> resultListner) {
        this.resultListner = resultListner;
        this.executeNet();
    }

    /**
     * Returns this so the call can be chained straight into executRequest.
     */
    public UpdatePersonalCustomService buildRequestParams(String orderCode, String orderItemId, String operateType,
                                                          String PTword) {
        this.orderCode=orderCode;
        this.orderItemId=orderItemId;
        this.operateType=operateType;
        this.PTword=PTword;
        return this;
    }
}
