/*
 * Tab model whose getters hand the CustomImgTabEntity interface the stored title, resource icon
 * IDs and image strings unchanged. titleType chooses how the title is shown, using the two
 * constants below.
 */
package com.lenovo.club.app.bean

import com.lenovo.club.app.widget.CustomImgTabEntity

data class TxtImgTabEntity(
    var title: String = "",
    var selectedIcon: Int = 0,
    var unSelectedIcon: Int = 0,
    var titleType: Int = 0, //标题类型：0纯文字，1URL文字
    var selectedImg: String = "",
    var unSelectedImg: String = ""
) : CustomImgTabEntity {
    /**
     * Every field has a default, so an entity built with no arguments has an empty title and zero
     * icons.
     */
    override fun getTabTitle(): String {
        return title
    }

    override fun getTabType(): Int {
        return titleType
    }

    override fun getTabSelectedIcon(): Int {
        return selectedIcon
    }

    override fun getTabUnselectedIcon(): Int {
        return unSelectedIcon
    }

    override fun getTabSelectedImg(): String {
        return selectedImg
    }

    override fun getTabUnSelectedImg(): String {
        return unSelectedImg
    }

    /**
     * These are the values expected in titleType; other values pass through getTabType unchanged.
     */
    companion object {
        /**
         *  0纯文字
         */
        const val TITLE_TYPE_TXT = 0

        /**
         *  1URL文字
         */
        const val TITLE_TYPE_URL = 1

    }
}
