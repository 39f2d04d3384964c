/*
 * Sends a code to MallRelatedService.codeTranformDetailUrl and returns the resulting
 * CodeTransform. Call buildRequestParams with the code before executRequest, because asyncLoadData
 * reads the field that it sets. Failures become a ClubError through processException, and the load
 * callbacks hand either outcome to the listener kept by executRequest.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.CodeTransform;
import com.lenovo.club.mall.service.MallRelatedService;

public class MallCodeToUrlApiService extends NetManager<CodeTransform> {

    private MallRelatedService mMallRelatedService;
    /**
     * Stays null until buildRequestParams runs; asyncLoadData forwards it as-is.
     */
    private String code;
    public MallCodeToUrlApiService() {
        mMallRelatedService = new MallRelatedService();
    }

    @Override
    public CodeTransform asyncLoadData(ClubError requestErrorResult) {
        try {
            return  mMallRelatedService.codeTranformDetailUrl(sdkHeaderParams,code);
        } catch (MatrixException e) {
            e.printStackTrace();
            // The numeric error code is turned into a string by concatenation so that it fits the
            // string code parameter of processException.
            processException(requestErrorResult, e.getFactor().getErrorCode()+"" ,e.getFactor().getErrorMsgCn());
        } catch(Exception e) {
            //未知异常
            processException(requestErrorResult, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        // Reached only after an exception, so null here always comes with a filled-in ClubError.
        return  null;
    }

    @Override
    public void onLoadSuccess(CodeTransform obj, int requestTag) {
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
     * Returns this so the call can be chained straight into executRequest.
     */
    public MallCodeToUrlApiService buildRequestParams(String code) {
        this.code = code;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<CodeTransform> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }
}
