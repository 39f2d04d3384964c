/*
 * Sets up the monitoring framework at app start. It first obtains a persistent device id, then
 * decides from a cached JSON config whether monitoring runs at all. When no config is cached, or
 * the cached one fails to parse or has its global switch off, it asks AppConfig to fetch one and
 * leaves AppConfig.enabled false for this launch. Otherwise it records the app version, starts
 * Logan file logging with an upload callback, schedules uploads on ApmScope, registers activity
 * tracking, and installs the crash, block and battery monitors, each gated by a builder flag and a
 * config log type.
 */
package apm

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.util.Log
import app.battery.BatteryReceiver
import app.crash.CrashHandler
import app.page.ActivityTracker
import app.page.appendNotEmpty
import com.dianping.logan.Logan
import com.dianping.logan.LoganConfig
import com.google.gson.Gson
import com.lenovo.app.apm.sdk.InitConfigBuilder
import com.lenovo.app.apm.sdk.net.response.ConfigInfo
import coroutine.ApmScope
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID
import kotlinx.coroutines.launch
import logging.BlockMonitor
import upload.UploadScheduler

/**
 * @describe: apm 框架初始化
 *
 */
class ApmInitializer (internal val application: Application, internal val configBuilder: InitConfigBuilder) {
    /**
     * Every return path sets AppConfig.enabled, and only the fully configured path sets it true;
     * the device id is stored before the config check, so it is set on the disabled paths too.
     */
    internal suspend fun initialize() {
        var deviceId: String? = ""
        val sharedPreferences = AppConfig.app.getSharedPreferences("lenovo_apm_device_info", Context.MODE_PRIVATE)

        // 读取deviceId
        deviceId = sharedPreferences.getString("device_id", deviceId)?:""

        // On first run, fingerprints a fresh random UUID plus the Android id and build fields,
        // hashes the fingerprint, and persists the hash so later launches reuse it.
        if (deviceId.isEmpty()) {
            val sb = StringBuilder()
            val uuid = UUID.randomUUID().toString()
            // The random UUID makes each generated fingerprint differ, even on devices whose other
            // fields match.
            sb.appendNotEmpty(uuid)
                .appendNotEmpty(Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID))
                .appendNotEmpty(Build.MODEL)
                .appendNotEmpty(Build.DEVICE)
                .appendNotEmpty(Build.BRAND)
                .appendNotEmpty(Build.HARDWARE)
            val signStr = sb.toString()
            try {
                // MD5 gives 16 bytes, so the hex string built below has 32 characters.
                val md = MessageDigest.getInstance("MD5")
                md.update(signStr.toByteArray())
                val m = md.digest()
                val sb32 = StringBuffer("")
                for (i in m.indices) {
                    // Kotlin bytes are signed, so adding 256 maps -1 to 255, which prints as ff;
                    // values under 16 get a leading zero, so 10 becomes 0a and every byte takes
                    // two digits.
                    var intValue = m[i].toInt()
                    if (intValue < 0) {
                        intValue += 256
                    }
                    if (intValue < 16) {
                        sb32.append("0")
                    }
                    sb32.append(Integer.toHexString(intValue))
                }
                deviceId = sb32.toString()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                deviceId = null
            }

            // Falls back to the raw UUID when the digest algorithm is unavailable.
            if (deviceId == null) {
                deviceId = uuid
            }
            //将deviceId保存本地
            val editor = AppConfig.app.getSharedPreferences("lenovo_apm_device_info",
                Context.MODE_PRIVATE).edit()
            editor.putString("device_id", deviceId)
            // apply writes in the background, while the in-memory value is used right away below.
            editor.apply()
        }
        AppConfig.deviceId = deviceId

