/*
 * Maps one instruction entry with a support flag, title, url and nested content list; the fields
 * are mutable and default to false, empty strings and an empty list.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PurchaseInstructionItem(
    @SerializedName("isSupport")
    var isSupport: Boolean = false,
    @SerializedName("title")
    var title: String = "",
    @SerializedName("url")
    var url: String = "",
    @SerializedName("content")
    var content: List<PurchaseInstructionContent> = emptyList()
) : Serializable
