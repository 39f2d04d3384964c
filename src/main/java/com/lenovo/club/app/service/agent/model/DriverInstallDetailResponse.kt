package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 驱动安装服务，捕获提示
 */
data class DriverInstallDetailResponse(
    /*
     * 业务对象
     */
    @SerializedName("t")
    val t: DriverInstallDetail = DriverInstallDetail(),
    /*
     * 接口调用是否成功
     */
    @SerializedName("success")
    val success: Boolean = false,
    /*
     * 接口调用错误码
     */
    @SerializedName("errCode")
    val errCode: String? = null,
    /*
     * 返回码
     */
    @SerializedName("resultCode")
    val resultCode: String = "",
    /*
     * 提示信息
     */
    @SerializedName("showMsg")
    val showMsg: String? = null,
    /*
     * 结果信息
     */
    @SerializedName("resultMsg")
    val resultMsg: String = ""
): Serializable
