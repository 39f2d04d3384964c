/*
 * Fetches the positions available for personalising a product through MallService and delivers
 * them to a listener. The four buildRequestParams overloads each fill a different subset of code,
 * mainPicCode, materialNumber and type. asyncLoadData always sends all four with sdkHeaderParams.
 * executRequest stores the listener and starts the inherited executeNet.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.cart.PersonalizationPostionList;
import com.lenovo.club.mall.service.MallService;

/**
 * 商城---个性化位置
 */

public class MallPersonalizationPostionService extends NetManager<PersonalizationPostionList> {

    private MallService service = new MallService();
    private String code, mainPicCode, materialNumber, type;

    @Override
    public PersonalizationPostionList asyncLoadData(ClubError requestError) {
        PersonalizationPostionList response = null;
        try {
            // Fields that an overload does not set keep their earlier value, which is null on a
            // fresh instance. For example, buildRequestParams(code) alone sends null for
            // mainPicCode, materialNumber and type.
            response = service.getPersonalizationPostion(sdkHeaderParams, code, mainPicCode, materialNumber, type);
        } catch (MatrixException ex) {
            ex.printStackTrace();
            processException(requestError, ex.getFactor().getErrorCode() + "", ex.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Unlike the sibling services, a non-Matrix failure here reports a fixed message
            // asking the user to refresh and retry, with an empty code.
            processException(requestError, "", "请刷新重试");
            e.printStackTrace();
        }
        return response;
    }

    @Override
    public void onLoadSuccess(PersonalizationPostionList response, int requestId) {
        this.result = response;
        this.requestTag = requestId;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }


    public MallPersonalizationPostionService buildRequestParams(String code) {
        this.code = code;
        return this;
    }

    public MallPersonalizationPostionService buildRequestParams(String code, String mainPicCode, String materialNumber, String type) {
        this.code = code;
        this.mainPicCode = mainPicCode;
        this.materialNumber = materialNumber;
        this.type = type;
        return this;
    }

    /**
     * This overload sets only code and type, so a mainPicCode or materialNumber stored by an
     * earlier call on the same instance is still sent.
     */
    public MallPersonalizationPostionService buildRequestParams(String code, String type) {
        this.code = code;
        this.type = type;
        return this;
    }


    public MallPersonalizationPostionService buildRequestParams(String code, String mainPicCode, String materialNumber) {
        this.code = code;
        this.mainPicCode = mainPicCode;
        this.materialNumber = materialNumber;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<PersonalizationPostionList> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }
}
