/*
 * Maps one JSON object onto a single Gson-readable value type. The object holds string settings
 * whose keys are named for share, push, map, crash-report and scan services, plus an app version.
 * Each @SerializedName gives the exact JSON key. A Kotlin property can be renamed without changing
 * what is parsed, but editing an annotation string stops that key from matching.
 */
package com.lenovo.club.app.service.home.module

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Gson can use. A key missing from the JSON keeps its empty-string default. For example,
 * {"jpushKey":"x"} yields jpushKey "x" and "" everywhere else. A key sent as JSON null is set
 * reflectively to null despite the non-null type. As a data class, equals, hashCode, copy and
 * toString cover all properties.
 */
data class AppSdkKey(
        @SerializedName("kumengShareAPIKey")
        var kumengShareAPIKey: String = "",
        @SerializedName("kshare_WB_APPSecret")
        var kshareWBAPPSecret: String = "",
        @SerializedName("kshare_WB_ReturnUrl")
        var kshareWBReturnUrl: String = "",
        @SerializedName("kshare_WX_AppSecret")
        var kshareWXAppSecret: String = "",
        @SerializedName("kwx_MIMIPro_UserName")
        var kwxMIMIProUserName: String = "",
        @SerializedName("kamapapikey")
        var kamapapikey: String = "",
        @SerializedName("kbuglyKey")
        var kbuglyKey: String = "",
        @SerializedName("ksm_OrganizationKey")
        var ksmOrganizationKey: String = "",
        @SerializedName("ksm_PublicKey")
        var ksmPublicKey: String = "",
        @SerializedName("kqq_APPKey")
        var kqqAPPKey: String = "",
        @SerializedName("jpushKey")
        var jpushKey: String = "",
        @SerializedName("scanPrefix")
        var scanPrefix: String = "",
        @SerializedName("scanMd5")
        var scanMd5: String = "",
        @SerializedName("jpush_APPKEY")
        var jpushAPPKEY: String = "",
        @SerializedName("meizu_APPKEY")
        var meizuAPPKEY: String = "",
        @SerializedName("meizu_APPID")
        var meizuAPPID: String = "",
        @SerializedName("xiaomi_APPID")
        var xiaomiAPPID: String = "",
        @SerializedName("xiaomi_APPKEY")
        var xiaomiAPPKEY: String = "",
        @SerializedName("oppo_APPKEY")
        var oppoAPPKEY: String = "",
        @SerializedName("oppo_APPID")
        var oppoAPPID: String = "",
        @SerializedName("oppo_APPSECRET")
        var oppoAPPSECRET: String = "",
        @SerializedName("vivo_APPKEY")
        var vivoAPPKEY: String = "",
        @SerializedName("vivo_APPID")
        var vivoAPPID: String = "",
        @SerializedName("huawei_APPID")
        var huaweiAPPID: String = "",
        @SerializedName("huawei_CPID")
        var huaweiCPID: String = "",
        @SerializedName("qq_APPID")
        var qqAPPID: String = "",
        @SerializedName("wechat_APPID")
        var wechatAPPID: String = "",
        @SerializedName("wechat_ORIGINAL_APPID")
        var wechatORIGINALAPPID: String = "",
        @SerializedName("bugly_APPID")
        var buglyAPPID: String = "",
        @SerializedName("value_SM_ORGANIZATION")
        var valueSMORGANIZATION: String = "",
        @SerializedName("value_SM_PUBLIC")
        var valueSMPUBLIC: String = "",
        @SerializedName("amap_APIKEY")
        var amapAPIKEY: String = "",
        @SerializedName("kbaiduMapKey")
        var kbaiduMapKey: String = "",
        @SerializedName("appVersion")
        var appVersion: String = ""
)
