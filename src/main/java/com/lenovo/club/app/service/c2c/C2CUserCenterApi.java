/*
 * Loads partner info through C2CService with only the inherited header parameters, so this class
 * holds no per-request state. executRequest keeps the listener and calls executeNet. onLoadSuccess
 * and onLoadFailed save the result or error in inherited fields and then notify that listener.
 */
package com.lenovo.club.app.service.c2c;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.ctc.C2CInfo;
import com.lenovo.club.ctc.service.C2CService;

/**
 * 我要赚钱之个人中心
 */

public class C2CUserCenterApi extends NetManager<C2CInfo> {
    private C2CService service = new C2CService();

    @Override
    public C2CInfo asyncLoadData(ClubError error) {
        try {
            return service.queryC2CInfo(sdkHeaderParams);
        } catch (MatrixException e) {
            e.printStackTrace();
            // A server error keeps its code and Chinese message, and the debug log line repeats
            // both.
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn"
                    + e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(error, "", "获取合伙人首页数据失败，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(C2CInfo result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);

    }

    @Override
    public void onLoadFailed(ClubError error) {
        this.requestErrorResult = error;
        resultListner.onFailure(error);
    }

    @Override
    public void executRequest(ActionCallbackListner<C2CInfo> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

    /**
     * Takes no parameters and only returns this, which keeps the same chained call shape as the
     * other request classes.
     */
    public C2CUserCenterApi buildRequestParams() {
        return this;
    }
}
