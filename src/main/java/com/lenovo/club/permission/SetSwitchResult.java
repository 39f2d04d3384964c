/*
 * Parses the reply to a request that sets the recommendation switch. format returns null for null
 * input. It throws the service exception built from the reply when "status" is not 0, and a
 * missing status counts as -1. Otherwise it stores the "res" field read as a boolean.
 */
package com.lenovo.club.permission;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

/**
 * 推荐开关设置
 */
public class SetSwitchResult implements Serializable {
    private boolean status;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public static SetSwitchResult format(String json) throws MatrixException {
        if (json != null) {
            JsonWrapper jsonWrapper = new JsonWrapper(json);
            int errno = jsonWrapper.getInt("status", -1);
            if (errno != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
            }
            SetSwitchResult setSwitchResult = new SetSwitchResult();
            // The flag is taken straight from the boolean "res" value, whereas SwitchStatus
            // compares an integer with 1.
            setSwitchResult.setStatus(jsonWrapper.getBoolean("res"));
            return setSwitchResult;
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
