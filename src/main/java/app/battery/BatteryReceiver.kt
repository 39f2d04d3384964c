/*
 * Turns each battery-change broadcast into one BatteryData log record. Voltage, level, temperature
 * and health are copied from the intent into the shared BatteryState instance. The record is then
 * built from that state plus the current activity name and passed to the LogUploader instance. A
 * null intent reaches only the analytics hook.
 */
package app.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import app.page.ActivityTracker
import apm.LogUploader
import com.lenovo.app.apm.sdk.upload.bean.BatteryData
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

class BatteryReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // The analytics helper sees every broadcast first, even when intent is null.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        if (intent != null) {
            // The received flag is set before any field is filled in.
            BatteryState.received = true
            val batteryState = BatteryState.instance
            // Missing extras fall back to 0, so voltage and level read 0 rather than failing.
            batteryState.voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0)
            batteryState.level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
            // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 315 becomes 31.5; a missing
            // extra gives 0.0.
            batteryState.temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0
            val des = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY) ?: ""

            val status = when (intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0)) {
                1 -> "未知"
                2 -> "充电中"
                3 -> "放电中"
                4 -> "未充电"
                5 -> "电池满"
                else -> "未知"
            }
            // Codes 1 to 7 follow the BATTERY_HEALTH_* constants; any other value, including the
            // default 0, gets the same label as code 1.
            val health = when (intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0)) {
                1 -> "未知"
                2 -> "良好"
                3 -> "过热"
                4 -> "没电"
                5 -> "过电压"
                6 -> "未知错误"
                7 -> "温度过低"
                else -> "未知"
            }
            batteryState.health = health

            val plugged = when (intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)) {
                0 -> "未充电"
                BatteryManager.BATTERY_PLUGGED_AC -> "充电器"
                BatteryManager.BATTERY_PLUGGED_USB -> "USB"
                BatteryManager.BATTERY_PLUGGED_WIRELESS -> "无线充电"
                else -> "未充电"
            }

            val fmt = LogUploader.DATE_FORMAT
            val uploader: LogUploader = LogUploader.Accessor.getInstance()
            val batteryData: BatteryData = BatteryData()
            batteryData.page = ActivityTracker.currentActivityName
            // The record reads back from batteryState, so it carries exactly what was just stored
            // in the shared state.
            batteryData.batteryTemperature = batteryState.temperature
            batteryData.devicePower = batteryState.level
            batteryData.voltage = batteryState.voltage
            batteryData.health = batteryState.health
            batteryData.message = "battery_info_change"
            uploader.writeLog(batteryData, 10)
        }
    }
}
