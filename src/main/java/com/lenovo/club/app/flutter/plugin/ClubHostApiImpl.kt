/*
 * Serves the Flutter side's calls into the native app by passing them to app helpers, with the
 * owning FlutterMainActivity used to open pages, start activities and request permissions.
 * Requests come in as method calls with string maps. Results go back either as return values
 * (encrypt, clearCache, catchError) or through the callback given to sendIntent. encrypt needs
 * SDKRequestConfig to hold header params and throws when it does not. For runtime permission
 * requests, the callback is attached to the activity's permissionGrant, so the answer comes back
 * later through that object rather than during the call.
 */
package com.lenovo.club.app.flutter.plugin

import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.gson.Gson
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.AppException
import com.lenovo.club.app.AppManager
import com.lenovo.club.app.flutter.FlutterMainActivity
import com.lenovo.club.app.network.config.HeaderParamsName
import com.lenovo.club.app.service.config.CheckDevice
import com.lenovo.club.app.service.config.SDKRequestConfig
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.update.UpdateUtil
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.app.util.MonitorHelper
import com.lenovo.club.app.util.MonitorSystemViewHelper
import com.lenovo.club.app.util.NotificationsUtils
import com.lenovo.club.app.util.PermissionUtils
import com.lenovo.club.app.util.PushNoticeHelper
import com.lenovo.club.app.util.Switch
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.app.util.UniqueKeyUtils
import com.lenovo.club.commons.util.AesUtil3
import com.tencent.bugly.crashreport.CrashReport

/**
 * Flutter宿主接口实现类
 */
class ClubHostApiImpl(private val host: FlutterMainActivity) : ClubHostApi {
    /**
     * One instance is reused by every encrypt call to turn the parameter map into JSON.
     */
    val gson = Gson()

    /**
     * Serializes paramMap to JSON and encrypts it with the SECRET and IV entries of the SDK header
     * map. The cipher text is paired with the BASE_INFO entry, or with an empty string when that
     * entry is absent. For example, the map {a=1} is encrypted as the text {"a":1}.
     */
    override fun encrypt(paramMap: Map<Any, Any>): Encrypt {
        val requestConfig = SDKRequestConfig.getInstance().sdkHederParams
        requestConfig?.hederaMap?.let {
            val encParam = AesUtil3.getInstance().encrypt(gson.toJson(paramMap),
                it[HeaderParamsName.SECRET.key], it[HeaderParamsName.IV.key])
            val baseInfo = it[HeaderParamsName.BASE_INFO.key] ?: ""
            val encrypt = Encrypt(encParam, baseInfo)
            Logger.debug(TAG,"encrypt, result=$encrypt")
            return encrypt
        }
        // Reached when the header params or their map are null, so the caller gets an exception
        // instead of a result.
        throw Exception("SDKRequestConfig isn't initialized.")
    }

    /**
     * An empty or null map opens the URL as it is. A non-empty map opens the page only when it has
     * a serviceRepairStr entry, and only that entry is passed on, converted to a string.
     */
    override fun toWeb(url: String, paramMap: Map<Any, Any?>?) {
        Logger.debug(TAG,"toWeb, url=$url")
        if (paramMap.isNullOrEmpty()) {
            UIHelper.openMallWeb(host, url)
        } else if (paramMap.containsKey("serviceRepairStr")) {
            val params = mutableMapOf<String, String>()
            params["serviceRepairStr"] = paramMap["serviceRepairStr"].toString()
            UIHelper.openMallWeb(host, url, params)
        }
    }

