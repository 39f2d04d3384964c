/*
 * Requests the share-activities list for the partner home page through C2CService, using the
 * platform and page size stored by buildRequestParams. A caller chains buildRequestParams and then
 * executRequest, which keeps the listener and starts the inherited executeNet. onLoadSuccess and
 * onLoadFailed store the outcome in inherited fields and pass it to that listener.
 */
package com.lenovo.club.app.service.c2c;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.ctc.ShareActivities;
import com.lenovo.club.ctc.service.C2CService;

/**
 * 合伙人首页-精彩活动栏服务网络请求接口
 */
public class C2CAcitivityApi extends NetManager<ShareActivities> {

    private C2CService service = new C2CService();
    private String plat;

    private int pageSize;


    @Override
    public ShareActivities asyncLoadData(ClubError error) {
        try {
            // Reads plat and pageSize as they stand, so without an earlier buildRequestParams call
            // plat is null and pageSize is 0.
            return service.queryShareActivities(sdkHeaderParams, plat, pageSize);
        } catch (MatrixException e) {
            e.printStackTrace();
            // Copies the server's error code, turned into a string by concatenation, and its
            // Chinese message into error, then falls through to return null.
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn"
                    + e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(error, "", "获取合伙人首页数据失败，请稍后再试...");
            e.printStackTrace();
        }
        // Reached only after a catch block has filled in error.
        return null;
    }

    @Override
    public void onLoadSuccess(ShareActivities result, int requestTag) {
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
    public void executRequest(ActionCallbackListner<ShareActivities> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

    public C2CAcitivityApi buildRequestParams(String plat, int pageSize) {
        this.plat = plat;
        this.pageSize = pageSize;
        return this;
    }
}
