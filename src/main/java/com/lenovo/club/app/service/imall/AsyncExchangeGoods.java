/*
 * Requests the exchange of one item through UserExGoodsService.exGoods and returns a GoodsDetail
 * to a listener. exGoods stores the listener and item id, then calls executeNet. The overridden
 * executRequest only records the listener. A MatrixException is reported with its own code and
 * Chinese message. Other exceptions share one fixed code. Both paths make asyncLoadData return
 * null.
 */
package com.lenovo.club.app.service.imall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.imall.bean.GoodsDetail;
import com.lenovo.club.imall.service.UserExGoodsService;

public class AsyncExchangeGoods extends NetManager<GoodsDetail> {
    private UserExGoodsService mUserExGoodsService;
    private static final String LENOVO_NETWORK_ERROR_CODE = "3333";
    /**
     * Kept as a String and passed unchanged to exGoods; it stays null until exGoods(listener, id)
     * sets it.
     */
    private String item_id;

    public AsyncExchangeGoods(int type,int requestTag) {
        this.type = type;
        this.requestTag = requestTag;
        mUserExGoodsService = new UserExGoodsService();
    }
    public AsyncExchangeGoods(int type) {
        this.type = type;
        mUserExGoodsService = new UserExGoodsService();
    }

    @Override
    public GoodsDetail asyncLoadData(ClubError requestErrorResult) {
        try {
            return mUserExGoodsService.exGoods(sdkHeaderParams, item_id);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(requestErrorResult, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Failures other than MatrixException all map to LENOVO_NETWORK_ERROR_CODE with a
            // generic network-error message, so the real cause only reaches the stack trace.
            processException(requestErrorResult, LENOVO_NETWORK_ERROR_CODE, "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(GoodsDetail result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<GoodsDetail> resultListner) {
        // Starts no request; without a later exGoods call the listener is never invoked.
        this.resultListner = resultListner;

    }

    /**
     * 兑换商品
     *
     * @param resultListner
     * @param item_id
     */
    public void exGoods(ActionCallbackListner<GoodsDetail> resultListner, String item_id) {
        this.resultListner = resultListner;
        this.item_id = item_id;
        executeNet();
    }

    /**
     * Returns the GoodsDetail cached by the last onLoadSuccess.
     */
    public GoodsDetail getGoodsDetail() {
        return result;
    }

    @Override
    public int getRequestTag() {
        return requestTag;
    }

}
