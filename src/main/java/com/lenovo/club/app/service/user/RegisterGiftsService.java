/*
 * Requests the new-user registration gift package for the current session through
 * UserService.registerGiftPackage and forwards the RegisterGifts result to a listener. Only
 * sdkHeaderParams is sent; executRequest stores the listener and calls executeNet. The callbacks
 * pass straight through without writing result or requestErrorResult.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.user.RegisterGifts;
import com.lenovo.club.user.service.UserService;

public class RegisterGiftsService extends NetManager<RegisterGifts> {
    private UserService userService = new UserService();

    @Override
    public RegisterGifts asyncLoadData(ClubError error) {
        try {
            return userService.registerGiftPackage(sdkHeaderParams);
        } catch (MatrixException ex) {
            ex.printStackTrace();
            processException(error, "" + ex.getFactor().getErrorCode(), ex.getFactor().getErrorMsgCn());
            // Also logs the server code and Chinese message through SDKLogger at debug level.
            SDKLogger.debug("Error--:ErrorCode= " + ex.getFactor().getErrorCode() + " ;Error_cn" + ex.getFactor().getErrorMsgCn());
        } catch (Exception ex) {
            // Other exceptions get an empty code and a gift-specific retry message instead of a
            // server code.
            processException(error, "", "获取新用户注册奖励失败，请稍后再试...");
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(RegisterGifts registerGifts, int requestTag) {
        resultListner.onSuccess(registerGifts, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError error) {
        resultListner.onFailure(error);
    }

    @Override
    public void executRequest(ActionCallbackListner<RegisterGifts> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }
}
