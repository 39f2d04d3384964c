package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 驱动安装服务捕获数据
 */
data class DriverInstallDetail(
    /*
     * 驱动安装服务捕获数据（显示服务说明内容-客服配置）
     */
    @SerializedName("FDescriptionContent")
    val fDescriptionContent: String = ""
): Serializable
