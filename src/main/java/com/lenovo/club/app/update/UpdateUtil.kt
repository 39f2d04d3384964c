/*
 * Starts an update check for a non-null activity. It uses UpdateManagerForStaff when any of the
 * three TDevice pre-install checks holds and UpdateManager otherwise, passing isShow through.
 */
package com.lenovo.club.app.update

import android.app.Activity
import com.lenovo.club.app.util.TDevice

object UpdateUtil {


    @JvmStatic
    fun checkUpdate(activity: Activity?,isShow: Boolean = true) {
        if (activity == null) return
        when {
            TDevice.isPreInstallLenovoVersion()
                    || TDevice.isPreInstallLenovoPadVersion()
                    || TDevice.isPreInstallVersion() -> {
                UpdateManagerForStaff(activity,isShow).checkUpdate()

            }
            else -> UpdateManager(activity,isShow).checkUpdate()
        }
    }
}
