/*
 * Loads one page of message-center letters as UserMessages via UserService.getMessageCenterListV2,
 * for a letterType, page size and score. Before each request it fills the shared
 * NetErrorInfoHelper singleton with the base-info code, token, auth session and endpoint path, all
 * taken from SDKRequestConfig. It also stores any exception there, so that helper ends up
 * describing the latest call. Callers chain buildRequestParams into executRequest, and the
 * callbacks hand the outcome to the listener without keeping it in NetManager's fields.
 */
package com.lenovo.club.app.service.messagecenter;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.service.utils.NetErrorInfoHelper;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.user.UserMessages;
import com.lenovo.club.user.service.UserService;

public class UserMessageListService extends NetManager<UserMessages>{
    private UserService userService = new UserService();
    private String letterType;
    private int pageSize;
    private String score;

    public UserMessageListService() {
    }

    @Override
    public UserMessages asyncLoadData(ClubError requestErrorResult) {
        //日志实体类封装
        NetErrorInfoHelper.getInstance().setBaseInfo(SDKRequestConfig.getInstance().getSdkHederParams().getBasicInfo().getBase64Code());
        // These values come from the SDKRequestConfig singleton, not from the this.sdkHeaderParams
        // that the request itself uses.
        NetErrorInfoHelper.getInstance().setToken(SDKRequestConfig.getInstance().getSdkHederParams().getToken());
        NetErrorInfoHelper.getInstance().setSession(SDKRequestConfig.getInstance().getSdkHederParams().getAuthSession());
        // Fixed path string recorded only in the helper; the request below does not read it.
        NetErrorInfoHelper.getInstance().setUrl("/mapi/v2/message/query/letterList");
        // The helper setup above sits outside the try, so an exception thrown there leaves
        // asyncLoadData without filling requestErrorResult.
        try {
            return userService.getMessageCenterListV2(this.sdkHeaderParams, letterType, pageSize,score);
        } catch (MatrixException e) {
            this.processException(requestErrorResult, ""+ e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
            e.printStackTrace();
            SDKLogger.debug("Error--:ErrorCode= "+ e.getFactor().getErrorCode() + " ;Error_cn"+ e.getFactor().getErrorMsgCn());
            // Stored after processException, so the helper keeps the exception alongside the
            // ClubError. Nothing here clears it after a later success.
            NetErrorInfoHelper.getInstance().setError(e);
        } catch (Exception e1) {
            this.processException(requestErrorResult, "", "网络异常，请稍后再试...");
            e1.printStackTrace();
            NetErrorInfoHelper.getInstance().setError(e1);
        }
        return null;
    }

    @Override
    public void onLoadSuccess(UserMessages result, int requestTag) {
            this.resultListner.onSuccess(result,requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.resultListner.onFailure(requestErrorResult);
    }

    /**
     * If this is never called, pageSize defaults to 0 and letterType and score stay null.
     */
    public UserMessageListService buildRequestParams(String letterType,  int pageSize,String score) {
        this.letterType=letterType;
        this.pageSize=pageSize;
        this.score=score;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<UserMessages> resultListner) {
        this.resultListner = resultListner;
        this.executeNet();
    }
}
