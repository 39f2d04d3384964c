/*
 * Drives periodic log uploads from a suspending loop that never returns on its own; it ends only
 * when its coroutine is cancelled, which takes effect at a delay. Each pass waits, then uploads,
 * and upload exceptions are logged only when logging is enabled while the loop carries on.
 */
package upload

import android.util.Log
import apm.ApmLog
import apm.AppConfig2
import apm.LogUploader
import app.page.ActivityTracker
import com.lenovo.app.apm.sdk.net.response.ConfigInfo
import kotlinx.coroutines.delay

object UploadScheduler {

    suspend fun schedule() {
        /**
        两次连续上报的时间间隔可以区分为3种情况：

        1）     若当前App在Foreground：时间间隔是300秒（5分钟）

        2）     若当前App在Background：时间间隔是600秒（10分钟）

        3）     若配置中的AutoReportInterval不小于300秒，则以该参数为准，单位s。

        首次上报前先等待10秒并更新配置，配置只在首次读取。
         */
        var firstTime = true
        // Stays null when no config was available, which selects the state-based waits below.
        var config: ConfigInfo? = null
        while (true) {
            if (firstTime) {
                delay(10 * 1000)
                ApmLog.logDebug("正常更新配置")
                AppConfig2.fetchConfig()
                // Caught so that a failed first upload does not skip the config read or end the
                // loop.
                try {
                    LogUploader.Accessor.getInstance()
                        .uploadLogs(true, "")
                } catch (e: Exception) {
                    val s = "upload work exception, e=" + e.message
                    if (AppConfig2.logEnabled) {
                        Log.w("Lenovo-Apm", s)
                    }
                }
                config = AppConfig2.config
            }
            // For example, an interval of 900 waits 900000 ms, while 120 falls back to the
            // state-based wait; the Long literal keeps the product from overflowing Int.
            if (config != null && config.autoReportInterval >= 300) {
                delay(config.autoReportInterval * 1000L)
            } else if (ActivityTracker.instance.isForeground()) {
                delay((300 * 1000).toLong())
            } else {
                delay((600 * 1000).toLong())
            }
            firstTime = false
            if (AppConfig2.logEnabled) {
                Log.i("Lenovo-Apm", "start work for uploading log")
            }
            try {
                LogUploader.Accessor.getInstance().uploadLogs(false, "")
            } catch (e: Exception) {
                val s = "upload work exception, e=" + e.message
                if (AppConfig2.logEnabled) {
                    Log.w("Lenovo-Apm", s)
                }
            }
        }
    }
}
