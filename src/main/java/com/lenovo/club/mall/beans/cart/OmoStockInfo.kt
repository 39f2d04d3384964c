/*
 * Describes a store that holds stock, with its contact details, coordinates, distance and opening
 * hours, as read from a JSON node. Unlike CarryFreightExplain and CvItem, formatTOObject here
 * returns null for a null node instead of throwing.
 */
package com.lenovo.club.mall.beans.cart

import com.lenovo.club.commons.util.JsonWrapper
import java.io.Serializable
import org.codehaus.jackson.map.JsonNode

class OmoStockInfo : Serializable {
    var storeId:Long?=null
    var storeName:String?=null
    var storeAddress:String?=null
    var storeTel:String?=null
    var longitude:String?=null
    var latitude:String?=null
    var distance:Double?=null
    var distanceText:String?=null
    var businessHours:String?=null
    var businessHoursBegin:String?=null
    var businessHoursEnd:String?=null
    var omoArrivalTimeDesc:String?=null
    companion object {

        @JvmStatic
        fun formatTOObject(node: JsonNode?) : OmoStockInfo? {
            // Only a non-null node is parsed; there is no MatrixException path in this factory.
            if(null!=node) {
                var wrapper = JsonWrapper(node)
                return with(OmoStockInfo()){
                    // storeId is read as a Long and distance as a Double, while longitude and
                    // latitude stay strings.
                    storeId = wrapper.getLong("storeId")
                    storeName=wrapper.getString("storeName")
                    storeAddress=wrapper.getString("storeAddress")
                    storeTel=wrapper.getString("storeTel")
                    longitude=wrapper.getString("longitude")
                    latitude=wrapper.getString("latitude")
                    distance=wrapper.getDouble("distance")
                    distanceText=wrapper.getString("distanceText")
                    businessHours=wrapper.getString("businessHours")
                    businessHoursBegin=wrapper.getString("businessHoursBegin")
                    businessHoursEnd=wrapper.getString("businessHoursEnd")
                    omoArrivalTimeDesc=wrapper.getString("omoArrivalTimeDesc")
                    this
                }
            }
            // This is reached only when node is null, so callers must handle the nullable result.
            return null
        }
    }
}
