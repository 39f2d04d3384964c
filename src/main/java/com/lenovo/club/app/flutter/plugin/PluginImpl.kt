/*
 * Connects a Flutter engine to the native app. On attach it creates the host and Dart-side API
 * objects, hands the host API to the engine's messenger, and sends the current request headers
 * plus the logged-in user to Dart. After that, a local USER_CHANGE broadcast resends both, and a
 * header-change callback resends the headers. Every send goes through launchOnMain, and detach
 * removes both listeners.
 */
package com.lenovo.club.app.flutter.plugin

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.flutter.FlutterMainActivity
import com.lenovo.club.app.service.config.SDKRequestConfig
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.LoginUtils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.plugins.FlutterPlugin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PluginImpl(
    private val host: FlutterMainActivity,
    private val engine: FlutterEngine,
) : FlutterPlugin {
    /**
     * Assigned in onAttachedToEngine; reading it before attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var hostApi: ClubHostApi

    lateinit var flutterApi: ClubFlutterApi

    /**
     * Only the USER_CHANGE action triggers a resend; any other action is only logged.
     */
    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            Logger.debug(TAG, "onReceive, intent.action=${intent?.action}")
            if (intent?.action == "com.lenovo.club.action.USER_CHANGE") {
                initFlutterApi()
            }
        }
    }

    private val mHeaderChangeListener = object : SDKRequestConfig.OnHeaderChangeListener {
        override fun onHeaderChanged() {
            // A null params object or map becomes an empty map, so Dart still gets an update call.
            val headerMap = SDKRequestConfig.getInstance().sdkHederParams?.hederaMap ?: mapOf()
            Logger.debug(TAG, "SDKRequestConfig#OnHeaderChangeListener#onChanged, headerMap=$headerMap")
            // toMap makes a copy typed with nullable keys and values to fit updateHeader; the
            // empty trailing lambda ignores the reply.
            launchOnMain { flutterApi.updateHeader(headerMap.toMap<String?, String?>(), true) {} }
        }
    }

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        Logger.error(TAG, "onAttachToEngine")
        hostApi = ClubHostApiImpl(host)
        flutterApi = ClubFlutterApi(engine.dartExecutor)
        // Registration comes after flutterApi is assigned, so a callback that fires at once finds
        // it initialized.
        LocalBroadcastManager.getInstance(AppContext.context()).registerReceiver(mReceiver, IntentFilter().apply {
            addAction("com.lenovo.club.action.USER_CHANGE")
        })
        SDKRequestConfig.getInstance().registerOnChangeListener(mHeaderChangeListener)

        ClubHostApi.setUp(binding.binaryMessenger, hostApi)

        initFlutterApi()
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Stops the process-wide config and broadcast manager from calling into this plugin after
        // detach.
        SDKRequestConfig.getInstance().unregisterOnChangeListener(mHeaderChangeListener)
        LocalBroadcastManager.getInstance(AppContext.context()).unregisterReceiver(mReceiver)
    }

    /**
     * Headers are sent first; when nobody is logged in, no user update is sent at all.
     */
    private fun initFlutterApi() {
        launchOnMain {
            val headerMap = SDKRequestConfig.getInstance().sdkHederParams?.hederaMap ?: mapOf()
            Logger.debug(TAG, "initFlutterApi, headerMap=$headerMap")
            flutterApi.updateHeader(headerMap.toMap<String?, String?>(), true) {}
            if (LoginUtils.isLogined(AppContext.context())) {
                flutterApi.updateUserInfo(
                    User(
                        uid = AppContext.getInstance().loginUid,
                        loginName = AppContext.get("KEY_LENOVO_LOGIN_ACCOUNT", ""),
                    )
                ) {}
            }
        }
    }

    /**
     * Posts to the main thread, where Flutter channel messages must be sent; lifecycleScope drops
     * the work once the activity is destroyed.
     */
    private fun launchOnMain(block: () -> Unit) {
        host.lifecycleScope.launch(Dispatchers.Main) {
            block()
        }
    }

    companion object {
        const val TAG = "PluginImpl"
    }

}
