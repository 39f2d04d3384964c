/*
 * Turns a raw service response string into a result envelope with status fields, redirect URLs
 * and, on success, a CashierInfo. format checks the outer "status" and unwraps "res".
 * formatTOObject then reads the flat fields and parses "t" only when success is true. The fields
 * are public and are set once during parsing.
 */
package com.lenovo.club.mall.beans.cashier;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class CashierInfoResult implements Serializable {

    public CashierInfo cashierInfo;
    public boolean success;
    public long version;
    public String resultCode;
    public String resultMsg;
    public String successUrl;
    public String failUrl;
    public String tips;
    public String settleUrl;

    /**
     * Returns null for null input rather than throwing, so callers must check for null. Any status
     * other than 0, including a missing status read through the -1 fallback, becomes a service
     * exception built from the whole response text.
     */
    public static CashierInfoResult format(String result) throws MatrixException {
        if(result != null){
            JsonWrapper jsonWrapper = new JsonWrapper(result);
            int status = jsonWrapper.getInt("status",-1);
            if(status != 0){
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(result));
            }
            JsonWrapper resJson = new JsonWrapper(jsonWrapper.getJsonNode("res"));
            return formatTOObject(resJson.getRootNode());
        }
        return null;
    }

    /**
     * A null root throws E_JSON_NULL. The flat fields are read first, each taken as the wrapper
     * returns it, and only then is the nested "t" object considered.
     */
    private static CashierInfoResult formatTOObject(JsonNode root) throws MatrixException{
        if(root == null){
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(root);
        CashierInfoResult resultCashierInfo = new CashierInfoResult();
        resultCashierInfo.success = jsonWrapper.getBoolean("success");
        resultCashierInfo.resultCode  = jsonWrapper.getString("resultCode");
        resultCashierInfo.resultMsg  = jsonWrapper.getString("resultMsg");
        resultCashierInfo.version  = jsonWrapper.getLong("version");
        resultCashierInfo.successUrl  = jsonWrapper.getString("successUrl");
        resultCashierInfo.failUrl  = jsonWrapper.getString("failUrl");
        resultCashierInfo.tips  = jsonWrapper.getString("tips");
        resultCashierInfo.settleUrl  = jsonWrapper.getString("settleUrl");
        JsonNode tNode = jsonWrapper.getJsonNode("t");
        // With success false, cashierInfo stays null even if "t" is present, so readers should
        // check success before using it. On success, "t" is parsed in full and any failure inside
        // it propagates.
        if(tNode != null && resultCashierInfo.success){
            resultCashierInfo.cashierInfo = CashierInfo.format(tNode);
        }
        return resultCashierInfo;
    }

    @Override
    public String toString() {
        return "CashierInfoResult{" +
                "cashierInfo=" + cashierInfo +
                ", success=" + success +
                ", version=" + version +
                ", resultCode='" + resultCode + '\'' +
                ", resultMsg='" + resultMsg + '\'' +
                ", successUrl='" + successUrl + '\'' +
                ", failUrl='" + failUrl + '\'' +
                ", tips='" + tips + '\'' +
                ", settleUrl='" + settleUrl + '\'' +
                '}';
    }
}
