/*
 * Forwards a coupon query response and its payload to handleCouponData, passing true only when
 * success is exactly true.
 */
package com.lenovo.club.app.page.goods.dialog.discount

import com.lenovo.club.app.network.base.InnerResponseWrapper
import com.lenovo.club.app.service.goods.model.DiscountCouponData

/**
 * 处理优惠券查询结果
 */
internal fun DiscountWithAiDialog.handleCouponResult(result: InnerResponseWrapper<DiscountCouponData>) {
  handleCouponData(result.success == true, result.t)
}
