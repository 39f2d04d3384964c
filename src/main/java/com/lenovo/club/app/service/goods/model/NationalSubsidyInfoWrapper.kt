/*
 * Bundles subsidy info with its current address and price detail.
 */
package com.lenovo.club.app.service.goods.model

/**
 * All three values are read-only and non-null.
 */
data class NationalSubsidyInfoWrapper(
    val info: NationalSubsidyInfo,
    val currentAddress: GoodsAddress,
    val priceDetail: GDRADeliveryPriceDetail
)
