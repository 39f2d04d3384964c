/*
 * Sends an id-conversion request through IdMappingService.idConvert and hands the resulting IdMap
 * to a listener. Callers set ids, type and reverse with buidRequestParams, then call
 * executRequest. An empty ids string fails at once, before executeNet. asyncLoadData turns any
 * exception into an error on the passed ClubError and returns null. onLoadSuccess and onLoadFailed
 * store the outcome in inherited fields before forwarding it.
 */
package com.lenovo.club.app.service.idmapping;

import android.text.TextUtils;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.idmapping.IdMap;
import com.lenovo.club.idmapping.service.IdMappingService;

public class IdMapingEngin extends NetManager<IdMap> {
    private IdMappingService mIdMappingService = new IdMappingService();

    private String ids;
    private Integer type;
    private Integer reverse;

    @Override
    public IdMap asyncLoadData(ClubError requestErrorResult) {
        try {
            // type and reverse are boxed Integers, so a null given to buidRequestParams reaches
            // idConvert as null.
            return mIdMappingService.idConvert(sdkHeaderParams, ids, type, reverse);
        } catch (MatrixException e) {
            e.printStackTrace();
            // A MatrixException keeps its numeric code as a string and the Chinese message from
            // its factor; any other exception gets an empty code and a fixed unknown-error
            // message.
            processException(requestErrorResult, e.getFactor().getErrorCode() + "", e
                    .getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= " + e.getFactor().getErrorCode()
                    + " ;Error_cn" + e.getFactor().getErrorMsgCn());

        } catch (Exception e) {
            processException(requestErrorResult, "", "id转换失败，未知错误...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(IdMap result, int requestTag) {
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
     * Returns this so the call can be chained straight into executRequest.
     */
    public IdMapingEngin buidRequestParams(String ids, Integer type, Integer reverse){
        this.ids = ids;
        this.type = type;
        this.reverse = reverse;
        return this;
    }

    @Override
    public void executRequest(
            ActionCallbackListner<IdMap> resultListner) {
        this.resultListner = resultListner;
        // TextUtils.isEmpty is true for both null and "", so either reports code "-1" to the
        // listener and returns without calling executeNet.
        if(TextUtils.isEmpty(ids)){
            ClubError error = new ClubError();
            error.setId(-1);
            error.setErrorCode("-1");
            error.setErrorMessage("参数没有初始化，ids=null");
            resultListner.onFailure(error);
            return;
        }
        executeNet();
    }
}
