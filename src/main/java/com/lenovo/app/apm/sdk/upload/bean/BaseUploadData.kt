/*
 * Base record that every upload bean here extends; Gson writes it to JSON under the
 * @SerializedName keys. Construction fills app, device and user identity from AppConfig2 and
 * records the creating thread. generateUnInfo fills the per-report fields: device name, CPU ABIs,
 * report time, log id, use time and battery. Until it runs, logId and deviceName stay empty and
 * reportTime stays 0.
 */
package com.lenovo.app.apm.sdk.upload.bean

import android.content.Context
import android.os.BatteryManager
import android.os.Build
import app.battery.BatteryMonitor
import apm.AppConfig2
import com.google.gson.annotations.SerializedName
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.random.Random

open class BaseUploadData {
    @SerializedName("type")
    var type: Int = 0

    @SerializedName("logId")
    private var logId = ""

    @SerializedName("platform")
    var platform = 1

    @SerializedName("version")
    var version = ""

    @SerializedName("deviceId")
    val deviceId: String

    @SerializedName("appId")
    val appId: String

    @SerializedName("unionId")
    val unionId: String

    @SerializedName("deviceName")
    private var deviceName = ""

    @SerializedName("deviceSystem")
    var deviceSystem = ""

    @SerializedName("channel")
    var channel = ""

    @SerializedName("area")
    var area = ""

    @SerializedName("page")
    var page = ""

    /**
     * Copies LogLevel.i at construction, so a later change to LogLevel affects only records built
     * afterwards.
     */
    @SerializedName("level")
    var level = LogLevel.i


    @SerializedName("message")
    var message = ""

    @SerializedName("threadName")
    var threadName = ""

    @SerializedName("stackTrace")
    var stackTrace = ""

    @SerializedName("reportTime")
    private var reportTime: Long = 0

    @SerializedName("extra")
    private var extra = Extra()

    @SerializedName("deviceOperator")
    var deviceOperator: Int = 0

    init {
        version =
            AppConfig2.getProductName() + "-" + AppConfig2.getEnv().value.uppercase()

        deviceSystem = "android-" + Build.VERSION.SDK_INT

        channel =
            AppConfig2.getVersionName()

        // This is the thread that constructs the record, not the thread that later sends it.
        threadName = Thread.currentThread().name

        deviceId = AppConfig2.getDeviceId()

        appId = AppConfig2.getAppKey()

        unionId = AppConfig2.getUserId()
    }

    /**
     * Each call makes a new logId and a fresh reportTime, so it should run once per report, before
     * serialization.
     */
    fun generateUnInfo() {
        //设备名称
        deviceName = Build.DEVICE

        //cpu架构
        val builder = StringBuilder()

        val abiList = Build.SUPPORTED_ABIS
        // Joins ABIs with commas and no trailing comma, so [arm64-v8a, armeabi-v7a] gives
        // "arm64-v8a,armeabi-v7a"; an empty array gives "".
        for (i in abiList.indices) {
            builder.append(abiList[i])
            if (i < abiList.size - 1) {
                builder.append(",")
            }
        }

        extra.cpu = builder.toString()

        //服务器时间戳
        val serverTime = AppConfig2.getServerTime()
        // Shifts local time by the offset recorded at config fetch: serverTime 5000, fetch time
        // 4000 and now 4500 give 5500; a serverTime of 0 or less falls back to local time.
        if (serverTime > 0) {
            reportTime =
                System.currentTimeMillis() + serverTime - AppConfig2.getConfigFetchTime()
        } else {
            reportTime = System.currentTimeMillis()
        }


        //生成logid
        val deviceId = AppConfig2.getDeviceId()
        val rawKey = deviceId + System.currentTimeMillis() + Random.nextInt(10000)
        logId = try {
            val messageDigest = MessageDigest.getInstance("MD5")
            messageDigest.update(rawKey.toByteArray())
            val digestBytes = messageDigest.digest()
            val md5Builder = StringBuffer("")

            for (digestByte in digestBytes) {
                // Bytes are signed, so adding 256 turns -1 into 255; a leading zero for values
                // below 16 gives two hex digits per byte, 32 characters in all.
                var temp = digestByte.toInt()
                if (temp < 0) {
                    temp += 256
                }
                if (temp < 16) {
                    md5Builder.append("0")
                }
                md5Builder.append(Integer.toHexString(temp))
            }

            md5Builder.toString()
        } catch (e: NoSuchAlgorithmException) {
            // Without MD5, logId becomes an empty string and the report still goes ahead.
            e.printStackTrace()
            ""
        }

        //使用时长
        extra.useTime = System.currentTimeMillis() - AppConfig2.getLaunchTime()

        //电量
        extra.devicePower = if (BatteryMonitor.ready) {
            // Uses the monitor's cached reading when it is ready, otherwise asks BatteryManager
            // for the current capacity percentage.
            BatteryMonitor.data.power.toFloat()
        } else {
            val bm = AppConfig2.getApp().getSystemService(Context.BATTERY_SERVICE) as BatteryManager;
            bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY).toFloat()
        }

        //电池温度
        extra.batteryTemperature =
            if (BatteryMonitor.ready) BatteryMonitor.data.temperature else 0.0
    }
}
