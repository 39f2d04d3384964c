/*
 * Holds a device's hardware identifiers as an immutable, Java-serializable value that can only be
 * created through the nested Builder, because the constructor is private. Callers chain setters,
 * each storing one value and returning the same Builder, then call build, which copies the current
 * values into a new HardwareInfo.
 */
package com.lenovo.tracking.point.point

import java.io.Serializable

/**
 * 硬件信息对象
 */
class HardwareInfo private constructor(
    val manufacturer: String,
    val model: String,
    val macAddress: String,
    val imei: String,
    val oaid: String,
    val androidId: String
) : Serializable {

    /**
     * Any field never set reaches build as an empty string, so a HardwareInfo never holds null,
     * and each build call reflects the values set so far.
     */
    class Builder {
        private var manufacturer: String = ""

        private var model: String = ""

        private var macAddress: String = ""

        private var imei: String = ""

        private var oaid: String = ""

        private var androidId: String = ""

        fun setManufacturer(manufacturer: String): Builder {
            this@Builder.manufacturer = manufacturer
            return this@Builder
        }

        fun setModel(model: String): Builder {
            this@Builder.model = model
            return this@Builder
        }


        fun setMacAddress(macAddress: String): Builder {
            this@Builder.macAddress = macAddress
            return this@Builder
        }

        fun setImei(imei: String): Builder {
            this@Builder.imei = imei
            return this@Builder
        }

        fun setOaid(oaid: String): Builder {
            this@Builder.oaid = oaid
            return this@Builder
        }

        fun setAndroidId(androidId: String): Builder {
            this@Builder.androidId = androidId
            return this@Builder
        }

        fun build(): HardwareInfo {
            return HardwareInfo(manufacturer, model, macAddress, imei, oaid, androidId)
        }
    }
}
