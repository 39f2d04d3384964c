package g

import apm.AppConfig
import com.lenovo.app.apm.sdk.AppEnv

/**
 * APM helper: whether the SDK runs in its test environment (AppEnv.UAT), for the records'
 * runtime type.
 */
class x_2 private constructor() {

    fun x(): Boolean = AppConfig.env == AppEnv.UAT

    object x_3 {
        private val instance = x_2()

        fun x(): x_2 = instance
    }
}
