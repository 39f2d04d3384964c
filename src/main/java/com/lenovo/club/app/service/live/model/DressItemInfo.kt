package com.lenovo.club.app.service.live.model

import com.google.gson.annotations.SerializedName

/**
 * Live room decoration item
 */
data class DressItemInfo(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("type") val type: Int = 0, // @see TYPE_1
    @SerializedName("title") val title: String = "",
    @SerializedName("picUrl") val picUrl: String = "",
    @SerializedName("text") val text: String = "",
    @SerializedName("content") val content: String = "",
    @SerializedName("openStyle") val openStyle: Int = 0,
    @SerializedName("pcUrl") val pcUrl: String = "",
    @SerializedName("wapUrl") val wapUrl: String = "",
    @SerializedName("terminal") val terminal: String = "",
    @SerializedName("buttonName") val buttonName: String = "",
    @SerializedName("buttonLink") val buttonLink: String = "",
) {
    /**
     * Every property has a default, so Gson can build this through the no-arg constructor. A
     * missing type or openStyle then stays 0, which matches none of these codes.
     */
    companion object {
        const val TYPE_1 = 1 // Ordinary speech, corresponding to `content` data
        const val TYPE_2 = 2 // Ordinary picture use the `picUrl` data
        const val TYPE_3 = 3 // Ordinary pictures use the `picUrl` data and jump to display
        const val TYPE_4 = 4 // Ordinary jump buttons use the `buttonName` `pcUrl` data

        const val OPEN_STYLE_1 = 1 // Jump to normal web address
        const val OPEN_STYLE_2 = 2 // Jump to consulting page
    }
}
