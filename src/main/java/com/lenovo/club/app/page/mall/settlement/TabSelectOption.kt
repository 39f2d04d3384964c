/*
 * Says whether a tab may be selected, with optional tips.
 */
package com.lenovo.club.app.page.mall.settlement

class TabSelectOption {
    var canWeSelect: Boolean = true
    var tips: String? = null
}
