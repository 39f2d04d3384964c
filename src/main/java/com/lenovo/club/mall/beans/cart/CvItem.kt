/*
 * Describes one characteristic value of a cart item, built from a JSON node. Several keys in the
 * node differ from the property names (char_des, charvalue_des, isselect), and formatTOObject maps
 * them.
 */
package com.lenovo.club.mall.beans.cart

import com.lenovo.club.commons.ExcepFactor
import com.lenovo.club.commons.MatrixException
import com.lenovo.club.commons.MatrixExceptionHelper
import com.lenovo.club.commons.util.JsonWrapper
import java.io.Serializable
import org.codehaus.jackson.map.JsonNode

data class CvItem(
    var charDes:String?=null
    ,var charValueDes:String?=null
    ,var select:String?=null
    ,var option:String?=null
    ,var picUrl:String?=null
    ,var value:String?=null
    ,var code: String?=null
):Serializable {
    companion object {
        @Throws(MatrixException::class)
        @JvmStatic  // 关键，静态方法化
        fun formatTOObject(json: JsonNode?): CvItem {
            // Null input throws a MatrixException with E_JSON_NULL instead of yielding null.
            if (json == null) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL)
            }
            val wrapper = JsonWrapper(json)
            // with runs the assignments on a fresh CvItem and returns it, because this is the
            // block's last expression.
            return with(CvItem()) {
                charDes = wrapper.getString("char_des")
                charValueDes = wrapper.getString("charvalue_des")
                // The key isselect is stored in select as a string, not converted to a boolean.
                select = wrapper.getString("isselect")
                option = wrapper.getString("option")
                picUrl = wrapper.getString("picUrl")
                value = wrapper.getString("value")
                code = wrapper.getString("code")
                this
            }
        }

    }

}
