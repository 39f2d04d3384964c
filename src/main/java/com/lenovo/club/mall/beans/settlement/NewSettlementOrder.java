/*
 * Turns a settlement API response string into a NewSettlementOrder. Null input and any status
 * other than 0 are rejected. It then takes the top-level time, copies the result fields from the
 * res object, and passes res.t to NewOrderInfo.formatTOObject for the order details.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class NewSettlementOrder {
    private long time;
    private NewOrderInfo orderInfo;
    private int version;
    private boolean success;
    private String resultCode;
    private String resultMsg;
    private String url;


    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public NewOrderInfo getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(NewOrderInfo orderInfo) {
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public static NewSettlementOrder formatTOObject(String json) throws MatrixException {
        if (json == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper wrapper = new JsonWrapper(json);
        // The default of -1 means a missing status counts as failure, as does any nonzero value.
        // Status 0 continues. Status 2, or no status at all, throws the exception that ExcepFactor
        // builds from the same JSON text.
        if (wrapper.getInt("status", -1) != 0) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
        }

        JsonNode res = wrapper.getJsonNode("res");
        NewSettlementOrder order = new NewSettlementOrder();
        order.setTime(wrapper.getLong("time"));
        // When res is absent, the order is still returned with only time set. The other fields
        // keep their Java defaults: false, 0 or null.
        if (res != null) {
            JsonWrapper resWrapper = new JsonWrapper(res);

            order.setSuccess(resWrapper.getBoolean("success"));
            order.setResultMsg(resWrapper.getString("resultMsg"));
            order.setResultCode(resWrapper.getString("resultCode"));
            order.setVersion(resWrapper.getInt("version"));
            order.setUrl(resWrapper.getString("url"));
            JsonNode t = resWrapper.getJsonNode("t");
            // orderInfo stays null when res has no t key.
            if (t != null) {
                order.setOrderInfo(NewOrderInfo.formatTOObject(t));
            }
        }
        return order;
    }

    @Override
    public String toString() {
        // Leaves out time and url.
        return "NewSettlementOrder [orderInfo=" + orderInfo + ", version=" + version + ", success=" + success
                + ", resultCode=" + resultCode + ", resultMsg=" + resultMsg + "]";
    }


}
