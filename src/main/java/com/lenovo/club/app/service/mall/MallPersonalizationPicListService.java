/*
 * Loads the list of personalised photos for one code through MallService and delivers it to a
 * listener. buildRequestParams stores the code, then executRequest keeps the listener and starts
 * the inherited executeNet. asyncLoadData sends the code with the shared sdkHeaderParams, and
 * onLoadSuccess or onLoadFailed pass the outcome on.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.cart.PersonalizationPicList;
import com.lenovo.club.mall.service.MallService;

/**
 * 商城---个性化照片列表
 */

public class MallPersonalizationPicListService extends NetManager<PersonalizationPicList> {

    private MallService service = new MallService();
    private String code;

    @Override
    public PersonalizationPicList asyncLoadData(ClubError requestError) {
        PersonalizationPicList response = null;
        try {
            // If buildRequestParams was never called, code is still null when it is sent. Any
            // exception leaves the response null and goes to processException.
            response = service.getPersonalizationPicList(sdkHeaderParams, code);
        } catch (MatrixException ex) {
            ex.printStackTrace();
            processException(requestError, ex.getFactor().getErrorCode() + "", ex.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestError, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return response;
    }

    @Override
    public void onLoadSuccess(PersonalizationPicList response, int requestId) {
        this.result = response;
        this.requestTag = requestId;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }


    /**
     * Returns this, so the call can be chained straight into executRequest.
     */
    public MallPersonalizationPicListService buildRequestParams(String code) {
        this.code = code;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<PersonalizationPicList> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }
}
