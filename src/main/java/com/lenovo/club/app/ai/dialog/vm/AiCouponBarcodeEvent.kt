/*
 * Defines the single event that asks for the stores that accept a given coupon near a given
 * position.
 */
package com.lenovo.club.app.ai.dialog.vm

sealed class AiCouponBarcodeEvent {
    data class GetStoreList(val sessionId: String, val couponId: String, val longitude: Double, val latitude: Double,  val getPositionPermission: String) : AiCouponBarcodeEvent()
}
