/*
 * Fetches one page of CoinsDetail through UserExGoodsService.getCoinsdetail and passes it to a
 * listener. Both executRequest forms set the page number and page size before calling executeNet.
 * The no-argument form fixes them to page 1 of 10. asyncLoadData turns exceptions into errors on
 * the passed ClubError and returns null.
 */
package com.lenovo.club.app.service.imall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.imall.bean.CoinsDetail;
import com.lenovo.club.imall.service.UserExGoodsService;

public class CoinsDetailList extends NetManager<CoinsDetail> {

    private UserExGoodsService us = new UserExGoodsService();
    private int pageNum;
    private int pageSize;

    @Override
    public CoinsDetail asyncLoadData(ClubError requestErrorResult) {
        try {
            // pageSize is passed before pageNum, the reverse of the order in the two-int
            // executRequest.
            return us.getCoinsdetail(sdkHeaderParams, pageSize, pageNum);
        } catch (MatrixException me) {
            // A MatrixException keeps its numeric code and Chinese message; any other exception
            // uses an empty code and its own message.
            processException(requestErrorResult, me.getFactor().getErrorCode() + "", me
                    .getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= " + me.getFactor().getErrorCode()
                    + " ;Error_cn" + me.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestErrorResult, "", e.getMessage());
        }
        return null;
    }

    @Override
    public void onLoadSuccess(CoinsDetail result, int requestTag) {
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
    public void executRequest(
            ActionCallbackListner<CoinsDetail> resultListner) {
        this.resultListner = resultListner;
        // Always restarts at page 1 with 10 items, overwriting paging values from an earlier call.
        pageNum = 1;
        pageSize = 10;
        executeNet();
    }

    /**
     * Used for later pages, for example (2, 10, listener) to ask for items 11 to 20 if pages count
     * from 1.
     */
    public void executRequest(int pageNum, int pageSize,
            ActionCallbackListner<CoinsDetail> resultListner) {
        this.resultListner = resultListner;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        executeNet();
    }

}
