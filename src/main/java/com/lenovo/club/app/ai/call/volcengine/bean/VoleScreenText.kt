package com.lenovo.club.app.ai.call.volcengine.bean

/**
 * @Description  描述:　火山引擎 语音识别结果
 */

data class VoleScreenText (
    val definite: Boolean,
    val language: String? = null,
    val mode: Int? = null,
    val paragraph: Boolean? = false,
    val roundId: Int? = null,
    val sequence: Int? = null,
    var text: String? = null,
    val timestamp: Long? = null,
    val userId: String? = null,
)