        // apm 配置信息
        var configStr =
            AppConfig.app.getSharedPreferences("lenovo_apm_device_info", Context.MODE_PRIVATE)
                .getString("config_info", "")
                ?:""
        // With no cached config, only a fetch is started, nothing is initialized, and enabled ends
        // false at the bottom.
        if (configStr.isEmpty()) {
            if (AppConfig.logEnabled) {
                Log.w("Lenovo-Apm", "未获取到APM配置信息，尝试从服务器获取，本次仅尝试获取")
            }
            AppConfig.fetchConfig()
        } else {
            try {
                // A parse failure is only logged and leaves AppConfig.config unchanged, so the
                // check below decides.
                AppConfig.config = Gson().fromJson(configStr, ConfigInfo::class.java)
            }catch (e: Exception) {
                if (AppConfig.logEnabled) {
                    Log.e("Lenovo-Apm", e.message.orEmpty())
                }
            }

            // These disabled paths return early, before any logging, upload or monitor is set up.
            if (AppConfig.config == null || !AppConfig.config!!.globalSwitch) {
                if (AppConfig.logEnabled) {
                    Log.w("Lenovo-Apm", "本地缓存配信息解析错误或全局关闭了，尝试从服务器重新获取,本次不启动")
                }
                AppConfig.fetchConfig()
                AppConfig.enabled = false
                return
            }
            // The Logan upload threshold never goes below 20480: a configured 10000 gives 20480,
            // and 50000 gives 50000.
            var maxSize = 20480L
            if (AppConfig.config!!.logFileSize > 20480L) {
                maxSize = AppConfig.config!!.logFileSize.toLong()
            }
            AppConfig.config?.standardTime = 0
            try {
                val info = application.packageManager.getPackageInfo(application.packageName, 0)
                AppConfig.productName = info.versionName ?: ""
                // longVersionCode exists only from API 28, so older releases use the int
                // versionCode.
                AppConfig.productId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    info.longVersionCode.toString()
                } else info.versionCode.toString()
            } catch (e: PackageManager.NameNotFoundException) {
                // If the package is not found, the product fields keep their previous values.
                e.printStackTrace()
            }

            // 日志
            val config = LoganConfig.Builder()
                .setCachePath(application.filesDir.absolutePath)
                .setPath(application.getExternalFilesDir(null)?.absolutePath + File.separator + "logan_v1")
                .setEncryptKey16(AppConfig.env.getPKey().toByteArray())
                .setEncryptIV16(AppConfig.env.getIv().toByteArray())
                .setMaxFile(5242880L)
                .setDay(2L)
                .setMinSDCard(10485760L)
                .setLogFileUploadLimitSize(maxSize.toLong())
                .setWriteLogListener {
                    // Logan calls this when the log reaches the upload limit; it uploads only
                    // while AppConfig.enabled is true, which is set at the end of this method.
                    if (AppConfig.logEnabled) {
                        Log.i("Lenovo-Apm", "log reach limit size, so begin to upload")
                    }
                    val uploader = LogUploader.Accessor.getInstance()
                    if (AppConfig.enabled) {
                        uploader.uploadLogs(false, "")
                    }
                }
                .build()
            Logan.init(config)

            // 打开异步线程
            ApmScope.launch {
                // Runs on ApmScope so scheduling does not hold up initialization.
                UploadScheduler.schedule()
            }

            application.registerActivityLifecycleCallbacks(ActivityTracker)

            // Crash capture needs the builder flag and either log type 4 or 8 enabled in the
            // config.
            if (configBuilder.openCrashMonitor && (AppConfig.isLogTypeEnabled(4) || AppConfig.isLogTypeEnabled(8))) {
                CrashHandler.enabled = (!configBuilder.openCrashMonitor)
                if (configBuilder.openCrashMonitor && !CrashHandler.inCrash) {
                    if (!CrashHandler.enabled) {
                        val className = CrashHandler::class.java.name
                        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
                        val handlerCN: String? = defaultHandler?.javaClass?.name
                        // Skips installation when a CrashHandler is already the default handler,
                        // so it never wraps itself; the previous handler is kept in
                        // CrashHandler.defaultHandler, and inCrash blocks a second install.
                        if (className != handlerCN) {
                            CrashHandler.defaultHandler = defaultHandler
                            // 设置该CrashHandler为程序的默认处理器
                            Thread.setDefaultUncaughtExceptionHandler(CrashHandler())
                            CrashHandler.inCrash = true
                        }
                    }
                }

            }

            // Block monitoring needs both the builder flag and log type 5.
            if (configBuilder.openBlockMonitor && AppConfig.isLogTypeEnabled(5)) {
                //启动或关闭block监听
                if (configBuilder.openBlockMonitor) {
                    BlockMonitor.start()
                } else {
                    BlockMonitor.stop()
                }
            }

            //开始监听BatteryInfo
            if (configBuilder.openBatteryInfo && AppConfig.isLogTypeEnabled(10)) {
                // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current
                // battery state as soon as it registers.
                val mFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                AppConfig.app.registerReceiver(BatteryReceiver(), mFilter)
            }
            AppConfig.enabled = true
            return
        }
        // Reached only when no config was cached.
        AppConfig.enabled = false
    }

}
