/*
 * Gson maps a JSON tab payload onto these data classes through their SerializedName keys. TabData
 * holds a list of TabConfig; each TabConfig may carry a ViewConfig and a BgConfig list, and each
 * BgConfig may list Tab title pairs. Every constructor parameter has a default, so Kotlin emits a
 * no-argument constructor, and a key missing from the JSON keeps its declared default. Every class
 * is Serializable, so any new nested type must be Serializable too.
 */
package com.lenovo.club.app.service.home.module

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * leAiTapSwitch is a nullable Int, so a missing key yields null rather than 0, and callers must
 * handle null before comparing it.
 */
data class TabData(
    @SerializedName("topTab")
    var topTab: List<TabConfig>? = null,

    @SerializedName("leAiTapSwitch")
    var leAiTapSwitch: Int? = null,

    @SerializedName("leAiBaseDomainUrl")
    var leAiBaseDomainUrl: String? = null
) : Serializable {

    /**
     * These constants are the values for titleType, bgType and pageType; TITLE_TYPE_TEXT and
     * PAGE_TYPE_HOME also serve as constructor defaults below.
     */
    companion object {
        const val TITLE_TYPE_TEXT = 0
        const val TITLE_TYPE_IMAGE = 1
        const val PAGE_TYPE_HOME = 1
        const val PAGE_TYPE_SERVICE = 3
        const val PAGE_TYPE_NEW_PERSONAL = 4
        const val PAGE_TYPE_CLUB = 5
        const val PAGE_TYPE_LE_AI = 6
    }

    /**
     * Here pageType defaults to 0, which matches no PAGE_TYPE constant, so an absent key differs
     * from PAGE_TYPE_HOME.
     */
    data class ViewConfig(
        @SerializedName("selectTitle")
        val selectTitle: String? = null,

        @SerializedName("unselectTitle")
        val unselectTitle: String? = null,

        @SerializedName("titleType")
        val titleType: Int = TITLE_TYPE_TEXT,

        @SerializedName("txt")
        val txt: String? = null,

        @SerializedName("url")
        val url: String? = null,

        @SerializedName("backgroundColor")
        val backgroundColor: String? = null,

        @SerializedName("backgroundPic")
        val backgroundPic: String? = null,

        @SerializedName("type")
        val type: Int = 0,

        @SerializedName("pageType")
        val pageType: Int = 0,

        @SerializedName("config")
        val config: List<BgConfig>? = null
    ) : Serializable

    /**
     * Some properties differ from their JSON keys, for example "defaultPic1" fills logo and
     * "pic1Url" fills logoUrl. bgType defaults to TITLE_TYPE_TEXT (0). Only bgType, titleType and
     * url are var and can change after parsing.
     */
    data class TabConfig(
        @SerializedName("selectTitle")
        val selectTitle: String? = null,

        @SerializedName("unselectTitle")
        val unselectTitle: String? = null,

        @SerializedName("newSelectTitle")
        val newSelectTitle: String? = null,

        @SerializedName("newUnselectTitle")
        val newUnselectTitle: String? = null,

        @SerializedName("bgType")
        var bgType: Int = TITLE_TYPE_TEXT,

        @SerializedName("titleType")
        var titleType: Int = TITLE_TYPE_TEXT,

        @SerializedName("url")
        var url: String? = null,

        @SerializedName("backgroundColor")
        val backgroundColor: String? = null,

        @SerializedName("backgroundPic")
        val backgroundPic: String? = null,

        @SerializedName("viewType")
        val viewType: String? = null,

        @SerializedName("pageType")
        val pageType: Int = PAGE_TYPE_HOME,

        @SerializedName("fontColor")
        val fontColor: String? = null,

        @SerializedName("config")
        val config: List<BgConfig>? = null,

        @SerializedName("defaultPic1")
        val logo: String? = null,

        @SerializedName("defaultPic2")
        val activity: String? = null,

        @SerializedName("defaultPic3")
        val message: String? = null,

        @SerializedName("flags")
        val flags: String? = null,

        @SerializedName("pic1Url")
        val logoUrl: String? = null,

        @SerializedName("pic2Url")
        val activityUrl: String? = null,

        @SerializedName("type")
        val type: Int = 0,

        @SerializedName("viewConfig")
        val viewConfig: ViewConfig? = null,

        @SerializedName("isTop")
        val isTop: Int = 0
    ) : Serializable

    /**
     * This pair of titles is the element type of BgConfig.tabs.
     */
    data class Tab(
        @SerializedName("selectTitle")
        val selectTitle: String? = null,

        @SerializedName("unselectTitle")
        val unselectTitle: String? = null
    ) : Serializable

    /**
     * Here logo comes from "pic1" and activity from "pic2", while TabConfig fills the same names
     * from "defaultPic1" and "defaultPic2", so keys must be changed per class.
     */
    data class BgConfig(
        @SerializedName("pic1")
        val logo: String? = null,

        @SerializedName("pic1Url")
        val logoUrl: String? = null,

        @SerializedName("pic2")
        val activity: String? = null,

        @SerializedName("pic2Url")
        val activityUrl: String? = null,

        @SerializedName("pic3")
        val message: String? = null,

        @SerializedName("color")
        val color: String? = null,

        @SerializedName("tabs")
        val tabs: List<Tab>? = null
    ) : Serializable
}
