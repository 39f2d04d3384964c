/*
 * Asks UpdateAppService whether an app update exists, using the SDK header params and a key, and
 * hands the UpdateApp result to a listener. The two-argument executRequest sets the key and then
 * delegates to the one-argument form, which stores the listener and calls executeNet. Calling the
 * one-argument form directly sends whatever key was stored before, which is null on a fresh
 * instance.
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
public class Update extends NetManager<UpdateApp> {
    private UpdateAppService updateAppService = new UpdateAppService();
    private String key;

    /**
     * A MatrixException is recorded with the SDK code and Chinese message and is also written to
     * the debug log. Any other failure is recorded with an empty code string. Null is returned in
     * both cases.
     */
    @Override
    public UpdateApp asyncLoadData(ClubError requestErrorResult) {
        try {
            return updateAppService.updateApp(sdkHeaderParams, key);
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
     * The key must be assigned before delegating, because asyncLoadData reads the field rather
     * than an argument.
     */
    public void executRequest(ActionCallbackListner<UpdateApp> resultListner, String key) {
        this.key = key;
        executRequest(resultListner);
    }
}
