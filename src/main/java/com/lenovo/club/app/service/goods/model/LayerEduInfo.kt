/*
 * Gson-mapped, Serializable model of a discount-education layer holding title, content,
 * description, certification flag, a link button and coupon templates. checkEmpty tells whether
 * the layer carries no data, and the companion constants name the certification codes.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 优惠教育活动信息
 */
data class LayerEduInfo(
    @SerializedName("button")
    var button: Button? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("isCert")
    var isCert: Int? = null,
    @SerializedName("desc")
    var desc: String? = null,
    //券列表展示
    @SerializedName("salesCouponTemplateWithHasCouponList")
    var couponList: List<DiscountCouponTemplate>? = null,
) : Serializable {

    /**
     * Returns true only when every field is null or empty.
     */
    fun checkEmpty(): Boolean {
        // A null button makes both safe calls yield null, which counts as empty; isCert set to 0
        // alone makes the result false.
        return title.isNullOrEmpty() && content.isNullOrEmpty() && desc.isNullOrEmpty() && isCert == null
                && button?.linkUrl.isNullOrEmpty() && button?.name.isNullOrEmpty()
                && couponList.isNullOrEmpty()
    }

    data class Button(
        @SerializedName("linkUrl")
        var linkUrl: String? = null,
        @SerializedName("name")
        var name: String? = null,
    ) : Serializable

    /**
     * checkEmpty tests isCert only for null, never against these codes.
     */
    companion object {
        /** 认证状态-审核中 **/
        const val CERT_STATUS_CERTIFYING = 0

        /** 认证状态-已认证 **/
        const val CERT_STATUS_CERTIFIED = 1

        /** 认证状态-未认证 **/
        const val CERT_STATUS_UNCERTIFIED = 2

    }
}
