/*
 * Holds five optional text fields and fills them from a JSON node, where formatTOObject copies
 * each field by the same key through JsonWrapper.
 */
package com.lenovo.club.mall.beans.order

import com.lenovo.club.commons.util.JsonWrapper
import org.codehaus.jackson.map.JsonNode
import java.io.Serializable

data class AfterSaleServiceRemind(
    var title: String? = null,
    var icon: String? = null,
    var content: String? = null,
    var clickText: String? = null,
    var url: String? = null
) : Serializable {

    companion object {
        @JvmStatic
        fun formatTOObject(node: JsonNode?): AfterSaleServiceRemind? {
            // A null node gives a null result rather than an empty object, so callers must handle
            // null.
            node?.let {
                val wrapper = JsonWrapper(node)
                val data = AfterSaleServiceRemind().apply {
                    title = wrapper.getString("title")
                    icon = wrapper.getString("icon")
                    content = wrapper.getString("content")
                    clickText = wrapper.getString("clickText")
                    url = wrapper.getString("url")
                }
                return data
            }
            return null
        }

    }
}
