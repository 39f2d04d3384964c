/*
 * Holds the cart's freight-explanation texts and a flag for whether to show them. The static
 * factory formatTOObject fills them from a JSON node, copying each property from the key of the
 * same name.
 */
package com.lenovo.club.mall.beans.cart

import com.lenovo.club.commons.ExcepFactor
import com.lenovo.club.commons.MatrixException
import com.lenovo.club.commons.MatrixExceptionHelper
import com.lenovo.club.commons.util.JsonWrapper
import java.io.Serializable
import org.codehaus.jackson.map.JsonNode

class CarryFreightExplain : Serializable {
    var carryFreightTitle: String? = null
    var carryFreightDesc: String? = null
    var carryFreightDescByWap: String? = null
    var carryFreightIconTitle: String? = null
    var showCarryFreight: Boolean = false
    var carryFreightSubtitleByWap: String? = null

    companion object {
        @Throws(MatrixException::class)
        @JvmStatic  // 关键，静态方法化
        fun formatTOObject(json: JsonNode?): CarryFreightExplain {
            // A null node is rejected with a MatrixException built from E_JSON_NULL rather than
            // returning an empty object, so callers must handle the exception.
            if (json == null) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL)
            }
            val wrapper = JsonWrapper(json)
            val cf = CarryFreightExplain()
            cf.carryFreightTitle = wrapper.getString("carryFreightTitle")
            cf.carryFreightDesc = wrapper.getString("carryFreightDesc")
            cf.carryFreightDescByWap = wrapper.getString("carryFreightDescByWap")
            cf.carryFreightIconTitle = wrapper.getString("carryFreightIconTitle")
            cf.carryFreightSubtitleByWap = wrapper.getString("carryFreightSubtitleByWap")
            // This is the only non-text field; it is read with getBoolean, unlike the five string
            // fields above.
            cf.showCarryFreight = wrapper.getBoolean("showCarryFreight")
            return cf
        }
    }

}
