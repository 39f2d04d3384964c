/*
 * Uploads a JSON string to SettlementService.subsidyCityBindByCode and returns a
 * SubsidyCityBindResult. buildRequestParams stores the JSON along with five address names, and
 * executRequest saves the listener and starts executeNet. asyncLoadData performs the call and maps
 * its exceptions to error codes and messages. The load callbacks store the outcome and forward it
 * to the listener.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.SubsidyCityBindResult;
import com.lenovo.club.mall.service.SettlementService;

/**
 * @desc json字符串上传
 *
 */
public class MallSubsidyCityBindService extends NetManager<SubsidyCityBindResult> {
    private String jsonContent;
    private String addCodeName;
    private String provinceName;
    private String cityName;
    private String countyName;
    private String townshipName;
    private SettlementService mService = new SettlementService();

    @Override
    public SubsidyCityBindResult asyncLoadData(ClubError requestErrorResult) {
        try {
            // Of the stored fields, only jsonContent is sent, along with the SDK header
            // parameters.
            return mService.subsidyCityBindByCode(sdkHeaderParams, jsonContent);
        } catch (MatrixException e) {
            e.printStackTrace();
            // The int code is appended to an empty string to turn it into the String that
            // processException takes.
            processException(requestErrorResult, "" + e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestErrorResult, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(SubsidyCityBindResult result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    /**
     * Overwrites all six fields on every call, so values from an earlier call never carry over;
     * returns this for chaining.
     */
    public MallSubsidyCityBindService buildRequestParams(String jsonContent, String addCodeName,
                                                         String provinceName, String cityName,
                                                         String countyName, String townshipName) {
        this.jsonContent = jsonContent;
        this.addCodeName = addCodeName;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.countyName = countyName;
        this.townshipName = townshipName;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<SubsidyCityBindResult> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }
}
