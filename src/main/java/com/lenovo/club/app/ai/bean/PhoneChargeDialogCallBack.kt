package com.lenovo.club.app.ai.bean

import com.google.gson.annotations.SerializedName

/**
 * @Description: 话费充值
 */
data class PhoneChargeDialogCallBack @JvmOverloads constructor(
    @SerializedName("type") val type: Int,
    @SerializedName("phone") val phone: String,
)
