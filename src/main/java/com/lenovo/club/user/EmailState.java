/*
 * Reads an email-state reply as a single boolean, taken directly from the "res" field when
 * "status" is 0.
 */
package com.lenovo.club.user;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

/**
 * 邮箱状态
 */
public class EmailState implements Serializable{

    public static boolean format(String res) throws MatrixException {
        if (res != null) {
            JsonWrapper jsonWrapper = new JsonWrapper(res);

            if (jsonWrapper.getInt("status", -1) == 0) {
                return jsonWrapper.getBoolean("res");
            } else {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(res));
            }
        }
        // A null reply yields false, so callers cannot tell it apart from a server answer of
        // false.
        return false;
    }
}
