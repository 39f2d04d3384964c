package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

/**
 * 充值 查话费内容
 */
data class AiQueryPhoneChargeRecord(
	@SerializedName("msg") var msg: String = "",
	@SerializedName("data") var data: MutableList<String> = mutableListOf()
)
