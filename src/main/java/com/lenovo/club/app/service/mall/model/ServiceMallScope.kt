/*
 * Wraps the service_scope string array, which is an empty list when absent.
 */
package com.lenovo.club.app.service.mall.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ServiceMallScope(
    @SerializedName("service_scope")
    val serviceScope: List<String> = arrayListOf()
):Serializable
