/*
 * Holds the explanatory text snippets for the settlement page as plain strings, covering invoices,
 * coupons, on-time delivery, recharge and related hints. The static format method fills a new
 * instance from one JSON object node. It rejects a null node, then copies fifteen string keys
 * through a JsonWrapper, each into the field of the same name. NoticesWrapper calls format for its
 * "t" node, so this object is normally built as part of that response. Apart from format, the
 * class is a mutable bean with no validation and no shared state.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

/**
 * 结算页说明文案
 */
public class NoticeContent {

    /**
     * 发票描述
     */
    private String invoiceDesc;

    /**
     * 使用优惠券描述
     */
    private String couponDesc;

    /**
     * 准时达标题
     */
    private String onTimeTitle;
    /**
     * 准时达描述
     */
    private String onTimeDesc;

    /**
     * 准时达描述(时间)
     */
    private String hourTimeDesc;

    /**
     * Filled from the "deliveryDesc" key in format. If the key is absent, it holds whatever
     * JsonWrapper.getString returns for a missing key.
     */
    private String deliveryDesc;

    /**
     * Although named a code, it is handled as free text: format reads it with getString, and
     * nothing in this class parses or checks it.
     */
    private String customerManagerCode;

    /**
     * Read from "greatValuePurchaseDesc" in format and kept only as text; this class never
     * interprets it.
     */
    private String greatValuePurchaseDesc;

    /**
     * Read from "rechargeDesc" in format, with no transformation.
     */
    private String rechargeDesc;

    /**
     * 普通发票提示
     */
    private String ordinaryInvoiceHint;
    /**
     * 增值税专用发票提示
     */
    private String vatSpecialInvoiceHint;
    /**
     * 增值税专用发票警示
     */
    private String vatSpecialInvoiceAlert;

    /**
     * Read from "deferredInvoiceHint". It sits beside the other invoice hints but is set
     * independently of them, so any subset of the hints may be present.
     */
    private String deferredInvoiceHint;

    /**
     * Read from "invoiceMobilePlaceholder". Its getter and setter come first in the class, but
     * format sets it near the end; that order has no effect on the result.
     */
    private String invoiceMobilePlaceholder;

    /**
     * Read from "invoiceEmailPlaceholder" in format, like the mobile placeholder above.
     */
    private String invoiceEmailPlaceholder;

    public String getInvoiceMobilePlaceholder() {
        return invoiceMobilePlaceholder;
    }

    public void setInvoiceMobilePlaceholder(String invoiceMobilePlaceholder) {
        this.invoiceMobilePlaceholder = invoiceMobilePlaceholder;
    }

    public String getInvoiceEmailPlaceholder() {
        return invoiceEmailPlaceholder;
    }

    public void setInvoiceEmailPlaceholder(String invoiceEmailPlaceholder) {
        this.invoiceEmailPlaceholder = invoiceEmailPlaceholder;
    }

    public String getInvoiceDesc() {
        return invoiceDesc;
    }

    public void setInvoiceDesc(String invoiceDesc) {
        this.invoiceDesc = invoiceDesc;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }

    public String getOnTimeTitle() {
        return onTimeTitle;
    }

    public void setOnTimeTitle(String onTimeTitle) {
        this.onTimeTitle = onTimeTitle;
    }

    public String getOnTimeDesc() {
        return onTimeDesc;
    }

    public void setOnTimeDesc(String onTimeDesc) {
        this.onTimeDesc = onTimeDesc;
    }

    public String getOrdinaryInvoiceHint() {
        return ordinaryInvoiceHint;
    }

    public void setOrdinaryInvoiceHint(String ordinaryInvoiceHint) {
        this.ordinaryInvoiceHint = ordinaryInvoiceHint;
    }

    public String getVatSpecialInvoiceHint() {
        return vatSpecialInvoiceHint;
    }

    public void setVatSpecialInvoiceHint(String vatSpecialInvoiceHint) {
        this.vatSpecialInvoiceHint = vatSpecialInvoiceHint;
    }

    public String getVatSpecialInvoiceAlert() {
        return vatSpecialInvoiceAlert;
    }

    public void setVatSpecialInvoiceAlert(String vatSpecialInvoiceAlert) {
        this.vatSpecialInvoiceAlert = vatSpecialInvoiceAlert;
    }

    public String getHourTimeDesc() {
        return hourTimeDesc;
    }

    public void setHourTimeDesc(String hourTimeDesc) {
        this.hourTimeDesc = hourTimeDesc;
    }

    public String getDeliveryDesc() {
        return deliveryDesc;
    }

    public void setDeliveryDesc(String deliveryDesc) {
        this.deliveryDesc = deliveryDesc;
    }

    public String getCustomerManagerCode() {
        return customerManagerCode;
    }

