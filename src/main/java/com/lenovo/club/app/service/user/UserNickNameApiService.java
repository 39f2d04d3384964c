/*
 * Requests the nickname and avatar choices for the given lenovoId from UserNickNameService. Call
 * buildRequestParams first, then executRequest, which stores the listener and runs executeNet. The
 * outcome arrives through onLoadSuccess, which keeps result and requestTag, or through
 * onLoadFailed, which keeps the error; each one passes it on to the listener.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.user.ObtainNickName;
import com.lenovo.club.user.service.UserNickNameService;

/**
 * 查询用户可选的昵称与头像
 */
public class UserNickNameApiService extends NetManager<ObtainNickName> {

    private final UserNickNameService service = new UserNickNameService();
    private String lenovoId;

    @Override
    public ObtainNickName asyncLoadData(ClubError error) {
        // A MatrixException fills error with its factor's code as a string and its getErrorMsgCn
        // text. Any other exception gives an empty code and a fixed network-error message. Both
        // paths return null.
        try {
            return service.showObtainNickname(sdkHeaderParams, lenovoId);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(error, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(ObtainNickName result, int requestTag) {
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
    public void executRequest(ActionCallbackListner<ObtainNickName> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

    public UserNickNameApiService buildRequestParams(String lenovoId) {
        this.lenovoId = lenovoId;
        return this;
    }
}
