package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

//切换验证方式返回结果
data class AiChangeAuthWayResult (
  @SerializedName("ret") val ret : String = "",
  @SerializedName("msg") val msg : String = ""
)
