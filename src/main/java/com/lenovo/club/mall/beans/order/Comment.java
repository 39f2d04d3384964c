/*
 * Wraps the single string result of a service call, parsed from raw JSON text after its status
 * code is checked.
 */
package com.lenovo.club.mall.beans.order;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

public class Comment implements Serializable {

    private String ret;

    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public static Comment formatTOObject(String json) throws MatrixException {

        // Null text yields null rather than an exception, so callers must check for null.
        if (json != null) {
            JsonWrapper jw = new JsonWrapper(json);
            int status = jw.getInt("status", -1);
            // Any status other than 0, including the -1 passed as the fallback, is a failure, and
            // the exception is built from the whole reply.
            if (status != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
            }

            Comment dbEnity = new Comment();
            dbEnity.setRet(jw.getString("res"));
            return dbEnity;
        }

        return null;
    }

    @Override
    public String toString() {
        return "Comment [ret=" + ret + "]";
    }
}
