/*
 * Queries a DuiBaGoods result from DuiBaService for a requested count and passes it to a listener.
 * buildRequestParams stores the count and returns this, so it chains into executRequest, which
 * stores the listener and calls the inherited executeNet; asyncLoadData then sends the count with
 * sdkHeaderParams. The load callbacks forward the result or error without saving either.
 */
package com.lenovo.club.app.service.duiba;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.duiba.DuiBaGoods;
import com.lenovo.club.duiba.service.DuiBaService;

public class QueryDuiBaGoods extends NetManager<DuiBaGoods> {

    private DuiBaService mDbs;
    /**
     * Defaults to 0 if buildRequestParams is never called, and is sent without any range check, so
     * zero or negative values reach the service as given.
     */
    private int count;

    public QueryDuiBaGoods(){
        mDbs = new DuiBaService();
    }

    /**
     * 异步请求解析数据
     * @param mError 返回的错误
     * @return 业务model
     */
    @Override
    public DuiBaGoods asyncLoadData(ClubError mError) {
        try {
            return mDbs.queryGoods(sdkHeaderParams, count);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(mError, e.getFactor().getErrorCode()+"", e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= "+e.getFactor().getErrorCode()+" ;Error_cn"+
                    e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(mError, "", "获取兑吧商品列表异常，请稍后再试...");
            e.printStackTrace();
        }
        // Reached only after one of the catch blocks has filled mError.
        return null;
    }

    @Override
    public void onLoadSuccess(DuiBaGoods result, int requestTag) {
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        resultListner.onFailure(requestErrorResult);
    }

    public QueryDuiBaGoods buildRequestParams(int count){
        this.count = count;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<DuiBaGoods> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

}
