/*
 * Declares the callbacks through which settlement sections report a chosen address, coupon, coupon
 * code or invoice details to the host page; the implementer decides how each change is synced.
 */
package com.lenovo.club.app.page.mall.settlement;

import com.lenovo.club.mall.beans.settlement.Consignee;

public interface ReductionModuleCallback {

    /**
     * 添加地址
     * @param consignee 地址部分信息
     */
    void syncAddr(Consignee consignee);

    /**
     * 添加优惠券
     */
    void syncCoupon();

    /**
     * 添加优惠码
     */
    void syncCouponCode(String userNumber);

    /**
     * 添加发票
     */
    void syncInvoice(int invoiceType, Object object, String invoiceTitle, String invoiceContent, String taxpayerIdentifcationNumber,
                     String electronicInvoiceEmail, String electronicInvoicePhone,
                     String vatInvoiceManualEntryAddr);
}
