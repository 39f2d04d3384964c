package com.lenovo.club.app.service.goods.model

import java.io.Serializable

/**
 * @param app: App端地址
 * @param pc: PC端地址
 * @param wap: 微信端原生地址
 */
data class GoodsUrl(val app: String?, val pc: String?, val wap: String?) : Serializable
