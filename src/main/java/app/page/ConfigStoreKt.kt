/*
 * Saves the string as config_info in private shared preferences, overwriting any earlier value.
 */
package app.page

import android.content.Context
import apm.AppConfig2

fun saveConfigInfo(value: String) {
    // apply() writes to disk asynchronously.
    AppConfig2.app.getSharedPreferences("lenovo_apm_device_info", Context.MODE_PRIVATE).edit().run {
        putString("config_info", value)
        apply()
    }
}
