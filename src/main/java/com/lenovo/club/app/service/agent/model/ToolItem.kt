/*
 * Describes one toolbar item read through Gson: type, icon, text, optional selected text and a
 * mutable default-selection flag.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

/**
 * The type defaults to -1, which matches none of the companion constants.
 */
data class ToolItem(
    @SerializedName("type")
    val type: Int = -1,
    @SerializedName("icon")
    val icon: String = "",
    @SerializedName("text")  //显示文字
    val text: String = "",
    @SerializedName("selectedText")  //选中时显示文字
    val selectedText: String? = "",
    @SerializedName("defaultSelect")  //默认选中项
    var defaultSelect: Boolean = false,
) {
    /**
     * Both groups reuse the values 0, 1 and 2, so a type value alone cannot tell them apart.
     */
    companion object {
        const val TOOLS_1_TYPE_0 = 0
        const val TOOLS_1_TYPE_1 = 1
        const val TOOLS_1_TYPE_2 = 2


        const val TOOLS_2_TYPE_0 = 0
        const val TOOLS_2_TYPE_1 = 1
        const val TOOLS_2_TYPE_2 = 2
    }
}
