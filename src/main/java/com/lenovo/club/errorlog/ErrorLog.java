/*
 * Checks a server reply for failure. A null reply is ignored, and any status other than 0,
 * including the -1 default passed to getInt, becomes a MatrixException built from the reply.
 */
package com.lenovo.club.errorlog;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

/**
 * error log.
 */
public class ErrorLog {

    public static void format(String jsonResult) throws MatrixException {
        if (jsonResult == null) {
            return;
        }

        JsonWrapper jw = new JsonWrapper(jsonResult);
        int status = jw.getInt("status", -1);
        if (status != 0) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonResult));
        }
    }
}
