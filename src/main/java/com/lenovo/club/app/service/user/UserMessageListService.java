/*
 * Loads a page of message-center letters through UserService.getMessageCenterList, keyed by a
 * letter type, a page size and a score. Before each request it records the current base info,
 * token, session and a fixed endpoint path in the shared NetErrorInfoHelper singleton. Any
 * exception is then handed to that helper as well. The usage is buildRequestParams, then
 * executRequest, which stores the listener and calls executeNet. The callbacks pass UserMessages
 * or a ClubError to the listener.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.service.utils.NetErrorInfoHelper;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.user.UserMessages;
import com.lenovo.club.user.service.UserService;

public class UserMessageListService extends NetManager<UserMessages> {
    private UserService userService = new UserService();
    private String letterType;
    /**
     * Left at 0 if buildRequestParams is never called. letterType and score stay null in that
     * case.
     */
    private int pageSize;
    private String score;

    @Override
    public UserMessages asyncLoadData(ClubError requestErrorResult) {
        // These values come from the SDKRequestConfig singleton's header params, whereas the
        // request itself uses the inherited sdkHeaderParams. The helper is filled on every call,
        // including calls that succeed.
        NetErrorInfoHelper.getInstance().setBaseInfo(SDKRequestConfig.getInstance().getSdkHederParams().getBasicInfo().getBase64Code());
        NetErrorInfoHelper.getInstance().setToken(SDKRequestConfig.getInstance().getSdkHederParams().getToken());
        NetErrorInfoHelper.getInstance().setSession(SDKRequestConfig.getInstance().getSdkHederParams().getAuthSession());
        NetErrorInfoHelper.getInstance().setUrl("/mapi/v2/message/query/letterList");
        try {
            return userService.getMessageCenterList(sdkHeaderParams, letterType, pageSize, score);
        } catch (MatrixException e) {
            // The code and Chinese message come from the exception's factor. The same exception is
            // also stored in NetErrorInfoHelper.
            processException(requestErrorResult, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
            e.printStackTrace();
            SDKLogger.debug("Error--:ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn" + e.getFactor().getErrorMsgCn());
            NetErrorInfoHelper.getInstance().setError(e);
        } catch (Exception e) {
            // For any other exception the code is empty and the message is a fixed network-error
            // text. Both catch paths return null.
            processException(requestErrorResult, "", "网络异常，请稍后再试...");
            e.printStackTrace();
            NetErrorInfoHelper.getInstance().setError(e);
        }
        return null;
    }

    @Override
    public void onLoadSuccess(UserMessages mUserMessages, int requestTag) {
        resultListner.onSuccess(mUserMessages, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        resultListner.onFailure(requestErrorResult);
    }

    /**
     * Fills the fields that asyncLoadData reads and returns this, so it can be chained straight
     * into executRequest.
     */
    public UserMessageListService buildRequestParams(String letterType, int pageSize, String score) {
        this.letterType = letterType;
        this.pageSize = pageSize;
        this.score = score;
        return UserMessageListService.this;
    }

    @Override
    public void executRequest(ActionCallbackListner<UserMessages> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }
}
