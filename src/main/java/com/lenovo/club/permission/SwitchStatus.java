/*
 * Parses the reply that reports the recommendation switch state. It makes the same status check as
 * the other permission results. The switch is treated as on only when "res" equals 1.
 */
package com.lenovo.club.permission;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

/**
 * 获取推荐开关状态的返回结果
 */
public class SwitchStatus implements Serializable {
    private boolean status;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Null input returns null instead of throwing.
     */
    public static SwitchStatus format(String json) throws MatrixException {
        if (json != null) {
            JsonWrapper jsonWrapper = new JsonWrapper(json);
            int errno = jsonWrapper.getInt("status", -1);
            if (errno != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
            }
            SwitchStatus switchStatus = new SwitchStatus();
            // Only the integer 1 maps to true; for example, res 0 or 2 both give false.
            switchStatus.setStatus(jsonWrapper.getInt("res") == 1);
            return switchStatus;
        }
        return null;
    }

    @Override
    public String toString() {
        return "SwitchStatus{" +
                "status=" + status +
                '}';
    }
}
