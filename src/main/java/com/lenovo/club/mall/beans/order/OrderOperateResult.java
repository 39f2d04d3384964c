/*
 * Parses an order-operation reply into a success flag and a message. The reply has a numeric
 * status at its top level and a nested res object. format checks the status and hands the res node
 * to formatTOObject, which reads the two fields.
 */
package com.lenovo.club.mall.beans.order;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

/*
   "res": {
        "success": true,
        "resultMsg": ""
    }
 */
public class OrderOperateResult {
    private boolean success;
    private String resultMsg;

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

    /**
     * Returns null only when the string is null. A status of 0 takes the success path. Any other
     * value throws a MatrixException built from the whole reply, including the -1 used when status
     * is absent, so a failed call never yields a result object.
     */
    public static OrderOperateResult format(String jsonStr) throws MatrixException {
        if(jsonStr != null){
            JsonWrapper json = new JsonWrapper(jsonStr);
            int status = json.getInt("status", -1);
            if(status == 0){
                JsonNode resNode = json.getJsonNode("res");
                json = new JsonWrapper(resNode);
                return formatTOObject(json.getRootNode());
            } else{
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
            }
        }
        return null;
    }

    /**
     * Can also be called directly with an already unwrapped node. Unlike
     * OrderTagMsg.formatTOObject, it throws E_JSON_NULL on a null node instead of returning null.
     */
    public static OrderOperateResult formatTOObject(JsonNode node) throws MatrixException{
        if(node!=null){
            JsonWrapper json = new JsonWrapper(node);
            OrderOperateResult orderOperateResult = new OrderOperateResult();
            orderOperateResult.setSuccess(json.getBoolean("success"));
            orderOperateResult.setResultMsg(json.getString("resultMsg"));
            return orderOperateResult;
        }else{
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
    }

    @Override
    public String toString() {
        return "OrderOperateResult{" +
                "success=" + success +
                ", resultMsg='" + resultMsg + '\'' +
                '}';
    }
}
