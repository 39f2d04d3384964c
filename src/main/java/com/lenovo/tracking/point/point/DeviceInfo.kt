package com.lenovo.tracking.point.point

import java.io.Serializable

/**
 * A serializable top-level report that pairs a DeviceDetails with the appKey, scenario and userId
 * strings.
 */
class DeviceInfo private constructor(
    val appKey: String,
    val scenario: String,
    val deviceInfo: DeviceDetails,
    val userId: String
) : Serializable{
    class Builder {
        private var appKey: String = ""
        private var scenario: String = ""
        /**
         * deviceInfo must be set before build(), or the lateinit read throws; the strings default
         * to empty.
         */
        private lateinit var deviceInfo: DeviceDetails
        private var userId: String = ""

        fun setAppKey(appKey: String) = apply { this.appKey = appKey }
        fun setScenario(scenario: String) = apply { this.scenario = scenario }
        fun setDeviceInfo(deviceInfo: DeviceDetails) = apply { this.deviceInfo = deviceInfo }
        fun setUserId(userId: String) = apply { this.userId = userId }
        fun build() =
            DeviceInfo(appKey, scenario, deviceInfo, userId)
    }
}
