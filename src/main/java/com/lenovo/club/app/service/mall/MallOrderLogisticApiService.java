/*
 * Loads a MallOrderLogisticsResult from MallService.getNewestOrder and forwards it to a
 * caller-supplied listener. The request takes no parameters beyond the inherited sdkHeaderParams,
 * so there is no buildRequestParams and executRequest can be called directly. It saves the
 * listener and runs executeNet, and the load callbacks record the outcome before notifying the
 * listener.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.MallOrderLogisticsResult;
import com.lenovo.club.mall.service.MallService;

public class MallOrderLogisticApiService extends NetManager<MallOrderLogisticsResult> {
    /**
     * A MallService rather than a MallOrderService, because getNewestOrder is called on it.
     */
    private MallService ms = new MallService();

    @Override
    public MallOrderLogisticsResult asyncLoadData(ClubError e) {
        try {
            return ms.getNewestOrder(sdkHeaderParams);

        } catch (MatrixException e1) {
            e1.printStackTrace();
            processException(e, e1.getFactor().getErrorCode() + "", e1.getFactor().getErrorMsgCn());
        } catch (Exception e1) {
            processException(e, "", "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5...");
            e1.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(MallOrderLogisticsResult result, int requestTag) {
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
    public void executRequest(ActionCallbackListner<MallOrderLogisticsResult> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }
}
