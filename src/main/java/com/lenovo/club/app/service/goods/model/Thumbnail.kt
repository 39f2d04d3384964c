/*
 * Serializable pair of nullable path and id strings without Gson name mapping.
 */
package com.lenovo.club.app.service.goods.model

import java.io.Serializable

data class Thumbnail(val path: String?, val id: String?) : Serializable
