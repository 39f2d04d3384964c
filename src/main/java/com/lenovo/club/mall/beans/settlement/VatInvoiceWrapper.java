/*
 * Turns the text of a service reply into a VatInvoiceWrapper holding the outcome fields and, when
 * present, one VatInvoice. format accepts the reply only when its status is 0 and passes the "res"
 * object to formatTOObject. That method copies resultCode, success, resultMsg and version and
 * hands the "t" object to VatInvoice.format. A non-zero status raises a MatrixException built from
 * the whole message, and a null message returns null. The steps match SubmitOrderWrapper, except
 * that there is no url field.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class VatInvoiceWrapper {
    /**
     * Null when the "res" object has no "t" node.
     */
    private VatInvoice vatInvoice;
    private boolean success;
    private String resultCode;
    private int version;
    private String resultMsg;

    public VatInvoice getVatInvoice() {
        return vatInvoice;
    }

    public void setVatInvoice(VatInvoice vatInvoice) {
        this.vatInvoice = vatInvoice;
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

    public static VatInvoiceWrapper format(String message) throws MatrixException {
        if (message != null) {
            //判断service的status
            JsonWrapper jsonWrapper = new JsonWrapper(message);
            // With -1 as the fallback, a reply that lacks a status fails the check below the same
            // way a non-zero status does.
            int status = jsonWrapper.getInt("status", -1);
            if (status == 0) {
                //正常，返回资源
                JsonNode resNode = jsonWrapper.getJsonNode("res");
                // formatTOObject gets the root node of a wrapper around "res" and throws
                // E_JSON_NULL if that node is null.
                JsonWrapper resWrapper = new JsonWrapper(resNode);
                JsonNode realNode = resWrapper.getRootNode();
                return formatTOObject(realNode);
            } else {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(message));
            }
        }
        return null;
    }

    private static VatInvoiceWrapper formatTOObject(JsonNode jsonNode) throws MatrixException {
        if (jsonNode==null){
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(jsonNode);

        VatInvoiceWrapper vatInvoiceWrapper = new VatInvoiceWrapper();
        vatInvoiceWrapper.setResultCode(jsonWrapper.getString("resultCode"));
        // success is copied as sent; this method does not treat false as an error, so callers must
        // check isSuccess themselves.
        vatInvoiceWrapper.setSuccess(jsonWrapper.getBoolean("success"));
        vatInvoiceWrapper.setResultMsg(jsonWrapper.getString("resultMsg"));
        vatInvoiceWrapper.setVersion(jsonWrapper.getInt("version"));
      
        JsonNode t = jsonWrapper.getJsonNode("t");
        if (t!=null){
            vatInvoiceWrapper.setVatInvoice(VatInvoice.format(t));
        }
        return vatInvoiceWrapper;
    }

    @Override
    public String toString() {
        return "VatInvoiceWrapper{" +
                "vatInvoice=" + vatInvoice +
                ", success=" + success +
                ", resultCode='" + resultCode + '\'' +
                ", version=" + version +
                ", resultMsg='" + resultMsg + '\'' +
                '}';
    }
}
