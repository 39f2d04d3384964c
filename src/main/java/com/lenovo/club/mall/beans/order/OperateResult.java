/*
 * Parses a server reply into a success flag and a result message. format validates the envelope,
 * and only a status of 0 goes on; it then passes the res node to formatTOObject, which reads the
 * two fields. Callers that already hold the extracted node can call formatTOObject directly.
 */
package com.lenovo.club.mall.beans.order;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class OperateResult {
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
     * 对服务端返回的数据进行格式化，目前该对象没有list
     * @param json
     * @return OperateResult
     * @throws MatrixException
     */
    public static OperateResult format(String json) throws MatrixException{
        // Null input gives null, not an exception; a null node passed to formatTOObject throws
        // instead.
        if(json == null){
            return null;
        }
        JsonWrapper jw = new JsonWrapper(json);
        int status = jw.getInt("status",-1); /** 获取返回的状态 **/
        if(status != 0){    /** 服务端返回码非0表示有异常 **/
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
        }
        // Reached only when status is 0. For example,
        // {"status":0,"res":{"success":true,"resultMsg":"ok"}} yields success true and resultMsg
        // "ok".
        JsonNode jsonNode = jw.getJsonNode("res");
        JsonWrapper rssJW = new JsonWrapper(jsonNode);
        jsonNode = rssJW.getRootNode();
        return formatTOObject(jsonNode);
    }
    /**
     * 对调用该方法components的返回数据处理
     * @param rootNode JsonNode
     * @return OperateResult
     * @throws MatrixException
     */
    public static OperateResult formatTOObject(JsonNode rootNode) throws MatrixException {
        // Unlike format, a null node here is an error: it throws E_JSON_NULL.
        if(rootNode==null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(rootNode);
        OperateResult operateResult = new OperateResult();
        operateResult.setSuccess(jw.getBoolean("success"));
        operateResult.setResultMsg(jw.getString("resultMsg"));
        return operateResult;
    }

    @Override
    public String toString() {
        return "OrderOperateResult{" +
                "success=" + success +
                ", resultMsg='" + resultMsg + '\'' +
                '}';
    }
}
