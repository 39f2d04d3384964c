/*
 * Fetches warranty rules of one type from YanBaoService.warrantyRules. The type comes from
 * buildRequestParam, which returns this for chaining into executRequest. executRequest stores the
 * listener and runs NetManager's executeNet, and the callbacks keep the outcome on inherited
 * fields and pass it to the listener.
 */
package com.lenovo.club.app.service.general;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.general.WarrantyRules;
import com.lenovo.club.general.service.YanBaoService;

public class WarrantyRulesApiService extends NetManager<WarrantyRules> {
    /**
     * Declaring type here hides the inherited type field, so buildRequestParam and asyncLoadData
     * use only this one.
     */
    private int type;
    private final YanBaoService service = new YanBaoService();

    @Override
    public WarrantyRules asyncLoadData(ClubError error) {
        try {
            return service.warrantyRules(sdkHeaderParams, type);
        } catch (MatrixException e) {
            processException(error, "" + e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn" + e.getFactor().getErrorMsgCn());
        }catch (Exception e)
        {
            // Any failure other than a MatrixException leaves an empty error code.
            processException(error, "", "网络异常，请稍后再试...");
        }
        return null;
    }

    @Override
    public void onLoadSuccess(WarrantyRules result, int requestTag) {
        this.requestTag = requestTag;
        this.result = result;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<WarrantyRules> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

    public WarrantyRulesApiService buildRequestParam(int type) {
        this.type = type;
        return this;
    }
}
