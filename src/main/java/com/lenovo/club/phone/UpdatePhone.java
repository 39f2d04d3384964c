/*
 * Parses the reply to a phone-update request using the same envelope handling as the phone info
 * reply: status 0 unwraps "res", any other status throws. The payload here carries only ret and
 * msg, with no nested object. A null reply string yields null rather than an exception.
 */
package com.lenovo.club.phone;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * mobile UpdatePhone
 */
public class UpdatePhone implements Serializable {

    private int ret;
    private String msg;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * With -1 as the fallback status, only an explicit status of 0 reaches the parsing branch. A
     * null result returns null, so callers must check for it.
     */
    public static UpdatePhone format(String result) throws MatrixException {
        if (null != result) {
            JsonWrapper json = new JsonWrapper(result);
            int status = json.getInt("status", -1);
            if (status == 0) {
                JsonNode res = json.getJsonNode("res");
                JsonWrapper jsonWrapper = new JsonWrapper(res);
                return formatTOObject(jsonWrapper.getRootNode());
            } else {
                // A non-zero status is turned into a MatrixException derived from the whole reply
                // body.
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(result));
            }
        }
        return null;
    }

    public static UpdatePhone formatTOObject(JsonNode jsonNode) throws MatrixException {
        // A null payload node raises E_JSON_NULL, so a successful envelope without "res" still
        // ends in an exception.
        if (null == jsonNode) throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        JsonWrapper jsonWrapper = new JsonWrapper(jsonNode);
        UpdatePhone upPhone = new UpdatePhone();
        upPhone.setRet(jsonWrapper.getInt("ret"));
        upPhone.setMsg(jsonWrapper.getString("msg"));
        return upPhone;
    }

    @Override
    public String toString() {
        return "UpdatePhone{" +
                "ret=" + ret +
                ", msg='" + msg + '\'' +
                '}';
    }
}
