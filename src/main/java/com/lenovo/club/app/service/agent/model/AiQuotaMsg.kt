/*
 * Holds one named metric, its integer value and an IndictorTag, mapped by Gson.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class AiQuotaMsg(
	@SerializedName("metric") val metric: String = "",
	@SerializedName("value") val value: Int = -1,
	@SerializedName("tag") val tag: IndictorTag
)
