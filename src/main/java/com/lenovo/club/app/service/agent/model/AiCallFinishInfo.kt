/*
 * Describes a finished call by duration, roomId and sessionId, with roomId typed as Int.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

/**
 * Only roomId has no default, so Kotlin callers must always pass it.
 */
data class AiCallFinishInfo (

  @SerializedName("duration"  ) val duration  : String = "",
  @SerializedName("roomId"    ) val roomId    : Int,
  @SerializedName("sessionId" ) val sessionId : String = ""

)
