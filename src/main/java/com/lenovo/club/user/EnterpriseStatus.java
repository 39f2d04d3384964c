/*
 * Holds the success code and message returned for an enterprise operation, read from the
 * "successCode" and "successMsg" keys of the reply's "res" object. format requires "status" 0,
 * returns null for a null reply and throws a MatrixException built from the reply for any other
 * status.
 */
package com.lenovo.club.user;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class EnterpriseStatus implements Serializable{

    // 成功码
    private String successCode;

    // 成功信息
    private String successMsg;

    public String getSuccessCode() {
        return successCode;
    }

    public void setSuccessCode(String successCode) {
        this.successCode = successCode;
    }

    public String getSuccessMsg() {
        return successMsg;
    }

    public void setSuccessMsg(String successMsg) {
        this.successMsg = successMsg;
    }

    /**
     * The fields are only filled on the status-0 path; a failing reply never produces an object,
     * so a returned instance always comes from a successful call.
     */
    public static EnterpriseStatus format(String res) throws MatrixException {
        if (res != null) {
            JsonWrapper jsonWrapper = new JsonWrapper(res);

            if (jsonWrapper.getInt("status", -1) == 0) {
                JsonNode dataNode = jsonWrapper.getJsonNode("res");
                JsonWrapper wrapper = new JsonWrapper(dataNode);
                return formatTOObject(wrapper.getRootNode());
            } else {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(res));
            }
        }
        return null;
    }

    /**
     * A null node throws E_JSON_NULL before either key is read.
     */
    public static EnterpriseStatus formatTOObject(JsonNode jsonNode) throws MatrixException {
        if (jsonNode == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper wrapper = new JsonWrapper(jsonNode);
        EnterpriseStatus enterpriseStatus = new EnterpriseStatus();

        enterpriseStatus.setSuccessCode(wrapper.getString("successCode"));
        enterpriseStatus.setSuccessMsg(wrapper.getString("successMsg"));

        return enterpriseStatus;
    }
}
