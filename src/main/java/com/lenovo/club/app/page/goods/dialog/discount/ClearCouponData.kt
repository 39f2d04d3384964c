/*
 * Resets the dialog's coupon data by calling handleCouponData with false.
 */
package com.lenovo.club.app.page.goods.dialog.discount

internal fun DiscountWithAiDialog.clearCouponData() {
  handleCouponData(false)
}
