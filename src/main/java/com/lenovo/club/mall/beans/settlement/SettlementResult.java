/*
 * Parses a settlement service's JSON reply into a SettlementResult that holds the outcome flags
 * and an address id. formatTOObject follows the same envelope steps as SettlementOrder: null input
 * and a non-zero status throw, time comes from the top level, and success, message, code and
 * version come from the "res" object. Unlike SettlementOrder, the "t" entry here is read as a
 * plain string and stored as addressId.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class SettlementResult {
    private int version;
    private boolean success;
    private String resultCode;
    private String resultMsg;
    private long time;
    private String addressId;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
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

    public static SettlementResult formatTOObject(String json) throws MatrixException {

        if(json==null){
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }

        JsonWrapper jsonWrapper=new JsonWrapper(json);
        // With -1 as the default, a reply must carry status 0 to be parsed; otherwise the whole
        // JSON text is turned into a service exception.
        int status=jsonWrapper.getInt("status",-1);
        if(status!=0){
            throw  MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
        }
        JsonNode jsonNode= jsonWrapper.getJsonNode("res");

        SettlementResult ro=new SettlementResult();
        // time is set from the top level before "res" is checked, so it survives a missing "res".
        ro.setTime(jsonWrapper.getLong("time"));

        // If "res" is absent, success stays false, version 0 and every string field null.
        if(jsonNode!=null) {
            JsonWrapper jsonNodeDeslizing = new JsonWrapper(jsonNode);
            ro.setSuccess(jsonNodeDeslizing.getBoolean("success"));
            ro.setResultMsg(jsonNodeDeslizing.getString("resultMsg"));
            ro.setResultCode(jsonNodeDeslizing.getString("resultCode"));
            ro.setVersion(jsonNodeDeslizing.getInt("version"));

            // "t" is taken as a string rather than a nested object, and becomes the address id.
            String addressId=jsonNodeDeslizing.getString("t");
            ro.setAddressId(addressId);

        }
        return ro;
    }

    @Override
    public String toString() {
        // Unlike SettlementOrder's text, this one includes time and quotes the string fields.
        return "SettlementResult{" +
                "version=" + version +
                ", success=" + success +
                ", resultCode='" + resultCode + '\'' +
                ", resultMsg='" + resultMsg + '\'' +
                ", time=" + time +
                ", addressId='" + addressId + '\'' +
                '}';
    }
}
