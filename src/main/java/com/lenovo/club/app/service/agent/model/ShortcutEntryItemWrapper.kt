/*
 * Maps a JSON response holding a result code, a message and a list of shortcut entries, each entry
 * carrying a name, icon, routing options, type, sort order and status. The companion holds the
 * string codes that an entry's entryType and typeConfig values are compared against, and
 * SUPPORT_COMPONENT_TYPES names four of the seven component values.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and Gson leaves absent
 * fields at rc -1, rm empty and an empty data list.
 */
data class ShortcutEntryItemWrapper(
    @SerializedName("rc")
    val rc: Int = -1,
    @SerializedName("rm")
    val rm: String = "",
    @SerializedName("data")
    val data: List<ShortcutEntryItem> = emptyList(),
) : Serializable {
    /**
     * Entries must be Serializable too, or serializing a wrapper with a non-empty data list would
     * fail.
     */
    data class ShortcutEntryItem (
        //入口唯一标识
        @SerializedName("id")
        var id: String = "",
        //入口名称
        @SerializedName("entryName")
        var entryName: String = "",
        //入口图标
        @SerializedName("entryImage")
        var entryImage: String = "",
        //路由类型，router_native、router——h5、router_applet
        @SerializedName("routeSource")
        var routeSource: String = "",
        //路由类型，push、replace、maintask
        @SerializedName("sourceOption")
        var sourceOption: String = "",
        //上/下线，1：上线， 0：下线
        @SerializedName("ports")
        var ports: String = "",
        //入口类型， 1：指令入口，2：组件入口
        @SerializedName("entryType")
        var entryType: String = "",
        //类型内容：指令/组件
        @SerializedName("typeConfig")
        var typeConfig: String = "",
        //排序
        @SerializedName("sort")
        var sort: Int = 0,
        //状态：1-启用，0-禁用
        @SerializedName("status")
        var status: Int = 0,

        @SerializedName("createTime")
        var createTime: String = "",

        @SerializedName("updateTime")
        var updateTime: String = "",
    ) :Serializable

    companion object{
        //指令
        const val TYPE_QUERY ="1"
        //组件
        const val TYPE_COMPONENT = "2"

        const val COMPONENT_VALUE_MIND_MAP ="mindmap"
        const val COMPONENT_VALUE_BIZ_HOTLINE ="biz_hotline"
        const val COMPONENT_VALUE_SN ="sn"
        const val COMPONENT_VALUE_BIZ_COOPERATION ="biz_cooperation"
        const val COMPONENT_VALUE_CAMERA ="camera"

        /**
         * This is the only mixed-case value, so comparisons must match its exact casing.
         */
        const val COMPONENT_DEEP_THINK ="local_deepThinking"
        const val COMPONENT_VALUE_VIDEO_CALL ="videoCall"
        //目前只支持下面的组件
        val SUPPORT_COMPONENT_TYPES = listOf(
            COMPONENT_VALUE_CAMERA,
            COMPONENT_VALUE_SN,
            COMPONENT_VALUE_VIDEO_CALL,
            COMPONENT_DEEP_THINK
        )
    }
}
