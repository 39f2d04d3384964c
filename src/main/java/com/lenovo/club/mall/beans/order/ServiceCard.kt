/*
 * Turns a JSON node into a service card holding text content and a list of order buttons, handing
 * each button element to OrderBtn.formatTOObject.
 */
package com.lenovo.club.mall.beans.order

import com.google.gson.annotations.SerializedName
import com.lenovo.club.commons.MatrixException
import com.lenovo.club.commons.util.JsonWrapper

import java.io.Serializable

import kotlin.jvm.JvmStatic

import org.codehaus.jackson.map.JsonNode

/**
 * 服务卡片信息
 */
data class ServiceCard(
        @SerializedName("buttons")
        var buttons: List<OrderBtn>? = null,
        @SerializedName("content")
        var content: String? = null) : Serializable {

    companion object {
        @JvmStatic
        @Throws(MatrixException::class)
        fun formatTOObject(node: JsonNode?): ServiceCard? {
            if (node != null) {
                val nodeWrapper = JsonWrapper(node)
                val card = ServiceCard(null, null)
                card.content = nodeWrapper.getString("content")
                // The list starts empty and is assigned in every non-null case, so a returned card
                // has a non-null buttons list even when the node has no buttons entry.
                val buttons = mutableListOf<OrderBtn>()
                nodeWrapper.getJsonNode("buttons")?.let { arr ->
                    val iterator = arr.elements
                    while (iterator.hasNext()) {
                        val btn = OrderBtn.formatTOObject(iterator.next())
                        // Elements for which OrderBtn returns null are dropped, so the list can be
                        // shorter than the JSON array.
                        btn?.let { buttons.add(it) }
                    }
                }
                card.buttons = buttons
                return card
            }
            return null
        }
    }
}
