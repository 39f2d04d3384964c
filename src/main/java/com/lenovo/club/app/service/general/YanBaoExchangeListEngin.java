/*
 * Loads a page of extended-warranty exchange records from YanBaoService.exchange_list, bounded by
 * two time values. buildRequestParams sets the max time, min time and page size and returns this
 * for chaining into executRequest. executRequest stores the listener and runs NetManager's
 * executeNet, and the callbacks record the outcome and forward it to the listener.
 */
package com.lenovo.club.app.service.general;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.general.YanbaoExchanges;
import com.lenovo.club.general.service.YanBaoService;

public class YanBaoExchangeListEngin extends NetManager<YanbaoExchanges> {
    /**
     * Boxed Longs, so they are null until buildRequestParams sets them, and they can be passed on
     * as null.
     */
    private Long min_time, max_time;
    private int pageSize;
    private YanBaoService mYanBaoService = new YanBaoService();
    @Override
    public YanbaoExchanges asyncLoadData(ClubError error) {
        try
        {
            // Arguments go in max-then-min order, matching buildRequestParams rather than the
            // order the fields are declared in.
            return mYanBaoService.exchange_list(sdkHeaderParams,max_time,min_time,pageSize);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(error, "" + e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
        }catch (Exception e)
        {
            processException(error, "", "获取延保兑换列表失败...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(YanbaoExchanges result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    public YanBaoExchangeListEngin buildRequestParams(Long max_time, Long min_time, int pageSize){
        this.max_time = max_time;
        this.min_time = min_time;
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<YanbaoExchanges> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }
}
