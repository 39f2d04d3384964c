/*
 * Checks a report response envelope and returns its "res" flag. A null string gives false. A
 * missing status reads as -1 and, like any other non-zero status, raises a MatrixException built
 * from the whole JSON text.
 */
package com.lenovo.club.article;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

/**
 * { "res": true, "status": 0 }
 */
public class ReportResult implements Serializable {
    public static boolean format(String jsonStr) throws MatrixException {
        if (jsonStr != null) {
            JsonWrapper jw = new JsonWrapper(jsonStr);
            int status = jw.getInt("status", -1);
            if (status != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor
                        .getServiceExcepByJson(jsonStr));
            }
            return jw.getBoolean("res");
        }
        return false;
    }
}
