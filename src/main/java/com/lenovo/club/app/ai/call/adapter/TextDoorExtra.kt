/*
 * Carries an icon resource id, a main name, sub content and a list of CallCommonItemData rows.
 */
package com.lenovo.club.app.ai.call.adapter

import com.lenovo.club.app.ai.call.pop.CallCommonPopAdapter

/**
 * 附加数据
 */
class TextDoorExtra : ExtraBase() {
    var mIcon: Int = 0
    var mainName: String? = null
    var subContent: String? = null
    var mOriData: MutableList<CallCommonPopAdapter.CallCommonItemData>? = null
}
