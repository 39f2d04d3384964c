/*
 * Sends an SMS code to a mobile number or checks a code the user entered, both through
 * UserService, with requestTag choosing which. Each builder sets its fields and requestTag, so a
 * builder must run before executRequest; asyncLoadData then switches on that tag. On success the
 * Boolean and the tag are stored in result and requestTag, and on failure the error is stored in
 * requestErrorResult, before the listener hears.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.user.service.UserService;

public class MobileVercodeApiService extends NetManager<Boolean> {
    private UserService userService = new UserService();
    private String mobile;
    private String vercode;

    public static final int SEND_MOBILE_VERCODE = 0;
    public static final int VERFY_MOBILE_VERCODE = 1;

    @Override
    public Boolean asyncLoadData(ClubError error) {
        try {
            // Any requestTag other than the two constants leaves the switch and returns null
            // without filling error.
            switch (requestTag) {
                case SEND_MOBILE_VERCODE:
                    return userService.sendMobileVercode(sdkHeaderParams, mobile);
                case VERFY_MOBILE_VERCODE:
                    return userService.verfyMobileVercode(sdkHeaderParams, mobile, vercode);
            }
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
    public void onLoadSuccess(Boolean isSendSuccess, int requestTag) {
        result = isSendSuccess;
        // Replaces requestTag with the tag passed in.
        this.requestTag = requestTag;
        resultListner.onSuccess(isSendSuccess, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError error) {
        requestErrorResult = error;
        resultListner.onFailure(error);
    }

    @Override
    public void executRequest(ActionCallbackListner<Boolean> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

    public MobileVercodeApiService buildSendMobileVercodeParams(String mobile) {
        this.mobile = mobile;
        requestTag = SEND_MOBILE_VERCODE;
        return this;

    }

    /**
     * mobile is set again here, so a verify after a send on the same instance uses the number
     * given to this call.
     */
    public MobileVercodeApiService buildVerfyMobileVercodeParam(String mobile, String vercode) {
        this.mobile = mobile;
        this.vercode = vercode;
        requestTag = VERFY_MOBILE_VERCODE;
        return this;
    }
}
