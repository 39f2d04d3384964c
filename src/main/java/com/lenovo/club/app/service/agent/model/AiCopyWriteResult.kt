/*
 * Maps a set of display texts and settings from JSON: an exam date, safety text and real-name
 * button tips, plus the optional wxEduAuth and howVerify configs and a list of academic
 * qualifications.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

/**
 * Plain text fields default to empty strings, while unRealNameAuthButtonTip, both nested configs
 * and the list default to null, so readers must check them for null.
 */
data class AiCopyWriteResult(
  @SerializedName("collegeExamStuExDate") val collegeExamStuExDate : String = "",
  @SerializedName("safetyDesc") val safetyDesc : String = "",
  @SerializedName("realNameAuthButtonTip") val realNameAuthButtonTip : String = "",
  @SerializedName("realNameAuthButtonTipFilled") val realNameAuthButtonTipFilled : String = "",
  @SerializedName("unRealNameAuthButtonTip") val unRealNameAuthButtonTip : String? = null,
  @SerializedName("wxEduAuth") val wxEduAuth : WxAuthConfigResult? = null,
  @SerializedName("howVerify") val howVerify : HowVerifyConfigResult? = null,
  @SerializedName("academicQualifications") val academicQualifications : List<String>? = null,

)
