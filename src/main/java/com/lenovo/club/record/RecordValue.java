/*
 * Carries the single success flag returned when a privacy-policy agreement is recorded. format
 * reads it from the top level of the reply, next to status, not from a res node. A null reply
 * gives null, and any status other than 0, including a missing one read as -1, throws a
 * MatrixException built from the reply.
 */
package com.lenovo.club.record;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

/**
 * 隐私记录
 */
public class RecordValue implements Serializable {
    /**
     *  是否成功请求api
     */
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static RecordValue format(String data) throws MatrixException {

        if (data != null) {
            JsonWrapper wrapper = new JsonWrapper(data);
            Integer status = wrapper.getInt("status", -1);
            if (status == 0) {
                RecordValue value = new RecordValue();
                // Read only after status 0 has been confirmed.
                value.setSuccess(wrapper.getBoolean("success"));
                return value;
            } else {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(data));
            }
        }
        return null;
    }
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("RecordValue{");
        sb.append("success=").append(success);
        sb.append('}');
        return sb.toString();
    }
}
