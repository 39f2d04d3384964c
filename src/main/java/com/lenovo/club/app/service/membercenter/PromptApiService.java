/*
 * Loads the member-center PromptInfo for the current SDK headers and takes no request parameters
 * of its own. executRequest keeps the listener and starts the inherited network call. The
 * callbacks only forward to that listener and do not write the inherited result, requestTag or
 * requestErrorResult fields.
 */
package com.lenovo.club.app.service.membercenter;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.membercenter.PromptInfo;
import com.lenovo.club.membercenter.service.PromptService;

public class PromptApiService extends NetManager<PromptInfo>{

    private PromptService ps;

    public PromptApiService(){
        ps = new PromptService();
    }

    /**
     * On MatrixException the error code and Chinese message go into requestErrorResult and to the
     * SDK debug log. Any other exception gets an empty code and a generic network-error message.
     * Either way the method returns null.
     */
    @Override
    public PromptInfo asyncLoadData(ClubError requestErrorResult) {
        try {
            return ps.getPromptInfo(this.sdkHeaderParams);
        } catch (MatrixException e) {
            e.printStackTrace();
            this.processException(requestErrorResult, ""+ e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= "+ e.getFactor().getErrorCode() + " ;Error_cn"+ e.getFactor().getErrorMsgCn());
        } catch (Exception e1) {
            this.processException(requestErrorResult, "", "网络异常，请稍后再试...");
            e1.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(PromptInfo result, int requestTag) {
        this.resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<PromptInfo> resultListner) {
        this.resultListner = resultListner;
        this.executeNet();
    }
}
