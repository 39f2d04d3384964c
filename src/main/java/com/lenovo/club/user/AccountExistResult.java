/*
 * Parses the reply of an account-existence check into a result holding a code, a message and an
 * existence flag, all kept as strings. format unwraps the JSON envelope, requires "status" 0 and
 * passes the "res" object to formatTOObject. A null reply gives null, and any other status throws
 * a MatrixException built from the reply body.
 */
package com.lenovo.club.user;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class AccountExistResult implements Serializable{

    /**
     * 状态码
     */
    private String code;

    /**
     * 操作结果信息。
     */
    private String msg;

    /**
     * 账户是否存在
     */
    private String isExist;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getIsExist() {
        return isExist;
    }

    public void setIsExist(String isExist) {
        this.isExist = isExist;
    }

    public static AccountExistResult format(String res) throws MatrixException {
        if (res != null) {
            JsonWrapper jsonWrapper = new JsonWrapper(res);

            // A missing "status" defaults to -1 and so takes the error branch.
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
     * A null node throws E_JSON_NULL; otherwise a fresh instance is filled from three keys of the
     * node.
     */
    public static AccountExistResult formatTOObject(JsonNode jsonNode) throws MatrixException {
        if (jsonNode == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper wrapper = new JsonWrapper(jsonNode);
        AccountExistResult accountExistResult = new AccountExistResult();

        // The code field is filled from the JSON key "ret", not "code". isExist stays the raw
        // string from the reply, so callers compare its text rather than a boolean.
        accountExistResult.setCode(wrapper.getString("ret"));
        accountExistResult.setMsg(wrapper.getString("msg"));
        accountExistResult.setIsExist(wrapper.getString("isExist"));
        return accountExistResult;
    }

    @Override
    public String toString() {
        return "AccountExistResult{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", isExist='" + isExist + '\'' +
                '}';
    }
}
