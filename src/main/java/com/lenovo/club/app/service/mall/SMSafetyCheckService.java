/*
 * Fetches an SMSafetyCheck result from MallService for the three values set by buildRequestParams,
 * on top of the NetManager request flow. Callers chain buildRequestParams into executRequest, and
 * the stored listener then receives onSuccess or onFailure. The inherited result, requestTag and
 * requestErrorResult fields keep the last outcome.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.SMSafetyCheck;
import com.lenovo.club.mall.service.MallService;

public class SMSafetyCheckService extends NetManager<SMSafetyCheck>{

    /**
     * Created once per instance, so every request through this object reuses the same MallService.
     */
    private final MallService mallService = new MallService();
    private String opsType;
    private String ptWord;
    private String tag;

    public SMSafetyCheckService(){
    }

    /**
     * Returns the service result, or null after filling requestErrorResult. A MatrixException
     * supplies its own code and Chinese message; any other exception gets an empty code and a
     * generic network-error message.
     */
    @Override
    public SMSafetyCheck asyncLoadData(ClubError requestErrorResult) {
        try {
            return mallService.smSafetyCheck(this.sdkHeaderParams, this.opsType, this.ptWord, this.tag);
        } catch (MatrixException e) {
            e.printStackTrace();
            this.processException(requestErrorResult, ""+ e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
        } catch (Exception e1) {
            this.processException(requestErrorResult, "", "网络异常，请稍后再试...");
            e1.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(SMSafetyCheck result, int requestTag) {
        super.result = result;
        super.requestTag = requestTag;
        this.resultListner.onSuccess(result,requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        super.requestErrorResult = requestErrorResult;
        this.resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<SMSafetyCheck> resultListner) {
        this.resultListner = resultListner;
        this.executeNet();
    }

    /**
     * Stores openType into opsType. The values are read only when asyncLoadData runs, so they must
     * be set before executRequest.
     */
    public SMSafetyCheckService buildRequestParams(String openType, String ptWord, String tag) {
        this.opsType=openType;
        this.ptWord=ptWord;
        this.tag=tag;
        return this;
    }
}
