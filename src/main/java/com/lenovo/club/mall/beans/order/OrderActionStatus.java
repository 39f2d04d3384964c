/*
 * Parses a server reply into an action result: a success flag, a message and snCode.
 * formatTOObject takes the raw JSON string, checks the envelope status, and reads the three fields
 * straight from res. There is no separate node-level parser.
 */
package com.lenovo.club.mall.beans.order;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class OrderActionStatus {
    private boolean success;
    private String resultMsg;
    private String snCode;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public String getSnCode() {
        return snCode;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }

    /**
     * Takes the whole reply text rather than a node, unlike the other formatTOObject methods here.
     * Null input returns null.
     */
    public static OrderActionStatus formatTOObject(String json) throws MatrixException {
        if (json == null) {
            return null;
        }
        JsonWrapper jw = new JsonWrapper(json);
        /** 获取返回的状态 **/
        int status = jw.getInt("status", -1);
        if (status != 0) {    /** 服务端返回码非0表示有异常 **/
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
        }
        // Only reached when the envelope status is 0; all three fields are read from this res
        // object.
        JsonNode jsonNode = jw.getJsonNode("res");
        JsonWrapper rssJW = new JsonWrapper(jsonNode);

        OrderActionStatus orderActionStatus = new OrderActionStatus();
        orderActionStatus.setSuccess(rssJW.getBoolean("success"));
        orderActionStatus.setResultMsg(rssJW.getString("resultMsg"));
        // snCode comes from the res object's t key, not from a key named snCode, so renaming
        // either side breaks the mapping.
        orderActionStatus.setSnCode(rssJW.getString("t"));
        return orderActionStatus;
    }


    @Override
    public String toString() {
        return "OrderActionStatus{" +
                "success=" + success +
                ", resultMsg='" + resultMsg + '\'' +
                ", snCode='" + snCode + '\'' +
                '}';
    }
}
