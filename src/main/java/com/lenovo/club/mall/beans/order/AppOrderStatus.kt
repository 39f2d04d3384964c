/*
 * Models an order status as an integer code plus a description, with constants for the known codes
 * and STATUS_MAP giving each code a default description. formatTOObject reads status and desc from
 * a JSON node and falls back to the map when desc is absent. A null node returns the default
 * instance, which has status UNKNOWN (-99).
 */
package com.lenovo.club.mall.beans.order

import com.lenovo.club.commons.MatrixException
import com.lenovo.club.commons.util.JsonWrapper
import org.codehaus.jackson.map.JsonNode
import java.io.Serializable

data class AppOrderStatus(
    /** 状态 */
    var status: Int = UNKNOWN,
    /** 状态描述 */
    var desc: String = "未知状态"
) : Serializable {

    companion object {
        /** 交易完成(状态码：0x05 = 5) */
        const val TRANSACTION_COMPLETED = 0x05

        /** 订单取消(状态码：0x06 = 6) */
        const val ORDER_CANCELED = 0x06

        /** 订单超时未支付(状态码：0x07 = 7) */
        const val ORDER_PAY_TIMEOUT = 0x07

        /** 已经退款(状态码：=10) */
        const val REFUNDED = 0x0a

        /** 等待审核(状态码：0x0c = 12) */
        const val WAITING_VERIFY = 0x0c

        /** 待服务 */
        const val WAITING_SERVICE = 0x12

        /** 服务中 */
        const val SERVING = 0x13

        /** 服务完成 */
        const val SERVICED = 0x14

        /** 喷绘和刻字审核驳回(状态码：=13) */
        const val REJECTED_WORD_AND_PIC = 0x0d

        /** 喷绘审核驳回(状态码：=14) */
        const val REJECTED_PIC = 0x0e

        /** 刻字审核驳回(状态码：=15) */
        const val REJECTED_WORD = 0x0f

        /** 特殊的状态(状态码：=17) */
        const val SPECIAL_STATUS = 0x11

        /** 未知状态 */
        const val UNKNOWN = -99


        @JvmStatic
        @Throws(MatrixException::class)
        fun formatTOObject(json: JsonNode?): AppOrderStatus {
            val appOrderStatus = AppOrderStatus()

            json?.let {
                val wrapper = JsonWrapper(json)
                // UNKNOWN (-99) is passed as the fallback value when reading status.
                appOrderStatus.status = wrapper.getInt("status", UNKNOWN)

                // An explicit desc wins. Otherwise the map entry for the status is used; for
                // example, 0x0a (10) gives the refunded text. A code missing from the map, such as
                // 8, ends at the unknown-status text.
                appOrderStatus.desc = wrapper.getString("desc") ?: STATUS_MAP[appOrderStatus.status] ?: "未知状态"

            }
            return appOrderStatus
        }

        /**
         * STATUS_MAP is declared after formatTOObject, but as a companion property it is
         * initialised when the companion loads, so it is ready before any call.
         */
        val STATUS_MAP: Map<Int, String> =
            mapOf(
                TRANSACTION_COMPLETED to "交易完成",
                ORDER_CANCELED to "订单取消",
                ORDER_PAY_TIMEOUT to "超时未支付取消",
                REFUNDED to "已退款",
                WAITING_VERIFY to "等待审核",
                REJECTED_WORD_AND_PIC to "喷绘和刻字审核驳回",
                REJECTED_PIC to "喷绘审核驳回",
                REJECTED_WORD to "刻字审核驳回",
                SPECIAL_STATUS to "特殊状态",
                WAITING_SERVICE to "待服务",
                SERVING to "服务中",
                SERVICED to "服务完成",
                UNKNOWN to "未知状态"
            )
    }
}
