/*
 * Asks UserService whether the current user has an itcode bound and passes the ItcodeBinder answer
 * to a callback. Only the SDK header parameters are sent. isBindItcode stores the listener and
 * then starts the request with executeNet. On success the result and tag are kept, so getRes and
 * getRequestTag can return them after the callback.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.user.ItcodeBinder;
import com.lenovo.club.user.service.UserService;

public class AsyncItcodeBinder2 extends NetManager<ItcodeBinder> {

    private UserService userService;

    public AsyncItcodeBinder2() {
        userService = new UserService();
    }

    @Override
    public ItcodeBinder asyncLoadData(ClubError error) {
        try {
            return userService.userIsBindItcode(sdkHeaderParams);

        } catch (MatrixException matrixException) {
            matrixException.printStackTrace();
            // A remote error keeps its own code and Chinese message, while other exceptions map to
            // "33333"; both then return null.
            processException(error, matrixException.getFactor().getErrorCode() + "", matrixException.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(error, "33333", "网络异常，请稍后再试...");
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void onLoadSuccess(ItcodeBinder obj, int requestTag) {
        this.result = obj;
        this.requestTag = requestTag;
        resultListner.onSuccess(obj, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError error) {
        this.requestErrorResult = error;
        resultListner.onFailure(error);
    }

    public void executRequest(final ActionCallbackListner<ItcodeBinder> resultListner) {
        this.resultListner = resultListner;
    }

    public void isBindItcode(final ActionCallbackListner<ItcodeBinder> resultListner) {
        // The listener is set before executeNet because both hooks call it.
        this.resultListner = resultListner;
        executeNet();
    }

    /**
     * Returns the ItcodeBinder kept by the latest onLoadSuccess.
     */
    public ItcodeBinder getRes(){
        return result;
    }

    public int getRequestTag(){
        return requestTag;
    }

}
