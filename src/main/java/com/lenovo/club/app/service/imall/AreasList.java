/*
 * Fetches an Areas result for one area id through UserExGoodsService.arealist and passes it to a
 * listener. The two-argument executRequest sets areaId before calling executeNet. The one-argument
 * override reuses whatever areaId was last set, which is 0 on a fresh instance. asyncLoadData
 * turns exceptions into errors on the passed ClubError and returns null.
 */
package com.lenovo.club.app.service.imall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.imall.bean.Areas;
import com.lenovo.club.imall.service.UserExGoodsService;

public class AreasList extends NetManager<Areas> {
    private UserExGoodsService us = new UserExGoodsService();
    private int areaId;

    @Override
    public Areas asyncLoadData(ClubError requestErrorResult) {
        try {
            return us.arealist(sdkHeaderParams, areaId);
        } catch (MatrixException me) {
            // A MatrixException supplies a stringified numeric code and its Chinese message; other
            // exceptions use an empty code and their own message, which can be null.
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
    public void onLoadSuccess(Areas result, int requestTag) {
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
            ActionCallbackListner<Areas> resultListner) {
        this.resultListner = resultListner;
        // areaId is not touched here, so a call after executRequest(5, listener) asks for area 5
        // again.
        executeNet();
    }

    public void executRequest(int areaId,
            ActionCallbackListner<Areas> resultListner) {
        this.areaId = areaId;
        this.resultListner = resultListner;
        executeNet();
    }

}
