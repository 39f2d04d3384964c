/*
 * Holds one purchase instruction. Name starts as an empty string, while link and linkName start
 * null when the JSON omits them.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PurchaseInstructionContent(
    @field:SerializedName("name")
    var name: String = "",
    @field:SerializedName("link")
    var link: String?=null,
    @field:SerializedName("linkName")
    var linkName: String?=null
) : Serializable
