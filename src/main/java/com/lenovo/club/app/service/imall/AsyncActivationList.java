/*
 * Loads a paged Mall goods list via UserExGoodsService.getGoodsList and reports it to a listener,
 * optionally under a request tag. getMall with arguments stores the listener and query values,
 * then calls executeNet. The overridden executRequest only stores the listener and starts nothing.
 * onLoadSuccess caches the loaded result, so getMall() can return it afterwards.
 */
package com.lenovo.club.app.service.imall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.imall.bean.Mall;
import com.lenovo.club.imall.service.UserExGoodsService;

public class AsyncActivationList extends NetManager<Mall> {
    private UserExGoodsService mUserExGoodsService;
    private static final String LENOVO_NETWORK_ERROR_CODE = "3333";
    private int status = 0;
    private String order;
    private int limit;
    private int pageSize = 20;

    public AsyncActivationList(int type) {
        this.type = type;
        mUserExGoodsService = new UserExGoodsService();
    }

    public AsyncActivationList(int type, int requestTag) {
        this.type = type;
        this.requestTag = requestTag;
        mUserExGoodsService = new UserExGoodsService();
    }

    @Override
    public Mall asyncLoadData(ClubError requestErrorResult) {
        try {
            // status has two outcomes: 0 sends 1, and any other value, such as 1 or 5, sends 2.
            return mUserExGoodsService.getGoodsList(sdkHeaderParams, status==0 ? 1 : 2, order, limit, pageSize);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(requestErrorResult, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Every failure other than a MatrixException gets the fixed code
            // LENOVO_NETWORK_ERROR_CODE and a generic network-error message, whatever the cause.
            processException(requestErrorResult, LENOVO_NETWORK_ERROR_CODE, "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(Mall result, int requestTag) {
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
    public void executRequest(ActionCallbackListner<Mall> resultListner) {
        // Stores the listener without starting a request; a load begins only from getMall with
        // arguments.
        this.resultListner = resultListner;
    }

    /**
     * 获取商城信息
     *
     * @param resultListner
     * @param status
     * @param order
     * @param limit
     * @param pageSize
     */
    public void getMall(ActionCallbackListner<Mall> resultListner, int status, String order, int limit, int pageSize) {
        // Each call overwrites all query fields, including pageSize, so the default of 20 is
        // replaced by whatever the caller passes.
        this.resultListner = resultListner;
        this.status = status;
        this.order = order;
        this.limit = limit;
        this.pageSize = pageSize;
        executeNet();
    }

    /**
     * Returns the result stored by onLoadSuccess, reflecting the most recent successful load.
     */
    public Mall getMall() {
        return result;
    }

    @Override
    public int getRequestTag() {
        return requestTag;
    }

}
