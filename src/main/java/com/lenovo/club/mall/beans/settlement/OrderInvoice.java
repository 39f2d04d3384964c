/*
 * Holds an order's invoice choice: header text, content text and an integer type id.
 * formatTOObject builds it from a JSON node; it rejects a null node and reads the three keys whose
 * names match the fields. Each call returns a new, independent object.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class OrderInvoice {

    /**
     * 发票抬头
     */
    private String invoiceHeader;

    /**
     * 发票内容
     */
    private String invoiceContent;

    /**
     * 发票类型id
     */
    private int invoiceTypeId;

    public String getInvoiceHeader() {
        return invoiceHeader;
    }

    public void setInvoiceHeader(String invoiceHeader) {
        this.invoiceHeader = invoiceHeader;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public int getInvoiceTypeId() {
        return invoiceTypeId;
    }

    public void setInvoiceTypeId(int invoiceTypeId) {
        this.invoiceTypeId = invoiceTypeId;
    }

    /**
     * The type id is read with getInt, so an absent or non-numeric value is handled by
     * JsonWrapper, not here. The id is stored without any range check; for example, 2 stays 2.
     */
    public static OrderInvoice formatTOObject(JsonNode jsonNode) throws MatrixException {
        if (null == jsonNode) throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        final JsonWrapper jsonWrapper = new JsonWrapper(jsonNode);
        final OrderInvoice orderInvoice = new OrderInvoice();
        orderInvoice.setInvoiceHeader(jsonWrapper.getString("invoiceHeader"));
        orderInvoice.setInvoiceContent(jsonWrapper.getString("invoiceContent"));
        orderInvoice.setInvoiceTypeId(jsonWrapper.getInt("invoiceTypeId"));
        return orderInvoice;
    }

    @Override
    public String toString() {
        // The two strings are single-quoted and the type id is printed as a bare number.
        return "OrderInvoice{" +
                "invoiceHeader='" + invoiceHeader + '\'' +
                ", invoiceContent='" + invoiceContent + '\'' +
                ", invoiceTypeId=" + invoiceTypeId +
                '}';
    }
}
