/*
 * Parses the reply to saving invoice details in two steps. format checks the top-level status and
 * unwraps "res". The private formatTOObject then reads success, msg and the optional "data"
 * object, which CommonInvoice.format turns into the invoice. A non-zero or missing status throws a
 * MatrixException, while a null reply returns null instead of throwing.
 */
package com.lenovo.club.mall.beans;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.mall.beans.settlement.CommonInvoice;

import org.codehaus.jackson.map.JsonNode;

/**
 * 保存发票信息接口响应实体类
 */
public class SaveSettlementInvoiceResult {

    private boolean success;
    private String msg;
    private CommonInvoice data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public CommonInvoice getData() {
        return data;
    }

    public void setData(CommonInvoice data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Unlike most parsers here, null input is not an error: the method returns null, so callers
     * must check for it.
     */
    public static SaveSettlementInvoiceResult format(String json) throws MatrixException {
        if (json != null) {
            JsonWrapper jWrapper = new JsonWrapper(json);
            int status = jWrapper.getInt("status", -1);
            if (status != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
            } else {
                JsonNode jsonNode = jWrapper.getJsonNode("res");
                jWrapper = new JsonWrapper(jsonNode);
                // formatTOObject throws E_JSON_NULL when it is handed a null node.
                return formatTOObject(jWrapper.getRootNode());
            }
        }
        return null;
    }

    private static SaveSettlementInvoiceResult formatTOObject(JsonNode jNode) throws MatrixException {
        if (jNode == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(jNode);
        SaveSettlementInvoiceResult result = new SaveSettlementInvoiceResult();
        result.setSuccess(jsonWrapper.getBoolean("success"));
        result.setMsg(jsonWrapper.getString("msg"));
        JsonNode jsonNode = jsonWrapper.getJsonNode("data");
        // data stays null when the reply has no "data" object, so getData may return null even
        // when success is true.
        if(jsonNode != null){
            result.setData(CommonInvoice.format(jsonNode));
        }
        return result;
    }

    @Override
    public String toString() {
        return "SaveSettlementInvoiceResult{" +
                "success=" + success +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
