/*
 * Serves two cart coupon requests that both return a CartItemCouponsWrapper, and urlTag chooses
 * between them: fetching the coupons available for a cart item, or choosing goods for a coupon.
 * Each builder sets urlTag together with its own parameters. executRequest copies urlTag into the
 * inherited requestTag before executeNet(). Errors go into the ClubError, and asyncLoadData then
 * returns null.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.cart.CartItemCouponsWrapper;
import com.lenovo.club.mall.service.MallService;

public class MallCartCouponListApiService extends NetManager<CartItemCouponsWrapper> {

    /**
     * These values, 11 and 12 in hex, are also copied into requestTag, so they must stay distinct.
     */
    public static final int DIALOG_GET_COUPON_LIST = 0x0b;
    public static final int DIALOG_CHOOSE_GOODS_BY_COUPON = 0x0c;

    private MallService mMallService = new MallService();

    /**
     * Starts at the list request, so an instance run without any builder call fetches coupons with
     * a null cartItemId.
     */
    private int urlTag = DIALOG_GET_COUPON_LIST;

    //1.获取可用优惠券列表
    private String cartItemId;

    //2.点击优惠券，筛选出商品
    private String itemId;
    private boolean checked;


    @Override
    public CartItemCouponsWrapper asyncLoadData(ClubError requestErrorStatus) {
        try {
            // Only the two known tags reach the service; any other urlTag value writes a parameter
            // error into the ClubError and falls through to return null.
            if (DIALOG_GET_COUPON_LIST == urlTag) {
                return mMallService.getCartItemCoupons(sdkHeaderParams, cartItemId);
            } else if (DIALOG_CHOOSE_GOODS_BY_COUPON == urlTag) {
                return mMallService.chooseGoodsForCoupon(sdkHeaderParams, itemId, checked, cartItemId);
            } else {
                processException(requestErrorStatus, "", "请求参数错误，没有区分类型,urlTag没有初始化...");
            }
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
    public void onLoadSuccess(CartItemCouponsWrapper result, int requestTag) {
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
     * Leaves itemId and checked as an earlier buildChooseGoods set them; the list request does not
     * read either one.
     */
    public MallCartCouponListApiService buildGetListParams(String cartItemId) {
        this.urlTag = DIALOG_GET_COUPON_LIST;
        this.cartItemId = cartItemId;
        return this;
    }

    /**
     * cartItemId is shared with the list request, so this replaces the value set by
     * buildGetListParams.
     */
    public MallCartCouponListApiService buildChooseGoods(String itemId, boolean checked, String cartItemId) {
        this.urlTag = DIALOG_CHOOSE_GOODS_BY_COUPON;
        this.itemId = itemId;
        this.checked = checked;
        this.cartItemId = cartItemId;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<CartItemCouponsWrapper> resultListner) {
        this.resultListner = resultListner;
        // requestTag reflects whichever builder ran last before executing; for example,
        // buildChooseGoods followed by executRequest sets it to 12.
        this.requestTag = urlTag;
        executeNet();
    }
}
