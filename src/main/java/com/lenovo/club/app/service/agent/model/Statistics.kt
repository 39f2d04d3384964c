/*
 * Groups the figures of one checkout (prices, discounts, coupons, freight and payment totals) into
 * a single immutable value. Each figure has its own type, except checkoutType, a string, and
 * virtualCoin, an integer.
 */
package com.lenovo.club.app.service.agent.model

/**
 * All 34 properties are non-null vals with no defaults, so every value must be supplied when an
 * instance is built. A changed instance comes from copy(), and equality compares every property.
 */
data class Statistics(
    val allCouponDiscount: AllCouponDiscount,
    val allCouponDiscountWithCode: AllCouponDiscountWithCode,
    val allWapDiscount: AllWapDiscount,
    val cashCoupon: CashCoupon,
    val checkoutType: String,
    val citySubsidyDiscount: CitySubsidyDiscount,
    val couponCodeDiscount: CouponCodeDiscount,
    val couponDiscount: CouponDiscount,
    val deduction: Deduction,
    val depositPrice: DepositPrice,
    val enterprisePoints: EnterprisePoints,
    val firstReduce: FirstReduce,
    val freight: Freight,
    val giftCashCoupon: GiftCashCoupon,
    val greateValuePurchase: GreateValuePurchase,
    val innerBuyDiscount: InnerBuyDiscount,
    val leBeanDiscount: LeBeanDiscount,
    val newCashCoupon: NewCashCoupon,
    val newDiscount: NewDiscount,
    val preSellDiscount: PreSellDiscount,
    val promotionDiscount: PromotionDiscount,
    val restPrice: RestPrice,
    val ruleCashCoupon: RuleCashCoupon,
    val timeLimitedRedPocket: TimeLimitedRedPocket,
    val totalDiscount: TotalDiscountXX,
    val totalPay: TotalPay,
    val totalPrice: TotalPrice,
    val totalRestPrice: TotalRestPrice,
    val totalSave: TotalSave,
    val totalScore: TotalScore,
    val virtualCoin: Int,
    val xbbPadCashCoupon: XbbPadCashCoupon,
    val xbbPcCashCoupon: XbbPcCashCoupon,
    val xbbPhoneCashCoupon: XbbPhoneCashCoupon
)
