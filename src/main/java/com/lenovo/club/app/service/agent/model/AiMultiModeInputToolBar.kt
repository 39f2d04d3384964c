/*
 * Holds two lists of tool items, read by Gson from the keys tools1 and tools2, each empty by
 * default.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class AiMultiModeInputToolBar(
    @SerializedName("tools1")
    val tools1: List<ToolItem> = emptyList(),
    @SerializedName("tools2")
    val tools2: List<ToolItem> = emptyList(),
)
