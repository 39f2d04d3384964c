/*
 * Describes one delivery tab: type code, title, selection, layout weight and support flag.
 */
package com.lenovo.club.app.page.mall.settlement

class TabData {
    companion object {
        const val DELIVERY_DOOR_FLASH = "6"
        const val DELIVERY_PICK_UP_BY_SELF = "7"
    }

    var type: String = "-1"
    var title: String = ""
    var isSelected: Boolean = false
    var weight: Float = 1f
    var isSupport: Boolean = true
}
