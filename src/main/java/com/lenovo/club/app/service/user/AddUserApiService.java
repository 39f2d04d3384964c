/*
 * Creates a user through UserService.add and passes the created User to a callback. Parameters
 * come from a UserInfo set by buildUpdateUserInfoParam, which has to run before executRequest
 * because asyncLoadData reads it directly. If it is missing, the resulting NullPointerException
 * lands in the generic catch and is reported as code "33333". Both hooks store the outcome in the
 * inherited fields before notifying the listener.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.app.service.user.model.UserInfo;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.user.User;
import com.lenovo.club.user.service.UserService;

public class AddUserApiService extends NetManager<User> {

    private UserService userService;

    private UserInfo userInfo;

    public AddUserApiService() {
        userService = new UserService();
    }

    @Override
    public User asyncLoadData(ClubError error) {
        try {
            // Only nickname, gender, mobile, email and register channel are sent; every other
            // UserInfo field is ignored by this call.
            return userService.add(sdkHeaderParams, userInfo.getNickname(), userInfo.getGender(), userInfo.getMobile(), userInfo.getEmail(), userInfo.getRegister_channel());
        } catch (MatrixException matrixException) {
            matrixException.printStackTrace();
            processException(error, matrixException.getFactor().getErrorCode() + "", matrixException.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(error, "33333", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public void onLoadSuccess(User obj, int requestTag) {
        // The result and tag are kept in the inherited fields before notifying, so they can still
        // be read after the callback returns.
        this.result = obj;
        this.requestTag = requestTag;
        resultListner.onSuccess(obj, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError error) {
        this.requestErrorResult = error;
        resultListner.onFailure(error);
    }

    public AddUserApiService buildUpdateUserInfoParam(UserInfo userInfo) {
        this.userInfo = userInfo;
        return this;
    }

    public void executRequest(final ActionCallbackListner<User> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }
}
