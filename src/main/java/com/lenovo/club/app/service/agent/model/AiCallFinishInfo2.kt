/*
 * Carries the same finish fields as AiCallFinishInfo, but with roomId as a String.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

/**
 * Duration and sessionId fall back to empty strings when a Kotlin caller omits them.
 */
data class AiCallFinishInfo2 (

  @SerializedName("duration"  ) val duration  : String = "",
  @SerializedName("roomId"    ) val roomId    : String,
  @SerializedName("sessionId" ) val sessionId : String = ""

)
