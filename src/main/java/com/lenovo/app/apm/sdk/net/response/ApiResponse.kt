/*
 * Holds a Gson-parsed server reply: a typed payload, a code and a message, plus an error slot the
 * caller sets locally.
 */
package com.lenovo.app.apm.sdk.net.response

import com.google.gson.annotations.SerializedName

/**
 * <pre>
 * Description:    标准返回
</pre> *
 */
class ApiResponse<T>(

    /**
     * 数据部分
     */
    @field:SerializedName("data") val data: T? = null,

    /**
     * 错误码
     */
    @field:SerializedName("code") val code: Int? = null,

    @field:SerializedName("msg") val msg: String? = null
) {
    /**
     * 执行任务中的报错
     */
    var error: Throwable? = null
    public val isSuccess: Boolean
    get() {
        // Only code 200 succeeds; a null or missing code gives false.
        return code == 200
    }

}
