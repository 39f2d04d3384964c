/*
 * Turns a settlement service's JSON reply into a SettlementOrder. formatTOObject rejects a null
 * string, throws a service exception unless the top-level status is 0, and copies the top-level
 * time. It then reads the outcome flags and version from the "res" object and hands that object's
 * nested "t" node to OrderInfo.formatTOObject. The getters and setters only hold the parsed
 * values.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class SettlementOrder {
    private long time;
    private int version;
    private boolean success;
    private String resultCode;
    private String resultMsg;
    private OrderInfo orderInfo;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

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

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public static SettlementOrder formatTOObject(String json) throws MatrixException {

        // A null string fails at once with the JSON-null error instead of being parsed.
        if(json==null){
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }

        JsonWrapper jsonWrapper=new JsonWrapper(json);
        // -1 is passed as the default, so only an explicit status of 0 lets parsing go on; any
        // other value becomes a service exception built from the whole JSON text.
        int status=jsonWrapper.getInt("status",-1);
        if(status!=0){
            throw  MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
        }
        JsonNode jsonNode= jsonWrapper.getJsonNode("res");

        SettlementOrder ro=new SettlementOrder();
        // time is read from the top level, outside "res", so it is set even when "res" is absent.
        ro.setTime(jsonWrapper.getLong("time"));

        // Without a "res" object the result keeps its field defaults: success false, version 0,
        // and null codes, message and order info.
        if(jsonNode!=null) {
            JsonWrapper jsonNodeDeslizing = new JsonWrapper(jsonNode);
            ro.setSuccess(jsonNodeDeslizing.getBoolean("success"));
            ro.setResultMsg(jsonNodeDeslizing.getString("resultMsg"));
            ro.setResultCode(jsonNodeDeslizing.getString("resultCode"));
            ro.setVersion(jsonNodeDeslizing.getInt("version"));
            JsonNode result = jsonNodeDeslizing.getJsonNode("t");
            // orderInfo stays null when "t" is missing, so callers must check it before use.
            if (result != null) {
                ro.setOrderInfo(OrderInfo.formatTOObject(result));
            }
        }
        return ro;
    }

    @Override
    public String toString() {
        // time is not part of this text.
        return "SettlementOrder [orderInfo=" + orderInfo + ", version=" + version + ", success=" + success + ", resultCode=" + resultCode
                + ", resultMsg=" + resultMsg + "]";
    }


}
