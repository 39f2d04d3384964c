/*
 * Carries a device's IP, connection type and carrier as an immutable serializable value; the
 * private constructor forces creation through the nested Builder, whose chained setters fill the
 * fields that build then copies.
 */
package com.lenovo.tracking.point.point

import java.io.Serializable

/**
 * 网络信息对象
 */
class NetworkInfo private constructor(
    val ip: String,
    val connectionType: String,
    val carrier: String
) : Serializable {


    /**
     * Any field left unset becomes an empty string in the result, never null.
     */
    class Builder {
        private var ip: String = ""

        private var connectionType: String = ""

        private var carrier: String = ""


        fun setIp(ip: String): Builder {
            this@Builder.ip = ip
            return this@Builder
        }

        fun setConnectionType(connectionType: String): Builder {
            this@Builder.connectionType = connectionType
            return this@Builder
        }

        fun setCarrier(carrier: String): Builder {
            this@Builder.carrier = carrier
            return this@Builder
        }

        fun build(): NetworkInfo {
            return NetworkInfo(ip, connectionType, carrier)
        }
    }
}
