/*
 * Turns a raw service reply into a list of the user's saved invoices, together with the reply's
 * success flag, result code and message. format is the entry point: it rejects any reply whose
 * top-level "status" is not 0, then passes the root of the "res" node to formatTOObject.
 * formatTOObject reads msg, success and rc and converts each element of "data" with
 * CommonInvoice.format. The getters and setters only store and return the parsed values.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

/**.
 * 用户常用发票列表实体类
 */
public class InvoicesByUserWrapper {

    /**.用户常用发票列表*/
    private List<CommonInvoice> data;
    /**.是否查询成功*/
    private boolean success;
    /**.0表示查询成功*/
    private int rc;
    private String msg;

    public List<CommonInvoice> getData() {
        return data;
    }

    public void setData(List<CommonInvoice> data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getRc() {
        return rc;
    }

    public void setRc(int rc) {
        this.rc = rc;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns null for a null string instead of throwing. A missing "status" is read as -1, so
     * both {"status":1} and a reply with no status end in the service exception built from the
     * whole json.
     */
    public static  InvoicesByUserWrapper format(String json) throws MatrixException {
        if(json != null) {
            JsonWrapper jsonWrapper = new JsonWrapper(json);
            int status = jsonWrapper.getInt("status", -1);
            if (status != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
            }
            JsonWrapper jsonWrapperTemp=new JsonWrapper(jsonWrapper.getJsonNode("res"));
            return formatTOObject(jsonWrapperTemp.getRootNode());
        }
        return null;
    }


    /**
     * Throws E_JSON_NULL when the "res" payload gives no root node; scalar fields fall back to
     * whatever JsonWrapper returns for missing keys.
     */
    private static InvoicesByUserWrapper formatTOObject(JsonNode rootNode) throws MatrixException {
        if (rootNode == null) {
            throw MatrixExceptionHelper
                    .localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(rootNode);
        InvoicesByUserWrapper jsonWrapper1 = new InvoicesByUserWrapper();
        jsonWrapper1.setMsg(jsonWrapper.getString("msg"));
        jsonWrapper1.setSuccess(jsonWrapper.getBoolean("success"));
        jsonWrapper1.setRc(jsonWrapper.getInt("rc"));
        JsonNode commonInvoicesNode = jsonWrapper.getJsonNode("data");
        // When getJsonNode gives null for "data", the bean's data stays null rather than becoming
        // an empty list, so callers must check for null; otherwise elements keep their array
        // order.
        if (commonInvoicesNode != null) {
            Iterator<JsonNode> iterator = commonInvoicesNode.getElements();
            List<CommonInvoice> commonInvoices = new ArrayList<CommonInvoice>();
            while (iterator.hasNext()) {
                CommonInvoice commonInvoiceNext = CommonInvoice
                        .format(iterator.next());
                commonInvoices.add(commonInvoiceNext);
            }
            jsonWrapper1.setData(commonInvoices);
        }

        return jsonWrapper1;
    }

    @Override
    public String toString() {
        return "InvoicesByUserWrapper{" +
                "data=" + data +
                ", success=" + success +
                ", rc=" + rc +
                ", msg='" + msg + '\'' +
                '}';
    }
}
