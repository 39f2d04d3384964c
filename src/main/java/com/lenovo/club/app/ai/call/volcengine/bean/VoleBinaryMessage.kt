/*
 * Pairs a type tag with raw JSON data, so callers can pick a parser for data once the type is
 * known.
 */
package com.lenovo.club.app.ai.call.volcengine.bean

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * @Description  描述:　火山引擎 事件公共结构描述
 */
data class VoleBinaryMessage (
    /**
     * 消息内容
     */
    @SerializedName("data") val data: JsonElement,
    /**
     * 消息类型
     * subtitle - 表示字幕消息
     */
    @SerializedName("type") val type: String
) {
    companion object {
        /**
         * This type value marks data as subtitle content.
         */
        const val TYPE_SCREEN_TEXT = "subtitle"
    }
}
