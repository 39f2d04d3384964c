/*
 * Hosts a Flutter screen and, for entry points listed in FlutterPageRoutes.flutterPages, runs a
 * dedicated engine from the shared engine group, started at that Dart function. start puts the
 * entry point in the intent, and onCreate reads it and builds the engine before the base activity
 * asks provideFlutterEngine for one. configureFlutterEngine then attaches PluginImpl to whichever
 * engine is in use. onDestroy destroys only an engine this activity built, and permission results
 * go to PermissionUtils with permissionGrant as the receiver.
 */
package com.lenovo.club.app.flutter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lenovo.club.app.AppManager
import com.lenovo.club.app.flutter.plugin.PluginImpl
import com.lenovo.club.app.flutter.utils.FlutterUtil
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.ChoreographerHelper
import com.lenovo.club.app.util.MonitorHelper
import com.lenovo.club.app.util.PermissionUtils
import com.lenovo.club.app.util.Switch
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.commons.http.LenovoHttpClientFactory
import io.flutter.FlutterInjector
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineGroup
import io.flutter.embedding.engine.dart.DartExecutor

class FlutterMainActivity : FlutterActivity() {

    companion object {
        private const val TAG = "FlutterMainActivity"
        private const val BUNDLE_KEY_ARGS_FLUTTER = "BUNDLE_KEY_ARGS"
        private const val BUNDLE_KEY_ENTRYPOINT_FLUTTER = "BUNDLE_KEY_ENTRYPOINT_FLUTTER"

        @JvmStatic
        fun start(context: Context, args: Bundle?, entryPoint: String?) {
            val intent =
                Intent(context, FlutterMainActivity::class.java)
            intent.putExtra(BUNDLE_KEY_ARGS_FLUTTER, args)
            intent.putExtra(BUNDLE_KEY_ENTRYPOINT_FLUTTER, entryPoint)
            context.startActivity(intent)
        }
    }

    private lateinit var engine: FlutterEngine
    private lateinit var pluginImpl: PluginImpl

    /**
     * initEngineBindings must run before super.onCreate, because the base activity asks
     * provideFlutterEngine for an engine during its own onCreate, and the reverse order would find
     * engine still unset.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        FlutterUtil.dynamicLoadFlutterSo()
        initEngineBindings()
        super.onCreate(savedInstanceState)
        AppManager.getAppManager().addActivity(this)
        ChoreographerHelper.getInstance().registerListener(this)
        MonitorHelper.getInstance().registerListener(this)
    }

    /**
     * It is built when the activity is constructed, so it exists before any permission result
     * arrives, and it keeps the activity as its context.
     */
    val permissionGrant: FlutterPermissionGrant =
        FlutterPermissionGrant(
            this
        )

    /**
     * Example: "/serviceRecord" is in the route set, so the engine starts at the Dart function
     * "serviceRecord" and gets the HTTP host system property (null if unset) and the
     * smartUploadLog switch as text. Any other entry point leaves engine uninitialized.
     */
    private fun initEngineBindings() {
        val entryPointPath =
            intent.getStringExtra(BUNDLE_KEY_ENTRYPOINT_FLUTTER)
        val entryPoint = entryPointPath.valueOrEmpty()

        Logger.debug(TAG, "initEngineBindings, entryPoint=$entryPoint")

        if (FlutterPageRoutes.flutterPages.contains(entryPoint)) {

            val dartEntrypoint = DartExecutor.DartEntrypoint(
                FlutterInjector.instance().flutterLoader().findAppBundlePath(),
                entryPoint.removePrefix("/")
            )
            val options = FlutterEngineGroup.Options(activity).apply {
                this.dartEntrypoint = dartEntrypoint
                dartEntrypointArgs = listOf(
                    System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()),
                    "${Switch.smartUploadLog}",
                )
            }
            engine = FlutterUtil.engines.createAndRunEngine(options)
        }
    }

    override fun provideFlutterEngine(context: Context): FlutterEngine? {
        // An initialized engine means the entry point was routed, and null lets the base activity
        // supply its own engine.
        return if (this::engine.isInitialized) engine else null
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        // This runs for whichever engine is used, so PluginImpl is attached in both the routed and
        // the fallback case.
        super.configureFlutterEngine(flutterEngine)
        pluginImpl =
            PluginImpl(
                this,
                flutterEngine
            )
        flutterEngine.plugins.add(pluginImpl)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this::engine.isInitialized) {
            engine.destroy()
        }
        AppManager.getAppManager().removeActivity(this)
        ChoreographerHelper.getInstance().unRegisterListener(this)
        MonitorHelper.getInstance().unRegisterListener(this)

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionUtils.requestPermissionsResult(
            activity,
            requestCode, permissions, grantResults,
            permissionGrant
        )

    }
}
