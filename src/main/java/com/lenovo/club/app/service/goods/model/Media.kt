/*
 * Holds three optional string values for one media item.
 */
package com.lenovo.club.app.service.goods.model

import java.io.Serializable

/**
 * Without SerializedName, Gson matches the JSON keys v, p and link by property name.
 */
data class Media(
    var v: String? = null,
    var p: String? = null,
    var link: String? = null
) : Serializable
