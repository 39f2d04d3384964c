/*
 * Parses the reply for a single common invoice. format checks the outer status and passes the res
 * node to formatTOObject. formatTOObject copies the result fields and, when a t node is present,
 * the nested invoice built by CommonInvoice.format. Callers must go through format, since
 * formatTOObject is private; a null input string yields null rather than an exception.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class CommonInvoiceWrapper {


    private CommonInvoice commonInvoice;

    /**
     * 操作状态  true成功  false失败
     */
    private boolean success;

    /**
     * resultCode, resultMsg and version come from the inner res payload and are separate from the
     * outer status checked in format.
     */
    private String resultCode;

    private int version;

    private String resultMsg;

    public CommonInvoice getCommonInvoice() {
        return commonInvoice;
    }

    public void setCommonInvoice(CommonInvoice commonInvoice) {
        this.commonInvoice = commonInvoice;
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

    /**
     * Only status 0 counts as success; any other value, such as the -1 given to getInt, throws a
     * service exception built from the whole raw string.
     */
    public static CommonInvoiceWrapper format(String jsonStr) throws MatrixException {
        if (jsonStr != null) {
            JsonWrapper json = new JsonWrapper(jsonStr);
            int status = json.getInt("status", -1);
            if (status == 0) {
                // The res node is wrapped and unwrapped again so formatTOObject receives a plain
                // JsonNode, which it rejects with E_JSON_NULL when null.
                JsonWrapper res = new JsonWrapper(json.getJsonNode("res"));
                return formatTOObject(res.getRootNode());
            } else {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
            }
        } else {
            return null;
        }
    }

    private static CommonInvoiceWrapper formatTOObject(JsonNode ret) throws MatrixException {
        if (ret == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper json = new JsonWrapper(ret);

        CommonInvoiceWrapper wrapper =  new CommonInvoiceWrapper();
        wrapper.setResultCode(json.getString("resultCode"));
        // success inside res can be false even when the outer status was 0, so callers must check
        // isSuccess separately.
        wrapper.setSuccess(json.getBoolean("success"));
        wrapper.setResultMsg(json.getString("resultMsg"));
        wrapper.setVersion(json.getInt("version"));
        JsonNode cinvoice = json.getJsonNode("t");
        // A missing t node leaves commonInvoice null, so a reply that passes every check may still
        // carry no invoice.
        if(cinvoice!=null){
            wrapper.setCommonInvoice(CommonInvoice.format(cinvoice));
        }
        return wrapper;
    }

    @Override
    public String toString() {
        return "CommonInvoiceWrapper{" +
                "commonInvoice=" + commonInvoice +
                ", success=" + success +
                ", resultCode='" + resultCode + '\'' +
                ", version=" + version +
                ", resultMsg='" + resultMsg + '\'' +
                '}';
    }
}
