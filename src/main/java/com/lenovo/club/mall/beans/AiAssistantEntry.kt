/*
 * Gson fills three mutable, null-defaulted fields from matching JSON keys; absent keys stay null,
 * and Serializable allows Java serialization.
 */
package com.lenovo.club.mall.beans

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AiAssistantEntry(
    /** 是否需要登录 */
    @SerializedName("needLogin") var needLogin: Boolean? = null,
    /** 图标链接 */
    @SerializedName("icon") var icon: String? = null,
    /** 跳转链接 */
    @SerializedName("linkUrl") var linkUrl: String? = null
) : Serializable
