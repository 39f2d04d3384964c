/*
 * Turns the response of a stock subscription call into a flat result holding a success flag, code,
 * version and message. Unlike the format methods of its neighbours, a missing res node does not
 * throw; format returns an object holding the field defaults.
 */
package com.lenovo.club.mall.beans;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class StockSubscribeState implements Serializable{
    private boolean success;
    private String resultCode;
    private int version;
    private String resultMsg;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    /**
     * Null input returns null. A status other than 0 throws a service exception built from the raw
     * body, and so does a missing status, since -1 is the fallback.
     */
    public static StockSubscribeState format(String json) throws MatrixException {
        if (json == null) {
            return null;
        }
        JsonWrapper jw = new JsonWrapper(json);
        int status = jw.getInt("status", -1);
        if (status != 0) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
        }
        JsonNode res = jw.getJsonNode("res");
        StockSubscribeState stockSubscribeState = new StockSubscribeState();
        // Without res the caller gets success false, version 0 and a null code and message. A
        // false success therefore does not by itself tell a refusal from an empty payload.
        if(res!=null){
            JsonWrapper resJson = new JsonWrapper(res);
            stockSubscribeState.setSuccess(resJson.getBoolean("success"));
            stockSubscribeState.setResultCode(resJson.getString("resultCode"));
            stockSubscribeState.setVersion(resJson.getInt("version"));
            stockSubscribeState.setResultMsg(resJson.getString("resultMsg"));
        }

        return stockSubscribeState;
    }
}
