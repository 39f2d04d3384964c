/*
 * Holds device and app details for upload, serialized by Gson under the names given in
 * @SerializedName. The fields without a default are filled in init, so creating an instance reads
 * the SDK environment, the package name and Build.MODEL at that moment.
 */
package com.lenovo.app.apm.sdk.upload.bean

import android.os.Build
import com.google.gson.annotations.SerializedName
import apm.AppPackage
import apm.SdkEnvironment

class Extra {
    /**
     * 是否获取root权限
     */
    @SerializedName("isRoot")
    var isRoot: Boolean = false

    /**
     * 应用占用时长
     */
    @SerializedName("useTime")
    var useTime: Long = 0

    /**
     * 设备电池容量
     */
    @SerializedName("devicePower")
    var devicePower: Float = 0f

    /**
     * 设备电池温度
     */
    @SerializedName("batteryTemperature")
    var batteryTemperature: Double = 0.0

    /**
     * 设备cpu
     */
    @SerializedName("cpu")
    var cpu: String = ""

    /**
     * SDK运行环境类型
     */
    @SerializedName("runtimeType")
    var runtimeType: Int = 0

    /**
     * 应用包名
     */
    @SerializedName("appPackageName")
    var appPackageName: String

    /**
     * SDK版本
     */
    @SerializedName("sdkVersion")
    var sdkVersion: String

    /**
     * 手机厂商型号
     */
    @SerializedName("modelVersion")
    var modelVersion: String? = null

    init {
        // A test environment gives 1 and any other gives 2, so the default 0 never survives
        // construction. sdkVersion is a fixed string, not read from the build.
        runtimeType = if (SdkEnvironment.Holder.instance().isTest()) 1 else 2
        appPackageName = AppPackage.name()
        sdkVersion = "1.0.0.2"
        modelVersion = Build.MODEL
    }

}
