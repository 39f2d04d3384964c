/*
 * Binds a coupon to a member through MallService.cartBindCouponWithSource and marks the request
 * with a source string. The three public constants hold the named source values. buildParams fills
 * memberCode, couponId, source and code, then executRequest stores the listener and calls
 * executeNet(). asyncLoadData returns the BindCouponResult on success. On failure it writes the
 * MatrixException's code and message, or a fixed message for any other exception, into the
 * ClubError and returns null.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.cart.BindCouponResult;
import com.lenovo.club.mall.service.MallService;

public class MallCartBindCouponApiService extends NetManager<BindCouponResult> {

    private MallService mMallService = new MallService();

    private String memberCode;
    private String couponId;
    private String source;
    private String code;

    /**
     * buildParams accepts any string for source and does not compare it with these constants; they
     * are only the named choices.
     */
    public static String VALUE_CART = "Cart";//购物车
    public static String VALUE_GOODS_DETAIL = "GoodsDetail";//商详
    public static String VALUE_LIVE_ROOM = "LiveRoom";//直播


    @Override
    public BindCouponResult asyncLoadData(ClubError requestErrorStatus) {
        try {
            return mMallService.cartBindCouponWithSource(sdkHeaderParams, memberCode, couponId, source, code);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(requestErrorStatus, "" + e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestErrorStatus, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(BindCouponResult result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorStatus) {
        this.requestErrorResult = requestErrorStatus;
        resultListner.onFailure(requestErrorStatus);
    }


    /**
     * Sets all four fields at once, so each call fully replaces the previous binding parameters on
     * this instance.
     */
    public MallCartBindCouponApiService buildParams(String memberCode, String couponId, String source, String code) {
        this.memberCode = memberCode;
        this.couponId = couponId;
        this.source = source;
        this.code = code;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<BindCouponResult> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }
}
