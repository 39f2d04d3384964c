/*
 * Reports whether a read-status update succeeded. format checks the envelope status, and the
 * private formatTOObject reads "res" as a bare integer, where only 1 means success.
 */
package com.lenovo.club.lenovosay;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

/**
 * 标记微薄读取状态返回结果
 */
public class SayMsgReadStatusResult {

    /**
     * Starts false, so any result other than 1 leaves it false.
     */
    private boolean updateSuccess = false;

    public boolean isSuccess() {
        return updateSuccess;
    }

    public void setSuccess(boolean updateSuccess) {
        this.updateSuccess = updateSuccess;
    }

    public static SayMsgReadStatusResult format(String build) throws MatrixException {
        SayMsgReadStatusResult result = null;
        if(build != null){
            JsonWrapper json = new JsonWrapper(build);
            if (json.getInt("status", -1) == 0) {
                result = formatTOObject(json.getJsonNode("res"));
            } else {
                // A non-zero status throws instead of returning a result with success false.
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(build));
            }
        }
        return result;
    }

    private static SayMsgReadStatusResult formatTOObject(JsonNode json) throws MatrixException {
        SayMsgReadStatusResult result = null;
        if (json == null) throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        result = new SayMsgReadStatusResult();
        // For example, res 1 sets success, while res 0 or 2 leaves the default false.
        if (1 == json.getIntValue()) {
            result.setSuccess(true);
        }
        return result;
    }
}
