/*
 * Unwraps a service JSON response: when the integer field status is 0 it returns the string field
 * res, otherwise it throws a MatrixException built from the whole response text; a null input
 * gives null.
 */
package com.lenovo.club.duiba;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

/**
 * 兑吧相关内部类
 */
public class DuiBa {

    /**
     * 公有方法
     * @param jsonStr
     * @return
     * @throws MatrixException
     */
    public static String formatToString(String jsonStr) throws MatrixException {
        if (jsonStr != null) {
            JsonWrapper wrapper = new JsonWrapper(jsonStr);
            // A missing status reads as -1, so it goes to the error branch, the same as any
            // non-zero status.
            if (wrapper.getInt("status", -1) == 0) {
                return wrapper.getString("res");
            } else {
                throw MatrixExceptionHelper
                        .localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
            }
        } else {
            return null;
        }
    }
}
