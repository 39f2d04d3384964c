/*
 * Turns a trade-query response string into a TradeQueryResult bean. format checks the top-level
 * status, then hands the "res" node to formatTOObject. formatTOObject copies the flat result
 * fields and, when a "t" node is present, passes it to TradeStatus.format. Callers get null for a
 * null string, and a MatrixException for a non-zero or missing status or a null result node.
 */
package com.lenovo.club.mall.beans.cashier;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 交易查询结果
 *
 * @see TradeStatus
 */
public class TradeQueryResult implements Serializable {
    /**
     * Stays null when the response has no "t" node, so callers must check it before use.
     */
    private TradeStatus status;
    private boolean success;
    private long version;
    private String resultCode;
    private String resultMsg;
    private String successUrl;
    private String failUrl;

    public TradeStatus getStatus() {
        return status;
    }

    public void setStatus(TradeStatus status) {
        this.status = status;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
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

    public String getSuccessUrl() {
        return successUrl;
    }

    public void setSuccessUrl(String successUrl) {
        this.successUrl = successUrl;
    }

    public String getFailUrl() {
        return failUrl;
    }

    public void setFailUrl(String failUrl) {
        this.failUrl = failUrl;
    }

    /**
     * Parses a full response envelope; a null argument yields null rather than an exception.
     */
    public static TradeQueryResult format(String json) throws MatrixException {
        if (json != null) {
            JsonWrapper jw = new JsonWrapper(json);
            // A missing status field defaults to -1, so it is handled like any other non-zero
            // status and raises the service exception built from the whole body. Example:
            // {"status":0,"res":{...}} is parsed, while {"res":{...}} throws.
            int status = jw.getInt("status", -1);
            if (status != 0) {
                //服务器返回异常
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
            } else {
                // The "res" node is rewrapped and its root passed on, so formatTOObject reads its
                // keys relative to "res", not the outer envelope.
                return formatTOObject((new JsonWrapper(jw.getJsonNode("res"))).getRootNode());
            }
        }
        return null;
    }

    /**
     * Builds the bean from the "res" node; a null node is rejected with E_JSON_NULL instead of
     * yielding an empty bean.
     */
    private static TradeQueryResult formatTOObject(JsonNode json) throws MatrixException {
        if (json == null) {
            //JSONNODE==NULL
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(json);
        TradeQueryResult tradeQueryResult = new TradeQueryResult();
        tradeQueryResult.setSuccess(jw.getBoolean("success"));
        tradeQueryResult.setResultCode(jw.getString("resultCode"));
        tradeQueryResult.setResultMsg(jw.getString("resultMsg"));
        tradeQueryResult.setVersion(jw.getLong("version"));
        tradeQueryResult.setSuccessUrl(jw.getString("successUrl"));
        tradeQueryResult.setFailUrl(jw.getString("failUrl"));

        // The nested status is optional: only a present "t" node reaches TradeStatus.format.
        JsonNode t = jw.getJsonNode("t");
        if (t != null) {
            tradeQueryResult.setStatus(TradeStatus.format(t));
        }
        return tradeQueryResult;
    }

    @Override
    public String toString() {
        return "TradeQueryResult{" +
                "status=" + status +
                ", success=" + success +
                ", version=" + version +
                ", resultCode='" + resultCode + '\'' +
                ", resultMsg='" + resultMsg + '\'' +
                ", successUrl='" + successUrl + '\'' +
                ", failUrl='" + failUrl + '\'' +
                '}';
    }
}
