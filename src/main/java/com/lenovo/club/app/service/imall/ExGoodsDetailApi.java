/*
 * Fetches the details of one exchange order through UserExGoodsService.exdetail and hands the
 * ExDetailBean to a listener. The order id is set by the two-argument executRequest, which then
 * calls executeNet. The one-argument form sends whatever order_id was stored before. asyncLoadData
 * returns null on any exception after filling the passed ClubError.
 */
package com.lenovo.club.app.service.imall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.imall.bean.ExDetailBean;
import com.lenovo.club.imall.service.UserExGoodsService;

public class ExGoodsDetailApi extends NetManager<ExDetailBean> {

    private UserExGoodsService us = new UserExGoodsService();
    /**
     * null until the two-argument executRequest runs, and then kept for later calls.
     */
    private String order_id;

    @Override
    public ExDetailBean asyncLoadData(ClubError requestErrorResult) {
        try {
            return us.exdetail(sdkHeaderParams, order_id);
        } catch (MatrixException me) {
            me.printStackTrace();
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
    public void onLoadSuccess(ExDetailBean result, int requestTag) {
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
            ActionCallbackListner<ExDetailBean> resultListner) {
        this.resultListner = resultListner;
        // Resends the last stored order_id, which is still null if no order id was ever given.
        executeNet();
    }

    public void executRequest(String order_id,
            ActionCallbackListner<ExDetailBean> resultListner) {
        this.resultListner = resultListner;
        this.order_id = order_id;
        executeNet();
    }

}
