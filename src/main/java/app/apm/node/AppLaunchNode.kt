/*
 * Reports the app launch time. The duration is logged as a warning when a non-negative threshold
 * is exceeded and as info otherwise. For durations in (0, 5000] ms it then writes a BootData
 * entry, tagged with the app's package name, through LogUploader.
 */
package app.apm.node

import android.annotation.SuppressLint
import android.util.Log
import apm.AppConfig2
import apm.LogUploader
import com.lenovo.app.apm.sdk.upload.bean.BootData

/**
 * 应用启动节点
 */
class AppLaunchNode(nodeId: Int, threshold: Int, nodeType: Int, desc: String?, className: String, nodeName: String, obj: Any?)
    : BaseNode(nodeId, threshold, nodeType, desc, className, nodeName, obj) {

    @SuppressLint("LogNotTimber")
    override fun report() {
        val durationTime = getDuration()
        // A negative threshold turns off the expire warning, so every launch is then logged at
        // info level.
        if (threshold >= 0 && (endTime - startTime) > threshold) {
            val launchTimeInfo = "App-LaunchTime=$durationTime" + "ms expire=true"
            if (AppConfig2.logEnabled){
                Log.w("Example-Apm", launchTimeInfo)
            }
        } else {
            val launchTimeInfo = "App-LaunchTime=$durationTime" + "ms"
            if (AppConfig2.logEnabled){
                Log.i("Example-Apm", launchTimeInfo)
            }
        }
        // This is the same window as ActivityNode: 5000 ms is kept, while 5001 ms or 0 ms is
        // dropped.
        if (durationTime <= 5 * 1000 && durationTime > 0) {
            val bootEntity = BootData().also {
                it.duration = durationTime
                // Times are moved onto server time only once AppConfig2.serverTime is positive, by
                // the same offset as in ActivityNode.
                it.startTime = if (AppConfig2.serverTime > 0)
                    (startTime - AppConfig2.configFetchTime + AppConfig2.serverTime) else startTime
                it.endTime = if (AppConfig2.serverTime > 0)
                    (endTime - AppConfig2.configFetchTime + AppConfig2.serverTime) else endTime
                it.type = 1
                it.page = AppConfig2.getApp().packageName
            }
            LogUploader.Accessor
                .getInstance()
                .writeLog(bootEntity, 7)
        }
    }
}
