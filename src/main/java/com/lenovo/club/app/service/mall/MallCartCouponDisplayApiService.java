/*
 * Asks MallService.checkGetCoupon for a CouponStatusWrapper for a list passed as one string.
 * buildRequestParams(list) sets that string, and executRequest(listener) stores the listener and
 * calls executeNet(). The result or error reaches the listener through onLoadSuccess or
 * onLoadFailed. A MatrixException keeps the server code and message, anything else becomes a fixed
 * message, and asyncLoadData returns null in both cases.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.cart.CouponStatusWrapper;
import com.lenovo.club.mall.service.MallService;

public class MallCartCouponDisplayApiService extends NetManager<CouponStatusWrapper> {

    private MallService mMallService = new MallService();


    /**
     * Held as a single String and passed through unchanged; its format is whatever the caller of
     * buildRequestParams supplies, and nothing here checks it.
     */
    private String list;

    @Override
    public CouponStatusWrapper asyncLoadData(ClubError requestErrorStatus) {
        try {
            return mMallService.checkGetCoupon(sdkHeaderParams, list);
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
    public void onLoadSuccess(CouponStatusWrapper result, int requestTag) {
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
     * Returns this for chaining; if this is never called, list is null when the request runs.
     */
    public MallCartCouponDisplayApiService buildRequestParams(String list) {
        this.list = list;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<CouponStatusWrapper> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }
}
