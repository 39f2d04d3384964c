package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

//通用 msg
data class AiCommonMessage(
  @SerializedName("msg")
  var msg:String = ""
)
