/*
 * Reads the outcome of a delete call, where res in a status-0 response is a single boolean value
 * rather than an object.
 */
package com.lenovo.club.lenovosay;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

/**
 * 删除的返回操作结果
 */
public class DeleteActionResult {

    /**
     * 存放调用结果值 true 为成功，false为失败
     */
    private boolean isSuccess;

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public static DeleteActionResult format(String jsonBody)
            throws MatrixException {
        // A null body gives null; a status other than 0, or no status at all, raises a service
        // exception built from the body.
        if (null != jsonBody) {
            final JsonWrapper json = new JsonWrapper(jsonBody);
            if (0 == json.getInt("status", -1)) {
                return formatTOObject(json.getJsonNode("res"));
            } else {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonBody));
            }
        } else {
            return null;
        }
    }

    private static DeleteActionResult formatTOObject(JsonNode res)
            throws MatrixException {
        // A status-0 response lacking res fails with E_JSON_NULL rather than returning a false
        // result.
        if (null == res) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        DeleteActionResult deleteActionResult = new DeleteActionResult();
        // 为单个节点
        if (res.isValueNode()) {
            deleteActionResult.setSuccess(res.getBooleanValue());
        }
        return deleteActionResult;
    }
}
