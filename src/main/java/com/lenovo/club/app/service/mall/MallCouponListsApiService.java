/*
 * Queries SettlementService for a CouponListWrapper built from a shop id, a product info string,
 * an optional coupon token and a login name. buildGetCouponListsParams stores those four values,
 * and executRequest then keeps the listener and starts executeNet. asyncLoadData passes the values
 * in that order. Unlike its sibling services, it prints no stack traces, and it uses a
 * coupon-specific message for unexpected exceptions.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.settlement.CouponListWrapper;
import com.lenovo.club.mall.service.SettlementService;

/**
 * 商云可使用优惠券列表
 */
public class MallCouponListsApiService extends NetManager<CouponListWrapper>{

    /**
     * 供货商id
     **/
    private String shopId;
    /**
     * 商云商品信息字符串
     **/
    private String productListInfo;
    /**
     * 优惠券token 没有可传null
     **/
    private String couponToken;
    /**
     * 用户登录名
     **/
    private String loginName;

    /**
     * Created once in the constructor and reused for every request from this instance.
     */
    private SettlementService settlementService;

    public MallCouponListsApiService() {
        settlementService = new SettlementService();
    }

    @Override
    public CouponListWrapper asyncLoadData(ClubError requestErrorResult) {
        try {
            // The arguments are passed in the order shopId, productListInfo, couponToken,
            // loginName, which matches the builder's order.
            return  settlementService.getCouponList(sdkHeaderParams,shopId,productListInfo,couponToken,loginName);
        } catch (MatrixException e) {
            // Only the ClubError records the failure here, because no stack trace is printed on
            // either catch path.
            processException(requestErrorResult, e.getFactor().getErrorCode()+"" ,e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            //未知异常
            processException(requestErrorResult, "" ,"获取优惠券网络异常，请稍后再试...");
        }
        return  null;
    }

    @Override
    public void onLoadSuccess(CouponListWrapper obj, int requestTag) {
        this.result = obj;
        this.requestTag = requestTag;
        this.resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        this.resultListner.onFailure(requestErrorResult);
    }

    /**
     * Fields are overwritten on every call, so passing null clears a value kept from an earlier
     * request.
     */
    public MallCouponListsApiService buildGetCouponListsParams(String shopId, String productListInfo, String couponToken, String loginName){
        this.shopId = shopId;
        this.productListInfo = productListInfo;
        this.couponToken = couponToken;
        this.loginName = loginName;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<CouponListWrapper> resultListner){
        this.resultListner = resultListner;
        // Uses the fields set by the builder at the time the request runs.
        executeNet();
    }

}
