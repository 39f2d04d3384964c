/*
 * Sets up one shared Flutter engine group for the app and holds two optional steps behind a
 * constant string flag. The first step swaps the global Flutter injector for one whose loader is a
 * custom class. The second copies the Flutter native libraries from the app's external documents
 * folder into an internal "lib-flutter" folder. Call init before anything reads engines.
 */
package com.lenovo.club.app.flutter.utils

import android.content.Context
import android.os.Environment
import android.util.Log
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.flutter.loader.MFlutterLoader
import io.flutter.FlutterInjector
import io.flutter.embedding.engine.FlutterEngineGroup
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object FlutterUtil {

    private const val TAG = "FlutterUtil"

    /**
     * Lateinit and assigned only in init, so reading it before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var engines: FlutterEngineGroup

    @JvmStatic
    fun init(context: Context) {
        // The injector swap comes first so the engine group is built after any replacement
        // injector is already installed.
        initFlutterLoader()
        engines = FlutterEngineGroup(context)
    }

    @JvmStatic
    private fun initFlutterLoader() {
        // "false".toBoolean() yields false, so the negated test is true and the method returns
        // here; the lines below run only when the literal parses to true.
        if (!"false".toBoolean()) {
            return
        }
        // This default injector is built only to borrow its JNI factory and executor for the
        // custom loader; the separate builder produces the injector that gets installed.
        val defInjector = FlutterInjector.Builder().build()
        val builder = FlutterInjector.Builder()

        val jni = defInjector.flutterJNIFactory.provideFlutterJNI()
        val loader = MFlutterLoader(jni, defInjector.executorService())
        builder.setFlutterLoader(loader)

        val injector: FlutterInjector = builder.build()

        // reset clears the current global instance so that setInstance can install the new one.
        FlutterInjector.reset()
        FlutterInjector.setInstance(injector)
    }

    @JvmStatic
    fun dynamicLoadFlutterSo() {
        if (!"false".toBoolean()) {
            return
        }
        val flutterBoost = File(AppContext.context().filesDir.toString() + File.separator + "lib-flutter" + File.separator)
        if (!flutterBoost.exists()) {
            flutterBoost.mkdir()
        }

        val sdcardFlutterFolder = File(AppContext.context().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + File.separator + "lib-flutter" + File.separator)
        // The copy runs only when the external folder exists. All four streams are opened before
        // the try, so a missing libflutter.so or libapp.so throws FileNotFoundException out of the
        // method instead of reaching the catch.
        if (sdcardFlutterFolder.exists() && sdcardFlutterFolder.isDirectory) {
            Log.e(TAG, "read from storage.")
            val inStreamFtr = FileInputStream(sdcardFlutterFolder.absolutePath + File.separator + "libflutter.so")
            val out1 = FileOutputStream(File(flutterBoost.absolutePath + File.separator + "libflutter.so"))
            val inStreamApp = FileInputStream(sdcardFlutterFolder.absolutePath + File.separator + "libapp.so")
            val out2 = FileOutputStream(File(flutterBoost.absolutePath + File.separator + "libapp.so"))
            try {
                // Opening FileOutputStream truncates the target, so each copy replaces any earlier
                // file.
                inStreamFtr.copyTo(out1)
                inStreamApp.copyTo(out2)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                inStreamFtr.close()
                inStreamApp.close()
                out1.close()
                out2.close()
            }
        }
    }
}
