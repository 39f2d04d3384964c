/*
 * Holds one shared set of third-party SDK keys and app identifiers, decrypted from an encrypted
 * string, and hands its fields out through simple getters. There are two ways to fill it.
 * asyncSdkKey decrypts the copy cached under KEY_SDK_CACHE and reports the result through
 * SdkKeyCallback on the main thread. refreshData fetches a new encrypted string from
 * ThirdSdkRepository, decrypts it with the secret and IV from SDKRequestConfig's header map, and
 * parses the JSON into AppSdkKey. It then stores the encrypted string in the cache and runs the
 * SDK initializers whose init flags are still false. Both paths check and clear the shared loading
 * flag, and an uncaught failure in either one resets the held key to null.
 */
package com.lenovo.club.app.util

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.lenovo.club.app.AppContext
import com.lenovo.club.app.common.BaseApplication
import com.lenovo.club.app.network.codec.DecryptKeyUtil
import com.lenovo.club.app.network.config.HeaderParamsName
import com.lenovo.club.app.page.mallweb.util.JsonUtil
import com.lenovo.club.app.service.config.SDKRequestConfig
import com.lenovo.club.app.service.home.module.AppSdkKey
import com.lenovo.club.app.service.home.repository.ThirdSdkRepository
import com.lenovo.club.app.service.utils.Logger

import java.security.InvalidKeyException

import kotlin.LazyThreadSafetyMode

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 三方的key储存
 */
class ThirdSDKHelper {

    /**
     * The decrypted keys. Null until a load succeeds, and set back to null by either coroutine
     * exception handler. Success paths write it on the main thread; failure paths write it on
     * whatever thread the handler runs on.
     */
    private var appSdkKey: AppSdkKey? = null

    /**
     * Written from IO threads, the main thread and exception handlers, so it is volatile to keep
     * each write visible to the other threads. Every exit path of both loads clears it.
     */
    @Volatile
    private var loading: Boolean = false

