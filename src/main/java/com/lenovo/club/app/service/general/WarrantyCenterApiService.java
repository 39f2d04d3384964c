/*
 * Loads one page of warranty-center data from YanBaoService.warrantyCenterData, filtered by a
 * status string. buildRequestParam stores page size, page number and status and returns this, so
 * it chains into executRequest. executRequest stores the listener and runs NetManager's
 * executeNet. Failures become a ClubError through processException, and the callbacks forward the
 * result or error to the listener.
 */
package com.lenovo.club.app.service.general;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.general.Warranties;
import com.lenovo.club.general.service.YanBaoService;

public class WarrantyCenterApiService extends NetManager<Warranties> {
    /**
     * Paging values are sent as given; both stay 0 if buildRequestParam is never called, and no
     * range is checked here.
     */
    private int pageSize, pageNum;
    private String status;
    private final YanBaoService service = new YanBaoService();

    @Override
    public Warranties asyncLoadData(ClubError error) {
        try {
            return service.warrantyCenterData(sdkHeaderParams, pageSize, pageNum, status);
        } catch (MatrixException e) {
            processException(error, "" + e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
            // Logs the same code and message just reported through processException, at debug
            // level.
            SDKLogger.debug("Error--:ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn" + e.getFactor().getErrorMsgCn());
        }catch (Exception e)
        {
            processException(error, "", "网络异常，请稍后再试...");
        }
        return null;
    }

    @Override
    public void onLoadSuccess(Warranties result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<Warranties> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

    public WarrantyCenterApiService buildRequestParam(int pageSize, int pageNum, String status) {
        this.pageSize = pageSize;
        this.pageNum = pageNum;
        this.status = status;
        return this;
    }
}
