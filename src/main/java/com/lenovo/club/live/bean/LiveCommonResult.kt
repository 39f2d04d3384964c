/*
 * Status code and message; isSuccess is true only for 200.
 */
package com.lenovo.club.live.bean

data class LiveCommonResult(
        val status: Int,
        val msg: String
) {
    val isSuccess: Boolean
        get() = status == 200
}
