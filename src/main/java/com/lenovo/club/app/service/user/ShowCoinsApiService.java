/*
 * Fetches the current user's data through UserService.showCoins and gives the User to a callback
 * listener. Only the inherited sdkHeaderParams are sent, so no build step exists. executRequest
 * stores the listener and starts executeNet. A MatrixException passes the server's code and
 * message to processException, and any other exception passes a fixed code and message. Null is
 * returned in both cases.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.user.User;
import com.lenovo.club.user.service.UserService;

/**
 * 用户查看自己的信息
 */
public class ShowCoinsApiService extends NetManager<User> {

    /**
     * 查看自己的信息
     */
    private UserService mUserService;

    public ShowCoinsApiService() {
        mUserService = new UserService();
    }

    @Override
    public User asyncLoadData(ClubError requestErrorResult) {
        User user = null;
        try {

            user = mUserService.showCoins(sdkHeaderParams);
        } catch (MatrixException e) {
            e.printStackTrace();
            // The error code becomes a String by concatenation with an empty string.
            processException(requestErrorResult, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestErrorResult, "33333", "网络异常，请稍后再试...");

            e.printStackTrace();
        }

        return user;
    }

    @Override
    public void onLoadSuccess(User result, int requestTag) {
        // Stores the result and tag in the inherited fields, then notifies the listener.
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<User> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }




}
