/*
 * Holds a pick-up QR service entry and fills it from a Jackson node: formatTOObject copies type as
 * an integer and the five text fields from same-named keys, returning null for a null node.
 */
package com.lenovo.club.mall.beans.order

import com.lenovo.club.commons.util.JsonWrapper
import java.io.Serializable
import org.codehaus.jackson.map.JsonNode

data class PickUpQrService(
var type: Int = 0,
var title:String? = null,
var icon:String? = null,
var content:String? = null,
var clickText:String? = null,
var url:String? = null
) : Serializable {
    companion object {

        @JvmStatic
        fun formatTOObject(node: JsonNode?): PickUpQrService? {
            if (node == null)
                return null
            val wrapper = JsonWrapper(node)
            val pickUp = PickUpQrService()
            // Unlike OrderBtn.type, this field is a non-null Int defaulting to 0, so it stores
            // getInt's value directly.
            pickUp.type = wrapper.getInt("type")
            pickUp.title = wrapper.getString("title")
            pickUp.icon = wrapper.getString("icon")
            pickUp.content = wrapper.getString("content")
            pickUp.clickText = wrapper.getString("clickText")
            pickUp.url = wrapper.getString("url")
            return pickUp
        }

    }
}
