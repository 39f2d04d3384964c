/*
 * Parses a JSON string into a success flag and a result message, and throws a MatrixException when
 * the top-level status is not 0.
 */
package com.lenovo.club.mall.beans.order

import com.lenovo.club.commons.ExcepFactor
import com.lenovo.club.commons.MatrixException
import com.lenovo.club.commons.MatrixExceptionHelper
import com.lenovo.club.commons.util.JsonWrapper
import java.io.Serializable

class CustomizeChangeResponse : Serializable {
    var success: Boolean = false

    var resultMsg: String? = null

    companion object {
        @Throws(MatrixException::class)
        fun format(json: String?): CustomizeChangeResponse {
            val customizeChangeResponse = CustomizeChangeResponse()
            // A null or empty string returns the default object, with success false and no
            // message.
            if (!json.isNullOrEmpty()) {
                val wrapper = JsonWrapper(json)
                // The fallback of -1 is non-zero, so a status read as the fallback also throws.
                if (wrapper.getInt("status", -1) != 0) {
                    throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json))
                }
                // If there is no res node, the method returns the defaults early instead of
                // failing.
                val jsonRes = wrapper.getJsonNode("res") ?: return customizeChangeResponse
                val allRes = JsonWrapper(jsonRes)
                customizeChangeResponse.success = allRes.getBoolean("success")
                customizeChangeResponse.resultMsg = allRes.getString("resultMsg")
            }
            return customizeChangeResponse
        }
    }

}
