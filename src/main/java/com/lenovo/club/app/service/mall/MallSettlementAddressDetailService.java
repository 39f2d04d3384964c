/*
 * Loads the detail of one receiving address, chosen by shopId, type and id, and passes the
 * SettlementAddressDetail to a listener. buildRequestParams stores the three values that
 * asyncLoadData later reads. executRequest records the listener before calling executeNet, because
 * onLoadSuccess and onLoadFailed call it directly.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.settlement.SettlementAddressDetail;
import com.lenovo.club.mall.service.SettlementService;

/**
 * 获取收货地址详细信息
 */
public class MallSettlementAddressDetailService extends NetManager<SettlementAddressDetail> {
    private SettlementService settlementService = new SettlementService();
    private String id;
    private String shopId;
    private String type;
    @Override
    public SettlementAddressDetail asyncLoadData(ClubError factor) {
        try {
            // The service takes shopId, type, id in that order, which differs from the order the
            // fields are declared in. A failure of either kind records its code and message in
            // factor and gives null.
            return settlementService.getAddressDetail(sdkHeaderParams, shopId, type, id);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(factor, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(factor, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }
    @Override
    public void onLoadSuccess(SettlementAddressDetail result, int tag) {
        this.result = result;
        this.requestTag = tag;
        this.resultListner.onSuccess(result, tag);
    }
    @Override
    public void onLoadFailed(ClubError error) {
        this.requestErrorResult = error;
        this.resultListner.onFailure(error);
    }
    @Override
    public void executRequest(ActionCallbackListner<SettlementAddressDetail> callbackLinstner) {
        this.resultListner = callbackLinstner;
        executeNet();
    }
    
    /**
     * Parameters arrive as shopId, type, id, the same order the service call uses. Nothing is
     * validated here, so null or empty values are passed on unchanged.
     */
    public MallSettlementAddressDetailService buildRequestParams(String shopId,String type,String id){
        this.shopId = shopId;
        this.type = type;
        this.id = id;
        return this;
    }
}
