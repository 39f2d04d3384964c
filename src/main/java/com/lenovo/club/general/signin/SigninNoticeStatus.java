/*
 * Reads the on/off state of the sign-in reminder from a response string, taking the boolean
 * directly from the top-level "res" value rather than from a nested object. formatToObject returns
 * null for a null string and throws a MatrixException built from the response when status is
 * anything but 0.
 */
package com.lenovo.club.general.signin;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

public class SigninNoticeStatus {
    /**
     * 签到提醒的开关
     */
    public boolean isOpen;

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    @Override
    public String toString() {
        return "SigninNoticeStatus{" +
                "isOpen=" + isOpen +
                '}';
    }

    /**
     * 获取 SigninNoticeStatus
     *
     * @return 如果通过校验则返回该类，否则抛出异常
     * @throws com.lenovo.club.commons.MatrixException
     */
    public static SigninNoticeStatus formatToObject(String json) throws MatrixException {
        // Left null when json is null, which is returned as is.
        SigninNoticeStatus signinNoticeStatus = null;
        if (json != null) {
            JsonWrapper jsonWrapper = new JsonWrapper(json);
            int status = jsonWrapper.getInt("status", -1);
            if (status == 0) {
                signinNoticeStatus = new SigninNoticeStatus();
                // "res" is read on the outer wrapper because here it is a scalar, not an object to
                // wrap.
                signinNoticeStatus.setOpen(jsonWrapper.getBoolean("res"));
            } else {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
            }
        }
        return signinNoticeStatus;
    }

}
