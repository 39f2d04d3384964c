/*
 * Parses the reply to an address check at settlement. formatTOObject rejects a non-zero or missing
 * status, then requires a "res" object and throws E_JSON_NULL if it is absent, so a returned
 * object is always filled from "res". From "res" it copies success, resultCode and resultMsg. It
 * sets hasStore from whether "res.t" holds at least one element.
 */
package com.lenovo.club.mall.beans;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class SettlementAddressCheckResult {

    private boolean success;
    private int resultCode;
    private String resultMsg;
    /**
     * hasStore is derived, not read: it is true when "t" has any element, so [{...}] gives true
     * and [] gives false; when the check on "t" fails it keeps its default of false.
     */
    private boolean hasStore;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public boolean isHasStore() {
        return hasStore;
    }

    public void setHasStore(boolean hasStore) {
        this.hasStore = hasStore;
    }

    public static SettlementAddressCheckResult formatTOObject(String jsonStatusResultData) throws MatrixException {

        JsonWrapper jsonWrapper = new JsonWrapper(jsonStatusResultData);

        // 先解析status
        if (jsonWrapper.getInt("status", -1) != 0) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStatusResultData));
        }


        JsonNode res = jsonWrapper.getJsonNode("res");

        // Here a missing "res" is an error, unlike several sibling parsers that return an empty
        // object.
        if (res != null) {
            JsonWrapper jw = new JsonWrapper(res);
            SettlementAddressCheckResult sac = new SettlementAddressCheckResult();
            sac.setSuccess(jw.getBoolean("success"));
            sac.setResultCode(jw.getInt("resultCode"));
            sac.setResultMsg(jw.getString("resultMsg"));
            JsonNode p = jw.getRootNode().getPath("t");
            if(p != null){
                // Only the existence of a first element is checked; the elements themselves are
                // not read.
                sac.setHasStore(p.getElements().hasNext());
            }
            return sac;
        } else {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }

    }

    @Override
    public String toString() {
        return "SettlementAddressCheckResult{" +
                "success=" + success +
                ", resultCode=" + resultCode +
                ", resultMsg='" + resultMsg + '\'' +
                ", hasStore=" + hasStore +
                '}';
    }
}
