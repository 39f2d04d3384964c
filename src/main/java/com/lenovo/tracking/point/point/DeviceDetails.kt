/*
 * A serializable bundle of the device type plus hardware, system, network and app records,
 * assembled through a Builder.
 */
package com.lenovo.tracking.point.point

import java.io.Serializable

class DeviceDetails private constructor(
    val deviceType: String,
    val hardwareInfo: HardwareInfo,
    val systemInfo: SystemInfo,
    val networkInfo: NetworkInfo,
    val appInfo: AppInfo
) : Serializable {
    class Builder {
        private var deviceType: String = ""
        /**
         * These four have no default, so build() throws UninitializedPropertyAccessException
         * unless every one was set first; only deviceType may be skipped, leaving it empty.
         */
        private lateinit var hardwareInfo: HardwareInfo
        private lateinit var systemInfo: SystemInfo
        private lateinit var networkInfo: NetworkInfo
        private lateinit var appInfo: AppInfo

        fun setDeviceType(deviceType: String) = apply { this.deviceType = deviceType }
        fun setHardwareInfo(hardwareInfo: HardwareInfo) = apply { this.hardwareInfo = hardwareInfo }
        fun setSystemInfo(systemInfo: SystemInfo) = apply { this.systemInfo = systemInfo }
        fun setNetworkInfo(networkInfo: NetworkInfo) = apply { this.networkInfo = networkInfo }
        fun setAppInfo(appInfo: AppInfo) = apply { this.appInfo = appInfo }
        fun build() =
            DeviceDetails(deviceType, hardwareInfo, systemInfo, networkInfo, appInfo)
    }
}
