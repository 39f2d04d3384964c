/*
 * Joins the sign-in task picked by a numeric id through SigninService.joinSigninTask.
 * buildRequestParams must run before executRequest, because asyncLoadData reads the id field it
 * sets; without it the long stays 0. executRequest stores the listener that onLoadSuccess and
 * onLoadFailed later call, then starts executeNet.
 */
package com.lenovo.club.app.service.sign;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.general.signin.JoinSigninTask;
import com.lenovo.club.general.signin.service.SigninService;

public class JoinSigninTaskApi extends NetManager<JoinSigninTask>{

    private SigninService signinService = new SigninService();
    /**
     * Id of the task to join; it is read only inside asyncLoadData.
     */
    private long id;

    @Override
    public JoinSigninTask asyncLoadData(ClubError requestErrorResult) {
        try {
            // Returns straight from the try, so the null at the end is reached only when a catch
            // ran.
            return signinService.joinSigninTask(sdkHeaderParams,id);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(requestErrorResult,""+e.getFactor().getErrorCode(),e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= "+e.getFactor().getErrorCode()+" ;Error_cn"+e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Failures that are not SDK errors get an empty error code and a fixed network-error
            // message.
            processException(requestErrorResult,"","网络错误，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(JoinSigninTask data, int requestTag) {
        this.result = data;
        this.requestTag = requestTag;
        resultListner.onSuccess(data,requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }
    @Override
    public void executRequest(ActionCallbackListner<JoinSigninTask> listner) {
        this.resultListner = listner;
        executeNet();
    }

    public JoinSigninTaskApi buildRequestParams(long fid){
        this.id = fid;
        return this;
    }

}
