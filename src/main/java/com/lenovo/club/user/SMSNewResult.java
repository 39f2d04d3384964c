/*
 * Parses an SMS-related response whose "res" object carries the string fields code, msg and data.
 * format first checks the outer "status", then hands "res" to formatTOObject. formatTOObject can
 * also be called directly with a node that is already the inner object.
 */
package com.lenovo.club.user;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class SMSNewResult implements Serializable {
    private String code; //状态码
    private String msg;  //返回信息
    private String  data;// 返回数据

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Returns null for a null response and throws for a missing status (read as -1) or any nonzero
     * status, so a non-null return means the outer status was 0.
     */
    public static SMSNewResult format(String response) throws MatrixException {
        if (response != null) {
            JsonWrapper jsonWrapper = new JsonWrapper(response);
            int status = jsonWrapper.getInt("status", -1);
            if (status != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(response));
            }
            JsonNode finERes = jsonWrapper.getJsonNode("res");
            JsonWrapper rw = new JsonWrapper(finERes);
            return SMSNewResult.formatTOObject(rw.getRootNode());
        }
        return null;
    }

    /**
     * Throws E_JSON_NULL when the node is null; otherwise the three fields are copied as strings
     * from the node.
     */
    public static SMSNewResult formatTOObject(JsonNode rootNode) throws MatrixException {
        if (rootNode == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper rw = new JsonWrapper(rootNode);
        SMSNewResult smsNewResult = new SMSNewResult();
        smsNewResult.setCode(rw.getString("code"));
        smsNewResult.setMsg(rw.getString("msg"));
        smsNewResult.setData(rw.getString("data"));
        return smsNewResult;
    }

    @Override
    public String toString() {
        return "SMSNewResult{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
