/*
 * Uploads one monitoring message through PageHitsLogService.newAddLogs and hands the string reply
 * or a ClubError to the caller's listener. Callers chain buildRequestparams, which stores the
 * message and request tag, into executRequest. executRequest stores the callback, rejects an empty
 * message, and otherwise calls the inherited executeNet. onLoadSuccess and onLoadFailed then
 * report through the stored callback.
 */
package com.lenovo.club.app.service.monitor;

import android.text.TextUtils;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.logs.service.PageHitsLogService;

/**
 * 监控上报系统网络访问处理类
 */
public class MonitorMsgUpEngin extends NetManager<String> {

    private String message; // 需要上报的数据消息

    private PageHitsLogService ps = new PageHitsLogService();

    /**
     * Returns the service reply, or null after processException has filled requestError. A
     * MatrixException keeps its code as text (code 500 becomes "500") and its Chinese message,
     * while any other exception gets an empty code.
     */
    @Override
    public String asyncLoadData(ClubError requestError) {
        try {
            return ps.newAddLogs(sdkHeaderParams,message);
        } catch(MatrixException e) {
            e.printStackTrace();
            processException(requestError, e.getFactor().getErrorCode() + "",
                    e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:" + "ErrorCode= " + e.getFactor().getErrorCode()
                    + " ;" + "Error_cn" + e.getFactor().getErrorMsgCn());
        } catch(Exception e) {
            processException(requestError, "", "上传日志失败，未知错误...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(String data, int reqCode) {
        this.result = data;
        this.requestTag = reqCode;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestError) {
        this.requestErrorResult = requestError;
        resultListner.onFailure(requestErrorResult);
    }

    /**
     * @param message 需要上报的数据
     * @param reqCode 请求标识码
     */
    public MonitorMsgUpEngin buildRequestparams(String message, int reqCode) {
        this.message = message;
        requestTag = reqCode;
        return MonitorMsgUpEngin.this;
    }

    @Override
    public void executRequest(ActionCallbackListner<String> callback) {
        this.resultListner = callback;
        // TextUtils.isEmpty is true for both null and "", so in either case the failure with code
        // "-1" goes to the callback without any network call.
        if (TextUtils.isEmpty(message)) {
            resultListner.onFailure(ClubError.buildClubError("-1", "参数未初始化"));
            return;
        }
        executeNet();
    }
}
