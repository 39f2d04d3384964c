/*
 * Fetches a LogoutText for the current session from UserService.getLogoutText and hands it to a
 * listener. No parameters are stored: executRequest saves the listener and calls executeNet, and
 * asyncLoadData sends only sdkHeaderParams. Success keeps the text and tag in result and
 * requestTag, and failure keeps the error in requestErrorResult.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.user.LogoutText;
import com.lenovo.club.user.service.UserService;

public class NullifyAccountService extends NetManager<LogoutText> {
    private UserService userService = new UserService();

    @Override
    public LogoutText asyncLoadData(ClubError error) {
        try {
            return userService.getLogoutText(sdkHeaderParams);
        } catch (MatrixException ex) {
            ex.printStackTrace();
            // Concatenation with an empty string turns the error code into the String that
            // processException takes here.
            processException(error, "" + ex.getFactor().getErrorCode(), ex.getFactor().getErrorMsgCn());
        } catch (Exception ex) {
            processException(error, "33333", "网络异常，请稍后再试...");
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(LogoutText logoutText, int requestTag) {
        result = logoutText;
        this.requestTag = requestTag;
        resultListner.onSuccess(logoutText, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError error) {
        requestErrorResult = error;
        resultListner.onFailure(error);
    }

    @Override
    public void executRequest(ActionCallbackListner<LogoutText> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }
}
