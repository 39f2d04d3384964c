/*
 * Gson maps an error payload onto this class, holding a metric name and an optional tag.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class AiErrorMsg(
    @SerializedName("metric")
    val metric: String = "",
    @SerializedName("tag")
    val tag: Tag?
) {
    /**
     * The tag is printed inside braces, and shows as "null" when absent.
     */
    override fun toString(): String {
        return "metric=$metric tag={$tag}"
    }

}
