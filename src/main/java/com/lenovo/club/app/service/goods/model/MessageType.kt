/*
 * Pairs a piece of text with a display type.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Type starts as TYPE_TEXT_NORMAL (0) and text as an empty string, so neither is ever null when
 * these defaults are used.
 */
data class MessageType(
    @SerializedName("type") var type: Int = TYPE_TEXT_NORMAL,
    @SerializedName("text") var text: String = ""
) : Serializable {
    companion object {
        const val TYPE_TEXT_NORMAL = 0
        /**
         * Value 1 marks text to be shown highlighted.
         */
        const val TYPE_TEXT_HIGHLIGHT = 1
    }
}
