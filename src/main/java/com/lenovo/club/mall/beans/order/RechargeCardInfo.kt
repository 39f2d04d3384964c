/*
 * Builds a recharge card's number, password and expiry date from a Jackson JSON node into a
 * Serializable data object.
 */
package com.lenovo.club.mall.beans.order

import com.lenovo.club.commons.MatrixException
import com.lenovo.club.commons.util.JsonWrapper

import java.io.Serializable

import kotlin.jvm.JvmStatic

import org.codehaus.jackson.map.JsonNode

/**
 * 充值卡信息
 */
data class RechargeCardInfo(
        var cardNumber: String? = null, var cardPwd: String? = null, var cardExpirationDate: String? = null) : Serializable {

    companion object {
        @JvmStatic
        @Throws(MatrixException::class)
        fun formatTOObject(node: JsonNode?): RechargeCardInfo? {
            // A null node yields null rather than an empty card, so callers must null-check the
            // result.
            if (node != null) {
                val nodeWrapper = JsonWrapper(node)
                val info = RechargeCardInfo(null, null, null)
                // Each field is read by its own key through JsonWrapper, and the three reads are
                // independent of each other.
                info.cardNumber = nodeWrapper.getString("cardNumber")
                info.cardPwd = nodeWrapper.getString("cardPwd")
                info.cardExpirationDate = nodeWrapper.getString("cardExpirationDate")
                return info
            }
            return null
        }
    }
}
