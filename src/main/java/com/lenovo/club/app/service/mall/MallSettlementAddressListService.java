/*
 * Fetches one page of receiving or pick-up addresses for a shop and passes the SettlementAddress
 * page to a listener. buildRequestParams stores the shop, type and paging values, and
 * asyncLoadData sends them. executRequest sets the listener before executeNet because both
 * completion callbacks call it. Before any build, pageNum and pageSize are 0 and shopId and type
 * are null.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.settlement.SettlementAddress;
import com.lenovo.club.mall.service.SettlementService;

/**
 * 获取收货地址列表信息
 */
public class MallSettlementAddressListService extends NetManager<SettlementAddress> {
	public static final int TYPE_GETADDRESS = 1010;
	public static final int TYPE_GETADDRESS_SH = 1011;
	public static final int TYPE_GETADDRESS_SP = 1012;
    private SettlementService settlementService = new SettlementService();
    private String shopId; 
    private String type; //SH:收货地址 SP:自提地址
    /**
     * Kept as a long but narrowed to int when sent; values inside the int range pass unchanged,
     * for example 3L becomes 3.
     */
    private long pageNum;
    private int pageSize;
    @Override
    public SettlementAddress asyncLoadData(ClubError factor) {
        try {
            return settlementService.getAddressList(sdkHeaderParams, shopId, type, (int)pageNum, pageSize);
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
    public void onLoadSuccess(SettlementAddress result, int tag) {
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
    public void executRequest(ActionCallbackListner<SettlementAddress> callbackLinstner) {
        this.resultListner = callbackLinstner;
        executeNet();
    }
    
    /**
     * Overwrites all four fields on each call, so one instance can be rebuilt for the next page.
     * For example, pass pageNum 1 and then 2 with the same pageSize.
     */
    public MallSettlementAddressListService buildRequestParams(String shopId, String type, long pageNum, int pageSize) {
        this.shopId = shopId;
        this.type = type;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        return this;
    }
}
