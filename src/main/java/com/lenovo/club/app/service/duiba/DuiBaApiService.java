/*
 * Requests a URL string from DuiBaService for a given redirect value and delivers it to a
 * listener. A caller sets the redirect with buildRequestParams, then calls executRequest, which
 * stores the listener and runs the inherited executeNet; asyncLoadData reads both the redirect and
 * sdkHeaderParams, and the load callbacks forward the outcome without keeping it.
 */
package com.lenovo.club.app.service.duiba;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.duiba.service.DuiBaService;

public class DuiBaApiService extends NetManager<String> {

    private DuiBaService mDbs;
    /**
     * Stays null until buildRequestParams is called, and is passed to the service as is.
     */
    private String dbredirect;

    public DuiBaApiService(){
        mDbs = new DuiBaService();
    }

    /**
     * 异步请求解析数据
     * @param mError 返回的错误
     * @return 业务model
     */
    @Override
    public String asyncLoadData(ClubError mError) {
        try {
            return mDbs.getDuiBaUrl(sdkHeaderParams, dbredirect);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(mError, e.getFactor().getErrorCode()+"", e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= "+e.getFactor().getErrorCode()+" ;Error_cn"+
                    e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(mError, "", "获取获取兑吧免登录url异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(String result, int requestTag) {
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        resultListner.onFailure(requestErrorResult);
    }

    /**
     * Returns this so the call can be chained straight into executRequest.
     */
    public DuiBaApiService buildRequestParams(String dbredirect){
        this.dbredirect = dbredirect;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<String> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

}
