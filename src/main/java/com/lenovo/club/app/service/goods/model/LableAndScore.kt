/*
 * Holds two nullable integer scores, both null until assigned.
 */
package com.lenovo.club.app.service.goods.model

import java.io.Serializable

data class LableAndScore (
        var shipsorce:Int?=null,
        var servicesorce:Int?=null
    ):Serializable
