/*
 * Parses a personalization print response string into a code and a list of preview strings. format
 * checks the top-level status first, then reads res.
 */
package com.lenovo.club.mall.beans.cart

import com.lenovo.club.commons.ExcepFactor
import com.lenovo.club.commons.MatrixException
import com.lenovo.club.commons.MatrixExceptionHelper
import com.lenovo.club.commons.util.JsonWrapper
import org.codehaus.jackson.map.JsonNode

data class PersonalizationPrint(val code: String, val previews: List<String>) {
    companion object {
        @Throws(MatrixException::class)
        fun format(json: String?): PersonalizationPrint? {
            var ret: PersonalizationPrint? = null
            if (null != json) {
                var wrapper = JsonWrapper(json)
                // A missing status defaults to -1. Any status other than 0 throws E_JSON_NULL,
                // while a null json string returns null without throwing.
                if (wrapper.getInt("status", -1) == 0) {
                    var res: JsonNode? = wrapper.getJsonNode("res")
                    // A zero status with no res object also yields null.
                    if (null != res) {
                        wrapper = JsonWrapper(res)
                        val code: String = wrapper.getString("code")
                        // The data array becomes a List for the read-only previews property.
                        val previews = wrapper.getStringArr("data").toList() //koltin 数组转List
                        ret = PersonalizationPrint(code, previews)
                    }
                } else {
                    throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL)
                }
            }
            return ret
        }
    }
}
