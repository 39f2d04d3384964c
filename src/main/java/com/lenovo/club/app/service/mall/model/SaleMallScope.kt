/*
 * Wraps the business_scope string array, which is an empty list when absent.
 */
package com.lenovo.club.app.service.mall.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SaleMallScope(
    @SerializedName("business_scope")
    val businessScope: List<String> = arrayListOf()
) : Serializable
