/*
 * Parses a service response carrying the invoice choices for settlement into one optional
 * value-added-tax invoice and a list of ordinary invoices. format checks the envelope's status,
 * then passes the res node to formatTOObject. formatTOObject delegates each nested node to the
 * formatters of VatInvoiceByUser and CommonInvoice.
 */
package com.lenovo.club.mall.beans;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.mall.beans.settlement.CommonInvoice;
import com.lenovo.club.mall.beans.settlement.VatInvoiceByUser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class SettlementInvoice {

    //专用发票（增值税发票）
    private VatInvoiceByUser expertVat;
    //普通发票
    private List<CommonInvoice> company;

    public VatInvoiceByUser getExpertVat() {
        return expertVat;
    }

    public void setExpertVat(VatInvoiceByUser expertVat) {
        this.expertVat = expertVat;
    }

    public List<CommonInvoice> getCompany() {
        return company;
    }

    public void setCompany(List<CommonInvoice> company) {
        this.company = company;
    }

    /**
     * Returns null for a null string instead of throwing, so callers must check the result. Status
     * is read with -1 as the fallback, so any body whose status is not exactly 0 becomes a service
     * exception built from the whole body, including a body that has no status at all.
     */
    public static SettlementInvoice format(String json) throws MatrixException {
        if (json == null) {
            return null;
        }
        JsonWrapper jw = new JsonWrapper(json);
        int status = jw.getInt("status", -1);
        if (status != 0) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
        }
        return formatTOObject(new JsonWrapper(jw.getJsonNode("res")).getRootNode());
    }

    private static SettlementInvoice formatTOObject(JsonNode jn) throws MatrixException {
        // Rejects a null root handed over from format, so a reply with status 0 but no usable
        // payload is reported as E_JSON_NULL rather than as an empty result.
        if (jn == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        final JsonWrapper jsonWrapper = new JsonWrapper(jn);
        SettlementInvoice settlementInvoice = new SettlementInvoice();
        JsonNode expertVat = jsonWrapper.getJsonNode("expertVat");
        if(expertVat!=null){
            settlementInvoice.setExpertVat(VatInvoiceByUser.format(expertVat));
        }

        // The wrapper lookup returns null for an absent key, so the list stays null when company
        // is missing.
        JsonNode company = jsonWrapper.getJsonNode("company");
        if(company!=null){
            Iterator<JsonNode> iterator = company.getElements();
            // The list is created only once company is present, so an empty array gives an empty
            // list while an absent key leaves null. Elements keep their JSON order.
            settlementInvoice.company = new ArrayList<CommonInvoice>();
            while (iterator.hasNext()){
                JsonNode node = iterator.next();
                settlementInvoice.company.add(CommonInvoice.format(node));
            }
        }
        return settlementInvoice;
    }

    @Override
    public String toString() {
        return "SettlementInvoice{" +
                "expertVat=" + expertVat +
                ", company=" + company +
                '}';
    }
}
