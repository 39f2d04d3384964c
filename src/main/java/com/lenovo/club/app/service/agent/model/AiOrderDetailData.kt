/*
 * Holds one order's detail as fields mapped by Gson: money amounts as CommonItem values, invoice
 * and VAT details, the delivery address, payment state and a list of products. The JSON key
 * pickupCode is read into pickupQRCodeUrl. chargeInfo, fuLuCardInfos and pay are kept as raw
 * JsonElement trees, so whoever reads them must interpret their structure.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * The null defaults on pickupQRCodeUrl, omoInfo and freight let Kotlin code build an instance
 * without those arguments. As a data class, it gets equals, hashCode, copy and componentN over
 * every constructor field.
 */
data class AiOrderDetailData(
    val amountMoney: CommonItem?,
    @SerializedName("pickupCode")
    val pickupQRCodeUrl: String? = null,
    val cancelOrder: Boolean,
    val changePriceDiscount: CommonItem?,
    val omoInfo: OmoListItemInfo? = null,
    val chargeExplainLink: String,
    val chargeInfo: JsonElement?,
    val chargeStatus: String,
    val costItem: CommonItem,
    val costPrice: String,
    val createTime: String?,
    val deliverGoodsType: String?,
    val deliverGoodsTypeDesc: String?,
    val deliveries: String,
    val deliveryAddressInfo: DeliveryAddressInfo,
    val discount: CommonItem,
    val enterprisePointDiscount: CommonItem,
    val expectDate: String,
    val expireTime: String,
    val faid: String,
    val freight: CommonItem? = null,
    val fuLuCardInfos: JsonElement?,
    val giveawayCost: String,
    val giveawayTotal: CommonItem?,
    val greenConsumptionVoucher: CommonItem,
    val invoiceType: String,
    val orderAddType: String,
    val orderCode: String?,
    val orderDiscount: String,
    val pay: JsonElement?,
    val payDatetime: String,
    val payStatus: String?,
    val preferredPayment: PreferredPayment?,
    val products: List<ProductDetail>,
    val rechargeAccount: String?,
    val rechargeType: String,
    val registerAddress: String?,
    val registerPhone: String?,
    val rreceiptDate: String,
    val serverTime: String,
    val statusCode: String,
    val taxCompanyType: String?,
    val taxType: String?,
    val timeLimitedRedPocket: CommonItem,
    val vatBankNo: String?,
    val vatHeader: String?,
    val vatTaxpayerIdentity: String?,
    val vatdepositBank: String?,
    val virtualChargeOrder: Boolean,
)
