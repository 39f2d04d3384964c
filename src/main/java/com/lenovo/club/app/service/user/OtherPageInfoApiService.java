/*
 * Loads another user's page data as a User from UserService.getOtherPageInfo. buildShowUserParams
 * stores the user id and a display type, then executRequest keeps the listener and runs
 * executeNet. asyncLoadData sends both with sdkHeaderParams; success stores the User and tag, and
 * failure stores the error in requestErrorResult, before the listener is called.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.user.User;
import com.lenovo.club.user.service.UserService;

public class OtherPageInfoApiService extends NetManager<User> {
    private UserService userService = new UserService();
    private long uid;
    private int showType;

    @Override
    public User asyncLoadData(ClubError error) {
        try {
            // The cast keeps only the low eight bits: 1 stays 1, but 300 becomes 44, so showType
            // must stay within -128 to 127 to arrive unchanged.
            return userService.getOtherPageInfo(sdkHeaderParams, uid, (byte) showType);
        } catch (MatrixException ex) {
            ex.printStackTrace();
            processException(error, "" + ex.getFactor().getErrorCode(), ex.getFactor().getErrorMsgCn());
        } catch (Exception ex) {
            processException(error, "33333", "网络异常，请稍后再试...");
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(User user, int requestTag) {
        result = user;
        this.requestTag = requestTag;
        resultListner.onSuccess(user, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError error) {
        requestErrorResult = error;
        resultListner.onFailure(error);
    }

    /**
     * 主页API的请求参数
     *
     * @param uid      请求的用户id
     * @param showType 请求用户发言或者人气类别
     */
    public OtherPageInfoApiService buildShowUserParams(Long uid, int showType) {
        // Unboxing the Long throws NullPointerException when uid is null.
        this.uid = uid;
        this.showType = showType;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<User> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }
}
