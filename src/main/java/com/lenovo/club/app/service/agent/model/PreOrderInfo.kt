/*
 * Holds the pre-order checkout response as one immutable data class whose properties mirror the
 * payload's keys and nest further model types for coupons, cart, consignee, invoices and pay
 * types. Every property, and every list element, is nullable, so callers must null-check each one.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter defaults to null, Kotlin also emits a no-argument
 * constructor, so Gson can build the object and leave keys missing from the JSON as null. The
 * attachment annotation repeats the property name, which is the name the unannotated fields rely
 * on.
 */
data class PreOrderInfo(
    @SerializedName("attachment")
    val attachment: Attachment? = null,
    val bestTimeLimitedRedPocket: String? = null,
    val canUseEleContract: Int? = null,
    val cashCouponApiVo: CashCouponApiVo? = null,
    val cashCouponCollectionVo: CashCouponCollectionVo? = null,
    val checkOutCart: CheckOutCart? = null,
    val checkoutType: String? = null,
    val consignee: Consignee? = null,
    val corporatePayment: CorporatePayment? = null,
    val couponCodeApiVo: CouponCodeApiVo? = null,
    val deliverGoodsType: List<DeliverGoodsType?>? = null,
    val discountsViewInfo: DiscountsViewInfo? = null,
    val enterprisePointsVo: EnterprisePointsVo? = null,
    val giftCashCouponApiVo: GiftCashCouponApiVo? = null,
    val greenSubsidyRelatedInfo: GreenSubsidyRelatedInfo? = null,
    val innerApiVo: InnerApiVoX? = null,
    val introductionText: String? = null,
    val leBeanApiVo: LeBeanApiVo? = null,
    val needSN: Boolean? = null,
    val newCashCouponApiVo: NewCashCouponApiVo? = null,
    val presellway: Int? = null,
    val quickCashierVoList: List<QuickCashierVo?>? = null,
    val ruleCashCouponApiVo: RuleCashCouponApiVo? = null,
    val saleTypeSet: List<Int?>? = null,
    val statistics: Statistics? = null,
    val successMsg: String? = null,
    val timeLimitedRedPocketApiVo: TimeLimitedRedPocketApiVo? = null,
    val usableInvoices: List<UsableInvoice?>? = null,
    val usablePayTypes: List<UsablePayType?>? = null,

    val couponListResultVo: CouponListResultVo? = null,

    val omoPickUpInfo: OmoPickUpInfo? = null
)
