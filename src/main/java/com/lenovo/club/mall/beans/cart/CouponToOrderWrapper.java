/*
 * Parses a service response string into a CouponToOrderWrapper that carries the envelope fields
 * and one CouponToOrder. format accepts only status 0 and then passes the "res" object to
 * formatTOObject. That method reads resultCode, success, resultMsg and version and, when a "t"
 * object is present, hands it to CouponToOrder.formatTOObject. Any other status becomes a
 * MatrixException built from the whole text, and a null string returns null.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class CouponToOrderWrapper {
    /**
     * Left null when the response carries no "t" object.
     */
    private CouponToOrder toOrder;
    private boolean success;
    private String resultCode;
    private int version;
    private String resultMsg;

    public CouponToOrder getToOrder() {
        return toOrder;
    }

    public void setToOrder(CouponToOrder toOrder) {
        this.toOrder = toOrder;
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

    public static CouponToOrderWrapper format(String json) throws MatrixException {
        if(json != null) {
            JsonWrapper wrapper = new JsonWrapper(json);
            // A missing "status" defaults to -1 and is treated like any failing status, so only
            // exactly 0 goes on to parsing.
            int status = wrapper.getInt("status", -1);
            if (status == 0) {
                JsonWrapper subWrapper = new JsonWrapper(wrapper.getJsonNode("res"));
                return formatTOObject(subWrapper.getRootNode());
            } else {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
            }
        }
        return null;
    }

    /**
     * Private, so it is reached only through format after the status check has passed. A null node
     * throws E_JSON_NULL.
     */
    private static CouponToOrderWrapper formatTOObject(JsonNode node) throws MatrixException {
        if(node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }

        JsonWrapper wrapper = new JsonWrapper(node);
        CouponToOrderWrapper ret = new CouponToOrderWrapper();

        ret.setResultCode(wrapper.getString("resultCode"));
        ret.setSuccess(wrapper.getBoolean("success"));
        ret.setResultMsg(wrapper.getString("resultMsg"));
        ret.setVersion(wrapper.getInt("version"));

        JsonNode toOrderNode = wrapper.getJsonNode("t");
        // Because of this guard an absent "t" is not an error, whereas
        // CouponToOrder.formatTOObject itself throws E_JSON_NULL when given a null node.
        if (toOrderNode != null) {
            ret.setToOrder(CouponToOrder.formatTOObject(toOrderNode));
        }

        return ret;
    }

    @Override
    public String toString() {
        return "CouponToOrderWrapper{" +
                "toOrder=" + toOrder +
                ", success=" + success +
                ", resultCode='" + resultCode + '\'' +
                ", version=" + version +
                ", resultMsg='" + resultMsg + '\'' +
                '}';
    }
}
