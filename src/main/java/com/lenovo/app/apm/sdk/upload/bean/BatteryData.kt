/*
 * Battery report adding voltage, health, power and temperature as top-level JSON fields beside the
 * inherited base fields.
 */
package com.lenovo.app.apm.sdk.upload.bean

import com.google.gson.annotations.SerializedName

class BatteryData : BaseUploadData() {
    @SerializedName("voltage")
    var voltage: Int = 0

    @SerializedName("health")
    var health: String = ""

    @SerializedName("devicePower")
    var devicePower: Int =0


    @SerializedName("batteryTemperature")
    var batteryTemperature = 0.0

}
