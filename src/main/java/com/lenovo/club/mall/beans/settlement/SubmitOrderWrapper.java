/*
 * Turns the text of a service reply into a SubmitOrderWrapper that carries the outcome fields and,
 * when present, a nested SubmitOrder. format reads the outer envelope and goes on only when the
 * status is 0. It then hands the "res" object to formatTOObject, which copies resultCode, success,
 * resultMsg, version and url and passes the "t" object to SubmitOrder.format. Any other status
 * turns the whole message into a MatrixException, and a null message gives null. For example
 * {"status":0,"res":{"success":true,"t":{...}}} yields a wrapper with success set and submitOrder
 * filled from "t".
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class SubmitOrderWrapper {
    /**
     * Left null when the "res" object has no "t" node.
     */
    private SubmitOrder submitOrder;
    private boolean success;
    private String resultCode;
    private int version;
    private String resultMsg;
    private String url;

    public SubmitOrder getSubmitOrder() {
        return submitOrder;
    }

    public void setSubmitOrder(SubmitOrder submitOrder) {
        this.submitOrder = submitOrder;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Entry point for raw reply text; callers must handle both a null return (for null input) and
     * a MatrixException (for a non-zero status).
     */
    public static SubmitOrderWrapper format(String message) throws MatrixException {
        if (message != null) {
            //判断service的status
            JsonWrapper jsonWrapper = new JsonWrapper(message);
            // -1 is passed as the fallback, so a reply without a status is rejected by the check
            // below just like any non-zero status.
            int status = jsonWrapper.getInt("status", -1);
            if (status == 0) {
                //正常，返回资源
                JsonNode resNode = jsonWrapper.getJsonNode("res");
                JsonWrapper resWrapper = new JsonWrapper(resNode);
                JsonNode realNode = resWrapper.getRootNode();
                return formatTOObject(realNode);
            } else {
                // The error is built from the whole message, not from the "res" part.
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(message));
            }
        }
        return null;
    }

    private static SubmitOrderWrapper formatTOObject(JsonNode jsonNode) throws MatrixException {
        // A null node, such as one from a "res" lookup that gave null, ends here as an E_JSON_NULL
        // exception rather than as an empty wrapper.
        if (jsonNode==null){
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(jsonNode);

        SubmitOrderWrapper submitOrderWrapper = new SubmitOrderWrapper();
        submitOrderWrapper.setResultCode(jsonWrapper.getString("resultCode"));
        submitOrderWrapper.setSuccess(jsonWrapper.getBoolean("success"));
        submitOrderWrapper.setResultMsg(jsonWrapper.getString("resultMsg"));
        submitOrderWrapper.setVersion(jsonWrapper.getInt("version"));
        submitOrderWrapper.setUrl(jsonWrapper.getString("url"));

        JsonNode t = jsonWrapper.getJsonNode("t");
        if (t!=null){
            submitOrderWrapper.setSubmitOrder(SubmitOrder.format(t));
        }
        return submitOrderWrapper;
    }

    @Override
    public String toString() {
        return "SubmitOrderWrapper{" +
                "submitOrder=" + submitOrder +
                ", success=" + success +
                ", resultCode='" + resultCode + '\'' +
                ", version=" + version +
                ", resultMsg='" + resultMsg + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