    companion object {
        const val TAG = "ThirdSDKHelper"
        /**
         * Holds the still-encrypted string, so every asyncSdkKey call decrypts it again.
         * refreshData writes an empty string here on failure, which makes later asyncSdkKey calls
         * report onError straight away.
         */
        const val KEY_SDK_CACHE = "KEY_SDK_CACHE_SAFE_2" //缓存保存的K值

        /**
         * These init flags are read with a default of false, and refreshData runs an initializer
         * only while its flag is false. For example, if KEY_BUGLY_INIT is already true, initBugly
         * is skipped.
         */
        const val KEY_JPUSH_INIT = "KEY_JPUSH_INIT"
        const val KEY_BUGLY_INIT = "KEY_BUGLY_INIT" //腾讯bugly初始化
        const val KEY_WX_INIT = "KEY_WX_INIT"
        const val KEY_SM_INIT = "KEY_SM_INIT" //SM SDK初始化
        const val KEY_BAIDU_MAP_INIT = "KEY_BAIDU_MAP_INIT" //初始化百度地图

        /**
         * SYNCHRONIZED lazy creates a single instance even under concurrent first access. All
         * loads and getters share its appSdkKey and loading state.
         */
        val instance: ThirdSDKHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ThirdSDKHelper() }
    }

    fun getAppSdkKey(): AppSdkKey? {
        return appSdkKey
    }

    /**
     * Both loads call this on the main thread to publish a parsed key.
     */
    fun setAppSdkKey(appSdkKey: AppSdkKey?) {
        this.appSdkKey = appSdkKey
    }

    /**
     * 异步加载k值
     * 从缓存中读取并解密
     */
    fun asyncSdkKey(sdkKeyCallback: SdkKeyCallback) {
        // If a load is already running, this returns without calling the callback, so the caller
        // gets neither onSuccess nor onError.
        if (loading) return
        // Each call builds its own scope with a fresh Job, so the work is not tied to any caller's
        // lifecycle and nothing outside cancels it. An uncaught failure here clears the held key
        // and loading, and reports onError on the main thread.
        CoroutineScope(Job() + CoroutineExceptionHandler { coroutineContext, throwable ->
            appSdkKey = null
            loading = false
            // The handler runs on the thread that failed, so onError is posted to Main through a
            // separate scope.
            CoroutineScope(Dispatchers.Main).launch { sdkKeyCallback.onError() }
        }).launch(Dispatchers.IO) {
            // Reads the cache off the main thread, defaulting to an empty string. An empty cache
            // ends the call before loading is set, so the flag is never left true on that path.
            val appSafeSecret = AppContext.get(KEY_SDK_CACHE, "")
            Logger.debug(TAG, "asyncSdkKey--cache：$appSafeSecret" )

            if (StringUtils.isEmpty(appSafeSecret)) {
                withContext(Dispatchers.Main) {
                    sdkKeyCallback.onError()
                }
                return@launch
            }
            loading = true
            var appRealSecret: String? = null

            // When the header params or their map are null, decryption is skipped, appRealSecret
            // stays null, and the call ends in onError.
            val cyHeader = SDKRequestConfig.getInstance().sdkHederParams

            cyHeader?.hederaMap?.let {
                // Only InvalidKeyException is caught here, which leaves appRealSecret null. Any
                // other exception from decrypt reaches the scope's handler.
                try {
                    appRealSecret = DecryptKeyUtil.getInstance().decrypt(
                        appSafeSecret,
                        it[HeaderParamsName.SECRET.key],
                        it[HeaderParamsName.IV.key]
                    )
                } catch (e: InvalidKeyException) {
                    e.printStackTrace()
                }
            }

            // The secret is never logged. The log shows either null or a mask.
            Logger.debug(TAG, "asyncSdkKey--appRealSecret：" + (if (appRealSecret == null) null else "***"))

            if (appRealSecret != null) {
                // Parsing runs on IO. Then the work moves to Main so that setAppSdkKey, the
                // loading reset and the callback all happen on the main thread.
                val sdkKey = JsonUtil.json2Bean(appRealSecret, AppSdkKey::class.java)
                withContext(Dispatchers.Main) {
                    if (null != sdkKey) {
                        setAppSdkKey(sdkKey)
                        loading = false
                        sdkKeyCallback.onSuccess(sdkKey)
                    } else {
                        // The JSON parse returned null, which is treated the same as a failed
                        // decryption.
                        loading = false
                        sdkKeyCallback.onError()
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    loading = false
                    sdkKeyCallback.onError()
                }
            }
        }
    }

    /**
     * 重新拉取sdk的k值
     */
    fun refreshData() {
        Logger.debug(TAG, "refreshData-->")

        // The check and the set of loading happen under one lock, so of two concurrent calls only
        // one launches. The other returns with no result. This method has no callback; results
        // show up only in the held key and the cache.
        synchronized(this) {
            if (loading) return
            loading = true
        }
        // A failure here also wipes the cache. The next asyncSdkKey therefore fails fast until a
        // later refresh succeeds.
        CoroutineScope(Job() + CoroutineExceptionHandler { _, throwable ->
            // 异常情况下remove
            AppContext.set(KEY_SDK_CACHE, "")
            appSdkKey = null
            loading = false
            Logger.error(TAG, "getAppSecret error: ${throwable.message}")
        }).launch(Dispatchers.IO) {
            // This network call runs on the IO dispatcher. If it throws, the handler above takes
            // over.
            val appSafeSecret = ThirdSdkRepository.getInstance().getAppSecret()

            Logger.debug(TAG, "refreshData--appSafeSecret：" + appSafeSecret )

            var appRealSecret: String? = null

            val cyHeader = SDKRequestConfig.getInstance().sdkHederParams

            cyHeader?.hederaMap?.let {
                try {
                    appRealSecret = DecryptKeyUtil.getInstance().decrypt(
                        appSafeSecret,
                        it[HeaderParamsName.SECRET.key],
                        it[HeaderParamsName.IV.key]
                    )
                    // 解密失败时本地发送广播
                    if (appRealSecret == null) {
                        val intent = Intent("com.lenovo.club.action.REFRESH_SECRET")
                        intent.setPackage("com.lenovo.club.app")
                        LocalBroadcastManager.getInstance(BaseApplication.context()).sendBroadcast(intent)
                    }
                } catch (e: InvalidKeyException) {
                    e.printStackTrace()
                }
            }

            Logger.debug(TAG, "appRealSecret=" + (if (appRealSecret == null) null else "***"))

            if (appRealSecret != null) {
                val sdkKey = JsonUtil.json2Bean(appRealSecret, AppSdkKey::class.java)
                withContext(Dispatchers.Main) {
                    if (null != sdkKey) {
                        setAppSdkKey(sdkKey)
                        loading = false
                        // The encrypted form is what gets cached, not the decrypted JSON, so
                        // asyncSdkKey can rebuild the same key later.
                        AppContext.set(KEY_SDK_CACHE, appSafeSecret)


                        // Each initializer sits in its own try block, so one that throws is logged
                        // and does not stop the ones after it. The order is initJiGuang,
                        // initSmSDK, initBugly, initWXSDK, initBaiduMapSDK. initJiGuang also
                        // requires a non-empty jpushAPPKEY.
                        try {
                            if (sdkKey.jpushAPPKEY.isNotEmpty() && !AppContext.get(KEY_JPUSH_INIT, false)) {
                                Logger.debug(TAG, "refreshData-->initJiGuang")

                                AppContext.getInstance().initJiGuang()
                            }
                        } catch (e: Exception) {
                            Logger.error(TAG, "initJiGuang error: ${e.message}")
                        }

                        try {
                            if (!AppContext.get(KEY_SM_INIT, false)) {
                                Logger.debug(TAG, "refreshData-->initSmSDK")

                                AppContext.getInstance().initSmSDK()
                            }
                        } catch (e: Exception) {
                            Logger.error(TAG, "initSmSDK error: ${e.message}")
                        }

                        try {
                            if (!AppContext.get(KEY_BUGLY_INIT, false)) {
                                Logger.debug(TAG, "refreshData-->initBugly")

                                AppContext.getInstance().initBugly()
                            }
                        } catch (e: Exception) {
                            Logger.error(TAG, "initBugly error: ${e.message}")

                        }


                        try {
                            if (!AppContext.get(KEY_WX_INIT, false)) {
                                Logger.debug(TAG, "refreshData-->initWXSDK")

                                AppContext.getInstance().initWXSDK()
                            }
                        } catch (e: Exception) {
                            Logger.error(TAG, "initWXSDK error: ${e.message}")

                        }
                        //百度地图定位key
                        try {
                            if (!AppContext.get(KEY_BAIDU_MAP_INIT, false)) {
                                Logger.debug(TAG, "refreshData-->initBaiduMapSDK")

                                AppContext.getInstance().initBaiduMapSDK()
                            }
                        } catch (e: Exception) {
                            Logger.error(TAG, "initBaiduMapSDK error: ${e.message}")

                        }

                    }
                    // This clears loading even when the parsed key is null, in which case no
                    // initializer runs and the cache is left unchanged.
                    loading = false
                }
            }
            // This covers the paths where nothing was decrypted. On the success path the flag was
            // already cleared on Main, so clearing it again here has no further effect.
            loading = false

        }

    }


    /**
     * 极光推送APPKEY
     */
    fun getJPushAPPKEY(): String {
        // The getters read appSdkKey without a lock. Before any load succeeds, or after a failure,
        // they pass null into valueOrEmpty.
        val jpushAPPKEY = valueOrEmpty(appSdkKey?.jpushAPPKEY)
        Logger.debug(TAG, "getJPushAPPKEY=" + jpushAPPKEY)
        return jpushAPPKEY
    }

    /**
     * 魅族推送APPKEY
     */
    fun getMeiZuAPPKEY(): String {
        val meizuAPPKEY = valueOrEmpty(appSdkKey?.meizuAPPKEY)
        Logger.debug(TAG, "getMeiZuAPPKEY=" + meizuAPPKEY)

        return meizuAPPKEY
    }

    /**
     * 魅族推送APPID
     */
    fun getMeiZuAPPID(): String {
        val meizuAPPID = valueOrEmpty(appSdkKey?.meizuAPPID)
        Logger.debug(TAG, "getMeiZuAPPID=" + meizuAPPID)

        return meizuAPPID
    }

    /**
     * 小米推送APPID
     */
    fun getXiaoMiAPPID(): String {
        val xiaomiAPPID = valueOrEmpty(appSdkKey?.xiaomiAPPID)
        Logger.debug(TAG, "getXiaoMiAPPID=" + xiaomiAPPID)

        return xiaomiAPPID
    }

    /**
     * 小米推送APPKEY
     */
    fun getXiaoMiAPPKEY(): String {
        val xiaomiAPPKEY = valueOrEmpty(appSdkKey?.xiaomiAPPKEY)

        Logger.debug(TAG, "getXiaoMiAPPKEY=" + xiaomiAPPKEY)

        return xiaomiAPPKEY
    }

    /**
     * oppo推送APPKEY
     */
    fun getOppoAPPKEY(): String {
        val oppoAPPKEY = valueOrEmpty(appSdkKey?.oppoAPPKEY)
        Logger.debug(TAG, "getOppoAPPKEY=" + oppoAPPKEY)

        return oppoAPPKEY
    }

    /**
     * oppo推送APPID
     */
    fun getOppoAPPID(): String {
        val oppoAPPID = valueOrEmpty(appSdkKey?.oppoAPPID)
        Logger.debug(TAG, "getOppoAPPID=" + oppoAPPID)

        return oppoAPPID
    }

    /**
     * oppo推送APPSECRET
     */
    fun getOppoAPPSECRET(): String {
        // Unlike the other getters, this one masks its value in the log. An empty value logs as ""
        // and anything else logs as "***".
        val oppoAPPSECRET = valueOrEmpty(appSdkKey?.oppoAPPSECRET)
        Logger.debug(TAG, "getOppoAPPSECRET=" + (if (oppoAPPSECRET.isEmpty()) "" else "***"))

        return oppoAPPSECRET
    }

    /***
     * vivo推送APPKEY
     */
    fun getVivoAPPKEY(): String {
        val vivoAPPKEY = valueOrEmpty(appSdkKey?.vivoAPPKEY)
        Logger.debug(TAG, "getVivoAPPKEY=" + vivoAPPKEY)

        return vivoAPPKEY
    }

    /**
     * vivo推送APPID
     */
    fun getVivoAPPID(): String {
        val vivoAPPID = valueOrEmpty(appSdkKey?.vivoAPPID)
        Logger.debug(TAG, "getVivoAPPID=$vivoAPPID")

        return vivoAPPID
    }

    /**
     * 华为推送APPID
     */
    fun getHuaWeiAPPID(): String {
        val huaweiAPPID = valueOrEmpty(appSdkKey?.huaweiAPPID)
        Logger.debug(TAG, "getHuaWeiAPPID=" + huaweiAPPID)

        return huaweiAPPID
    }

    /**
     * 华为推送的cp——id
     */
    fun getHuaWeiAPPCPID(): String {
        val huaweiCPID = valueOrEmpty(appSdkKey?.huaweiCPID)
        Logger.debug(TAG, "getHuaWeiAPPCPID=" + huaweiCPID)

        return huaweiCPID
    }

    /**
     * qq的app——id
     */
    fun getQQAPPID(): String {
        val qqAPPID = valueOrEmpty(appSdkKey?.qqAPPID)
        Logger.debug(TAG, "getQQAPPID=" + qqAPPID)
        return qqAPPID
    }


    /**
     * 微信appID
     */
    fun getWechatAPPID(): String {
        val wechatAPPID = valueOrEmpty(appSdkKey?.wechatAPPID)
        Logger.debug(TAG, "getWechatAPPID=" + wechatAPPID)
        return wechatAPPID
    }


    /**
     * 微信原始ID
     */
    fun getWechatORIGINALAPPID(): String {
        val wechatORIGINALAPPID = valueOrEmpty(appSdkKey?.wechatORIGINALAPPID)
        Logger.debug(TAG, "getWechatORIGINALAPPID=" + wechatORIGINALAPPID)

        return wechatORIGINALAPPID
    }

    /**
     * 腾讯bugly APPID
     */
    fun getBuglyAPPID(): String {
        val buglyAPPID = valueOrEmpty(appSdkKey?.buglyAPPID)
        Logger.debug(TAG, "getBuglyAPPID=" + buglyAPPID)

        return buglyAPPID
    }

    /**
     * SM SDK的organization
     */
    fun getSMORGANIZATION(): String {
        val valueSMORGANIZATION = valueOrEmpty(appSdkKey?.valueSMORGANIZATION)
        Logger.debug(TAG, "getSMORGANIZATION=" + valueSMORGANIZATION)

        return valueSMORGANIZATION
    }

    /**
     * SM SDK的公钥
     */
    fun getSMPUBLIC(): String {
        val valueSMPUBLIC = valueOrEmpty(appSdkKey?.valueSMPUBLIC)
        Logger.debug(TAG, "getSMPUBLIC=" + valueSMPUBLIC)

        return valueSMPUBLIC
    }

    /**
     * 高德地图
     */
    fun getAmapAPPKEY(): String {
        val amapKey = valueOrEmpty(appSdkKey?.amapAPIKEY)
        Logger.debug(TAG, "getAmapAPPKEY=" + amapKey)

        return amapKey
    }

    //百度地图定位key
    fun getABaiduMapAPPKEY(): String {
        val baiduMapKey = valueOrEmpty(appSdkKey?.kbaiduMapKey)
        Logger.debug(TAG, "getABaiduMapAPPKEY=" + baiduMapKey)

        return baiduMapKey
    }

    /**
     * 版本号
     */
    fun getSubsidyVersion(): String {
        // This returns the appVersion field carried inside the decrypted key payload.
        val appVersion = valueOrEmpty(appSdkKey?.appVersion)
        Logger.debug(TAG, "getSubsidyVersion=" + appVersion)

        return appVersion
    }

    /**
     * Only asyncSdkKey uses this. Both methods are called on Dispatchers.Main, and at most one is
     * called per load that actually starts.
     */
    interface SdkKeyCallback {
        fun onSuccess(appSdkKey: AppSdkKey)
        fun onError()
    }

}
