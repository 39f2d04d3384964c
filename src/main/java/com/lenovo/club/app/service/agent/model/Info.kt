/*
 * Gson model holding an untyped goodsSpec, a required preOrderInfo and a nullable omoType.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class Info(
    @SerializedName("goodsSpec")
    val goodsSpec: Any? = null,
    @SerializedName("preOrderInfo")
    val preOrderInfo: PreOrderInfo,
    @SerializedName("omoType")
    val omoType: String?
){
    /**
     * These are the string codes that omoType takes for self pick-up and store delivery.
     */
    companion object{
        const val OMO_TYPE_SELF_PICK_UP = "1"
        const val OMO_TYPE_STORE_DELIVERY = "2"
    }

}
