package apm

import com.lenovo.app.apm.sdk.AppEnv

/**
 * APM helper: whether the SDK runs in its test environment (AppEnv.UAT), for the records'
 * runtime type.
 */
class SdkEnvironment private constructor() {

    fun isTest(): Boolean = AppConfig.env == AppEnv.UAT

    object Holder {
        private val instance = SdkEnvironment()

        fun instance(): SdkEnvironment = instance
    }
}
