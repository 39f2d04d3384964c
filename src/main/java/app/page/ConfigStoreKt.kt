package app.page

import apm.AppConfig2

fun saveConfigInfo(value: String) {
    // Mode 0 is MODE_PRIVATE; apply() writes to disk asynchronously.
    AppConfig2.app.getSharedPreferences("lenovo_apm_device_info", 0).edit().run {
        putString("config_info", value)
        apply()
    }
}
