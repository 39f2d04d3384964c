/*
 * Describes the store behind an order, with hours, address, phone, coordinates and icons, all kept
 * as strings. formatTOObject wraps a Jackson node in JsonWrapper and copies each of the ten fields
 * from the key of the same name, returning null for a null node.
 */
package com.lenovo.club.mall.beans.order

import com.lenovo.club.commons.util.JsonWrapper
import java.io.Serializable
import org.codehaus.jackson.map.JsonNode

class OmoInfo : Serializable {
    /**
     * Read from the omoVid key like the other fields; nothing here checks it for presence or
     * format.
     */
    var omoVid: String? = null
        //营业时间
    var omoBusinessHours: String? = null
        //门店名称
    var omoStoreName: String? = null
        //地址
    var omoStoreAddress: String? = null
        //服务电话
    var omoStoreTelephone: String? = null
        //经度
    var omoLongitude: String? = null
        //纬度
    var omoLatitude: String? = null
        //门店图标
    var omoStoreIcon: String? = null
        //导航图标
    var omoNavigationIcon: String? = null
        //电话图标
    var omoPhoneIcon: String? = null


    companion object {
        @JvmStatic
        fun formatTOObject(node: JsonNode?): OmoInfo? {
            if (node == null)
                return null

            val wrapper = JsonWrapper(node)
            val omoInfo = OmoInfo()
            omoInfo.omoVid = wrapper.getString("omoVid")
            omoInfo.omoBusinessHours = wrapper.getString("omoBusinessHours")
            omoInfo.omoStoreName = wrapper.getString("omoStoreName")
            omoInfo.omoStoreAddress = wrapper.getString("omoStoreAddress")
            omoInfo.omoStoreTelephone = wrapper.getString("omoStoreTelephone")
            // Coordinates are copied as text and not parsed, so any conversion to numbers happens
            // in the caller.
            omoInfo.omoLongitude = wrapper.getString("omoLongitude")
            omoInfo.omoLatitude = wrapper.getString("omoLatitude")
            omoInfo.omoStoreIcon = wrapper.getString("omoStoreIcon")
            omoInfo.omoNavigationIcon = wrapper.getString("omoNavigationIcon")
            omoInfo.omoPhoneIcon = wrapper.getString("omoPhoneIcon")

            return omoInfo
        }
    }
}
