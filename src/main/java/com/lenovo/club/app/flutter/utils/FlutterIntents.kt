/*
 * Collects the string keys for native-side actions, such as OS and update checks, permissions,
 * push notices, device info and log or config toggles, as compile-time constants in one object.
 */
package com.lenovo.club.app.flutter.utils

/**
 * Each value is a const string that is inlined into callers at compile time, so changing one means
 * rebuilding every user; all values are distinct, so no two actions share a key.
 */
object FlutterIntents {

    /**
     * 检查操作系统版本
     */
    const val CHECK_OS_VERSION: String = "checkOSVersion"
    /**
     * 检测更新
     */
    const val CHECK_UPDATE: String = "checkUpdate"
    /**
     * 检查权限
     */
    const val CHECK_PERMISSION: String = "checkPermission"

    /**
     * 请求授权
     */
    const val REQUEST_PERMISSION: String = "requestPermission"

    /**
     * 获取推送通知
     */
    const val GET_PUSH_NOTICES: String = "getPushNotices"

    /**
     * 开启指定的android action
     */
    const val START_SPECIAL_INTENT: String = "startSpecialIntent"

    /**
     * 获取额外的设备信息
     */
    const val GET_EXTRA_DEVICE_INFO: String = "getExtraDeviceInfo"

    /**
     * 开启或关闭智能上报
     */
    const val TOGGLE_SMART_UPLOAD_LOG: String = "toggleSmartUploadLog"

    /**
     * 发送testMonitor数据
     */
    const val SEND_TEST_MONITOR_DATA: String = "sendTestMonitorData"

    /**
     * 重新加载 智能通讯与智能推送的配置
     */
    const val RELOAD_SMART_TOUCH_PUSH_CONFIGS: String = "reloadSmartTouchPushConfigs"
}
