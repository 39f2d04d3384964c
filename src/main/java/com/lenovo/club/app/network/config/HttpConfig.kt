/*
 * Holds shared network constants: the default timeout and per-host request limit, header names and
 * their flag values, gzip and charset settings, media types and the multipart field name, the base
 * URLs, the A/B test states and the set of hosts to verify.
 */
package com.lenovo.club.app.network.config

import okhttp3.MediaType.Companion.toMediaType

object HttpConfig {

    /**
     * 网络请求的默认超时时间
     */
    const val DEFAULT_TIMEOUT = 9000L

    /**
     * SHOP_ID
     */
    const val SHOP_ID = "1"

    /**
     * These prefixes include the slashes, so a bare host name can be appended directly.
     */
    const val SCHEME_HTTP="http://"
    const val SCHEME_HTTPS="https://"

    /**
     * 默认的同一个Host能支持的最大请求数
     */
    const val DEFAULT_MAX_REQUEST_PER_HOST = 10

    /**
     * Header所需参数
     */
    const val VALUE_APP_ID = "1"
    const val VALUE_NOT_ENCRYPT = "1"
    const val VALUE_NEED_PROGRESS = "1"

    /**
     * 配置特殊超时的接口
     */
    const val HEADER_SPECIAL_TIMEOUT = "Special-Timeout"

    /**
     * 不需要加密接口
     */
    const val HEADER_NOT_ENCRYPT = "Not-Encrypt"

    /**
     * 是否需要返回WRITE PROGRESS 进度
     */
    const val HEADER_NEED_PROGRESS = "Need-Progress"

    /**
     * 启用Gzip时的Header值
     */
    const val VALUE_USE_GZIP = "gzip,deflate"


    /**
     * 默认的编码格式
     */
    const val DEFAULT_CHARSET = "UTF-8"

    /**
     * 默认文件名
     */
    const val KEY_FILE_DEFAULT_NAME = "KEY_FILE_DEFAULT_NAME"

    /**
     * 一般接口的MediaType
     */
    val MEDIA_TYPE_TEXT = "application/json; charset=utf-8".toMediaType()

    /**
     * 字节流Body的MediaType
     */
    val MEDIA_TYPE_STREAM = "application/octet-stream".toMediaType()

    /**
     * MultipartBody默认上传KEY名称
     */
    const val DEFAULT_MULTIPART_FILE_NAME = "pic"

    /**
     * The base URLs have no trailing slash, and the pre-release URL also ends in a path segment.
     */
    const val URL_RELEASE = "https://service.alpha.example"
    const val URL_UAT = "https://gateway.staging.example"
    const val URL_PRE = "https://console.beta.example/preEnv"

    /**
     * abtest
     */
    const val AB_TEST_OFF = -1//abtest关闭
    /**
     * Together with AB_TEST_OFF at -1, these values are distinct, so a single Int can hold the
     * test state.
     */
    const val AB_TEST_A = 0//abtest生效-A
    const val AB_TEST_B = 1//abtest生效-B

    /**
     * api是否要验证host
     */
    val NEED_VERIFY_HOST = setOf(
            "service.alpha.example",
            "gateway.beta.example",
            "gateway.staging.example",
            "metrics.beta.example"
    )
}
