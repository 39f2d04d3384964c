/*
 * Holds only compile-time string constants naming the tracking key version, key, IV, device token
 * and expire-time entries. Because const values are inlined into callers, callers must be
 * recompiled after a change.
 */
package com.lenovo.tracking.point

/**
 * 基础配置类
 */
class TrackingConfig{
    companion object {
        /**
         * 埋点上报数据加密对应的key/iv
         */
        const val TRACKING_KEY_SCR_VERSION = "tracking_key_scr_version"
        const val TRACKING_KEY_SCR_KEY = "tracking_key_scr_key"
        const val TRACKING_KEY_SCR_IV = "tracking_key_scr_iv"

        /**
         *  上报埋点 deviceToken
         */
        const val TRACKING_DEVICE_TOKEN = "tracking_device_token"

        /**
         * 上报埋点 過期時間
         */
        const val TRACKING_EXPIRE_TIME = "tracking_expire_time"
    }

}
