/*
 * Maps one purchase-instruction block from JSON; the lists default to empty and the title defaults
 * to an empty string, while the service label and service title stay nullable.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PurchaseInstruction(
    @SerializedName("list")
    val list: List<PurchaseInstructionItem> = emptyList(),
    @SerializedName("serviceList")
    val serviceList: List<PurchaseInstructionItem2> = emptyList(),
    @SerializedName("title")
    val title: String = "",
    @SerializedName("serviceListLabel")
    val serviceListLabel: String? = null,
    @SerializedName("serviceListTitle")
    val serviceListTitle: String? = null
) : Serializable {
    companion object {
        /**
         * Companion constants can be read as PurchaseInstruction.TYPE_NORMAL without an instance.
         */
        const val TYPE_NORMAL = 0
        const val TYPE_RELAX_BUY_TOP = 1
    }
}
