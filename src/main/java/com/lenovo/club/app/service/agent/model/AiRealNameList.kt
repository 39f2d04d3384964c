package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

/**
 * Describe : 被推荐的人员是否实名  人员列表
 */
data class AiRealNameList(
	@SerializedName("ret") val ret: String = "",
	@SerializedName("msg") val msg: String = "",
	@SerializedName("data") val data: RealNameData? = null
)