    public void setCustomerManagerCode(String customerManagerCode) {
        this.customerManagerCode = customerManagerCode;
    }

    public String getGreatValuePurchaseDesc() {
        return greatValuePurchaseDesc;
    }

    public void setGreatValuePurchaseDesc(String greatValuePurchaseDesc) {
        this.greatValuePurchaseDesc = greatValuePurchaseDesc;
    }

    public String getRechargeDesc() {
        return rechargeDesc;
    }

    public void setRechargeDesc(String rechargeDesc) {
        this.rechargeDesc = rechargeDesc;
    }

    public String getDeferredInvoiceHint() {
        return deferredInvoiceHint;
    }

    public void setDeferredInvoiceHint(String deferredInvoiceHint) {
        this.deferredInvoiceHint = deferredInvoiceHint;
    }

    /**
     * Builds a fresh NoticeContent from one JSON object node and never merges into an existing
     * instance. Each field is read from the key with its own name, so a renamed key in the
     * response needs the matching string here changed too. Example: {"couponDesc":"x"} sets
     * couponDesc to x, and every other field gets whatever getString yields for an absent key.
     */
    public static NoticeContent format(JsonNode jsonNode) throws MatrixException {
        // A null node is an error, not an empty result. Callers get a MatrixException for
        // E_JSON_NULL rather than an object with every field unset.
        if (null == jsonNode) throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        // All reads go through this wrapper, so how a non-string JSON value becomes a string is
        // decided by JsonWrapper.getString, not by this class.
        final JsonWrapper jsonWrapper = new JsonWrapper(jsonNode);
        final NoticeContent noticeContent = new NoticeContent();
        noticeContent.setInvoiceDesc(jsonWrapper.getString("invoiceDesc"));
        noticeContent.setCouponDesc(jsonWrapper.getString("couponDesc"));
        noticeContent.setOnTimeTitle(jsonWrapper.getString("onTimeTitle"));
        noticeContent.setOnTimeDesc(jsonWrapper.getString("onTimeDesc"));
        noticeContent.setOrdinaryInvoiceHint(jsonWrapper.getString("ordinaryInvoiceHint"));
        noticeContent.setVatSpecialInvoiceHint(jsonWrapper.getString("vatSpecialInvoiceHint"));
        noticeContent.setVatSpecialInvoiceAlert(jsonWrapper.getString("vatSpecialInvoiceAlert"));
        noticeContent.setHourTimeDesc(jsonWrapper.getString("hourTimeDesc"));
        noticeContent.setDeliveryDesc(jsonWrapper.getString("deliveryDesc"));
        noticeContent.setCustomerManagerCode(jsonWrapper.getString("customerManagerCode"));
        noticeContent.setGreatValuePurchaseDesc(jsonWrapper.getString("greatValuePurchaseDesc"));
        noticeContent.setRechargeDesc(jsonWrapper.getString("rechargeDesc"));
        noticeContent.setDeferredInvoiceHint(jsonWrapper.getString("deferredInvoiceHint"));
        // The two placeholder keys are read last. Call order does not matter here because each
        // call reads a separate key and sets a separate field.
        noticeContent.setInvoiceEmailPlaceholder(jsonWrapper.getString("invoiceEmailPlaceholder"));
        noticeContent.setInvoiceMobilePlaceholder(jsonWrapper.getString("invoiceMobilePlaceholder"));
        return noticeContent;
    }

    @Override
    public String toString() {
        // Lists all fifteen fields, each string in single quotes, in an order that differs from
        // declaration order. A null field prints as null inside the quotes.
        return "NoticeContent{" +
                "invoiceDesc='" + invoiceDesc + '\'' +
                ", couponDesc='" + couponDesc + '\'' +
                ", onTimeTitle='" + onTimeTitle + '\'' +
                ", onTimeDesc='" + onTimeDesc + '\'' +
                ", ordinaryInvoiceHint='" + ordinaryInvoiceHint + '\'' +
                ", vatSpecialInvoiceHint='" + vatSpecialInvoiceHint + '\'' +
                ", vatSpecialInvoiceAlert='" + vatSpecialInvoiceAlert + '\'' +
                ", hourTimeDesc='" + hourTimeDesc + '\'' +
                ", deliveryDesc='" + deliveryDesc + '\'' +
                ", customerManagerCode='" + customerManagerCode + '\'' +
                ", greatValuePurchaseDesc='" + greatValuePurchaseDesc + '\'' +
                ", rechargeDesc='" + rechargeDesc + '\'' +
                ", deferredInvoiceHint='" + deferredInvoiceHint + '\'' +
                ", invoiceMobilePlaceholder='" + invoiceMobilePlaceholder + '\'' +
                ", invoiceEmailPlaceholder='" + invoiceEmailPlaceholder + '\'' +
                '}';
    }
}
