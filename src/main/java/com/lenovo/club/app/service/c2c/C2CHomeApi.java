/*
 * Requests the share-to-earn section of the partner home page through C2CService for the uid set
 * by buildRequestParams. executRequest keeps the listener and starts the inherited executeNet. The
 * load callbacks record the result or error in inherited fields and forward it to that listener,
 * so executRequest must run before either callback or the listener is still null.
 */
package com.lenovo.club.app.service.c2c;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.ctc.C2CHomeBean;
import com.lenovo.club.ctc.service.C2CService;

/**
 * 合伙人首页分享赚钱栏服务网络请求接口
 */
public class C2CHomeApi extends NetManager<C2CHomeBean> {

    private C2CService service = new C2CService();
    private long uid;


    @Override
    public C2CHomeBean asyncLoadData(ClubError error) {
        try {
            // uid is a primitive long, so if buildRequestParams was never called the query is sent
            // with 0.
            return service.queryHomeData(sdkHeaderParams, uid);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn"
                    + e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Failures that are not a MatrixException carry an empty error code and a fixed retry
            // message.
            processException(error, "", "获取合伙人首页数据失败，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(C2CHomeBean result, int requestTag) {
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
    public void executRequest(ActionCallbackListner<C2CHomeBean> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

    public C2CHomeApi buildRequestParams(long uid) {
        this.uid = uid;
        return this;
    }
}
