package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

/**
 * 查询过账内容实体
 */
data class AiQueryCompanyData(
	@SerializedName("msg") var msg: String = "",
	@SerializedName("data") var data: MutableList<String> = mutableListOf()
)
