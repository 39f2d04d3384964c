/*
 * Requests update information for a specific distribution channel and reports the UpdateApp result
 * to a listener. It passes the SDK header params, a key and a channel name to UpdateAppService.
 * The three-argument executRequest stores the key and channel, then delegates to the one-argument
 * version, which saves the listener and calls executeNet. Using the one-argument version alone
 * sends whatever key and channel were stored earlier, which are null on a new instance.
 */
package com.lenovo.club.app.service.update;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.update.UpdateApp;
import com.lenovo.club.update.service.UpdateAppService;

/**
 *更新业务类
 */
public class UpdateChannel extends NetManager<UpdateApp> {
    private UpdateAppService updateAppService = new UpdateAppService();

    private String channel;
    private String key;

    /**
     * A MatrixException is turned into the SDK's code and message and is also written to the debug
     * log. Any other exception gets an empty code string. Null is returned after either.
     */
    @Override
    public UpdateApp asyncLoadData(ClubError requestErrorResult) {
        try {
            return updateAppService.updateApp(sdkHeaderParams, key, channel);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(requestErrorResult, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
            Logger.debug("Error","ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn" + e.getFactor().getErrorMsgCn());
        }catch (Exception e) {
            processException(requestErrorResult, "", "回复网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(UpdateApp result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        this.resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        this.resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<UpdateApp> resultListner) {
        this.resultListner = resultListner;
        this.executeNet();
    }

    /**
     * Both fields are written before delegating, since the background load reads them instead of
     * arguments.
     */
    public void executRequest(ActionCallbackListner<UpdateApp> listner, String key, String channel) {
        this.key = key;
        this.channel = channel;
        executRequest(listner);
    }
}
