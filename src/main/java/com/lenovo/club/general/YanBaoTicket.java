/*
 * Holds the outcome of one exchange request as a boolean result and a message. format checks the
 * "status" of the raw response and passes "res" to formatTOObject, which reads the "result" and
 * "msg" keys.
 */
package com.lenovo.club.general;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 延保兑换结果
 */
public class YanBaoTicket implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean result;
    private String msg;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * A null string returns null. A non-zero status throws the service exception parsed from the
     * text, so a status-0 reply whose result is false still returns a bean. The message then
     * explains that result.
     */
    public static YanBaoTicket format(String jsonStr) throws MatrixException {
        if (jsonStr == null) {
            return null;
        }
        JsonWrapper jw = new JsonWrapper(jsonStr);
        if (jw.getInt("status", -1) != 0) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
        }
        return formatTOObject(jw.getJsonNode("res"));
    }

    /**
     * A null node, for example a missing "res", throws E_JSON_NULL. The result is read with
     * getBoolean and the message with getString, both from this node only.
     */
    public static YanBaoTicket formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        YanBaoTicket bean = new YanBaoTicket();
        bean.setResult(jw.getBoolean("result"));
        bean.setMsg(jw.getString("msg"));
        return bean;
    }

    @Override
    public String toString() {
        return "YanBaoTicket{"
                + "result=" + result
                + ", msg=" + msg
                + '}';
    }
}
