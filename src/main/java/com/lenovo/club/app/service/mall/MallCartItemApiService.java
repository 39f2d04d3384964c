/*
 * Runs four cart operations that all return a CartResult, and urlTag selects the operation:
 * loading the cart, checking an item, deleting an item, or updating an item's quantity. Each build
 * method first calls resetParams() to clear values left by an earlier build, then sets urlTag and
 * only the fields its operation needs. executRequest copies urlTag into requestTag and calls
 * executeNet(). asyncLoadData dispatches on urlTag to the matching MallService call; on any
 * exception it writes an error into the given ClubError and returns null.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.CartResult;
import com.lenovo.club.mall.service.MallService;

public class MallCartItemApiService extends NetManager<CartResult> {

    /**
     * The values 0x0b, 0x0d, 0x0e and 0x0f (11, 13, 14 and 15) also become requestTag, so they
     * must stay distinct from one another.
     */
    public static final int LLENOVO_MALL_CART_GET = 0x0b;
    public static final int LLENOVO_MALL_CART_ITEM_DELETE = 0x0d;
    public static final int LLENOVO_MALL_CART_ITEM_UPDATE = 0x0e;
    public static final int LLENOVO_MALL_CART_ITEM_CHECK = 0x0f;

    private int urlTag = LLENOVO_MALL_CART_GET;
    private MallService mMallService = new MallService();

    private String itemId;
    private int count;
    /**
     * A boxed Boolean, passed as-is to checkItem; it is null on a fresh instance and becomes true
     * after resetParams.
     */
    private Boolean active;

    @Override
    public CartResult asyncLoadData(ClubError requestErrorStatus) {
        try {
            // Tags are tested in the order get, check, delete, update; an unknown urlTag records a
            // parameter error instead of calling the service, and the method then returns null.
            if (LLENOVO_MALL_CART_GET == urlTag) {
                return mMallService.getCart(sdkHeaderParams);
            } else if (LLENOVO_MALL_CART_ITEM_CHECK == urlTag) {
                return mMallService.checkItem(sdkHeaderParams, itemId, active);
            } else if (LLENOVO_MALL_CART_ITEM_DELETE == urlTag) {
                return mMallService.deleteItemCart(sdkHeaderParams, itemId);
            } else if (LLENOVO_MALL_CART_ITEM_UPDATE == urlTag) {
                return mMallService.udpateItemQuantity(sdkHeaderParams, itemId, count);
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
    public void onLoadSuccess(CartResult result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorStatus) {
        this.requestErrorResult = requestErrorStatus;
        resultListner.onFailure(requestErrorStatus);
    }

    @Override
    public void executRequest(ActionCallbackListner<CartResult> resultListner) {
        this.resultListner = resultListner;
        this.requestTag = urlTag;
        executeNet();
    }


    /**
     * Keeps values from one build out of the next request. For example, after
     * buildCartItemUpdateCount("a", 3), a following buildGetCartParams leaves count at 0, itemId
     * null and active true.
     */
    private void resetParams() {
        this.urlTag = LLENOVO_MALL_CART_GET;
        this.active = true;
        this.count = 0;
        this.itemId = null;
    }

    public MallCartItemApiService buildGetCartParams() {
        resetParams();
        this.urlTag = LLENOVO_MALL_CART_GET;
        return this;
    }


    /**
     * active is forwarded to checkItem as given, so a null argument reaches the service as null
     * rather than the reset value of true.
     */
    public MallCartItemApiService buildCartItemCheckParams(String itemId, Boolean active) {
        resetParams();
        this.urlTag = LLENOVO_MALL_CART_ITEM_CHECK;
        this.itemId = itemId;
        this.active = active;
        return this;
    }

    public MallCartItemApiService buildCartItemDeleteParams(String itemId) {
        resetParams();
        this.urlTag = LLENOVO_MALL_CART_ITEM_DELETE;
        this.itemId = itemId;
        return this;
    }

    /**
     * count is forwarded unchanged to udpateItemQuantity; nothing here checks it for zero or
     * negative values.
     */
    public MallCartItemApiService buildCartItemUpdateCount(String itemId, int count) {
        resetParams();
        this.urlTag = LLENOVO_MALL_CART_ITEM_UPDATE;
        this.itemId = itemId;
        this.count = count;
        return this;
    }


}
