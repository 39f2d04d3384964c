/*
 * Loads a user's grade information from UserService.getGradeInfo for a uid and a show type and
 * passes the User to a callback. buildShowUserParams sets both inputs and returns this, and
 * executRequest stores the listener and then calls executeNet. The success hook keeps the result
 * and tag, and the failure hook keeps the error, before the listener is notified.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.user.User;
import com.lenovo.club.user.service.UserService;

public class GradeInfoApiService extends NetManager<User> {

    private UserService userService;

    private long uid;

    private int showType;

    public GradeInfoApiService() {
        userService = new UserService();
    }

    @Override
    public User asyncLoadData(ClubError error) {
        try {
            // showType is narrowed to a byte, so only values from -128 to 127 pass unchanged; for
            // example, 200 would be sent as -56.
            return userService.getGradeInfo(sdkHeaderParams, uid, (byte)showType );
        } catch (MatrixException e) {
            e.printStackTrace();
            // Remote errors keep their own code and Chinese message; other exceptions become
            // "33333"; the method then returns null.
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        }catch (Exception e){
            processException(error, "33333", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public void onLoadSuccess(User obj, int requestTag) {
        this.result = obj;
        this.requestTag = requestTag;
        resultListner.onSuccess(obj, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError error) {
        this.requestErrorResult = error;
        resultListner.onFailure(error);
    }


    /**
     * uid is a Long unboxed into a long field, so passing null throws NullPointerException here in
     * the caller, before any request starts.
     */
    public GradeInfoApiService buildShowUserParams(Long uid, int showType) {
        this.uid = uid;
        this.showType = showType;
        return this;
    }

    public void executRequest(final ActionCallbackListner<User> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }
}
