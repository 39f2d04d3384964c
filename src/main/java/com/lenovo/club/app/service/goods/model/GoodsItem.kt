/*
 * Serializable goods entry with quantity, string prices, imageUrl, gname, url, gcode, a main-goods
 * flag and desc.
 */
package com.lenovo.club.app.service.goods.model

import java.io.Serializable

data class GoodsItem(
    val quantity: Int?=null,
    val originalPrice: String?=null,
    val salePrice: String?=null,
    val imageUrl: String?=null,
    val gname: String?=null,
    val url: String?=null,
    val gcode: String?=null,
    val isMainGoods: Boolean = false,
    var desc: String?=null
) : Serializable
