/*
 * Reports the app's version name and whether code runs in the app's main process, meaning the
 * process whose name equals the package name. Both helpers query the system on each call and keep
 * no state.
 */
package com.lenovo.tracking.point.utils

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import android.text.TextUtils

object AndroidDeviceUtils {
    /**
     * 获取app版本
     */
    fun getAppVersion(context: Context): String {
        val pm = context.packageManager
        var versionName = ""
        try {
            // A missing package and a null versionName both leave the result as an empty string.
            versionName = pm.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (ignored: PackageManager.NameNotFoundException) {
        }
        return versionName
    }


    /**
     * @noinspection deprecation
     */
    fun isMainProcess(context: Context?): Boolean{
        if(context == null){
            return false
        }
        // On API 28 and later the name comes straight from Application; older releases scan the
        // running processes, and a null name there makes the comparison false.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TextUtils.equals(Application.getProcessName(), context.packageName)
        } else TextUtils.equals(getProcessName(context), context.packageName)
    }

    private fun getProcessName(context: Context?): String? {
        if (context == null) return null
        val pid = Process.myPid()
        var processName: String? = null
        val am: ActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningApp: List<RunningAppProcessInfo>? = am.runningAppProcesses
        // Returns null when the process list is null or empty; the loop also leaves null when no
        // entry has this pid.
        if (runningApp == null || runningApp.isEmpty()) return null
        for (procInfo in runningApp) {
            if (procInfo.pid == pid) {
                processName = procInfo.processName
                break
            }
        }
        return processName
    }
}
