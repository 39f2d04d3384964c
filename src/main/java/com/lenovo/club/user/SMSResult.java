/*
 * Parses a response whose "res" object has the string fields ret, msg and data. format validates
 * the outer "status" first and only then passes "res" to formatTOObject, which fills the three
 * fields. Callers already holding the inner node can call formatTOObject directly.
 */
package com.lenovo.club.user;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class SMSResult implements Serializable {

    /**
     * Copied as a string from "res", separate from the outer numeric status checked in format.
     */
    private String ret; //获取状态
    private String msg;  //返回信息
    private String  data;// 返回数据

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * A null response gives null rather than an exception; a missing status reads as -1 and, like
     * any nonzero value, throws a service exception built from the raw response.
     */
    public static SMSResult format(String response) throws MatrixException {
        if (response != null) {
            JsonWrapper jsonWrapper = new JsonWrapper(response);
            int status = jsonWrapper.getInt("status", -1);
            if(status!=0){
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(response));
            }
            JsonNode finERes = jsonWrapper.getJsonNode("res");
            JsonWrapper rw = new JsonWrapper(finERes);
            return SMSResult.formatTOObject(rw.getRootNode());
        }
        return null;
    }

    /**
     * A null node throws E_JSON_NULL; nothing beyond that is validated before the fields are
     * copied.
     */
    public static SMSResult formatTOObject(JsonNode rootNode) throws MatrixException {
        if (rootNode == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper rw = new JsonWrapper(rootNode);
        SMSResult result = new SMSResult();
        result.setRet(rw.getString("ret"));
        result.setMsg(rw.getString("msg"));
        result.setData(rw.getString("data"));
        return result;
    }

    @Override
    public String toString() {
        return "SMSResult{" +
                "ret='" + ret + '\'' +
                ", msg='" + msg + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
