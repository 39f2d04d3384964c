/*
 * Holds an order's invoice and tax fields as nullable strings; being a data class, it gets
 * generated equality, copy and toString.
 */
package com.lenovo.club.app.page.mall.order.detail.vhs

data class InvoiceFeature(
    val taxCompany: String?,
    val taxRechargeTitle: String?,
    val taxRechargeContent: String?,
    val invoiceUrl: String?,
    val invoiceType: String?,
    val taxContent: String?,
    val taxCompanyType: String?,
    val vatTaxpayerIdentity: String?,
    val registerAddress: String?,
    val registerPhone: String?,
    val vatdepositBank: String?,
    val vatBankNo: String?
) {

}
