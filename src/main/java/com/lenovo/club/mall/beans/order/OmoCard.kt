/*
 * Holds a card's store name and delivery type; formatTOObject fills both from same-named keys of a
 * Jackson node via JsonWrapper.
 */
package com.lenovo.club.mall.beans.order

import com.lenovo.club.commons.util.JsonWrapper
import java.io.Serializable
import org.codehaus.jackson.map.JsonNode

class OmoCard : Serializable {
        var cardStoreName:String? = null
        var cardDeliveryType:String? = null

        companion object {
            @JvmStatic
            fun formatTOObject(node: JsonNode?): OmoCard? {
                // Null input returns null, so callers get no object at all rather than one with
                // empty fields.
                if (node == null)
                    return null

                val wrapper = JsonWrapper(node)
                val omoCard = OmoCard()
                omoCard.cardStoreName = wrapper.getString("cardStoreName")
                omoCard.cardDeliveryType = wrapper.getString("cardDeliveryType")

                return omoCard
            }
        }

}
