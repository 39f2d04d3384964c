/*
 * Turns a service response string into a list of per-user VAT invoice entries plus the response's
 * msg, success and rc values. format checks the outer status field and, when it is not 0, throws a
 * MatrixException built from the whole JSON. Otherwise it hands the res node to formatTOObject,
 * which copies the scalar fields and converts each element of data through
 * VatInvoiceByUser.format.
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

public class VatInvoicesByUserWrapper {
    /**
     * Stays null when getJsonNode returns null for data; an empty data array gives an empty list
     * instead.
     */
    private List<VatInvoiceByUser> data;
    private boolean success;
    private int rc;
    private String msg;

    public List<VatInvoiceByUser> getData() {
        return data;
    }
    public void setData(List<VatInvoiceByUser> data) {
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

    public static VatInvoicesByUserWrapper format(String json)
            throws MatrixException {
        if (json != null) {
            JsonWrapper w = new JsonWrapper(json);
            // A missing status defaults to -1, so a body without one is treated as a failure and
            // throws.
            int status = w.getInt("status", -1);
            if (status != 0)
                throw MatrixExceptionHelper
                        .localMatrixException(ExcepFactor.getServiceExcepByJson(json));
            w = new JsonWrapper(w.getJsonNode("res"));
            return formatTOObject(w.getRootNode());
        }
        // A null input returns null without throwing, whereas formatTOObject throws E_JSON_NULL
        // for a null node.
        return null;
    }

    private static VatInvoicesByUserWrapper formatTOObject(JsonNode rootNode)
            throws MatrixException {
        if (rootNode != null) {
            JsonWrapper w = new JsonWrapper(rootNode);
            VatInvoicesByUserWrapper result = new VatInvoicesByUserWrapper();
            result.setMsg(w.getString("msg"));
            result.setSuccess(w.getBoolean("success"));
            result.setRc(w.getInt("rc"));
            JsonNode nodeData = w.getJsonNode("data");
            if (nodeData != null) {
                // Elements are read in array order, so the list keeps the order of the JSON array.
                Iterator<JsonNode> elements = nodeData.getElements();
                List<VatInvoiceByUser> itemList = new ArrayList<VatInvoiceByUser>();
                while (elements.hasNext()) {
                    VatInvoiceByUser item = VatInvoiceByUser.format(elements.next());
                    itemList.add(item);
                }
                result.setData(itemList);
            }
            return result;
        } else {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
    }

    @Override
    public String toString() {
        return "VatInvoicesByUserWrapper{" +
                "data=" + data +
                ", success=" + success +
                ", rc=" + rc +
                ", msg='" + msg + '\'' +
                '}';
    }
}
