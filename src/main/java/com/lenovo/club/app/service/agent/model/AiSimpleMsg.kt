package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

/**
 *   模式都是固定的简单的msg 返回值
 */
data class AiSimpleMsg(
	@SerializedName("msg") var msg: String = ""
)
