/*
 * Compares the current process name with the package name to detect the main process. Before
 * Android P it reads the name through reflection; any failure gives an empty name and so false.
 */
package app.page

import android.app.Application
import android.os.Build

fun isMainProcess(application: Application): Boolean {
    val processName: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Application.getProcessName()
    } else {
        try {
            Class.forName("android.app.ActivityThread", false, Application::class.java.classLoader)
                .getDeclaredMethod("currentProcessName").apply { isAccessible = true }
                .invoke(null) as? String ?: ""
        } catch (t: Throwable) {
            t.printStackTrace()
            ""
        }
    }
    return processName == application.packageName
}
