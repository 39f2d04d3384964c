/*
 * Writes APM records through the Logan library and triggers uploads of the written logs. writeLog
 * applies the server config's global switch, the per-type switch and the sampling rate before
 * writing. On the main thread it moves the write into a coroutine launched by SafeApiCall.
 * writeAndWait suspends until Logan reports that the write finished. Both set hasNewLog, which
 * uploadLogs checks so it can skip uploading when nothing was written since the last upload. All
 * three do nothing while AppConfig.enabled is false, and uploadLogs needs AppConfig.app to be
 * initialised.
 */
package apm

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.util.Log
import app.net.SafeApiCall
import com.dianping.logan.Logan
import com.dianping.logan.WriteCallback
import com.google.gson.Gson
import com.lenovo.app.apm.sdk.upload.bean.BaseUploadData
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.random.Random

class LogUploader private constructor() {

    /**
     * Returns the same lazily created instance as the companion's getInstance.
     */
    class Accessor private constructor() {
        companion object {
            @JvmStatic
            fun getInstance(): LogUploader {
                return instanceHolder.value
            }
        }
    }

    /**
     * Starts as true, so the first upload request after launch is not skipped.
     */
    @Volatile
    private var hasNewLog = true //避免不必要的上传

    fun uploadLogs(isLoginSuccess: Boolean, fileTime: String) {
        if (!AppConfig.enabled) return
        val connectivityManager =
            AppConfig.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetInfo = connectivityManager.activeNetworkInfo
        if (activeNetInfo?.isAvailable != true) {
            if (AppConfig.logEnabled) Log.w("Lenovo-Apm", "no network,so give up upload-action")
            return
        }
        // A successful login forces an upload even when nothing new was written.
        if (!hasNewLog && !isLoginSuccess) {
            if (AppConfig.logEnabled) Log.i("Lenovo-Apm", "No new log need to be uploaded")
            return
        }
        // Cleared before the upload is issued, so a write that lands during the upload sets it
        // again and the next call still uploads.
        hasNewLog = false
        // The shared SimpleDateFormat is not thread-safe, so every format call locks on it.
        val date = synchronized(DATE_FORMAT) { DATE_FORMAT.format(Date(System.currentTimeMillis())) }
        if (date.isEmpty()) return
        // For example, productName "Shop" with env value "uat" gives the category "Shop-UAT".
        val category =
            AppConfig.productName + '-' + AppConfig.env.value.uppercase()
        Logan.s(
            AppConfig.env.logUploadUrl,
            date,
            AppConfig.appKey,
            AppConfig.userId,
            AppConfig.deviceId,
            AppConfig.productId,
            category
        ) { statusCode, response ->
            onUploadResult(statusCode, response)
        }
    }

    fun writeLog(jsonObj: BaseUploadData, type: Int) {
        if (!AppConfig.enabled) return
        val configInfo = AppConfig.config
        // 是否命中日志过滤(采样)，命中则不打印
        val filtered: Boolean = if (configInfo == null || !configInfo.globalSwitch) {
            true
        } else {
            val logTypeConfig = configInfo.logItemConfig?.find { it != null && it.type == type }
            if (null == logTypeConfig || !logTypeConfig.on) {
                true
            } else {
                // A per-type rate of zero or more overrides the global one; a negative per-type
                // rate falls back to the global rate. The rate is out of 10000: nextInt gives
                // 0..9999 and a record is kept when the draw is at most the rate. So 2500 keeps
                // about a quarter of records, 10000 keeps all of them, and 0 keeps only a draw of
                // 0.
                val samplingRate =
                    if (logTypeConfig.samplingRate >= 0) logTypeConfig.samplingRate else configInfo.samplingRate
                Random.nextInt(10000) > samplingRate
            }
        }
        if (filtered) {
            if (AppConfig.logEnabled)
                Log.i("Lenovo-Apm", "log has been filtered, type=$type")
            return
        }
        // On the main thread, serialisation and the Logan write run in a launched coroutine; on
        // any other thread they run on the caller's thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            SafeApiCall.launch {
                jsonObj.generateUnInfo()
                Logan.w(gson.toJson(jsonObj), type)
                hasNewLog = true
            }
        } else {
            jsonObj.generateUnInfo()
            Logan.w(gson.toJson(jsonObj), type)
            hasNewLog = true
        }
    }

    suspend fun writeAndWait(data: BaseUploadData, type: Int) {
        if (!AppConfig.enabled) return
        // The caller stays suspended until Logan invokes onWriteFinished. hasNewLog is set as soon
        // as the write is queued, not when it completes.
        suspendCancellableCoroutine { continuation ->
            data.generateUnInfo()
            Logan.writeWaitFinish(gson.toJson(data), type, object : WriteCallback {
                override fun onWriteFinished() {
                    val localThreadName = Thread.currentThread().name
                    // Only warns. The continuation is resumed whatever thread the callback arrives
                    // on.
                    if (AppConfig.logEnabled && !localThreadName.startsWith("Log-Sync-Thread")) {
                        Log.w("Lenovo-APM", "write result ,local-thread was not 'Log-Sync-Thread'")
                    }
                    continuation.resume(Unit) {
                        if (AppConfig.logEnabled)
                            Log.i("Lenovo-APM", "data write succeed, submit upload task")
                    }
                }
            })
            hasNewLog = true
        }
    }

    companion object {
        @JvmStatic
        @SuppressLint("SimpleDateFormat")
        val DATE_FORMAT: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

        @JvmStatic
        private val instanceHolder: Lazy<LogUploader> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LogUploader()
        }
        private val gson = Gson()

        @JvmStatic
        fun getInstance(): LogUploader = instanceHolder.value

        @JvmStatic
        private fun onUploadResult(statusCode: Int, response: ByteArray?) {
            // A null response body shows as "null" in the message.
            val jsonText = response?.let { String(it, Charsets.UTF_8) }
            val message = "url=${AppConfig.env.logUploadUrl} 日志上传结果, http状态码: " +
                    "$statusCode, 详细: $jsonText"
            ApmLog.logDebug(message)
        }
    }
}
