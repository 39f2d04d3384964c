/*
 * Runs one of three itcode steps: sending a verification code, checking a code, or binding the
 * itcode. requestTag chooses the step. optVercode starts a request: it fills itcode, vercode,
 * requestTag and the listener, and only then calls executeNet, because asyncLoadData reads those
 * fields. Each step yields a Boolean, which the success hook stores so that getRes and
 * getRequestTag can return it afterwards.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.user.service.UserService;

public class AsyncItcodeBinder extends NetManager<Boolean> {

    /**
     * Tag values compared in asyncLoadData, one per remote step.
     */
    public static final int USER_SEND_VERCODE = 1;
    public static final int USER_AUTH_VERCODE = 2;
    public static final int USER_BIND_ITCODE = 3;

    private UserService userService;

    private String itcode;
    private String vercode;

    public AsyncItcodeBinder() {
        userService = new UserService();
    }

    @Override
    public Boolean asyncLoadData(ClubError error) {
        try {
            if (requestTag == USER_SEND_VERCODE) {
                return userService.userSendVercode(sdkHeaderParams, itcode);
            } else if (requestTag == USER_AUTH_VERCODE) {
                // vercode is used only in this branch; the send and bind steps pass the itcode
                // alone.
                return userService.userAuthVercode(sdkHeaderParams, itcode, vercode);
            } else if (requestTag == USER_BIND_ITCODE) {
                return userService.userBindItcode(sdkHeaderParams, itcode);
            }
        } catch (MatrixException matrixException) {
            matrixException.printStackTrace();
            processException(error, matrixException.getFactor().getErrorCode() + "", matrixException.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(error, "33333", "网络异常，请稍后再试...");
            e.printStackTrace();
        }

        // A tag outside 1 to 3 matches no branch and returns null without recording any error; for
        // example, a tag of 0 yields null with error untouched.
        return null;
    }

    @Override
    public void onLoadSuccess(Boolean obj, int requestTag) {
        this.result = obj;
        this.requestTag = requestTag;
        resultListner.onSuccess(obj, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError error) {
        this.requestErrorResult = error;
        resultListner.onFailure(error);
    }

    public void executRequest(final ActionCallbackListner<Boolean> resultListner) {
        this.resultListner = resultListner;
    }

    public void optVercode(final ActionCallbackListner<Boolean> resultListner, String itcode, String vercode, int requestTag) {
        this.resultListner = resultListner;
        this.itcode = itcode;
        this.vercode = vercode;
        this.requestTag = requestTag;
        executeNet();
    }

    /**
     * Returns the Boolean stored by the most recent onLoadSuccess; getRequestTag gives the tag it
     * belongs to.
     */
    public Boolean getRes(){
        return result;
    }

    public int getRequestTag(){
        return requestTag;
    }

}
