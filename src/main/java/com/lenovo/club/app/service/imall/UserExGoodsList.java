/*
 * Fetches one page of the user's exchanged goods through UserExGoodsService.userExList and gives
 * the ExGoodsListBean to a listener. The one-argument executRequest restarts at page 1. The
 * three-argument form sets both page number and size. Both then call executeNet. asyncLoadData
 * turns exceptions into errors on the passed ClubError and returns null.
 */
package com.lenovo.club.app.service.imall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.imall.bean.ExGoodsListBean;
import com.lenovo.club.imall.service.UserExGoodsService;

public class UserExGoodsList extends NetManager<ExGoodsListBean> {

    private UserExGoodsService us = new UserExGoodsService();
    private int pageNum;
    /**
     * Default page size of 20, kept until the three-argument executRequest replaces it.
     */
    private int pageSize = 20;

    @Override
    public ExGoodsListBean asyncLoadData(ClubError requestErrorResult) {
        try {
            return us.userExList(sdkHeaderParams, pageNum, pageSize);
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
    public void onLoadSuccess(ExGoodsListBean result, int requestTag) {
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
            ActionCallbackListner<ExGoodsListBean> resultListner) {
        // Resets only the page number; pageSize stays at 20 or at whatever the last paged call
        // set.
        pageNum = 1;
        this.resultListner = resultListner;
        executeNet();
    }

    /**
     * For example (3, 20, listener) asks for the third page of 20, and later one-argument calls
     * keep the size 20.
     */
    public void executRequest(int pageNum, int pageSize,
            ActionCallbackListner<ExGoodsListBean> resultListner) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.resultListner = resultListner;
        executeNet();
    }

}
