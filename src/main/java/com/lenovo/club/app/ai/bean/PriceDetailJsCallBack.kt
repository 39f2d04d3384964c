/*
 * Holds the price-change dialog callback: a type plus buttonType, which the constants below map to
 * close (0) or confirm-modify (1).
 */
package com.lenovo.club.app.ai.bean

import com.google.gson.annotations.SerializedName

/**
 * 申请修改价位 弹框 回调
 * */
data class PriceDetailJsCallBack @JvmOverloads constructor(
    @SerializedName("type") val type: Int,
    @SerializedName("buttonType") val buttonType: Int,
) {

    companion object {
        const val BUTTON_TYPE_CLOSE = 0
        const val BUTTON_TYPE_SURE_MODIFY = 1
    }
}
