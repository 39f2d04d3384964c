/*
 * Gets a NewMallCount from MallService.getNewGoodsNum using only the inherited SDK header.
 * executRequest stores the listener and starts executeNet. asyncLoadData returns the count, or
 * fills the ClubError and returns null. onLoadSuccess and onLoadFailed record the outcome on the
 * inherited fields and notify the listener.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.cart.NewMallCount;
import com.lenovo.club.mall.service.MallService;

public class MallCountApiService extends NetManager<NewMallCount>{
    private MallService mMallService;

    public MallCountApiService() {
        mMallService = new MallService();
    }

    @Override
    public NewMallCount asyncLoadData(ClubError requestErrorResult) {
        try {
            // There are no request fields, so the same instance can run this request again by
            // calling executRequest a second time.
            return mMallService.getNewGoodsNum(sdkHeaderParams);
        } catch (MatrixException e) {
            e.printStackTrace();
            // The stack trace is printed before processException; the ClubError gets the server
            // code as text and its Chinese message.
            processException(requestErrorResult, e.getFactor().getErrorCode()+"" ,e.getFactor().getErrorMsgCn());
        } catch(Exception e) {
            //未知异常
            processException(requestErrorResult, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return  null;
    }

    @Override
    public void onLoadSuccess(NewMallCount obj, int requestTag) {
        this.result = obj;
        this.requestTag = requestTag;
        // The listener receives the stored result and tag, so it must have been set by
        // executRequest.
        this.resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        this.resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<NewMallCount> resultListner){
        this.resultListner = resultListner;
        executeNet();
    }

}
