/*
 * Reads the shared status envelope of points-mall replies. formatTOstatus checks the status and
 * returns the boolean res. The status and time fields are filled only through their setters.
 */
package com.lenovo.club.imall.bean;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

/**
 * 积分商城回复的公共部分：status 与服务端时间
 */
public class BaseInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int status;
    /**
     * A boxed Long, so unlike status it can be null.
     */
    private Long time;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    /**
     * True when the reply's status is 0 and its res is true; any other status is the server's error.
     */
    public static boolean formatTOstatus(String json) throws MatrixException {
        if (json == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(json);
        // A missing status reads as -1 and fails in the same way as an error code.
        if (jw.getInt("status", -1) != 0) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
        }
        // res defaults to true: {"status":0} gives true, while {"status":0,"res":false} gives
        // false.
        return jw.getBoolean("res", true);
    }
}
