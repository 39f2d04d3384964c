/*
 * Parameters for an AI call: a session id plus an rtcType string that is compared against the two
 * constants below.
 */
package com.lenovo.club.app.page.mallweb.bean

import com.google.gson.annotations.SerializedName

data class AiCallParam(
    var sessionid: String? = null,
    @SerializedName("rtcType")
    var rtcType: String? = null
) {
    companion object {
        const val RTC_TYPE_TRTC = "0"
        const val RTC_TYPE_VOLE = "1"
    }
}
