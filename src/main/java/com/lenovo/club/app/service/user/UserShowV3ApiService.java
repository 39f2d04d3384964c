/*
 * Loads one User by uid through UserService.showV3. buildShowUserParams sets uid, and
 * executRequest saves the listener and starts executeNet. The load ends in onLoadSuccess or
 * onLoadFailed, each of which stores the outcome in the inherited fields before calling the
 * listener.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.user.User;
import com.lenovo.club.user.service.UserService;

/**
 * V3查询用户信息
 */
public class UserShowV3ApiService extends NetManager<User> {

    private final UserService service = new UserService();
    /**
     * A boxed Long that stays null until buildShowUserParams runs.
     */
    private Long uid;

    @Override
    public User asyncLoadData(ClubError error) {
        // Exceptions are turned into error, and null is returned. A MatrixException gives its code
        // and getErrorMsgCn text; any other exception gives an empty code with a network-error
        // message.
        try {
            return service.showV3(sdkHeaderParams, uid, (byte) 0);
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
    public void onLoadSuccess(User result, int requestTag) {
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
    public void executRequest(ActionCallbackListner<User> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

    public UserShowV3ApiService buildShowUserParams(Long uid) {
        this.uid = uid;
        return this;
    }
}