    /**
     * Asks for the login screen by a broadcast through LocalBroadcastManager, so only receivers
     * registered with it in this process receive it.
     */
    override fun toLogin() {
        Logger.debug(TAG,"toLogin")
        val intent = Intent("com.lenovo.club.action.LOGIN")
        intent.setPackage("com.lenovo.club.app")
        LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent)
    }

    /**
     * Branches on action, and unknown actions are ignored. Only checkOSVersion,
     * getExtraDeviceInfo, checkPermission and requestPermission can answer through callback.
     */
    override fun sendIntent(
        action: String,
        params: MutableMap<String, String>,
        callback: (Result<MutableMap<String, String>?>)->Unit
    ) {
        Logger.debug(TAG,"sendIntent, action=$action, params=$params")
        when (action) {
            "checkUpdate" -> UpdateUtil.checkUpdate(host)
            "sendTestMonitorData" -> {
                val contents = params["json"].valueOrEmpty()
                Logger.debug(TAG, "receive test monitor data from flutter.")
                // The same JSON text is given to both monitor helpers.
                MonitorHelper.getInstance().addMonitorData(contents)
                MonitorSystemViewHelper.getInstance().addMonitorData(contents)
            }
            "checkOSVersion" -> {
                // 检查系统版本是否满足某要求
                val targetOSVersion: String = params["targetOSVersion"] ?: "0"
                // A missing targetOSVersion defaults to "0", which every SDK level passes. A value
                // that is not a number is caught and reported as false. For example, "33" on an
                // API 31 device gives "false".
                var isSupport = false
                try {
                    isSupport = Build.VERSION.SDK_INT >= targetOSVersion.toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                callback.invoke(Result.success(mutableMapOf("result" to isSupport.toString())))
            }
            "getExtraDeviceInfo" -> {
                // 获取额外的设备信息
                val extraInfo: MutableMap<String, String> = mutableMapOf(
                    "channel" to TDevice.getChannelName(),
                    "p" to CheckDevice.checkStatus().toString(),
                    "imei" to UniqueKeyUtils.getUniqueKey()
                )
                callback.invoke(Result.success(extraInfo))
            }
            "startSpecialIntent" -> {
                // 页面跳转到特定的activity
                val intentAction = params["action"]
                // Nothing starts without an action. dataUriString is optional and, when present,
                // is parsed into the intent data.
                intentAction?.let {
                    val intent = Intent()
                    intent.action = it
                    val dataUriString = params["dataUriString"]
                    dataUriString?.let {
                        val uri = it
                        intent.data = Uri.parse(uri)
                    }
                    // The activity is started from the host activity, so it opens in the current
                    // task.
                    host.startActivity(intent)
                }
            }
            "checkPermission" -> {
                // 检查权限
                val permissionCode = params["permissionCode"]
                permissionCode?.let {
                    // The code is parsed as an Int. PermissionUtils.CODE_NOTIFICATION is checked
                    // against the notification settings rather than as a runtime permission.
                    val rationId: Int = it.toInt()
                    val granted: Boolean
                    // 99 表示通知权限
                    if (PermissionUtils.CODE_NOTIFICATION == rationId) {
                        granted = NotificationsUtils.isNotificationEnabled(host)
                    } else {
                        granted = PermissionUtils.checkPermission(host, rationId)
                    }
                    Logger.debug(TAG, "checkPermission, permissionCode=$rationId, isGranted=$granted")
                    // The result is sent back as the string "true" or "false" under the key
                    // result.
                    callback.invoke(Result.success(mutableMapOf("result" to granted.toString())))
                }
            }
            "requestPermission" -> {
                // 请求权限
                val permissionCode = params["permissionCode"]
                permissionCode?.let {
                    val rationId: Int = it.toInt()
                    Logger.debug(TAG, "requestPermission, permissionCode=$rationId")
                    // 浏览模式时屏蔽操作
                    if (TDevice.isBrowseMode()) {
                        TDevice.showBrowseExitView(AppManager.getAppManager().currentActiveTopActivity())
                        // The caller still gets an answer, false, and the return skips the
                        // permission request.
                        callback.invoke(Result.success(mutableMapOf("result" to "false")))
                        return
                    }
                    if (PermissionUtils.CODE_NOTIFICATION == rationId) {
                        // The notification path goes to the push settings and answers with the
                        // current notification state.
                        NotificationsUtils.openPush(host, 1234)
                        val granted = NotificationsUtils.isNotificationEnabled(host)
                        callback.invoke(Result.success(mutableMapOf("result" to granted.toString())))
                    } else {
                        // The Flutter callback is attached to the activity's permissionGrant, so
                        // the result arrives later through that object, with its map copied into a
                        // mutable one.
                        val grant = host.permissionGrant
                        grant.setCallback { callback(it.map { map -> map.toMutableMap() }) }
                        PermissionUtils.requestPermission(host, rationId, grant)
                    }
                }
            }

        }
    }

    /**
     * Handles smart-touch actions. None of the branches here invokes callback.
     */
    override fun sendIntentAboutSmartTouch(
        action: String,
        params: MutableMap<String, String>,
        callback: (Result<MutableMap<String, String>?>) -> Unit
    ) {
        Logger.debug(TAG,"sendIntentAboutSmartTouch, action=$action, params=$params")
        when (action) {
            "toggleSmartUploadLog" -> {
                // 设置智触开关是否开启
                val result: String? = params["result"]
                result?.let {
                    // toBoolean gives true only for "true" in any letter case, so any other text
                    // turns the switch off.
                    Switch.smartUploadLog = it.toBoolean()
                }
            }
            "reloadSmartTouchPushConfigs" -> {
                // 无需处理
            }
            "getPushNotices" -> {
                // 获取消息列表
                try {
                    // Each missing value becomes -1. A value that is not a number sends control to
                    // the catch below, so no notices are fetched.
                    val cacheGlobalValue = params["cacheGlobalValue"]?.toInt() ?: -1
                    val globalValue = params["globalValue"]?.toInt() ?: -1
                    val cacheSingleValue = params["cacheSingleValue"]?.toInt() ?: -1
                    val singleValue = params["singleValue"]?.toInt() ?: -1
                    PushNoticeHelper.getInstance().getPushNotice(
                        cacheGlobalValue, globalValue,
                        cacheSingleValue, singleValue)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * Any exception from clearing the cache is turned into false rather than passed to the caller.
     */
    override fun clearCache(): Boolean {
        var success: Boolean
        try {
            AppContext.getInstance().clearAppCache()
            success = true
        } catch (e: Exception) {
            success = false
        }
        return success
    }

    override fun logout() {
        Logger.debug(TAG,"logout.")
        AppContext.getInstance().logout()
    }

    /**
     * Joins the Dart error text and its stack trace into one native exception. It reports that
     * exception to Bugly, saves it through AppException.saveToSDCard and then returns true.
     */
    override fun catchError(exception: String, stacktrace: String): Boolean {
        Logger.debug(TAG,"catchError, exception=${exception}, stacktrace=${stacktrace}")
        val e = Exception("${exception}\n${stacktrace}")
        CrashReport.postCatchedException(e)
        AppException.saveToSDCard(e)
        return true
    }


    companion object {
        const val TAG: String = "ClubHostApiImpl"
    }
}
