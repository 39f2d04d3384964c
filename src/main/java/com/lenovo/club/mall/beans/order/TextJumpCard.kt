/*
 * Parses a JSON node into a card with a numeric type, a title, content text and a link URL.
 */
package com.lenovo.club.mall.beans.order

import com.lenovo.club.commons.util.JsonWrapper

import java.io.Serializable

import kotlin.jvm.JvmStatic

import org.codehaus.jackson.map.JsonNode

/**
 * 文本跳转卡片信息
 */
data class TextJumpCard(
        var type: Int? = null,
        var title: String? = null,
        var content: String? = null,
        var url: String? = null) : Serializable {
    companion object {
        const val TYPE_OLD_RECYCLE = 7

        /**
         * JvmStatic lets Java callers invoke TextJumpCard.formatTOObject(node) directly, without
         * going through Companion.
         */
        @JvmStatic
        fun formatTOObject(node: JsonNode?): TextJumpCard? {
            // Returns null for a null node. Otherwise all four fields are read by key, with type
            // read as an Int through getInt.
            if (node != null) {
                val nodeWrapper = JsonWrapper(node)
                val card = TextJumpCard(null, null, null, null)
                card.type = nodeWrapper.getInt("type")
                card.title = nodeWrapper.getString("title")
                card.content = nodeWrapper.getString("content")
                card.url = nodeWrapper.getString("url")
                return card
            }
            return null
        }
    }
}
