/*
 * Holds the outcome of a password change as a result code and a message, parsed from the server
 * reply. format checks that the envelope's "status" is 0 and passes its "res" object to
 * formatTOObject, which reads the "ret" and "msg" keys. A null reply gives null, and any other
 * status, including a missing one, throws a MatrixException built from the reply.
 */
package com.lenovo.club.user;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class ChangePasswordResult implements Serializable{

    /**
     * 结果码
     */
    private String ret;

    /**
     * 操作结果信息。
     */
    private String msg;

    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static ChangePasswordResult format(String res) throws MatrixException {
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
     * Throws E_JSON_NULL for a null node. Both fields are kept as strings and ret is not
     * interpreted here, so callers decide what a given code means.
     */
    public static ChangePasswordResult formatTOObject(JsonNode jsonNode) throws MatrixException {
        if (jsonNode == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper wrapper = new JsonWrapper(jsonNode);
        ChangePasswordResult changePasswordResult = new ChangePasswordResult();

        changePasswordResult.setRet(wrapper.getString("ret"));
        changePasswordResult.setMsg(wrapper.getString("msg"));

        return changePasswordResult;
    }

    @Override
    public String toString() {
        return "ChangePasswordResult{" +
                "ret='" + ret + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
