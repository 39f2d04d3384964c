/*
 * Carries a green-subsidy settlement record and builds one from a Jackson JsonNode. The
 * companion's formatTOObject wraps the node in JsonWrapper and copies five keys into a fresh
 * instance, one key per field.
 */
package com.lenovo.club.mall.beans.settlement

import com.lenovo.club.commons.util.JsonWrapper
import java.io.Serializable
import kotlin.jvm.JvmStatic
import org.codehaus.jackson.map.JsonNode

class GreenSubsidy : Serializable {

    var realName: String? = null
    /**
     * The -1 defaults here and below hold only for instances built directly; formatTOObject
     * replaces them with whatever getInt returns.
     */
    var subsidizedCities: Int? = -1
    var itemId: Int? = -1
    var confirmParam: String? = null

    // 城市补贴状态
    var citySubsidyStatus: Int? = -1

    override fun toString(): String {
        return "GreenSubsidy(realName=$realName, subsidizedCities=$subsidizedCities, " +
            "itemId=$itemId, confirmParam=$confirmParam, citySubsidyStatus=$citySubsidyStatus)"
    }



    companion object {

        @JvmStatic
        fun formatTOObject(vJson: JsonNode?): GreenSubsidy? {
            // A null node yields null, not an empty object, so callers must check the result.
            vJson ?: return null
            val mJson = JsonWrapper(vJson)
            val greenSubsidy = GreenSubsidy()
            greenSubsidy.realName = mJson.getString("realName")
            greenSubsidy.subsidizedCities = mJson.getInt("subsidizedCities")
            greenSubsidy.itemId = mJson.getInt("itemId")
            greenSubsidy.confirmParam = mJson.getString("confirmParam")
            greenSubsidy.citySubsidyStatus = mJson.getInt("citySubsidyStatus")
            return greenSubsidy
        }
    }

}
