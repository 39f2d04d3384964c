/*
 * Bundles operating-system and device-state values, including a rooted flag and an integer device
 * status, into an immutable serializable SystemInfo built only through the nested Builder. Chained
 * setters fill the Builder, and build copies the values in constructor order.
 */
package com.lenovo.tracking.point.point

import java.io.Serializable

/**
 * 系统信息对象
 */
class SystemInfo private constructor(
    private var os: String,
    val osVersion: String,
    val language: String,
    val timezone: String,
    val screenResolution: String,
    val isRooted: Boolean,
    val deviceStatus:Int
) : Serializable {

    /**
     * Defaults are empty strings, false for isRooted and 3 for the device status, so a build
     * without setDeviceStatus reports 3 rather than 0.
     */
    class Builder {

        private var isRooted:Boolean = false

        private var os: String = ""

        private var osVersion: String = ""

        private var language: String = ""

        private var timezone: String = ""

        private var screenResolution: String = ""

        private var devicesStatus: Int = 3

        fun setOs(os: String): Builder {
            this@Builder.os = os
            return this@Builder
        }

        fun setOsVersion(osVersion: String): Builder {
            this@Builder.osVersion = osVersion
            return this@Builder
        }

        fun setLanguage(language: String): Builder {
            this@Builder.language = language
            return this@Builder
        }

        fun setTimezone(timezone: String): Builder {
            this@Builder.timezone = timezone
            return this@Builder
        }

        fun setScreenResolution(screenResolution: String): Builder {
            this@Builder.screenResolution = screenResolution
            return this@Builder
        }

        fun setIsRooted(isRooted: Boolean): Builder {
            this@Builder.isRooted = isRooted
            return this@Builder
        }

        /**
         * Writes devicesStatus, the Builder's name for the value that build passes as
         * deviceStatus.
         */
        fun setDeviceStatus(deviceStatus: Int): Builder {
            this@Builder.devicesStatus = deviceStatus
            return this@Builder
        }

        /**
         * os stays private in the built object, so unlike the other values it cannot be read from
         * outside SystemInfo.
         */
        fun build(): SystemInfo {
            return SystemInfo(
                os,
                osVersion,
                language,
                timezone,
                screenResolution,
                isRooted,
                devicesStatus
            )
        }
    }
}
