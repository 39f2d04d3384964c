/*
 * A base page item that holds type ids, the required and enabled flags, a submit key and a
 * value-change callback.
 */
package com.lenovo.club.app.ai.adapter.bean

open class AiPageBaseDataBean(val mDataType: Int = 0, var mViewType: Int = 0) {
    var mIsRequired : Boolean = false

    var valueChangeAction: ((String, String) -> Unit)? = null

    var submitKey: String = ""

    var mDisplayRequireView = true

    var enable = true
}
